/*
 * Picks the editor from activity.inAppPurchased and passes it the detail screen's date, event id,
 * instance id and calendar flag.
 */
package com.renvofen.mmc.organizer;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.ActivitySimpleNoteUpdate;

/**
 * Edit on the event detail screen: buyers get the full editor (EventUpdate), others the simple note editor, as
 * from the day view.
 */
final class EditClickListener implements View.OnClickListener {
	final EventDetailDisplayActivity activity;

	EditClickListener(EventDetailDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, activity.inAppPurchased ? EventUpdate.class : ActivitySimpleNoteUpdate.class);
		// Sends dayDate when it is set, and formattedDate otherwise.
		intent.putExtra("dayDate", activity.dayDate != null ? activity.dayDate : activity.formattedDate);
		intent.putExtra("id_val", activity.eventIdText);
		intent.putExtra("instanceID", activity.instanceIdText);
		intent.putExtra("EventCalender", activity.calendarEvent);
		activity.startActivity(intent);
	}
}
