/*
 * Finishes the JumpToDateActivity it was built with on any click, closing that screen and doing
 * nothing else.
 */
package com.renvofen.mmc.organizer;

import android.view.View;

final class CancelButtonClickListener implements View.OnClickListener {
	final JumpToDateActivity activity;

	CancelButtonClickListener(JumpToDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
