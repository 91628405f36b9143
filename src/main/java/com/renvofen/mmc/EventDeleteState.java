/*
 * Mutable holder for a pending deletion in OrganizerFragment; position defaults to 0 and data to
 * null until they are assigned.
 */
package com.renvofen.mmc;

import com.renvofen.mmc.model.CalendarEvent;

/**
 * Holds a list position and the event at it, bound to the owning fragment.
 */
final class EventDeleteState {
	
	EventDeleteState(OrganizerFragment organizerFragment) {
		this.fragment = organizerFragment;
	}
	int position;
	CalendarEvent data;
	final OrganizerFragment fragment;
}
