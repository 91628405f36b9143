/*
 * Holds a title and date that are set once in the constructor and only read after that.
 */
package com.renvofen.mmc.model;

/** A special day offered for the device calendar: its title and date. */
public class CalendarItem {
	private final String title, date;

	public CalendarItem(String title, String date) {
		this.title = title;
		this.date = date;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}
}
