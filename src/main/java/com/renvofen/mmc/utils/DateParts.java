/*
 * Splits the date on hyphens and returns one field unparsed; a string with fewer than three parts
 * makes getMonth or getDay throw.
 */
package com.renvofen.mmc.utils;

/** The parts of a "yyyy-MM-dd" date, as written (zero-padded). */
public final class DateParts {

	public static String getYear(String date) {
		return date.split("-")[0];
	}

	public static String getMonth(String date) {
		return date.split("-")[1];
	}

	public static String getDay(String date) {
		return date.split("-")[2];
	}
}
