/*
 * Opens a fixed partner web address, hard-coded in onClick, through the search day view. Unlike
 * the brand and footer links, it never consults AppConfig, so the target cannot change at run
 * time.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the fixed partner address with ACTION_VIEW. startActivity throws if no installed app
 * handles it.
 */
final class SearchPartnerLinkClickListener implements
		android.view.View.OnClickListener {

	final SearchDateDayView searchView;

	SearchPartnerLinkClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View v) {
		// open the partner website
		String partnerUrl = "http://partner.example/";
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(partnerUrl));
		searchView.startActivity(intent);
	}
}
