/*
 * Orders CalendarEvent objects by ascending getSortKey for showEventList's sort. Both arguments
 * must be CalendarEvents, or the cast throws ClassCastException.
 */
package com.renvofen.mmc;

import com.renvofen.mmc.model.CalendarEvent;

import java.util.Comparator;

final class OrganizerEventComparator implements Comparator {
	final OrganizerFragment host;

	OrganizerEventComparator(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final int compare(Object obj, Object obj1) {
		CalendarEvent compareObject1 = (CalendarEvent) obj;
		CalendarEvent compareObject2 = (CalendarEvent) obj1;
		return compareObject1.getSortKey().compareTo(compareObject2.getSortKey());
	}
}
