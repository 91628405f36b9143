/*
 * Opens the month link from AppConfig through host.loadUrl, which starts an ACTION_VIEW intent;
 * onResume attaches this listener to the organizer footer.
 */
package com.renvofen.mmc;

import android.view.View;

final class OrganizerFooterLinkClickListener implements View.OnClickListener {
	final OrganizerFragment host;

	OrganizerFooterLinkClickListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View p) {
		String url;
		// The link comes from AppConfig on every click, not from a cached value.
		url = AppConfig.getMonthLink();
		host.loadUrl(url);
	}
}
