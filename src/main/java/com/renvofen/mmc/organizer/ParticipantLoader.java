/*
 * Fills names with the display names of the device contacts, sorted by display name. Each load
 * replaces whatever an earlier load collected.
 */
package com.renvofen.mmc.organizer;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;

/**
 * The names of the device's contacts, the people an event can have as participants. Without READ_CONTACTS the
 * list stays empty.
 */
final class ParticipantLoader {
	final Context context;
	final ArrayList<String> names = new ArrayList<String>();

	ParticipantLoader(Context context) {
		this.context = context;
	}

	void load() {
		// Clearing first keeps a repeated load from duplicating names. It also means a
		// SecurityException from the query leaves the list empty.
		names.clear();
		try {
			Cursor cursor = context.getContentResolver().query(Contacts.CONTENT_URI,
					new String[] { Contacts.DISPLAY_NAME }, null, null, Contacts.DISPLAY_NAME);
			// The provider may return a null cursor, and contacts without a display name are
			// skipped.
			while (cursor != null && cursor.moveToNext())
				if (cursor.getString(0) != null)
					names.add(cursor.getString(0));
			if (cursor != null)
				cursor.close();
		} catch (SecurityException e) {
		}
	}
}
