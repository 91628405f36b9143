/*
 * Turns a tap on a search result into an EventDetailDisplayActivity launch. It passes the tapped
 * CalendarEvent whole, and also its date, id and instance id as separate extras.
 */
package com.renvofen.mmc.organizer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvofen.mmc.model.CalendarEvent;

import java.util.ArrayList;

/**
 * A search result opens the event's detail screen. The event is taken from the list's adapter, which holds the
 * filtered results on screen, not from the full list.
 */
final class EventItemClickListener implements AdapterView.OnItemClickListener {
	final EventSearchActivity activity;
	final ArrayList events;

	EventItemClickListener(EventSearchActivity activity, ArrayList events) {
		this.activity = activity;
		this.events = events;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CalendarEvent event = (CalendarEvent) parent.getItemAtPosition(position);
		// The key names, including the spelling "EventCalender", must match what the receiving
		// screen reads. The whole event travels as a Serializable extra.
		Intent intent = new Intent(activity, EventDetailDisplayActivity.class);
		intent.putExtra("dayDate", event.getDate());
		intent.putExtra("EventCalender", event);
		intent.putExtra("id_val", event.getId());
		intent.putExtra("instanceID", event.getInstanceId());
		activity.startActivity(intent);
	}
}
