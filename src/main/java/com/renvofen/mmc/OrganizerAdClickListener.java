/*
 * Forwards taps on the organizer's native ad card to the host's InMobiNative, which onCreateView
 * creates before it attaches this listener.
 */
package com.renvofen.mmc;

import android.view.View;

final class OrganizerAdClickListener implements View.OnClickListener {
	final OrganizerFragment host;

	OrganizerAdClickListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Passes the click to InMobi, which reports it and opens the landing page.
		host.nativeAd.reportAdClickAndOpenLandingPage(null);

	}
}
