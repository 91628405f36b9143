/*
 * Plain holder filled through setters; DayNotesManager in the same package reads its fields
 * directly. getTitle returns whichever key the HashMap iterates first, and with several titles
 * that need not be the first one added.
 */
package com.renvofen.mmc.daynotes;

import java.util.HashMap;

/**
 * Notes for one date in one device calendar: titles with their descriptions, a time ("HH:mm", or "0" for all day)
 * and reminder minutes (-1 for none).
 */
public class DayNoteEntry {

	String calendarId, calendarName, date, time;
	HashMap events = new HashMap();
	/**
	 * Defaults to -1, so a new entry has no reminder until setReminder is called.
	 */
	int reminder = -1;

	public void setCalendarId(String calendarId) {
		this.calendarId = calendarId;
	}

	public void setCalendarName(String calendarName) {
		this.calendarName = calendarName;
	}

	/** Title to description. */
	public void setEvents(HashMap events) {
		this.events = events;
	}

	public HashMap getEvents() {
		return events;
	}

	/** yyyy-MM-dd. */
	public void setDate(String date) {
		this.date = date;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setReminder(int minutes) {
		reminder = minutes;
	}

	/** The (first) note title. */
	public String getTitle() {
		return events.isEmpty() ? null : (String) events.keySet().iterator().next();
	}
}
