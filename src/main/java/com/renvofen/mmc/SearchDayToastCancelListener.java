/*
 * Hides whatever toast the search day view is holding in its shared toast field.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * Cancels the current toast; it may be null if no toast was shown yet.
 */
final class SearchDayToastCancelListener implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	
	
	SearchDayToastCancelListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public void onClick(View v) {
		// A click before any toast exists does nothing.
		if (searchView.toast != null) {
            searchView.toast.cancel();
        }
	}
	
}
