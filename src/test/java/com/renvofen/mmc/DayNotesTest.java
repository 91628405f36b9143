/*
 * Checks that day notes handed to DayNotesManager.saveNotes become calendar events on their own
 * date and on no neighbouring date, and that only the timed note gets a reminder row. The default
 * time zone is switched to one at +05:30 so that any drift of an all-day date shows up, and
 * restoreZone puts the original zone back after each test.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract.Reminders;

import com.renvofen.mmc.daynotes.DayNoteEntry;
import com.renvofen.mmc.daynotes.DayNotesManager;
import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.sync.CalendarAccountLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DayNotesTest {

	/**
	 * Captured when the test instance is built, before the test changes the default, so
	 * restoreZone can restore it for later tests in the same JVM.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/**
	 * Builds a note on 2018-03-07 for the given calendar; the title is the key of its single
	 * events entry. The assertions below show that time "0" with reminder -1 saves a note with no
	 * reminder row.
	 */
	private static DayNoteEntry note(String calendarId, String title, String time, int reminder) {
		DayNoteEntry note = new DayNoteEntry();
		note.setCalendarId(calendarId);
		HashMap events = new HashMap();
		events.put(title, "Example Daily Calender Event");
		note.setEvents(events);
		note.setDate("2018-03-07");
		note.setTime(time);
		note.setReminder(reminder);
		return note;
	}

	/** Notes saved through DayNotesManager are in the calendar on their date, an all-day one in any time zone. */
	@Test
	public void savedNotesAreInTheCalendarOnTheirDate() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		Context context = DeviceCalendar.install(true);
		// Uses whichever calendar the loader lists first; install(true) has already granted read
		// and write calendar permissions.
		String calendarId = CalendarAccountLoader.getCalendars(context).keySet().iterator().next();
		ArrayList<DayNoteEntry> notes = new ArrayList<DayNoteEntry>();
		notes.add(note(calendarId, "Vishu", "0", -1));
		notes.add(note(calendarId, "Temple visit", "06:30", 30));
		new DayNotesManager().saveNotes(context, notes);

		HashMap<String, CalendarEvent> day = EventHelper.getInstances(context, "2018-03-07", "2018-03-07");
		assertEquals(2, day.size());
		// The days on either side stay empty, so neither note moved by a day under the +05:30
		// zone.
		assertEquals(0, EventHelper.getInstances(context, "2018-03-08", "2018-03-08").size());
		assertEquals(0, EventHelper.getInstances(context, "2018-03-06", "2018-03-06").size());
		Cursor reminders = context.getContentResolver().query(Reminders.CONTENT_URI, new String[] { Reminders.MINUTES },
				null, null, null);
		reminders.moveToFirst();
		// Only one reminder row exists, the 30 minutes of the 06:30 note; the note with -1 adds
		// none.
		assertEquals(1, reminders.getCount());
		assertEquals(30, reminders.getInt(0));
		reminders.close();
	}
}
