package com.renvofen.mmc;

import com.renvofen.mmc.model.CalendarEvent;

/**
 * Holds a list position and the event at it, bound to the owning fragment.
 */
final class YearState {
	
	private YearState(OrganizerFragment organizerFragment) {
		this.fragment = organizerFragment;
	}

	YearState(OrganizerFragment organizerFragment, byte b2) {
		this(organizerFragment);
	}
	int position;
	CalendarEvent data;
	final OrganizerFragment fragment;
}
