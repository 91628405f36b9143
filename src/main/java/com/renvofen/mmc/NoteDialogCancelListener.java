/*
 * Cancel listener for the note dialog, usable from either the fragment or the activity version of
 * the advanced search. It holds the checkbox that opened the dialog.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.renvofen.mmc.search.AdvancedSearch;

/**
 * A note dialog given up: the box that opened it (a row's, or "select all" for source "all") is unticked through
 * its own listener, which unselects its days.
 */
public final class NoteDialogCancelListener implements DialogInterface.OnCancelListener {
	final CheckBox checkBox;

	NoteDialogCancelListener(AdvancedSearchFragment fragment, CheckBox checkBox, String source) {
		this.checkBox = checkBox;
	}

	public NoteDialogCancelListener(AdvancedSearch activity, CheckBox checkBox, String source) {
		this.checkBox = checkBox;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// performClick toggles the box and runs its click listener, so this guard stops an already
		// unticked box from being ticked again.
		if (checkBox.isChecked())
			checkBox.performClick();
	}
}
