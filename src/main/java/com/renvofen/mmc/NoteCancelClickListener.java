/*
 * Cancel button listener for the note dialog, built from either AdvancedSearchFragment or the
 * AdvancedSearch activity. Both constructors store just the dialog, which is all onClick needs.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.renvofen.mmc.search.AdvancedSearch;

/** The note dialog's Cancel: the dialog is cancelled, so its NoteDialogCancelListener unticks the box. */
public final class NoteCancelClickListener implements View.OnClickListener {
	final Dialog dialog;

	NoteCancelClickListener(AdvancedSearchFragment fragment, Dialog dialog, CheckBox checkBox, String source) {
		this.dialog = dialog;
	}

	public NoteCancelClickListener(AdvancedSearch activity, Dialog dialog, CheckBox checkBox, String source) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// cancel(), unlike dismiss(), runs the dialog's OnCancelListener.
		dialog.cancel();
	}
}
