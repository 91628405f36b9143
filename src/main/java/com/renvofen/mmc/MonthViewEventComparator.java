/*
 * Comparator that sorts the month view's events in ascending order of getSortKey, using the keys'
 * own compareTo.
 */
package com.renvofen.mmc;

import com.renvofen.mmc.model.CalendarEvent;

import java.util.Comparator;

/**
 * Orders CalendarEvent items by their sort key; any other element type throws ClassCastException.
 */
final class MonthViewEventComparator implements Comparator {

	final MonthViewFragment fragment;

	MonthViewEventComparator(MonthViewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public final int compare(Object o1, Object o2)
	{
		CalendarEvent r1 = (CalendarEvent)o1;
		CalendarEvent r2 = (CalendarEvent)o2;
		// Equal keys return 0, so a stable sort such as Collections.sort keeps those events in
		// their previous order.
		return r1.getSortKey().compareTo(r2.getSortKey());
	}
}
