package com.renvofen.mmc;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
	
	final MonthViewFragment fragment;

	ShareClickListener(MonthViewFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(final View arg0) {
		
		fragment.getActivity();
		// Opens the link for the current month through the fragment.
		String shareUrl = AppConfig.getMonthLink();
		fragment.openLink(shareUrl);
	}
}
