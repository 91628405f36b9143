/*
 * Negative-button handler of the single-event delete confirmation. Its empty onClick leaves the
 * event untouched while the dialog closes.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class DeleteMessageDismissListener implements
		DialogInterface.OnClickListener {
	final EventDeleteClickListener parent;

	DeleteMessageDismissListener(EventDeleteClickListener e) {
		parent = e;
	}

	@Override
	public final void onClick(DialogInterface dlg, int i) {
	}
}
