/*
 * A plain holder whose two public fields are read and written directly, without accessors.
 */
package com.renvofen.mmc.model;

/** The date (yyyy-MM-dd) handed to DayDataLoader: date from the week view, searchString from the day view. */
public class DataHelper {
	public String date;
	public String searchString;
}
