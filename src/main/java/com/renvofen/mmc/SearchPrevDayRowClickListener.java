/*
 * Behaves like the previous-day button listener but is attached to a row: any click calls
 * SearchDateDayView.previousDay and nothing else.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * Moves the search view to the previous day.
 */
final class SearchPrevDayRowClickListener implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	
	
	SearchPrevDayRowClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public void onClick(View v) {
		searchView.previousDay();
	}
	
}
