/*
 * Raw Comparator over CalendarEvent objects that orders them by their getSortKey values.
 */
package com.renvofen.mmc;

import com.renvofen.mmc.model.CalendarEvent;

import java.util.Comparator;

/**
 * Orders a week view day's events by their sort key, as the month view's MonthViewEventComparator does.
 */
final class WeekViewEventComparator implements Comparator {
    final WeekViewFragment owner;

    WeekViewEventComparator(WeekViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments must be CalendarEvent or a ClassCastException follows; the sort keys'
        // compareTo gives ascending order.
        return ((CalendarEvent) o1).getSortKey().compareTo(((CalendarEvent) o2).getSortKey());
    }
}
