/*
 * Copies events from the device calendar provider into the app's "Event" table, skipping any event
 * whose provider id is already in EventIdRegistry.eventIds. Each new row gets fixed category,
 * status and priority values. All-day events get their start time as their end time.
 */
package com.renvofen.mmc.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.renvofen.mmc.database.DatabaseHelper;
import com.renvofen.mmc.year.EventIdRegistry;

public final class DeviceEventSync
{

	/**
	 * Static and replaced with a new helper for every inserted row.
	 */
	static DatabaseHelper dbHelper;

	public static void syncDeviceEvents(Context context)
	{
		// No selection is given, so every event the provider returns is read; the projection order
		// fixes the indexes used below: 0 calendar id, 1 title, 3 start, 4 end, 6 event id, 7
		// all-day flag.
		Cursor cursor = context.getContentResolver().query(
			Uri.parse("content://com.android.calendar/events"),
			new String[] { "calendar_id", "title", "description",
				"dtstart", "dtend", "eventLocation", "_id", "allDay" }, null,
			null, null);

		cursor.moveToFirst();
		// The array is only used for its length, which becomes the loop bound.
		String[] rows = new String[cursor.getCount()];

		for (int i = 0; i < rows.length; i++)
		{

			try
			{
				Log.e("Tag ", "device event id " + cursor.getString(6) + " Title "
											+ cursor.getString(1));

				Log.e("Tag ", "device calendar_id " + cursor.getString(0));

				Log.e("Tag ", "device all_day events " + cursor.getString(7) + "Title "
											+ cursor.getString(1));

				Log.e("Tag ", "sync Title " + cursor.getString(6));

				if (!EventIdRegistry.eventIds.contains(cursor.getString(6)))
				{
					// A writable database is opened and closed for each inserted row.
					dbHelper = new DatabaseHelper(context);
					SQLiteDatabase db = dbHelper.getWritableDatabase();

					ContentValues cv = new ContentValues();

					cv.put("I_CategoryID", 1);
					cv.put("I_CalendarEventID", cursor.getString(6));
					cv.put("U_EventStatus", -1);
					cv.put("U_CategoryPriority", "L");
					cv.put("U_AttendesEmailStatus", 0);
					cv.put("I_StartDateTime", cursor.getString(3));

					// A null all-day value throws here, and the general catch then skips the row
					// without inserting it.
					if (cursor.getString(7).equalsIgnoreCase("1"))
					{
						Log.e("Tag ", "inside if device all_day events  "
													+ cursor.getString(7)
													+ "Title " + cursor.getString(1)
													+ "I_StartDateTime "
													+ cursor.getString(3) + " I_EndDateTime "
													+ cursor.getString(3));

						cv.put("I_EndDateTime", cursor.getString(3));
					}
					else
						cv.put("I_EndDateTime", cursor.getString(4));

					cv.put("I_CalendarID", cursor.getString(0));
					cv.put("I_Rep", 0);
					cv.put("Cal_event_rec", 1);

					db.insert("Event", null, cv);
					db.close();

					Log.d("table", "inserted");
				}
			}

			catch (CursorIndexOutOfBoundsException e)
			{
			}

			catch (Exception e)
			{
			}
			// The cursor advances after every row, also one that failed. The loop count is fixed at
			// the row count read before the loop.
			cursor.moveToNext();
		}
		// Closed only after the loop finishes, whatever happened to single rows.
		cursor.close();
	}
}
