/*
 * Reacts to every scroll of the view tree by measuring where the search pager's top sits on
 * screen. It then swaps between the powered-by and celebrity strips, so exactly one of the two is
 * visible at a time.
 */
package com.renvofen.mmc;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

final class SearchScrollPositionListener implements
		ViewTreeObserver.OnScrollChangedListener {

	final SearchDateDayView searchView;

	SearchScrollPositionListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onScrollChanged() {
		// A new Rect is allocated on each scroll callback and filled in place by the visibility
		// calls.
		Rect rect = new Rect();
		searchView.pager.getLocalVisibleRect(rect);
		// This overwrites the rect, so only the global screen position is used below.
		searchView.pager.getGlobalVisibleRect(rect);
		// The top is turned into a string for the log line and parsed back for the comparison
		// below.
		String scrollPosition = String.valueOf(rect.top);
		Log.e("tAG ", "position " + scrollPosition);
		// If the pager's top is within 20 pixels of the screen top, the powered-by strip shows;
		// otherwise the celebrity strip shows. A top of 15 shows powered-by.
		if (Integer.parseInt(scrollPosition) <= 20) {
			searchView.poweredByLayout.setVisibility(View.VISIBLE);
			searchView.celebrityLayout.setVisibility(View.GONE);
		} else {
			searchView.poweredByLayout.setVisibility(View.GONE);
			searchView.celebrityLayout.setVisibility(View.VISIBLE);
		}
	}

}
