package com.renvofen.mmc;

import com.renvofen.mmc.organizer.EventData;

/**
 * Carries an event and a time value into SaveEventTask as one parameter.
 */
public final class PendingEventHolder {
    long time;
    EventData event;
    final ActivitySimpleNoteUpdate activity;

    public PendingEventHolder(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }
}
