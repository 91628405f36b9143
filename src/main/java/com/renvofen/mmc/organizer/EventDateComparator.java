/*
 * Sorts CalendarEvent search results by start millis. The raw Comparator casts both arguments, so
 * any other element type throws ClassCastException.
 */
package com.renvofen.mmc.organizer;

import com.renvofen.mmc.model.CalendarEvent;

import java.util.Comparator;

/**
 * Orders the search results by start time.
 */
final class EventDateComparator implements Comparator {
	final EventSearchActivity activity;

	EventDateComparator(EventSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object first, Object second) {
		// Long.compare avoids the overflow that subtracting two millisecond values and casting the
		// result to int could give.
		return Long.compare(((CalendarEvent) first).getStartMillis(), ((CalendarEvent) second).getStartMillis());
	}
}
