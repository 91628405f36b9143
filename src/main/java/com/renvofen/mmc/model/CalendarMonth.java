/*
 * A mutable month and year pair. Both are zero until their setters run, and nothing checks their
 * range.
 */
package com.renvofen.mmc.model;

/** A month (1-12) of a year. */
public class CalendarMonth {
	private int month, year;

	public void setMonth(int month) {
		this.month = month;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}
}
