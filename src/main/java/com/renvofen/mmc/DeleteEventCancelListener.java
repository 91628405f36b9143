/*
 * Negative-button handler for the recurring-event delete dialog. Its empty onClick runs no
 * deletion, and the dialog simply closes.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class DeleteEventCancelListener implements
		DialogInterface.OnClickListener {
	final EventDeleteClickListener parent;

	DeleteEventCancelListener(EventDeleteClickListener e) {
		parent = e;
	}

	@Override
	public final void onClick(DialogInterface dlg, int i) {
	}
}
