/*
 * Forwards each click, unchanged, to one inner listener fixed at construction, so the same brand
 * icon handler serves either screen.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * The left brand icon: opens the partner site from the search day page and the sponsor page from
 * the month view.
 */
final class LeftBrandClickListener implements View.OnClickListener {

	/**
	 * Never null, since each constructor sets it.
	 */
	private final View.OnClickListener link;

	LeftBrandClickListener(SearchDateDayView searchView) {
		this.link = new SearchPartnerLinkClickListener(searchView);
	}

	LeftBrandClickListener(MonthViewFragment fragment) {
		this.link = new SponsorLinkListener(fragment);
	}

	@Override
	public void onClick(View v) {
		this.link.onClick(v);
	}
}
