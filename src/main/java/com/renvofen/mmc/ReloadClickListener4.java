package com.renvofen.mmc;

import android.view.View;

/**
 * Moves the search view to the previous day.
 */
final class ReloadClickListener4 implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	
	
	ReloadClickListener4(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public void onClick(View v) {
		searchView.previousDay();
	}
	
}
