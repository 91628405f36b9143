/*
 * Opens the activity's managed dialog with id 999 on click; NoteListAdapter attaches it to the
 * note dialog's time field.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.view.View;

final class DialogOpenListener implements View.OnClickListener {
    final Activity activity;
    final NoteListAdapter adapter;


    DialogOpenListener(NoteListAdapter adapter, final Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.showDialog(999);
    }
}
