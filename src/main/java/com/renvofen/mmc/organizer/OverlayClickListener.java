/*
 * Dismisses the dialog it was built with when the overlay view is tapped.
 */
package com.renvofen.mmc.organizer;

import android.app.Dialog;
import android.view.View;

/**
 * A tap on the event detail help overlay closes it.
 */
final class OverlayClickListener implements View.OnClickListener {
	final EventDetailDisplayActivity activity;
	final Dialog dialog;

	OverlayClickListener(EventDetailDisplayActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
