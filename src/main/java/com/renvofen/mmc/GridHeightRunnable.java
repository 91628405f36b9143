/*
 * Runnable that copies the height stored in EventIdRegistry.gridHeight onto the layout params of
 * the shared EventIdRegistry.gridView.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.ViewGroup;

import com.renvofen.mmc.year.EventIdRegistry;

final class GridHeightRunnable implements Runnable {
	final MonthViewFragment fragment;

	GridHeightRunnable(MonthViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {

		Log.e("Tag ", "Constants.gridHeight " + EventIdRegistry.gridHeight);

		// A stored height of zero leaves the grid's current height untouched; for any other value,
		// gridView must already be set.
		if (EventIdRegistry.gridHeight != 0) {
			ViewGroup.LayoutParams layoutParams = EventIdRegistry.gridView.getLayoutParams();
			layoutParams.height = EventIdRegistry.gridHeight;
			EventIdRegistry.gridView.setLayoutParams(layoutParams);
		}
	}
}
