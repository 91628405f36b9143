/*
 * Works in two passes on the IntentService worker thread. The first pass, under AppConfig.lock,
 * reads every Event row with Cal_event_rec 0 and skips those whose I_CalendarEventID still loads
 * through EventStore. It rebuilds each remaining row as EventData with its attendees and stores
 * the row's I_EventID at the same index in rows. The second pass inserts each rebuilt event again.
 * When the insert returns a new id, it deletes the old Event row and its attendee rows under the
 * lock.
 */
package com.renvofen.mmc.organizer;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.DatabaseHelper;
import com.renvofen.mmc.model.Attendee;

import java.util.ArrayList;

/**
 * Started by MyFileBackupAgent after mmcal.db was restored: the organizer's own events (not those imported from
 * the calendar) whose device event is not on this device are written to the calendar again, and their rows then
 * point at the new device events.
 */
public class CalendarBackUpSyncService extends IntentService {

	public CalendarBackUpSyncService() {
		super("CalendarBackUpSyncService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		EventStore store = new EventStore(this);
		ArrayList<EventData> lost = new ArrayList<EventData>();
		ArrayList<Long> rows = new ArrayList<Long>();
		synchronized (AppConfig.lock) {
			DatabaseHelper helper = new DatabaseHelper(this);
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT I_EventID, I_CalendarEventID, U_Title, U_Description, U_Location,"
					+ " I_StartDateTime, I_EndDateTime, U_AllDay, U_RRule, U_Reminder, U_VoiceNote, U_CategoryPriority,"
					+ " U_EventStatus, I_CategoryID, U_Notify FROM Event WHERE Cal_event_rec=0", null);
			while (cursor.moveToNext()) {
				if (store.loadEvent(cursor.getLong(1)) != null)
					continue;
				EventData event = new EventData();
				event.id = cursor.getLong(1);
				event.title = cursor.getString(2);
				event.description = cursor.getString(3);
				event.location = cursor.getString(4);
				event.startMillis = cursor.getLong(5);
				event.endMillis = cursor.getLong(6);
				event.allDay = cursor.getInt(7);
				event.rule = cursor.getString(8);
				// A negative stored reminder becomes null, the same no-reminder form that
				// EventCreate.collect produces for a negative minute count.
				event.reminder = cursor.getInt(9) < 0 ? null : cursor.getString(9);
				event.voiceNote = cursor.getString(10);
				event.priority = cursor.getString(11);
				event.status = cursor.getInt(12);
				event.categoryId = cursor.getInt(13);
				event.notify = cursor.getInt(14);
				// Attendees are looked up by the device event id, the same value the row holds in
				// I_CalendarEventID.
				EventStore.loadAttendees(db, event, new String[] { "" + event.id });
				lost.add(event);
				rows.add(cursor.getLong(0));
			}
			cursor.close();
			helper.close();
		}
		// The old rows go once the event has a new device id (on the same id, insertEvent already replaced them).
		for (int i = 0; i < lost.size(); i++) {
			EventData event = lost.get(i);
			// oldId is read before the insert so it can be compared with the id that insertEvent
			// returns.
			long oldId = event.id;
			if (store.insertEvent(event, Boolean.TRUE) == oldId)
				continue;
			synchronized (AppConfig.lock) {
				DatabaseHelper helper = new DatabaseHelper(this);
				SQLiteDatabase db = helper.getWritableDatabase();
				// rows.get(i) is the I_EventID stored at the same index as lost.get(i), so the two
				// lists must grow in step.
				db.delete("Event", "I_EventID=?", new String[] { "" + rows.get(i) });
				for (Attendee attendee : event.participants)
					db.delete("Attendee", "I_AttendeeID=?", new String[] { "" + attendee.getId() });
				helper.close();
			}
		}
	}
}
