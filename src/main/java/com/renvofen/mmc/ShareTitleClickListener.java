package com.renvofen.mmc;

import android.view.View;

/**
 * Shows malDate, malMonthName and malYear, space-separated, as a top toast. Nothing is sent
 * elsewhere.
 */
final class ShareTitleClickListener implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	
	
	ShareTitleClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public void onClick(View v) {
		String shareString = searchView.malDate + " "
				+ searchView.malMonthName + " " + searchView.malYear;
		searchView.showTopToast(shareString);
	}
	
}
