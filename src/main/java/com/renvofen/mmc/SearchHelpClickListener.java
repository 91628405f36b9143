/*
 * Help button handler on the search day view. It returns the scroll container to its origin before
 * the overlay is shown.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * Resets the scroll to the top, then shows the help overlay.
 */
final class SearchHelpClickListener implements
		android.view.View.OnClickListener {

	final SearchDateDayView searchView;

	SearchHelpClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View v) {
		// scrollTo(0, 0) resets both axes, not only the vertical one.
		searchView.scrollLayout.scrollTo(0, 0);
		searchView.showHelpOverlay();
	}

}
