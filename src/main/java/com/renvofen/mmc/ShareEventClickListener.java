/*
 * Opens ShareEventActivity for one event, passing its date, title and description as extras. The
 * description goes under the key "discription", and the receiving side must use that exact key.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.share.ShareEventActivity;

final class ShareEventClickListener implements View.OnClickListener {
	final OrganizerFragment host;
	final CalendarEvent event;

	ShareEventClickListener(OrganizerFragment fragment, CalendarEvent calendarEvent) {
		host = fragment;
		event = calendarEvent;
	}

	@Override
	public final void onClick(View btn) {
		Intent intent = new Intent(host.getActivity(),
				ShareEventActivity.class);
		intent.putExtra("date", event.getDate());
		intent.putExtra("title", event.getTitle());
		intent.putExtra("discription", event.getDescription());
		host.startActivity(intent);
	}
}
