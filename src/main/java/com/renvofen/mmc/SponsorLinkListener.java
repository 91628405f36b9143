/*
 * Opens a fixed sponsor link through the month view's openLink when its view is tapped.
 */
package com.renvofen.mmc;

import android.view.View;

final class SponsorLinkListener implements View.OnClickListener {

	final MonthViewFragment fragment;

	SponsorLinkListener(MonthViewFragment fragment)
	{
		this.fragment =  fragment;
	}

	@Override public final void onClick(View v) {
		fragment.openLink("http://sponsor.example/");
	}
}
