/*
 * Builds the widget's CalendarInfo for a single day. It formats today as yyyy-MM-dd, then opens
 * the database named after AppConfig.currentYear to read the seven weekday names and to settle
 * which DATE_ID to use. That database is closed before the chosen day goes to DayDataLoader, which
 * supplies the day details, nakshatra list, thidhi list and raahu/guli times.
 */
package com.renvofen.mmc.widget.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.calendardb.DayDataLoader;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.DataHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Today's calendar data for the widget, or the data's first day when today is outside it. */
public final class CalendarLoader {

	/** Null when the year database holds no day. */
	public CalendarInfo load(Context context) {
		DataHelper day = new DataHelper();
		day.searchString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		SQLiteDatabase db = new AppDatabaseHelper(context, AppConfig.currentYear + ".db").getReadableDatabase();
		String[] weekdays = new String[7];
		Cursor c = db.rawQuery("SELECT WEEK_NAME FROM WEEK_NAME_MALAYALAM_MASTER ORDER BY WEEK_NAME_ID", null);
		// The position check stops after seven rows, so extra rows cannot overrun the array; fewer
		// rows leave trailing nulls.
		while (c.moveToNext() && c.getPosition() < 7)
			weekdays[c.getPosition()] = c.getString(0);
		c.close();
		// If today's DATE_ID exists, only that row matches. Otherwise NOT EXISTS is true for every
		// row and MIN picks the earliest date. An empty table still yields one row holding NULL,
		// which becomes the null checked below.
		c = db.rawQuery("SELECT MIN(DATE_ID) FROM DATE_TABLE WHERE DATE_ID = ? OR NOT EXISTS"
				+ " (SELECT 1 FROM DATE_TABLE WHERE DATE_ID = ?)", new String[] { day.searchString, day.searchString });
		day.searchString = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		if (day.searchString == null)
			return null;
		Cursor details = DayDataLoader.getDayDetails(context, day);
		// The details cursor is moved to its first row before CalendarInfo reads it, and is closed
		// once CalendarInfo is built.
		details.moveToFirst();
		CalendarInfo info = new CalendarInfo(details, weekdays, DayDataLoader.getNakshatraList(context, day),
				DayDataLoader.getThidhiList(context, day), DayDataLoader.getRaahuGuliTimes(context, day));
		details.close();
		return info;
	}
}
