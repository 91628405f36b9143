/*
 * Opens the event editor for the event shown on the note-update screen, passing its id, its
 * instance id and the whole event object as extras.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.organizer.EventUpdate;

final class OpenEventEditorClickListener implements View.OnClickListener {
    final ActivitySimpleNoteUpdate activity;

    OpenEventEditorClickListener(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.categorySpinner.getSelectedItemPosition();
        Intent intent = new Intent(activity, EventUpdate.class);
        intent.putExtra("id_val", activity.eventCalendar.getId());
        intent.putExtra("instanceID", activity.eventCalendar.getInstanceId());
        // Putting the event object in as an extra requires its type to be Serializable or
        // Parcelable.
        intent.putExtra("EventCalender", activity.eventCalendar);
        activity.startActivity(intent);
    }
}
