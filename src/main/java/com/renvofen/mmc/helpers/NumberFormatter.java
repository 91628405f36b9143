/*
 * Trims the text and strips leading zeros but keeps the last digit: "06" gives "6" and "00" gives
 * "0".
 */
package com.renvofen.mmc.helpers;

/** Day numbers for display: "06" becomes "6". */
public final class NumberFormatter {

	public static String format(String number) {
		return number.trim().replaceFirst("^0+(?=\\d)", "");
	}
}
