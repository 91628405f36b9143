/*
 * Connects the device calendar with the organizer's own records. getInstances queries the calendar
 * provider's per-day instances for a date range and wraps each one in a CalendarEvent, taking its
 * category from AttendeeUtils. filterByCalendars and getEventDates narrow that map to organizer
 * event ids. setNotifications replaces the calendar reminders of organizer events and records the
 * choice in U_Notify of the Event table in mmcal.db.
 */
package com.renvofen.mmc.helpers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract.Instances;
import android.provider.CalendarContract.Reminders;

import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.database.DatabaseHelper;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.organizer.EventStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

/**
 * Reads event instances from the device calendar (the organizer's and any other), keeps those of organizer events,
 * and turns calendar reminders of organizer events on or off. The readers throw SecurityException without
 * READ_CALENDAR.
 */
public class EventHelper {

	/**
	 * getInstances reads these columns by index, from 0 (instance id) to 8 (ALL_DAY), so their
	 * order must not change.
	 */
	private static final String[] COLUMNS = { Instances._ID, Instances.EVENT_ID, Instances.TITLE, Instances.DESCRIPTION,
			Instances.RRULE, Instances.DURATION, Instances.BEGIN, Instances.END, Instances.ALL_DAY };

	/**
	 * The instances on the days from one date to another ("yyyy-M-d", a time after it is ignored: whole days are
	 * read), keyed by instance id. All-day events count on their own date whatever the time zone.
	 */
	public static HashMap<String, CalendarEvent> getInstances(Context context, String from, String to) {
		HashMap<String, CalendarEvent> instances = new HashMap<String, CalendarEvent>();
		Uri.Builder uri = Instances.CONTENT_BY_DAY_URI.buildUpon();
		ContentUris.appendId(uri, julianDay(from));
		ContentUris.appendId(uri, julianDay(to));
		// Only instances in visible calendars are read, sorted by start; the HashMap below does
		// not keep that order.
		Cursor cursor = context.getContentResolver().query(uri.build(), COLUMNS, Instances.VISIBLE + "=1", null,
				Instances.BEGIN);
		// Timed events take their date in the device zone. All-day events are stored at UTC
		// midnight and use utcDay: one on 2018-03-05 begins on the evening of 2018-03-04 in a
		// UTC-5 zone, but utcDay still formats it as 2018-03-05.
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"), utcDay = new SimpleDateFormat("yyyy-MM-dd");
		utcDay.setTimeZone(TimeZone.getTimeZone("UTC"));
		while (cursor.moveToNext()) {
			String eventId = cursor.getString(1);
			// A null category maps to 0; any other value must be numeric text, or parseInt throws.
			String category = AttendeeUtils.getCategoryId(eventId, context);
			long begin = cursor.getLong(6);
			instances.put(cursor.getString(0), new CalendarEvent(eventId, cursor.getString(0), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5), begin, cursor.getLong(7),
					(cursor.getInt(8) == 1 ? utcDay : day).format(begin), category == null ? 0 : Integer.parseInt(category)));
		}
		cursor.close();
		return instances;
	}

	private static long julianDay(String date) {
		try {
			long millis = new SimpleDateFormat("yyyy-M-d").parse(date).getTime();
			// Computes the Julian day number of the local date. Local midnight plus the zone
			// offset gives that calendar day as UTC millis. Floor-dividing by one day's millis
			// counts the days since 1970-01-01, which is Julian day 2440588. For 1970-01-02 this
			// gives 1 + 2440588 = 2440589 in any zone, and floorDiv keeps dates before 1970
			// correct.
			return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), 86400000L) + 2440588;
		} catch (java.text.ParseException e) {
			// An unparseable date becomes an unchecked exception that carries the date text.
			throw new IllegalArgumentException(date, e);
		}
	}

	/** The instances whose event id is in eventIds (the organizer's events, see AttendeeUtils). */
	public static ArrayList<CalendarEvent> filterByCalendars(HashMap instances, List eventIds) {
		ArrayList<CalendarEvent> kept = new ArrayList<CalendarEvent>();
		for (CalendarEvent event : (Iterable<CalendarEvent>) instances.values())
			if (eventIds.contains(event.getId()))
				kept.add(event);
		return kept;
	}

	/** The dates (yyyy-MM-dd) on which an event of eventIds starts. */
	public static HashSet<String> getEventDates(HashMap instances, List eventIds) {
		HashSet<String> dates = new HashSet<String>();
		for (CalendarEvent event : filterByCalendars(instances, eventIds))
			dates.add(event.getDate());
		return dates;
	}

	/**
	 * Turns the calendar notification of the listed organizer events on (a reminder at the event's own reminder
	 * minutes, or on time) or off (no reminders). categoryName, when set, limits it to that category's events.
	 */
	public void setNotifications(Context context, ArrayList notes, boolean withReminder, String categoryName) {
		HashSet<String> done = new HashSet<String>();
		for (CalendarEvent event : (ArrayList<CalendarEvent>) notes) {
			String id = event.getId();
			// done.add returns false for an id already handled, so each event is processed once
			// even when several of its instances are listed. When categoryName is set, events of
			// other categories are skipped.
			if (!done.add(id) || categoryName != null
					&& !categoryName.equals(AttendeeUtils.getCategoryName(id, context)))
				continue;
			// Removes all existing reminders of the event first, whether turning notifications on
			// or off, so turning them on never leaves duplicate reminders.
			context.getContentResolver().delete(Reminders.CONTENT_URI, Reminders.EVENT_ID + "=?", new String[] { id });
			DatabaseHelper helper = new DatabaseHelper(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			if (withReminder) {
				Cursor row = db.rawQuery("SELECT U_Reminder FROM Event WHERE I_CalendarEventID=?", new String[] { id });
				// Uses the organizer's stored U_Reminder minutes when the row exists and the value
				// is 0 or more; otherwise it uses 0, a reminder at the start time.
				EventStore.addReminder(context, Long.parseLong(id), row.moveToFirst() && row.getInt(0) >= 0 ? row.getInt(0) : 0);
				row.close();
			}
			ContentValues notify = new ContentValues();
			notify.put("U_Notify", withReminder ? 1 : 0);
			db.update("Event", notify, "I_CalendarEventID=?", new String[] { id });
			helper.close();
		}
	}
}
