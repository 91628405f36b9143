/*
 * Opens an editor for one CalendarEvent from DayView. When the in-app purchase flag is set it
 * opens EventUpdate; otherwise it opens ActivitySimpleNoteUpdate. Both intents carry the event
 * with its id and instance id, and only the simple-note editor also receives the day's date
 * string.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.organizer.EventUpdate;

final class EventEditClickListener implements View.OnClickListener {
    EventEditClickListener(DayView dayview, CalendarEvent calendarevent) {
        this.dayView = dayview;
        this.event = calendarevent;
    }

    @Override
    public final void onClick(View view) {
        if (this.dayView.inAppPurchased) {
            // This intent is built on DayView itself as the context, not on the application
            // context that the detail listener uses.
            final Intent intent = new Intent(this.dayView, EventUpdate.class);
            intent.putExtra("id_val", this.event.getId());
            intent.putExtra("instanceID", this.event.getInstanceId());
            intent.putExtra("EventCalender", this.event);
            this.dayView.startActivity(intent);
        }
        else {
            final Intent intent2 = new Intent(this.dayView, ActivitySimpleNoteUpdate.class);
            intent2.putExtra("dayDate", this.dayView.dateString);
            intent2.putExtra("id_val", this.event.getId());
            intent2.putExtra("instanceID", this.event.getInstanceId());
            intent2.putExtra("EventCalender", this.event);
            this.dayView.startActivity(intent2);
        }
    }

    private final DayView dayView;
    private final CalendarEvent event;
}
