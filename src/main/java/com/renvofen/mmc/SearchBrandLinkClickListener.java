/*
 * Launches whatever address AppConfig.getMonthLink returns, using the search day view to start the
 * activity.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the month link with ACTION_VIEW; no share intent is built. startActivity throws if no app
 * handles the link.
 */
final class SearchBrandLinkClickListener implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	
	
	SearchBrandLinkClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public void onClick(View v) {
		// The link is read again on every click rather than at construction, so a change in
		// AppConfig between taps takes effect.
		String dayLink = AppConfig
				.getMonthLink();
		Intent intent = new Intent(
				Intent.ACTION_VIEW, Uri.parse(dayLink));
		searchView.startActivity(intent);
	}
	
}
