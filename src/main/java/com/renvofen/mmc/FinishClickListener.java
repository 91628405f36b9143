/*
 * Ends the search activity on any click by calling finish on the stored view.
 */
package com.renvofen.mmc;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	
	
	FinishClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public void onClick(View v) {
		searchView.finish();
	}
	
}
