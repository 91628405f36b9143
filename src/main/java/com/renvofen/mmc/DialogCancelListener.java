/*
 * Button handler that cancels the dialog it is attached to. This also fires any cancel listener
 * set on that dialog.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	final OrganizerFragment host;

	DialogCancelListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
