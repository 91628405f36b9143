/*
 * The three text fields are public and set directly. monthStart and month are private, written
 * through setters, and default to false and 0.
 */
package com.renvofen.mmc.model;

/**
 * A row of the special-day and holiday lists: date (yyyy-MM-dd, null for a heading) and title; dateString is the
 * date as text.
 */
public class EventItem {
	public String date, title, dateString;
	private boolean monthStart;
	private int month;

	public void setMonthStart(boolean monthStart) {
		this.monthStart = monthStart;
	}

	public void setMonth(int month) {
		this.month = month;
	}
}
