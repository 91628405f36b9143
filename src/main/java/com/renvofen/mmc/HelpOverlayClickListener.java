/*
 * Click handler for the holiday list's help button. It scrolls the list back to its first row,
 * then asks the fragment to show its help overlay dialog.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.ListView;

final class HelpOverlayClickListener implements View.OnClickListener {
	final HolidayListFragment fragment;
	final ListView listView;

	HelpOverlayClickListener(HolidayListFragment fragment, ListView listView) {
		this.fragment = fragment;
		this.listView = listView;
	}

	@Override
	public final void onClick(View view) {
		this.listView.setSelection(0);
		this.fragment.showHelpOverlay();
	}
}
