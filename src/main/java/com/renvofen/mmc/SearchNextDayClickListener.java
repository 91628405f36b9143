/*
 * Forwards a click to SearchDateDayView.nextDay without inspecting the clicked view, so any view
 * wired to it advances the day.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * Moves the search view to the next day.
 */
final class SearchNextDayClickListener implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	
	
	SearchNextDayClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public void onClick(View v) {
		searchView.nextDay();
	}
	
}
