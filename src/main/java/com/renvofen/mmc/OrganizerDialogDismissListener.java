/*
 * Closes the dialog it was built with when its view is tapped. OrganizerFragment attaches it to
 * the help overlay's layout, so a tap anywhere there dismisses the overlay.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.view.View;

final class OrganizerDialogDismissListener implements View.OnClickListener {
	final OrganizerFragment host;
	final Dialog dialog;

	OrganizerDialogDismissListener(OrganizerFragment fragment, Dialog dialogToDismiss) {
		host = fragment;
		dialog = dialogToDismiss;
	}

	@Override
	public final void onClick(View v) {
		// Dismisses the dialog given at construction and does nothing else.
		dialog.dismiss();
	}
}
