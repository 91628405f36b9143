package com.renvofen.mmc.organizer;

import android.content.Intent;
import android.view.View;

/**
 * The month button of the event search opens the month list ("All Months" first); the pick comes back through
 * EventSearchActivity.selectedMonth.
 */
final class MonthButtonClickListener implements View.OnClickListener {
	final EventSearchActivity activity;

	MonthButtonClickListener(EventSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MonthSelector.class);
		intent.putExtra("id_val", EventSearchActivity.monthNames);
		activity.startActivity(intent);
	}
}
