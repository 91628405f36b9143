/*
 * Opens the add-note screen's managed dialog with id 1 through the platform's showDialog, which
 * goes through onCreateDialog.
 */
package com.renvofen.mmc;

import android.view.View;

final class ShowTimeDialogListener implements View.OnClickListener {
    final AddNoteFromKurippukal activity;

    ShowTimeDialogListener(AddNoteFromKurippukal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showDialog(1);
    }
}
