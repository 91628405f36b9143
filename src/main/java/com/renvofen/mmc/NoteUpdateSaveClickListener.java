/*
 * Routes the Save button of ActivitySimpleNoteUpdate to the activity's static saveNote, using the
 * activity that created the listener.
 */
package com.renvofen.mmc;

import android.view.View;

final class NoteUpdateSaveClickListener implements View.OnClickListener {
    final ActivitySimpleNoteUpdate activity;

    NoteUpdateSaveClickListener(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards the click to the activity, passing the activity as both arguments.
        ActivitySimpleNoteUpdate.saveNote(activity, activity);
    }
}
