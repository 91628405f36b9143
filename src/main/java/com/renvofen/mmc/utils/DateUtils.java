/*
 * Static date and string helpers. getWeekDates reads a year, month and day stored as strings in
 * the default shared preferences under setyear, setmonth and setday. It returns seven yyyy-MM-dd
 * dates of the Sunday-to-Saturday week holding that date, shifted by a number of weeks.
 * stripCalendarSuffix removes a fixed calendar label from text, and isInteger tests whether a
 * string parses as an int.
 */
package com.renvofen.mmc.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class DateUtils {
	public static String[] getWeekDates(Context context, int num) {
		String[] weekDates = new String[7];
		Log.e("Tag ", "-----getpreviousweek inital-------" + num);

		// A missing preference yields an empty string, which makes parseInt throw
		// NumberFormatException.
		int year = Integer.parseInt(PreferenceManager
				.getDefaultSharedPreferences(context).getString("setyear",
						""));
		int month = Integer.parseInt(PreferenceManager
				.getDefaultSharedPreferences(context).getString("setmonth",
						""));
		int day = Integer.parseInt(PreferenceManager
				.getDefaultSharedPreferences(context).getString("setday",
						""));
		Log.e("===-----------getpreviousweek-------num----" + num, "------------" + year + "---" + month + "====" + day);

		// Initialize a calendar
		Calendar c = new GregorianCalendar(Locale.US);
		// month goes in as Calendar.MONTH, which counts from 0, so the stored value is read as
		// 0-based: 0 is January.
		c.set(year, month, day);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.YEAR, year);
		c.set(Calendar.DATE, day);
		Log.e("===-----------getpreviousweek-----ddd----", c.get(Calendar.MONTH)
				+ "--------" + c.get(Calendar.DATE));

		// Moves back to the Sunday that starts the same US week.
		c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		Log.e("===-----------getpreviousweek------ddddddddddddddd----",
				c.get(Calendar.MONTH) + "--------" + c.get(Calendar.DATE));
		if (num != 0) {
			// num shifts by whole weeks, e.g. -1 gives the previous week and 2 the week after
			// next.
			c.add(Calendar.DATE, (num * 7));
		}
		Log.e("===-----------getpreviousweek-----ddddddddddddddd----",
				c.get(Calendar.MONTH) + "--------" + c.get(Calendar.DATE));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		// Adding one day per slot lets the week cross month and year ends, e.g. a week starting on
		// the 30th of a 31-day month reads 30, 31, then 1 to 5.
		for (int i = 0; i < 7; i++) {
			weekDates[i] = sdf.format(c.getTime());
			c.add(Calendar.DATE, 1);

			Log.e("===-----------getpreviousweek-----------", "------------"
					+ weekDates[i]);
		}
		return weekDates;
	}

	public static String stripCalendarSuffix(String clipString) {
		Log.e("Tag ", "clipString " + clipString);
		if (clipString.contains("(From Example Daily Calendar 2018)")) {
			// The pattern's parentheses act as regex groups, so only the label text is removed and
			// the literal brackets stay; the substring below then drops those two characters, e.g.
			// Party followed by the bracketed label becomes Party () and then Party with a
			// trailing space.
			clipString = clipString.replaceAll("((From Example Daily Calendar 2018))", "").trim();
			Log.e("Tag ", "clipString result" + clipString);
			clipString = clipString.substring(0, clipString.length() - 2);
		}
		return clipString;
	}

	/**
	 * True only when parseInt accepts the whole string; null, and values out of int range such as
	 * 2147483648, return false.
	 */
	public static boolean isInteger(String input) {
		try {
			Integer.parseInt(input);
			return true;
		} catch (NumberFormatException e) {
			return false;
		} catch (NullPointerException e) {
			return false;
		}

	}
}
