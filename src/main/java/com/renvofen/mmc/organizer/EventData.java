/*
 * Holds one organizer event as plain public fields that EventStore fills from the device calendar
 * and mmcal.db and writes back. The field defaults (priority "L", status -1, category 1, no
 * reference) are what an event keeps when it has no organizer row.
 */
package com.renvofen.mmc.organizer;

import com.renvofen.mmc.model.Attendee;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An organizer event: the device-calendar event (id, texts, times, repeat rule, reminder minutes) with its mmcal.db
 * row (category, priority H/M/L, status -1/0 open or 1 closed, notification flag, voice note, participants).
 */
public class EventData implements Serializable {

	public long id;
	public String title, description, location;
	public long startMillis, endMillis;
	public int allDay;
	/** RRULE, null or empty for a single event. */
	public String rule;
	/** Minutes before the event, as text; null or "-1" for none. */
	public String reminder;
	public String voiceNote;
	public String priority = "L";
	public int status = -1;
	public int categoryId = 1;
	public int notify;
	public ArrayList<Attendee> participants = new ArrayList<Attendee>();
	/** mmcal.db Event.I_EventID, null while the device event has no organizer row. */
	Long reference;

	public Object getReference() {
		return reference;
	}

	public long getEventId() {
		return id;
	}

	public String getAudioFileName() {
		return voiceNote;
	}
}
