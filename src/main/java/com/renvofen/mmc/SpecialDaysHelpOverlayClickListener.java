/*
 * Help button handler for the special-days list. The ListView is passed in apart from the
 * fragment, and setSelection(0) brings its first row to the top before the overlay is shown.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls the list back to its first row, then shows the help overlay again, ignoring the
 * first-launch flag.
 */
final class SpecialDaysHelpOverlayClickListener implements android.view.View.OnClickListener {

	SpecialDaysHelpOverlayClickListener(SpecialDaysFragment fragmentSpecialDays, ListView listView) {
		this.fragment = fragmentSpecialDays;
		this.listView = listView;
	}

	final SpecialDaysFragment fragment;
	final ListView listView;

	@Override
	public void onClick(View v) {
		listView.setSelection(0);
		fragment.showHelpOverlay();
	}

}
