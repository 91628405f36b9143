/*
 * Reads every holiday of the current year's database, joined with DATE_TABLE and ENG_MONTH_MASTER
 * for the day number and month name, and flattens them into one display list. Inner joins drop a
 * holiday whose date has no DATE_TABLE row.
 */
package com.renvofen.mmc.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.EventItem;

import java.util.ArrayList;

/**
 * The year's holidays (HOLIDAY_TABLE) as EventItem rows in date order: a heading row (date null,
 * title the month's name) before each month's first holiday, then one row per holiday with its
 * date (yyyy-MM-dd), name and the date as text.
 */
public final class HolidayListLoader {

	public ArrayList load(Context context) {
		ArrayList items = new ArrayList();
		AppDatabaseHelper helper = new AppDatabaseHelper(context, AppConfig.currentYear + ".db");
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cr = db.rawQuery("SELECT h.DATE_ID, h.HOLIDAY_NAME, d.ENG_MONTH, d.ENG_DATE, e.MONTH_NAME"
				+ " FROM HOLIDAY_TABLE h JOIN DATE_TABLE d ON d.DATE_ID = h.DATE_ID"
				+ " JOIN ENG_MONTH_MASTER e ON e.ID = d.ENG_MONTH ORDER BY h.DATE_ID", null);
		// Holds the previous row's ENG_MONTH. Starting at -1 makes the first row open a heading,
		// and with rows in DATE_ID order each month gets exactly one heading.
		int month = -1;
		while (cr.moveToNext()) {
			if (cr.getInt(2) != month) {
				month = cr.getInt(2);
				EventItem heading = new EventItem();
				heading.title = cr.getString(4);
				heading.setMonthStart(true);
				// ENG_MONTH counts from 1, but setMonth gets the 0-based month, so March (3) is
				// stored as 2.
				heading.setMonth(month - 1);
				items.add(heading);
			}
			EventItem holiday = new EventItem();
			holiday.date = cr.getString(0);
			holiday.title = cr.getString(1);
			// The label is ENG_DATE followed by the month name, with no weekday or year.
			holiday.dateString = cr.getString(3) + " " + cr.getString(4);
			items.add(holiday);
		}
		cr.close();
		db.close();
		return items;
	}
}
