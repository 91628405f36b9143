/*
 * Click handler that only shows a short toast saying no calendars were found. It changes no state.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.Toast;

final class NoCalendarToastListener implements View.OnClickListener {
	final OrganizerFragment host;

	NoCalendarToastListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View v) {
		Toast.makeText(host.getActivity(), "No Compactable Calendars Found .",
				Toast.LENGTH_SHORT).show();
	}
}
