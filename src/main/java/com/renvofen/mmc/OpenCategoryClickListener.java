/*
 * Opens the user-defined category screen from the note-update screen and expects a result back.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.organizer.UserDefinedCategoryActivity;

final class OpenCategoryClickListener implements View.OnClickListener {
    final ActivitySimpleNoteUpdate activity;

    OpenCategoryClickListener(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, UserDefinedCategoryActivity.class);
        // Request code 100 is what the screen's onActivityResult must match to pick up the
        // returned category.
        activity.startActivityForResult(intent, 100);
    }
}
