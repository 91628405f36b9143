package com.renvofen.mmc;

import com.renvofen.mmc.organizer.EventData;

/**
 * Carries an event and its calendar id into SaveEventTask as one parameter.
 */
public final class PendingEventHolder {
    long eventId;
    EventData event;
    final ActivitySimpleNoteUpdate activity;

    public PendingEventHolder(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }
}
