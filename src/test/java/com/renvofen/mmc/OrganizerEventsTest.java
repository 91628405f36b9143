/*
 * Tests the organizer's own events end to end through the calendar provider. EventStore writes and
 * deletes them, EventHelper reads instances for day or range bounds, and AttendeeUtils supplies
 * the organizer's event ids to filter by, along with category and attendee data. Every event is a
 * one-hour slot from 10:00 on a March 2018 day in category 5, and onDay is the day query the tests
 * reuse.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract.Attendees;

import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.calendardb.ColorResolver;
import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.model.Attendee;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.organizer.EventData;
import com.renvofen.mmc.organizer.EventStore;
import com.renvofen.mmc.organizer.EventUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OrganizerEventsTest {

	/**
	 * clear zeroes the seconds and milliseconds, so two calls for the same slot give the same
	 * instant in the default zone.
	 */
	private static long at(int day, int hour) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2018, Calendar.MARCH, day, hour, 0);
		return c.getTimeInMillis();
	}

	private static EventData event(String title, int day, String rule) {
		EventData e = new EventData();
		e.title = title;
		e.startMillis = at(day, 10);
		e.endMillis = at(day, 11);
		e.rule = rule;
		e.categoryId = 5;
		return e;
	}

	/** The organizer events of a date. */
	public static ArrayList<CalendarEvent> onDay(Context context, String date) {
		// getInstances reads every instance in the bounds; filterByCalendars keeps only those that
		// match AttendeeUtils.getOrganizerEventIds.
		return EventHelper.filterByCalendars(EventHelper.getInstances(context, date, date), AttendeeUtils.getOrganizerEventIds(context));
	}

	/** An event saved through EventStore is in the day and month queries, in its category colour, until deleted. */
	@Test
	public void savedEventShowsInDayAndMonthInItsColourUntilDeleted() {
		Context context = DeviceCalendar.install(true);
		EventStore store = new EventStore(context);
		long id = store.insertEvent(event("Staff meeting", 7, null), true);

		ArrayList<CalendarEvent> day = onDay(context, "2018-03-07");
		assertEquals(1, day.size());
		assertEquals("Staff meeting", day.get(0).getTitle());
		// The category id and the category name must both resolve to the same colour value for
		// category 5.
		assertEquals(-11499872, new ColorResolver().getColor(context, AttendeeUtils.getCategoryId(day.get(0).getId(), context)));
		assertEquals(-11499872, new ColorResolver().resolveColor(context,
				AttendeeUtils.getCategoryName(day.get(0).getId(), context)));
		// The bounds run from late February to early April with times, like a month grid with its
		// padding days, and 7 March is the only event date in them.
		assertEquals(Arrays.asList("2018-03-07"), new ArrayList<String>(EventHelper.getEventDates(
				EventHelper.getInstances(context, "2018-02-25 00:00:00", "2018-04-07 23:59:59"),
				AttendeeUtils.getOrganizerEventIds(context))));

		// deleteEventById returns the count of deleted rows, 1 here; afterwards both the day query
		// and the organizer id list are empty.
		assertEquals(1, store.deleteEventById(id));
		assertTrue(onDay(context, "2018-03-07").isEmpty());
		assertTrue(AttendeeUtils.getOrganizerEventIds(context).isEmpty());
	}

	/** Day bounds come unpadded or with times; a repeating event is on each occurrence, less one cancelled. */
	@Test
	public void dateRangesAndRepeats() {
		Context context = DeviceCalendar.install(true);
		EventStore store = new EventStore(context);
		// The repeat option at position 2 with UNTIL 20 March, starting on Monday 5 March, is
		// found on the 12th and 19th but not the 13th or 26th, which gives three March
		// occurrences: 5, 12 and 19.
		store.insertEvent(event("Yoga", 5, EventUtils.optionForPosition(2) + ";UNTIL=20180320"), true);

		// Bounds with an unpadded month, such as "2018-3-12", must also be accepted.
		assertEquals(1, onDay(context, "2018-3-12").size());
		assertTrue(onDay(context, "2018-3-13").isEmpty());
		assertTrue(onDay(context, "2018-03-26").isEmpty());
		ArrayList<CalendarEvent> month = EventHelper.filterByCalendars(
				EventHelper.getInstances(context, "2018-3-01 00:00:00", "2018-03-31 23:59:59"),
				AttendeeUtils.getOrganizerEventIds(context));
		assertEquals(3, month.size());

		// deleteEvent, given one instance, cancels only that occurrence; the 19th remains.
		assertEquals(1, store.deleteEvent(onDay(context, "2018-03-12").get(0)));
		assertTrue(onDay(context, "2018-03-12").isEmpty());
		assertEquals(1, onDay(context, "2018-03-19").size());
	}

	/** Reminder minutes and participants are kept in the calendar and mmcal.db and read back. */
	@Test
	public void reminderAndAttendees() {
		Context context = DeviceCalendar.install(true);
		EventData saved = event("Review", 8, null);
		saved.reminder = "15";
		// One attendee is given by name and email and one by phone only, both with id 0 before
		// saving.
		saved.participants.add(new Attendee(0, "Asha", "asha@example.com", null));
		saved.participants.add(new Attendee(0, null, null, "9400000000"));
		long id = new EventStore(context).insertEvent(saved, true);

		EventData loaded = new EventStore(context).loadEvent(id);
		// The stored reminder text parses back to the type whose label is "15 minutes".
		assertEquals("15 minutes", AppConfig.REMINDER_OPTIONS[EventUtils.parseReminder(loaded.reminder)]);
		assertEquals("9400000000", loaded.participants.get(1).getPhone());
		// getAttendees lists each attendee by name, or by phone when there is no name, in the
		// order they were added.
		assertEquals(Arrays.asList("Asha", "9400000000"), AttendeeUtils.getAttendees("" + id, context));
		Cursor device = context.getContentResolver().query(Attendees.CONTENT_URI, new String[] { Attendees.ATTENDEE_EMAIL },
				Attendees.EVENT_ID + "=?", new String[] { "" + id }, null);
		// Both attendees are also rows for the event in the device calendar's Attendees table,
		// including the one with only a phone.
		assertEquals(2, device.getCount());
		device.close();
	}
}
