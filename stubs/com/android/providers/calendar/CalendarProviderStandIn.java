/*
 * Stands in for the device's calendar provider (authority com.android.calendar, android.provider.CalendarContract),
 * which Robolectric does not have. It keeps the tables the app uses in SQLite: calendars (one local calendar),
 * events (with exceptions through exception/#), reminders, attendees, and the instances of a time range
 * (instances/when/begin/end and instances/whenbyday/startDay/endDay), expanded from each event's dtstart, dtend or
 * duration and rrule (FREQ, INTERVAL, COUNT, UNTIL). Like the device it refuses callers without READ_CALENDAR or
 * WRITE_CALENDAR. Deleting an event removes its reminders, attendees and exceptions.
 */
package com.android.providers.calendar;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarProviderStandIn extends ContentProvider {

	private static final String EVENT_COLUMNS = "calendar_id INTEGER, title TEXT, description TEXT, eventLocation TEXT,"
			+ " dtstart INTEGER, dtend INTEGER, duration TEXT, allDay INTEGER DEFAULT 0, rrule TEXT, rdate TEXT,"
			+ " exrule TEXT, exdate TEXT, eventTimezone TEXT, eventEndTimezone TEXT, hasAlarm INTEGER DEFAULT 0,"
			+ " hasAttendeeData INTEGER DEFAULT 0, eventStatus INTEGER, availability INTEGER DEFAULT 0,"
			+ " accessLevel INTEGER DEFAULT 0, organizer TEXT, original_id INTEGER, originalInstanceTime INTEGER,"
			+ " originalAllDay INTEGER, lastDate INTEGER, deleted INTEGER DEFAULT 0, dirty INTEGER DEFAULT 0";
	private static final String COPIED = "calendar_id, title, description, eventLocation, allDay, eventTimezone,"
			+ " eventEndTimezone, hasAlarm, hasAttendeeData, availability, accessLevel, organizer";
	private static final Pattern DURATION = Pattern.compile("([+-])?P(?:(\\d+)W)?(?:(\\d+)D)?T?(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?");
	private static final long DAY = 86400000L;

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "calendar-standin.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT,"
						+ " name TEXT, calendar_displayName TEXT, calendar_color INTEGER, calendar_access_level INTEGER,"
						+ " ownerAccount TEXT, visible INTEGER DEFAULT 1, sync_events INTEGER DEFAULT 1,"
						+ " calendar_timezone TEXT, isPrimary INTEGER, deleted INTEGER DEFAULT 0)");
				db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, " + EVENT_COLUMNS + ")");
				db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER,"
						+ " method INTEGER DEFAULT 0)");
				db.execSQL("CREATE TABLE Attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT,"
						+ " attendeeEmail TEXT, attendeeStatus INTEGER DEFAULT 0, attendeeRelationship INTEGER DEFAULT 0,"
						+ " attendeeType INTEGER DEFAULT 0)");
				db.execSQL("CREATE TABLE Instances (_id INTEGER PRIMARY KEY, event_id INTEGER, begin INTEGER, end INTEGER,"
						+ " startDay INTEGER, endDay INTEGER, startMinute INTEGER, endMinute INTEGER)");
				db.execSQL("CREATE VIEW view_instances AS SELECT i._id AS _id, i.event_id AS event_id, begin, end,"
						+ " startDay, endDay, startMinute, endMinute, e.calendar_id AS calendar_id, title, description,"
						+ " eventLocation, dtstart, dtend, duration, allDay, rrule, eventTimezone, hasAlarm, eventStatus,"
						+ " availability, organizer, original_id, originalInstanceTime, calendar_displayName,"
						+ " calendar_color, calendar_access_level, visible, ownerAccount"
						+ " FROM Instances i JOIN Events e ON i.event_id = e._id JOIN Calendars c ON e.calendar_id = c._id");
				ContentValues local = new ContentValues();
				local.put("account_name", "Phone");
				local.put("account_type", CalendarContract.ACCOUNT_TYPE_LOCAL);
				local.put("name", "Phone");
				local.put("calendar_displayName", "Phone");
				local.put("calendar_color", 0xff3263c3);
				local.put("calendar_access_level", CalendarContract.Calendars.CAL_ACCESS_OWNER);
				local.put("ownerAccount", "Phone");
				local.put("calendar_timezone", TimeZone.getDefault().getID());
				local.put("isPrimary", 1);
				db.insert("Calendars", null, local);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	private void allow(String permission) {
		if (getContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			throw new SecurityException("Permission Denial: requires " + permission);
	}

	/** The table a uri names ("instances" for both instance forms), and the row id when it ends in one. */
	private static String table(Uri uri) {
		String first = uri.getPathSegments().get(0);
		switch (first) {
			case "calendars": return "Calendars";
			case "events": case "exception": return "Events";
			case "reminders": return "Reminders";
			case "attendees": return "Attendees";
			case "instances": return "view_instances";
			default: throw new IllegalArgumentException("Unknown URL " + uri);
		}
	}

	private static String withId(Uri uri, String selection) {
		if (uri.getPathSegments().size() != 2) return selection;
		return selection == null || selection.isEmpty() ? "_id=?" : "(" + selection + ") AND _id=?";
	}

	/** The selection's arguments, then the values the added conditions take. */
	private static String[] withArgs(String[] args, Object... values) {
		String[] all = Arrays.copyOf(args == null ? new String[0] : args, (args == null ? 0 : args.length) + values.length);
		for (int i = 0; i < values.length; i++)
			all[all.length - values.length + i] = String.valueOf(values[i]);
		return all;
	}

	private static String[] withIdArgs(Uri uri, String[] args) {
		return uri.getPathSegments().size() != 2 ? args : withArgs(args, Long.parseLong(uri.getLastPathSegment()));
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		allow(Manifest.permission.READ_CALENDAR);
		SQLiteDatabase db = helper.getWritableDatabase();
		String table = table(uri);
		if (table.equals("view_instances")) {
			boolean byDay = uri.getPathSegments().get(1).equals("whenbyday");
			long from = Long.parseLong(uri.getPathSegments().get(2)), to = Long.parseLong(uri.getPathSegments().get(3));
			expand(db, byDay ? (from - 2440588 - 1) * DAY : from, byDay ? (to - 2440588 + 2) * DAY : to);
			String range = byDay ? "startDay<=? AND endDay>=?" : "begin<=? AND end>=?";
			selection = selection == null || selection.isEmpty() ? range : "(" + selection + ") AND " + range;
			selectionArgs = withArgs(selectionArgs, to, from);
		} else {
			selection = withId(uri, selection);
			selectionArgs = withIdArgs(uri, selectionArgs);
		}
		// Events queries read the bare Events table here, so the calendar columns that the
		// platform's events view also returns, such as calendar_displayName or account_name, are
		// missing.
		return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		allow(Manifest.permission.WRITE_CALENDAR);
		SQLiteDatabase db = helper.getWritableDatabase();
		if (uri.getPathSegments().get(0).equals("exception")) {
			// A new event that replaces (or, with status canceled, drops) one instance of the original.
			long originalId = Long.parseLong(uri.getPathSegments().get(1));
			long instance = values.getAsLong(CalendarContract.Events.ORIGINAL_INSTANCE_TIME);
			values.remove(CalendarContract.Events.ORIGINAL_INSTANCE_TIME);
			Cursor original = db.rawQuery("SELECT dtend - dtstart, duration FROM Events WHERE _id=?",
					new String[] { "" + originalId });
			long length = !original.moveToFirst() ? 0
					: original.isNull(0) ? durationMillis(original.getString(1)) : original.getLong(0);
			original.close();
			db.execSQL("INSERT INTO Events (" + COPIED + ", dtstart, dtend, original_id, originalInstanceTime) SELECT "
					+ COPIED + ", ?, ?, _id, ? FROM Events WHERE _id=?",
					new Object[] { instance, instance + length, instance, originalId });
			long id = db.compileStatement("SELECT last_insert_rowid()").simpleQueryForLong();
			if (values.containsKey("dtstart") && !values.containsKey("dtend"))
				values.put("dtend", values.getAsLong("dtstart") + length);
			if (values.size() > 0)
				db.update("Events", values, "_id=?", new String[] { "" + id });
			return ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
		}
		// Inserts the values unchecked; the platform provider refuses an event without
		// calendar_id, dtstart, eventTimezone and either dtend or duration.
		long id = db.insertOrThrow(table(uri), null, values);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		allow(Manifest.permission.WRITE_CALENDAR);
		return helper.getWritableDatabase().update(table(uri), values, withId(uri, selection), withIdArgs(uri, selectionArgs));
	}

	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
		allow(Manifest.permission.WRITE_CALENDAR);
		SQLiteDatabase db = helper.getWritableDatabase();
		String table = table(uri);
		selection = withId(uri, selection);
		selectionArgs = withIdArgs(uri, selectionArgs);
		if (table.equals("Events")) {
			String ids = "SELECT _id FROM Events" + (selection == null ? "" : " WHERE " + selection);
			String[] args = selectionArgs == null ? new String[0] : selectionArgs;
			db.execSQL("DELETE FROM Reminders WHERE event_id IN (" + ids + ")", args);
			db.execSQL("DELETE FROM Attendees WHERE event_id IN (" + ids + ")", args);
			db.execSQL("DELETE FROM Events WHERE original_id IN (" + ids + ")", args);
		}
		return db.delete(table, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// Always null here, while the platform provider answers with the MIME types of its events,
		// reminders and other uris.
		return null;
	}

	/** Refills Instances with every instance of every event that overlaps [from, to] (millis). */
	private static void expand(SQLiteDatabase db, long from, long to) {
		db.delete("Instances", null, null);
		Cursor events = db.rawQuery("SELECT _id, dtstart, dtend, duration, rrule, allDay, eventTimezone, eventStatus,"
				+ " original_id FROM Events WHERE deleted=0 ORDER BY dtstart, _id", null);
		while (events.moveToNext()) {
			if (!events.isNull(7) && events.getInt(7) == CalendarContract.Events.STATUS_CANCELED) continue;
			long start = events.getLong(1);
			long length = events.isNull(2) ? durationMillis(events.getString(3)) : events.getLong(2) - start;
			boolean allDay = events.getInt(5) == 1;
			TimeZone zone = allDay ? TimeZone.getTimeZone("UTC")
					: events.isNull(6) ? TimeZone.getDefault() : TimeZone.getTimeZone(events.getString(6));
			String rule = events.isNull(4) ? "" : events.getString(4);
			Calendar next = Calendar.getInstance(zone);
			next.setTimeInMillis(start);
			int field = 0, interval = 1, count = Integer.MAX_VALUE;
			long until = Long.MAX_VALUE;
			// Only FREQ, INTERVAL, COUNT and UNTIL are read, and rdate, exrule and exdate are
			// never used; the platform provider also expands BYDAY and the other BY parts and
			// drops excluded dates.
			for (String part : rule.split(";")) {
				String[] kv = part.split("=");
				if (kv.length != 2) continue;
				if (kv[0].equals("FREQ"))
					field = kv[1].equals("DAILY") ? Calendar.DATE : kv[1].equals("WEEKLY") ? Calendar.WEEK_OF_YEAR
							: kv[1].equals("MONTHLY") ? Calendar.MONTH : kv[1].equals("YEARLY") ? Calendar.YEAR : 0;
				else if (kv[0].equals("INTERVAL")) interval = Integer.parseInt(kv[1]);
				else if (kv[0].equals("COUNT")) count = Integer.parseInt(kv[1]);
				else if (kv[0].equals("UNTIL")) until = untilMillis(kv[1]);
			}
			for (int n = 0; n < count && n < 100000; n++) {
				long begin = next.getTimeInMillis();
				if (begin > to || begin > until) break;
				boolean replaced = field != 0 && DatabaseUtils.queryNumEntries(db, "Events",
						"original_id=? AND originalInstanceTime=?", withArgs(null, events.getLong(0), begin)) > 0;
				if (begin + length >= from && !replaced) {
					ContentValues row = new ContentValues();
					row.put("event_id", events.getLong(0));
					row.put("begin", begin);
					row.put("end", begin + length);
					long last = length > 0 ? begin + length - 1 : begin;
					row.put("startDay", julianDay(begin, zone));
					row.put("endDay", julianDay(last, zone));
					row.put("startMinute", (int) ((begin + zone.getOffset(begin)) % DAY / 60000));
					row.put("endMinute", (int) ((last + zone.getOffset(last)) % DAY / 60000));
					db.insert("Instances", null, row);
				}
				if (field == 0) break;
				next.setTimeInMillis(start);
				next.add(field, (n + 1) * interval);
			}
		}
		events.close();
	}

	static long julianDay(long millis, TimeZone zone) {
		return Math.floorDiv(millis + zone.getOffset(millis), DAY) + 2440588;
	}

	static long durationMillis(String duration) {
		Matcher m = duration == null ? null : DURATION.matcher(duration);
		if (m == null || !m.matches()) return 0;
		long seconds = 0;
		int[] unit = { 0, 0, 604800, 86400, 3600, 60, 1 };
		for (int g = 2; g <= 6; g++)
			if (m.group(g) != null) seconds += Long.parseLong(m.group(g)) * unit[g];
		return ("-".equals(m.group(1)) ? -seconds : seconds) * 1000;
	}

	/** UNTIL as yyyyMMdd (end of that day, UTC) or yyyyMMddTHHmmssZ. */
	static long untilMillis(String value) {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(Integer.parseInt(value.substring(0, 4)), Integer.parseInt(value.substring(4, 6)) - 1,
				Integer.parseInt(value.substring(6, 8)));
		if (value.length() >= 15)
			return c.getTimeInMillis() + (Integer.parseInt(value.substring(9, 11)) * 3600
					+ Integer.parseInt(value.substring(11, 13)) * 60 + Integer.parseInt(value.substring(13, 15))) * 1000L;
		return c.getTimeInMillis() + DAY - 1;
	}
}
