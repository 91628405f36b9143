package com.renvofen.mmc;

import android.view.View;

final class AdClickListener2 implements View.OnClickListener {
	final OrganizerFragment host;

	AdClickListener2(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Passes the click to InMobi, which reports it and opens the landing page.
		host.nativeAd.reportAdClickAndOpenLandingPage(null);

	}
}
