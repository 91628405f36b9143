/*
 * Opens EventDetailDisplayActivity for one CalendarEvent shown in DayView. The intent carries the
 * day's date string, the event object, and the event's id and instance id as separate extras.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.organizer.EventDetailDisplayActivity;

final class EventDetailClickListener implements View.OnClickListener {
    EventDetailClickListener(DayView dayview, CalendarEvent calendarevent) {
        this.dayView = dayview;
        this.event = calendarevent;
    }

    @Override
    public final void onClick(View view) {
        final Intent intent = new Intent(this.dayView.getApplicationContext(), EventDetailDisplayActivity.class);
        intent.putExtra("dayDate", this.dayView.dateString);
        // Putting the event in as an extra compiles only because CalendarEvent is Serializable or
        // Parcelable.
        intent.putExtra("EventCalender", this.event);
        intent.putExtra("id_val", this.event.getId());
        intent.putExtra("instanceID", this.event.getInstanceId());
        this.dayView.startActivity(intent);
    }

    private final DayView dayView;
    private final CalendarEvent event;
}
