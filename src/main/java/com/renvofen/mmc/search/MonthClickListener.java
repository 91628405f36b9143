/*
 * Starts the month chooser with request code 1 and passes the current search type as "passingSrc";
 * the pick comes back to AdvancedSearch's onActivityResult.
 */
package com.renvofen.mmc.search;

import android.content.Intent;
import android.view.View;

/** The month button opens the month list with the search type (a weekday search may take English months). */
final class MonthClickListener implements View.OnClickListener {
	final AdvancedSearch activity;

	MonthClickListener(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, MalmonthSelector.class)
				.putExtra("passingSrc", SearchTypeClickListener.searchType(activity)), 1);
	}
}
