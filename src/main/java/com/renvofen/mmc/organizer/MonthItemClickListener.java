/*
 * Handles a tap on one month row of MonthSelector. It records the month for the event search and
 * finishes the list with the row index as its result.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A month in the month list: becomes the event search's month, and goes back to the caller as its index.
 */
final class MonthItemClickListener implements View.OnClickListener {
	final MonthSelector activity;

	MonthItemClickListener(MonthSelector activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each row's tag must be its index as a String. The index picks from activity.items and is
		// also sent back under "Resultdata".
		String index = (String) v.getTag();
		EventSearchActivity.selectedMonth = activity.items[Integer.parseInt(index)];
		Intent result = new Intent();
		result.putExtra("Resultdata", index);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
