/*
 * Click listener that fetches AppConfig.getMonthLink anew at each click, never caching it, and
 * passes the result to MonthViewFragment.openLink.
 */
package com.renvofen.mmc;

import android.view.View;

final class MonthBrandLinkClickListener implements View.OnClickListener {
	
	final MonthViewFragment fragment;

	MonthBrandLinkClickListener(MonthViewFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(final View arg0) {
		
		fragment.getActivity();
		// Opens the link for the current month through the fragment.
		String monthLink = AppConfig.getMonthLink();
		fragment.openLink(monthLink);
	}
}
