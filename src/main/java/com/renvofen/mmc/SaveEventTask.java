/*
 * Background task that writes an event to the event store and then closes the progress dialog.
 * Built for the create screen (note set), it inserts params[0] as a new event and then shows that
 * screen's saved dialog. Built for the update screen, it takes a PendingEventHolder and, by
 * editingEvent and editMode, replaces the event by delete and reinsert, inserts it under the held
 * id, or updates it at instanceTime, and then finishes the screen.
 */
package com.renvofen.mmc;

import android.os.AsyncTask;

import com.renvofen.mmc.organizer.EventData;

final class SaveEventTask extends AsyncTask {
    final ActivitySimpleNoteUpdate activity;
    /** The create screen, whose task saves params[0], an EventData, as a new event. */
    ActivitySimpleNote note;

    private SaveEventTask(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        if (note != null) {
            note.eventStore.insertEvent((EventData) params[0], Boolean.valueOf(true));
            return null;
        }
        // The update path needs the params array itself to be a PendingEventHolder[]; a plain
        // Object[] makes this cast throw ClassCastException.
        PendingEventHolder pendingEventHolder = ((PendingEventHolder[]) params)[0];
        EventData eventData = pendingEventHolder.event;
        long calEvId = pendingEventHolder.eventId;
        // A holder with no event writes nothing, but the screen is still finished afterwards.
        if (eventData != null) {
            if (activity.editingEvent) {
                // With a reference the event is replaced by delete and reinsert; without one it is
                // inserted under the held id.
                if (eventData.getReference() != null) {
                    activity.eventStore.deleteEventById(eventData.getEventId());
                    activity.eventStore.insertEvent(eventData, Boolean.valueOf(true));
                } else {
                    activity.eventStore.insertEventWithId(eventData, calEvId);
                }
            } else if (activity.editMode == 1) {
                activity.eventStore.deleteEventById(eventData.getEventId());
                activity.eventStore.insertEvent(eventData, Boolean.valueOf(true));
            } else if (activity.editMode == 0) {
                // editMode values other than 0 and 1 write nothing.
                activity.eventStore.updateEvent(eventData, activity.instanceTime);
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        if (note != null) {
            ActivitySimpleNote.progressDialog.dismiss();
            note.showSavedDialog();
            return;
        }
        // Dismiss is guarded by isShowing here; the create path dismisses without that check.
        if (ActivitySimpleNoteUpdate.progressDialog.isShowing()) {
            ActivitySimpleNoteUpdate.progressDialog.dismiss();
        }
        activity.finish();
    }

    /**
     * The byte parameter is ignored; it only tells the two constructors apart.
     */
    SaveEventTask(ActivitySimpleNoteUpdate activity, byte unused) {
        this(activity);
    }

    SaveEventTask(ActivitySimpleNote note, byte unused) {
        this.activity = null;
        this.note = note;
    }
}
