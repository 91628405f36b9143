/*
 * Opens the detail screen for one organizer row. showEventList builds one listener per row with
 * that row's event and date, and a tap starts EventDetailDisplayActivity with both in the intent.
 * Putting the event itself into the intent requires CalendarEvent to be Serializable or
 * Parcelable.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.organizer.EventDetailDisplayActivity;

final class OrganizerEventDetailClickListener implements View.OnClickListener {
	final OrganizerFragment host;
	final CalendarEvent event;
	final String date;

	OrganizerEventDetailClickListener(OrganizerFragment fragment,
			CalendarEvent calendarEvent, String dateText) {
		host = fragment;
		event = calendarEvent;
		date = dateText;
	}

	@Override
	public final void onClick(View v) {
		// Opens the event detail screen. The event is passed whole, and its id and instance id are
		// also passed separately under "id_val" and "instanceID".
		Intent intent = new Intent(host.getActivity(),
				EventDetailDisplayActivity.class);
		// Prints the id to standard output, which Android routes to logcat.
		System.out.println("vv-- " + event.getId());
		// The keys "dayDate", "EventCalender", "id_val" and "instanceID" must match what the
		// detail activity reads.
		intent.putExtra("dayDate", date);
		intent.putExtra("EventCalender", event);
		intent.putExtra("id_val", event.getId());
		intent.putExtra("instanceID", event.getInstanceId());
		host.startActivity(intent);

	}
}
