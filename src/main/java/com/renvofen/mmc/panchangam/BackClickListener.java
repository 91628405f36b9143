/*
 * Finishes the PanchangamList activity it was built with when the back view is tapped; nothing is
 * saved or returned.
 */
package com.renvofen.mmc.panchangam;

import android.view.View;

/**
 * The back arrow of the panchangam table closes it, returning to the month chooser.
 */
final class BackClickListener implements View.OnClickListener {
	final PanchangamList list;

	BackClickListener(PanchangamList list) {
		this.list = list;
	}

	@Override
	public final void onClick(View view) {
		list.finish();
	}
}
