/*
 * Click handler in the type-choice dialog: it records type 1 as the note-update screen's
 * selectedType and dismisses the dialog, so the choice is kept after it closes.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.view.View;

final class TypeOneClickListener implements View.OnClickListener {
    final ActivitySimpleNoteUpdate activity;
    final Dialog dialog;

    TypeOneClickListener(ActivitySimpleNoteUpdate activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        activity.selectedType = 1;
        dialog.dismiss();
    }
}
