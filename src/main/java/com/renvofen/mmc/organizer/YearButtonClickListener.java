package com.renvofen.mmc.organizer;

import android.content.Intent;
import android.view.View;

/**
 * The year button of the event search opens the year list; the pick comes back through
 * EventSearchActivity.yearText.
 */
final class YearButtonClickListener implements View.OnClickListener {
	final EventSearchActivity activity;

	YearButtonClickListener(EventSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchYearSelector.class));
	}
}
