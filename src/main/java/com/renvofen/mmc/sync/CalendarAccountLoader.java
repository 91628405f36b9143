/*
 * Queries the calendar provider once and copies the matching rows into an ordered map for
 * spinners.
 */
package com.renvofen.mmc.sync;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract.Calendars;

import java.util.HashMap;
import java.util.LinkedHashMap;

/** The device calendars a note or event can be written to. */
public final class CalendarAccountLoader {

	/** Visible calendars the user may write to: id to display name, in id order. Needs READ_CALENDAR. */
	public static HashMap<String, String> getCalendars(Context context) {
		// LinkedHashMap keeps the query's id order, so a spinner built from values() lists the
		// calendars in that order.
		HashMap<String, String> calendars = new LinkedHashMap<String, String>();
		Cursor cursor = context.getContentResolver().query(Calendars.CONTENT_URI,
				new String[] { Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME },
				Calendars.CALENDAR_ACCESS_LEVEL + ">=? AND " + Calendars.VISIBLE + "=1",
				new String[] { "" + Calendars.CAL_ACCESS_CONTRIBUTOR }, Calendars._ID);
		while (cursor.moveToNext())
			calendars.put(cursor.getString(0), cursor.getString(1));
		cursor.close();
		return calendars;
	}
}
