/*
 * When the dialog this is attached to is cancelled, it unchecks the given check box and resets the
 * note-update screen's selectedType to 0, undoing the pending choice.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class CancelCheckBoxListener implements DialogInterface.OnCancelListener {
    final ActivitySimpleNoteUpdate activity;
    final CheckBox checkBox;

    CancelCheckBoxListener(ActivitySimpleNoteUpdate activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        checkBox.setChecked(false);
        // 0 differs from the 1, 2 and 3 that the type-choice click listeners set.
        activity.selectedType = 0;
    }
}
