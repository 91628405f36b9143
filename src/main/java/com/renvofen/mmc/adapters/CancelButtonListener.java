/*
 * Click handler for a dialog's cancel button in NoteListAdapter; it clears the checkbox tied to
 * that dialog and then closes the dialog.
 */
package com.renvofen.mmc.adapters;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

/**
 * One instance is built for each dialog, holding the checkbox and dialog that this tap must reset
 * and close.
 */
final class CancelButtonListener implements View.OnClickListener {
    final CheckBox checkBox;
    final Dialog dialog;
    final NoteListAdapter adapter;

    CancelButtonListener(NoteListAdapter adapter, final CheckBox checkBox,
			    final Dialog dialog) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    /**
     * dismiss() does not fire the OnCancelListener, so this button must uncheck the box itself
     * before closing.
     */
    public final void onClick(View v) {
        checkBox.setChecked(false);
        dialog.dismiss();
    }

}
