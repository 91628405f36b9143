/*
 * Reads and writes organizer events in two stores kept side by side: the device calendar provider
 * (event, reminder, attendees) and the mmcal.db Event and Attendee tables keyed by
 * I_CalendarEventID. Loading joins both into one EventData. Every save builds the event row with
 * deviceValues, then calls writeDetails, which replaces the reminder and attendees and, when
 * asked, the organizer rows. Writes to mmcal.db run inside AppConfig.lock and are followed by a
 * backup request. An edit of one occurrence becomes a calendar exception with its own id and its
 * own organizer row.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.BackupRequester;
import com.renvofen.mmc.database.DatabaseHelper;
import com.renvofen.mmc.model.Attendee;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.sync.CalendarAccountLoader;

import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Organizer events: the device-calendar event (in the first writable calendar) with its reminder and attendees,
 * and its mmcal.db Event and Attendee rows.
 */
public class EventStore {

	private final Context context;
	private final ContentResolver resolver;

	public EventStore(Context context) {
		this.context = context;
		this.resolver = context.getContentResolver();
	}

	/** The device event with its organizer data; null when the device has no such event. */
	public EventData loadEvent(long eventId) {
		// The event row is read first. If it is missing, null is returned before any other store
		// is read, and the cursor is closed on that path too.
		Cursor cursor = resolver.query(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), new String[] {
				Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND, Events.DURATION,
				Events.ALL_DAY, Events.RRULE }, null, null, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		EventData event = new EventData();
		event.id = eventId;
		event.title = cursor.getString(0);
		event.description = cursor.getString(1);
		event.location = cursor.getString(2);
		event.startMillis = cursor.getLong(3);
		// Repeating events store DURATION in place of DTEND (see deviceValues), so the end is
		// rebuilt from the start: a start of 0 with "P5400S" gives an end of 5,400,000.
		event.endMillis = cursor.isNull(4) ? event.startMillis + durationMillis(cursor.getString(5)) : cursor.getLong(4);
		event.allDay = cursor.getInt(6);
		event.rule = cursor.getString(7);
		cursor.close();
		// One selection argument is reused for the reminder query and for both mmcal.db queries.
		String[] id = { "" + eventId };
		// The query sorts by MINUTES, so when several reminders exist the smallest lead time is
		// the one kept. With no reminder rows, reminder stays null.
		cursor = resolver.query(Reminders.CONTENT_URI, new String[] { Reminders.MINUTES }, Reminders.EVENT_ID + "=?", id,
				Reminders.MINUTES);
		if (cursor.moveToFirst())
			event.reminder = cursor.getString(0);
		cursor.close();
		DatabaseHelper helper = new DatabaseHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		cursor = db.rawQuery("SELECT I_EventID, I_CategoryID, U_EventStatus, U_CategoryPriority, U_Notify, U_VoiceNote"
				+ " FROM Event WHERE I_CalendarEventID=?", id);
		// Without an organizer row, the EventData defaults stay and reference stays null.
		if (cursor.moveToFirst()) {
			event.reference = cursor.getLong(0);
			event.categoryId = cursor.getInt(1);
			event.status = cursor.getInt(2);
			event.priority = cursor.getString(3);
			event.notify = cursor.getInt(4);
			event.voiceNote = cursor.getString(5);
		}
		cursor.close();
		// Attendees come from mmcal.db, not from the calendar's attendee table, so they carry the
		// phone numbers that the calendar rows do not hold.
		loadAttendees(db, event, id);
		helper.close();
		return event;
	}

	/** Adds the organizer attendees of the calendar event id[0] (mmcal.db) to the event. */
	static void loadAttendees(SQLiteDatabase db, EventData event, String[] id) {
		// Rows are ordered by row id, so participants come back in the order writeDetails inserted
		// them.
		Cursor cursor = db.rawQuery("SELECT I_AttendeeID, U_Name, U_Email, U_Phone FROM Attendee WHERE I_CalendarEventID=?"
				+ " ORDER BY I_AttendeeID", id);
		while (cursor.moveToNext())
			event.participants.add(new Attendee(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3)));
		cursor.close();
	}

	/** Adds the event to the first writable calendar; returns its device id. */
	public long insertEvent(EventData event, Boolean withOrganizerRow) {
		ContentValues values = deviceValues(event);
		// The calendar id is the first key of the map that CalendarAccountLoader returns, held as
		// a String and parsed. An empty map makes next() throw NoSuchElementException.
		values.put(Events.CALENDAR_ID, Long.parseLong(CalendarAccountLoader.getCalendars(context).keySet().iterator().next()));
		// The new id is written back into the event before writeDetails runs, so the reminder,
		// attendees and organizer row all point at it.
		event.id = ContentUris.parseId(resolver.insert(Events.CONTENT_URI, values));
		writeDetails(event, event.id, withOrganizerRow);
		return event.id;
	}

	/** Rewrites the device event calendarEventId with the event and makes it an organizer event. */
	public long insertEventWithId(EventData event, long calendarEventId) {
		// Updating through the event's own URI keeps its id, so writeDetails can replace the child
		// rows keyed by that id.
		resolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, calendarEventId), deviceValues(event), null, null);
		writeDetails(event, calendarEventId, true);
		return calendarEventId;
	}

	/** Saves the edit of a single event, or of the one occurrence of a repeating event at instanceTime. */
	public void updateEvent(EventData event, long instanceTime) {
		// A single event is edited in place, and instanceTime is not used on this path.
		if (event.rule == null || event.rule.isEmpty()) {
			insertEventWithId(event, event.id);
			return;
		}
		// An exception is one occurrence, so it drops the repeat rule and duration and takes an
		// explicit end. ORIGINAL_INSTANCE_TIME tells the provider which occurrence it replaces.
		ContentValues values = deviceValues(event);
		values.remove(Events.RRULE);
		values.remove(Events.DURATION);
		values.put(Events.DTEND, event.endMillis);
		values.put(Events.ORIGINAL_INSTANCE_TIME, instanceTime);
		long id = ContentUris.parseId(resolver.insert(ContentUris.withAppendedId(Events.CONTENT_EXCEPTION_URI, event.id),
				values));
		// The exception has its own device id, so its reminder, attendees and organizer row are
		// written under that id, not under the series id.
		writeDetails(event, id, true);
	}

	/** Cancels one occurrence of an event; 1 when done. */
	public int deleteEvent(CalendarEvent instance) {
		ContentValues values = new ContentValues();
		// Inserting a canceled exception at the occurrence's start hides only that occurrence. The
		// series and its organizer row are left untouched.
		values.put(Events.ORIGINAL_INSTANCE_TIME, instance.startTimeMillis);
		values.put(Events.STATUS, Events.STATUS_CANCELED);
		return resolver.insert(ContentUris.withAppendedId(Events.CONTENT_EXCEPTION_URI, Long.parseLong(instance.getId())),
				values) == null ? 0 : 1;
	}

	/** Deletes the whole event with its reminders, attendees and organizer rows; the count of device events deleted. */
	public int deleteEventById(long eventId) {
		// The organizer rows are removed even when the provider deleted nothing. The count
		// returned is the provider's count only.
		int deleted = resolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null);
		synchronized (AppConfig.lock) {
			DatabaseHelper helper = new DatabaseHelper(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.delete("Event", "I_CalendarEventID=?", new String[] { "" + eventId });
			db.delete("Attendee", "I_CalendarEventID=?", new String[] { "" + eventId });
			helper.close();
		}
		backUp();
		return deleted;
	}

	/** A calendar alert the given minutes before the event. */
	public static void addReminder(Context context, long eventId, int minutes) {
		ContentValues values = new ContentValues();
		values.put(Reminders.EVENT_ID, eventId);
		values.put(Reminders.MINUTES, minutes);
		values.put(Reminders.METHOD, Reminders.METHOD_ALERT);
		context.getContentResolver().insert(Reminders.CONTENT_URI, values);
	}

	private static int minutes(EventData event) {
		// Null or blank text gives -1, the no-reminder value; "15" gives 15. Non-numeric text
		// throws NumberFormatException.
		return event.reminder == null || event.reminder.trim().isEmpty() ? -1 : Integer.parseInt(event.reminder.trim());
	}

	/** A repeating event keeps a duration in place of its end, as the calendar requires. */
	private static ContentValues deviceValues(EventData event) {
		ContentValues values = new ContentValues();
		values.put(Events.TITLE, event.title);
		values.put(Events.DESCRIPTION, event.description);
		values.put(Events.EVENT_LOCATION, event.location);
		values.put(Events.DTSTART, event.startMillis);
		values.put(Events.ALL_DAY, event.allDay);
		// All-day events use UTC; other events use the device's current zone.
		values.put(Events.EVENT_TIMEZONE, event.allDay == 1 ? "UTC" : TimeZone.getDefault().getID());
		values.put(Events.HAS_ALARM, minutes(event) >= 0 ? 1 : 0);
		boolean repeats = event.rule != null && !event.rule.isEmpty();
		values.put(Events.RRULE, repeats ? event.rule : null);
		// The duration is in whole seconds, with milliseconds below a second dropped: a 90-minute
		// event gives "P5400S".
		values.put(Events.DURATION, repeats ? "P" + (event.endMillis - event.startMillis) / 1000 + "S" : null);
		// Exactly one of DTEND and DURATION gets a value, and the other is put as null. This way
		// an update clears the old one when an event switches between single and repeating.
		values.put(Events.DTEND, repeats ? null : Long.valueOf(event.endMillis));
		return values;
	}

	/** Replaces the device event's reminder and attendees, and with withRow its mmcal.db rows. */
	private void writeDetails(EventData event, long eventId, boolean withRow) {
		String[] id = { "" + eventId };
		// Deleting before inserting means that saving twice leaves one reminder and one set of
		// attendees, not duplicates.
		resolver.delete(Reminders.CONTENT_URI, Reminders.EVENT_ID + "=?", id);
		resolver.delete(Attendees.CONTENT_URI, Attendees.EVENT_ID + "=?", id);
		// minutes is 0 or more only when a reminder was chosen; 0 means an alert at the event's
		// start.
		if (minutes(event) >= 0)
			addReminder(context, eventId, minutes(event));
		for (Attendee attendee : event.participants) {
			ContentValues values = new ContentValues();
			values.put(Attendees.EVENT_ID, eventId);
			values.put(Attendees.ATTENDEE_NAME, attendee.getName());
			values.put(Attendees.ATTENDEE_EMAIL, attendee.getEmail());
			// Every participant is added as a required attendee. The phone number has no calendar
			// column here and is kept only in mmcal.db.
			values.put(Attendees.ATTENDEE_RELATIONSHIP, Attendees.RELATIONSHIP_ATTENDEE);
			values.put(Attendees.ATTENDEE_TYPE, Attendees.TYPE_REQUIRED);
			resolver.insert(Attendees.CONTENT_URI, values);
		}
		if (!withRow)
			return;
		// The lock serializes this delete-then-insert with other mmcal.db writers that take the
		// same lock, such as deleteEventById and UserDefinedCategoryActivity.
		synchronized (AppConfig.lock) {
			DatabaseHelper helper = new DatabaseHelper(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.delete("Event", "I_CalendarEventID=?", id);
			db.delete("Attendee", "I_CalendarEventID=?", id);
			ContentValues row = new ContentValues();
			row.put("I_CalendarEventID", eventId);
			row.put("I_CategoryID", event.categoryId);
			row.put("U_EventStatus", event.status);
			row.put("U_CategoryPriority", event.priority);
			row.put("I_StartDateTime", event.startMillis);
			row.put("I_EndDateTime", event.endMillis);
			// I_Rep stores the repeat kind from parseRepeat (0 single, 1 daily through 4 yearly),
			// alongside the full rule in U_RRule.
			row.put("I_Rep", EventUtils.parseRepeat(event.rule));
			row.put("U_VoiceNote", event.voiceNote);
			row.put("U_Notify", event.notify);
			row.put("U_Reminder", minutes(event));
			row.put("U_Title", event.title);
			row.put("U_Description", event.description);
			row.put("U_Location", event.location);
			row.put("U_RRule", event.rule);
			row.put("U_AllDay", event.allDay);
			// The fresh row id becomes the event's reference. SQLiteDatabase.insert returns -1 if
			// the insert fails.
			event.reference = db.insert("Event", null, row);
			for (Attendee attendee : event.participants) {
				ContentValues values = new ContentValues();
				values.put("I_CalendarEventID", eventId);
				values.put("U_Name", attendee.getName());
				values.put("U_Email", attendee.getEmail());
				values.put("U_Phone", attendee.getPhone());
				db.insert("Attendee", null, values);
			}
			helper.close();
		}
		backUp();
	}

	/** mmcal.db changed: the backup service is told so when the store works for a screen. */
	private void backUp() {
		// BackupRequester takes an Activity, so a store built on any other context skips the
		// request.
		if (context instanceof Activity)
			BackupRequester.requestBackup((Activity) context);
	}

	private static long durationMillis(String duration) {
		long seconds = 0;
		// Each number-and-unit pair of the duration text is summed: "P1DT2H" gives 86400 + 7200 =
		// 93600 seconds. Null, or text with no pairs, gives 0, so the end equals the start.
		Matcher part = Pattern.compile("(\\d+)([WDHMS])").matcher(duration == null ? "" : duration);
		while (part.find())
			seconds += Long.parseLong(part.group(1)) * new int[] { 604800, 86400, 3600, 60, 1 }["WDHMS".indexOf(part.group(2))];
		return seconds * 1000;
	}
}
