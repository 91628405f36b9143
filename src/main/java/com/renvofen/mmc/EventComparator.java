/*
 * Orders CalendarEvent objects ascending by comparing their ids. Any other argument type throws
 * ClassCastException, and a null id on the first event throws NullPointerException.
 */
package com.renvofen.mmc;

import com.renvofen.mmc.model.CalendarEvent;

import java.util.Comparator;

final class EventComparator implements Comparator {
    EventComparator(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final int compare(Object o, Object o2) {
        final CalendarEvent calendarEvent = (CalendarEvent)o;
        final CalendarEvent calendarEvent2 = (CalendarEvent)o2;
        return calendarEvent.getId().compareTo(calendarEvent2.getId());
    }

    private final DayView dayView;
}
