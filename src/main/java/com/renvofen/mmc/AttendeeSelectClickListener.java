/*
 * Opens the AttandeeSelector activity for one calendar event, passing that event's current
 * attendee list under "id_val". The event is stored in host.attendeeEvent before the activity
 * starts for a result with request code 1.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.organizer.AttandeeSelector;

import java.util.ArrayList;

final class AttendeeSelectClickListener implements View.OnClickListener {
	final OrganizerFragment host;
	final CalendarEvent event;

	AttendeeSelectClickListener(OrganizerFragment fragment, CalendarEvent e) {
		host = fragment;
		event = e;
	}

	@Override
	public final void onClick(View v) {
		// Attendees are looked up by the event's id, using the application context rather than the
		// activity.
		ArrayList<String> att = AttendeeUtils.getAttendees(event.getId(),
				host.getActivity().getApplicationContext());
		Intent i = new Intent();
		i.setClass(host.getActivity(), AttandeeSelector.class);
		i.putExtra("id_val", att);
		// Request code 1 marks the attendee-selector result in the host, which saves it for this event.
		host.attendeeEvent = event;
		host.startActivityForResult(i, 1);

	}
}
