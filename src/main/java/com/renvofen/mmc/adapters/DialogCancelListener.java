/*
 * Unchecks the row's check box when the note dialog is cancelled, so a row whose note was not
 * saved ends up unticked.
 */
package com.renvofen.mmc.adapters;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final CheckBox checkBox;
    final NoteListAdapter adapter;

    DialogCancelListener(NoteListAdapter adapter, final CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        checkBox.setChecked(false);

    }

}
