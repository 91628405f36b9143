/*
 * Reads malDate, malMonthName and malYear from the search view at each click rather than at
 * construction, so the toast shows the values the view holds at that moment.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * Shows malDate, malMonthName and malYear, space-separated, as a top toast. Nothing is sent
 * elsewhere.
 */
final class MalDateToastClickListener implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	
	
	MalDateToastClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public void onClick(View v) {
		String dates = searchView.malDate + " "
				+ searchView.malMonthName + " " + searchView.malYear;
		searchView.showTopToast(dates);
	}
	
}
