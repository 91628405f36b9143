/*
 * Switches the month chooser back to Malayalam names by reusing EnglishToggleListener.show, so
 * both toggles relabel the same thirteen buttons in the same order.
 */
package com.renvofen.mmc.search;

import android.view.View;

/** The Malayalam-months toggle: month flag 0, and the month buttons show the Malayalam months. */
final class MalayalamToggleListener implements View.OnClickListener {
	final MalmonthSelector selector;

	MalayalamToggleListener(MalmonthSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onClick(View v) {
		EnglishToggleListener.show(selector, 0, selector.malayalamMonths);
	}
}
