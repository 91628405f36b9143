/*
 * Static readers over the app's organizer database, opened through DatabaseHelper. Every list read
 * goes through query, which opens a helper, collects the first column as text and closes both
 * cursor and helper before returning; first takes the first of those values or null. getEvents
 * fetches the device calendar's instances for one day through EventHelper and keeps those whose
 * ids are organizer events.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvofen.mmc.database.DatabaseHelper;
import com.renvofen.mmc.helpers.EventHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the organizer rows of mmcal.db: which device events are organizer events (their ids, as text), their
 * category, times and attendees.
 */
public class AttendeeUtils {

	/**
	 * Each call opens and closes its own helper, so nothing stays open between calls and callers
	 * have nothing to close.
	 */
	private static ArrayList<String> query(Context context, String sql, String... args) {
		DatabaseHelper helper = new DatabaseHelper(context);
		Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
		ArrayList<String> values = new ArrayList<String>();
		while (cursor.moveToNext())
			values.add(cursor.getString(0));
		cursor.close();
		helper.close();
		return values;
	}

	private static String first(Context context, String sql, String... args) {
		ArrayList<String> values = query(context, sql, args);
		return values.isEmpty() ? null : values.get(0);
	}

	/** The device event ids of all organizer events. */
	public static List getOrganizerEventIds(Context context) {
		// Ids come back as strings because query reads every column with getString.
		return query(context, "SELECT I_CalendarEventID FROM Event");
	}

	public static List getOrganizerEventIdsByCategory(Context context, int categoryId) {
		return query(context, "SELECT I_CalendarEventID FROM Event WHERE I_CategoryID=?", "" + categoryId);
	}

	/** The event's participants, each by name, else email, else phone. */
	public static ArrayList<String> getAttendees(String eventId, Context context) {
		// COALESCE picks the first non-null of name, email and phone; a row where all three are
		// null gives a null entry.
		return query(context, "SELECT COALESCE(U_Name, U_Email, U_Phone) FROM Attendee WHERE I_CalendarEventID=?"
				+ " ORDER BY I_AttendeeID", eventId);
	}

	/** "FromTime" and "ToTime" (Long millis) of the event's first occurrence. */
	public static HashMap getTimeRange(Context context, String eventId) {
		// Stays empty when the event has no row, so callers must check for the keys.
		HashMap range = new HashMap();
		DatabaseHelper helper = new DatabaseHelper(context);
		Cursor cursor = helper.getReadableDatabase().rawQuery(
				"SELECT I_StartDateTime, I_EndDateTime FROM Event WHERE I_CalendarEventID=?", new String[] { eventId });
		// Only the first matching row is read.
		if (cursor.moveToFirst()) {
			range.put("FromTime", cursor.getLong(0));
			range.put("ToTime", cursor.getLong(1));
		}
		cursor.close();
		helper.close();
		return range;
	}

	/** The name of the event's category, null for a device event that is not an organizer event. */
	public static String getCategoryName(String eventId, Context context) {
		// Joins Event to Category on the id; a missing event or category gives no row, so first
		// returns null.
		return first(context, "SELECT U_CategoryName FROM Event e JOIN Category c ON e.I_CategoryID = c.I_CategoryID"
				+ " WHERE I_CalendarEventID=?", eventId);
	}

	/** The event's category id (the key ColorResolver.getColor takes), null for a non-organizer event. */
	public static String getCategoryId(String eventId, Context context) {
		return first(context, "SELECT I_CategoryID FROM Event WHERE I_CalendarEventID=?", eventId);
	}

	/** The organizer events on a date (month 0-based). */
	public static List getEvents(Context context, int day, int month, int year) {
		// The month comes in 0-based and goes out 1-based, with no padding: day 5, month 0 and
		// year y give "y-1-5".
		String date = year + "-" + (month + 1) + "-" + day;
		// The same date is both ends of the range, so only that one day is fetched.
		return EventHelper.filterByCalendars(EventHelper.getInstances(context, date, date), getOrganizerEventIds(context));
	}
}
