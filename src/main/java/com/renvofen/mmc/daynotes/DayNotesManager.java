/*
 * Turns each DayNoteEntry into device-calendar events through the calendar content provider. For
 * every entry it computes one start instant from the date and time. It then inserts one event per
 * title and description pair at that instant, and asks EventStore to add a reminder when the
 * reminder minutes are zero or more.
 */
package com.renvofen.mmc.daynotes;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract.Events;

import com.renvofen.mmc.organizer.EventStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

/** Writes day notes into the device calendar. */
public class DayNotesManager {

	/**
	 * One event per note title on each entry's calendar and date: at its time (start = end), or all day for time
	 * "0"; with a calendar reminder when the entry has reminder minutes.
	 */
	public void saveNotes(Context context, ArrayList notes) {
		for (DayNoteEntry note : (ArrayList<DayNoteEntry>) notes) {
			boolean allDay = note.time.equals("0");
			// All-day events are stored at UTC midnight, the form the calendar provider uses for
			// ALL_DAY events; timed events use the device zone.
			TimeZone zone = allDay ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault();
			String[] date = note.date.split("-");
			Calendar start = Calendar.getInstance(zone);
			// clear() drops the current time, so seconds and milliseconds are 0 and an all-day
			// start falls exactly on midnight.
			start.clear();
			// Calendar months count from 0, so "2018-03-05" sets year 2018, month 2, day 5.
			start.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
			if (!allDay) {
				String[] time = note.time.split(":");
				start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
				start.set(Calendar.MINUTE, Integer.parseInt(time[1]));
			}
			for (Map.Entry title : (Iterable<Map.Entry>) note.events.entrySet()) {
				ContentValues values = new ContentValues();
				values.put(Events.CALENDAR_ID, Long.parseLong(note.calendarId));
				values.put(Events.TITLE, (String) title.getKey());
				values.put(Events.DESCRIPTION, (String) title.getValue());
				values.put(Events.DTSTART, start.getTimeInMillis());
				// All-day events last 86400000 ms, which is one day. Timed events end at the
				// moment they start.
				values.put(Events.DTEND, start.getTimeInMillis() + (allDay ? 86400000L : 0));
				values.put(Events.ALL_DAY, allDay ? 1 : 0);
				values.put(Events.EVENT_TIMEZONE, zone.getID());
				// A reminder of 0 also sets HAS_ALARM, giving an alert at the start time.
				values.put(Events.HAS_ALARM, note.reminder >= 0 ? 1 : 0);
				// insert returns the new event's URI, and its last segment is the event id that
				// the reminder is attached to.
				long id = ContentUris.parseId(context.getContentResolver().insert(Events.CONTENT_URI, values));
				if (note.reminder >= 0)
					EventStore.addReminder(context, id, note.reminder);
			}
		}
	}
}
