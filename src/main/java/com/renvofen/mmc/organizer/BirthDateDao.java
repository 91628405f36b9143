/*
 * Two static lookups share one pattern. Each opens the database named after AppConfig.currentYear,
 * runs one parameterised query, copies the rows out, and closes the cursor and database before
 * returning.
 */
package com.renvofen.mmc.organizer;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;

import java.util.ArrayList;

/**
 * Reads the birth-date predictions (DHINAPHALAM_TABLE) of the current year's database. A month is
 * found by its key as the list screen holds it, in a font's 8-bit encoding, or by its number.
 */
public final class BirthDateDao {

	/** The days of the month stored under monthKey, in day order; empty when none match. */
	public static ArrayList<DhinaphalamEntry> queryBirthDates(Context context, String monthKey) {
		ArrayList<DhinaphalamEntry> entries = new ArrayList<DhinaphalamEntry>();
		AppDatabaseHelper helper = new AppDatabaseHelper(context, AppConfig.currentYear + ".db");
		SQLiteDatabase db = helper.getReadableDatabase();
		// MONTH_KEY must equal monthKey exactly, so a key in a different encoding matches nothing
		// and the list comes back empty rather than failing.
		Cursor cr = db.rawQuery("SELECT DAY, PHALAM FROM DHINAPHALAM_TABLE WHERE MONTH_KEY = ? ORDER BY DAY",
				new String[] { monthKey });
		while (cr.moveToNext()) {
			DhinaphalamEntry entry = new DhinaphalamEntry();
			entry.setDay(cr.getInt(0));
			entry.setText(cr.getString(1));
			entries.add(entry);
		}
		cr.close();
		db.close();
		return entries;
	}

	/**
	 * The month's name and the prediction of one birth date (month 1-12), or null when the
	 * database has no such date.
	 */
	public static String[] queryBirthDate(Context context, int month, int day) {
		String[] result = null;
		AppDatabaseHelper helper = new AppDatabaseHelper(context, AppConfig.currentYear + ".db");
		SQLiteDatabase db = helper.getReadableDatabase();
		// The inner join with ENG_MONTH_MASTER supplies the month name. A date whose month has no
		// master row is dropped, and the result is then null.
		Cursor cr = db.rawQuery("SELECT e.MONTH_NAME, d.PHALAM FROM DHINAPHALAM_TABLE d JOIN ENG_MONTH_MASTER e"
				+ " ON e.ID = d.MONTH_ID WHERE d.MONTH_ID = ? AND d.DAY = ?",
				new String[] { String.valueOf(month), String.valueOf(day) });
		// Only the first row is used when several share the same month and day.
		if (cr.moveToFirst()) {
			result = new String[] { cr.getString(0), cr.getString(1) };
		}
		cr.close();
		db.close();
		return result;
	}
}
