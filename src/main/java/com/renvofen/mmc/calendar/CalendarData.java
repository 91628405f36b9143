/*
 * Builds, once per instance, the page tables the month screens page through. load gets the years
 * from YearRangeProvider, reads each year's own database in date order and notes each English
 * month's first and last day, from which it sets the page title and the three spans. It then finds
 * today's page and publishes the titles in the static names. The getter aliases return the same
 * arrays, not copies.
 */
package com.renvofen.mmc.calendar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.database.DatabaseMapProvider;
import com.renvofen.mmc.database.YearRangeProvider;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The month pages of the calendar screens: page p is month p % 12 + 1 of years[p / 12]. Each page has a title
 * ("ജനുവരി 2018") and the Malayalam, Shaka and Hijra months it spans ("ധനു - മകരം 1193"), read from the year's
 * database. The constructor loads; load() and its other names do nothing more.
 */
public class CalendarData {

	/**
	 * Set by load to the titles of the instance that loaded most recently; every reader of
	 * CalendarData.names shares it.
	 */
	public static String[] names;

	private final Context context;
	/**
	 * Null until load runs; once it is set, later calls to load return immediately.
	 */
	private Integer[] years;
	private String[] pageNames, malayalamMonths, shakaMonths, hijraMonths;
	private Integer[] indexes;

	public CalendarData(Context context) {
		this.context = context;
		load();
	}

	public void load() {
		if (years != null)
			return;
		years = new YearRangeProvider(context).getYears();
		// Three years give 36 pages, where page p is month p % 12 of years[p / 12].
		int pages = years.length * 12;
		pageNames = new String[pages];
		malayalamMonths = new String[pages];
		shakaMonths = new String[pages];
		hijraMonths = new String[pages];
		for (int y = 0; y < years.length; y++) {
			// Each year's data lives in its own database file named after that year.
			SQLiteDatabase db = new AppDatabaseHelper(context, years[y] + ".db").getReadableDatabase();
			Cursor c = db.rawQuery("SELECT d.ENG_MONTH, e.MONTH_NAME, m.MONTH_NAME, d.MAL_YEAR, s.MONTH_NAME, d.SHAKA_YEAR,"
					+ " h.MONTH_NAME, d.HIJRA_YEAR FROM DATE_TABLE d JOIN ENG_MONTH_MASTER e ON e.ID = d.ENG_MONTH"
					+ " JOIN MAL_MONTH_MASTER m ON m.ID = d.MAL_MONTH JOIN SHAKA_MONTH_MASTER s ON s.ID = d.SHAKA_MONTH"
					+ " JOIN HIJRA_MONTH_MASTER h ON h.ID = d.HIJRA_MONTH ORDER BY d.DATE_ID", null);
			String[][] first = new String[12][];
			String[][] last = new String[12][];
			// Rows arrive in DATE_ID order, so for each month the first row seen is its first day
			// and the last row kept is its last day.
			while (c.moveToNext()) {
				// ENG_MONTH runs from 1 to 12, so this gives an index from 0 to 11.
				int month = c.getInt(0) - 1;
				// Holds pairs of month name and year for Malayalam (0, 1), Shaka (2, 3) and Hijra
				// (4, 5); span reads each pair at i and i+1.
				last[month] = new String[] { c.getString(2), c.getString(3), c.getString(4), c.getString(5),
						c.getString(6), c.getString(7) };
				// Only a month's first row sets first and builds the title from the English month
				// name and the year.
				if (first[month] == null) {
					first[month] = last[month];
					pageNames[y * 12 + month] = c.getString(1) + " " + years[y];
				}
			}
			c.close();
			db.close();
			// The loop stops at the first month with no rows, so the spans of every later month
			// stay null.
			for (int month = 0; month < 12 && first[month] != null; month++) {
				malayalamMonths[y * 12 + month] = span(first[month], last[month], 0);
				shakaMonths[y * 12 + month] = span(first[month], last[month], 2);
				hijraMonths[y * 12 + month] = span(first[month], last[month], 4);
			}
		}
		Calendar today = Calendar.getInstance();
		// Arrays.asList over Integer[] lets indexOf find the boxed year; it returns -1 when
		// today's year has no database.
		int yearIndex = Arrays.asList(years).indexOf(today.get(Calendar.YEAR));
		// If today's year is the second year listed and today is in month index 3, the page is
		// 1*12+3 = 15 with flag 1; a year that is not listed gives {0, 0}.
		indexes = yearIndex < 0 ? new Integer[] { 0, 0 }
				: new Integer[] { yearIndex * 12 + today.get(Calendar.MONTH), 1 };
		names = pageNames;
	}

	/** "ധനു - മകരം 1193" from the month name and year at i and i+1 of a month's first and last day. */
	private static String span(String[] first, String[] last, int i) {
		// A month name that is the same at both ends appears once, and one that changes appears as
		// "a - b"; the year part follows the same rule.
		String months = first[i].equals(last[i]) ? first[i] : first[i] + " - " + last[i];
		return months + " " + (first[i + 1].equals(last[i + 1]) ? first[i + 1] : first[i + 1] + " - " + last[i + 1]);
	}

	public void open() {
		load();
	}

	public void initialize() {
		load();
	}

	public void prepare() {
		load();
	}

	public Integer[] getYears() {
		return years;
	}

	public Integer[] getYearCodes() {
		return years;
	}

	public Integer[] getYearValues() {
		return years;
	}

	public String[] getPageNames() {
		return pageNames;
	}

	public String[] getMonthNames() {
		return pageNames;
	}

	public String[] getPageTitles() {
		return pageNames;
	}

	public String[] getMonths() {
		return pageNames;
	}

	public String[] getMalayalamMonths() {
		return malayalamMonths;
	}

	public String[] getShakaMonths() {
		return shakaMonths;
	}

	public String[] getHijraMonths() {
		return hijraMonths;
	}

	public HashMap getYearDatabases() {
		// Builds a new map on every call through DatabaseMapProvider; nothing caches it.
		return new DatabaseMapProvider(context, new YearRangeProvider(context)).getDatabaseMap();
	}

	/** [0] the page of today's month (0 when today is outside the years); [1] 1 when today is inside them, else 0. */
	public Integer[] getIndexes() {
		return indexes;
	}

	public Integer[] getCurrentIndices() {
		return indexes;
	}

	public Integer[] getIndices() {
		return indexes;
	}

	public Integer[] getTodayPosition() {
		return indexes;
	}

	public Integer[] getPositions() {
		return indexes;
	}

	public Integer[] getMonthOffsets() {
		return indexes;
	}

	public int[] getTodayIndexes() {
		// Unboxes into a new int array; the constructor has already run load, so indexes is set.
		return new int[] { indexes[0], indexes[1] };
	}

	/** Today's month number (1-12) when today is in AppConfig.currentYear, else 1. */
	public static String getTodayMonth() {
		Calendar today = Calendar.getInstance();
		// AppConfig.currentYear is compared as text; today in month index 4 of that year returns
		// "5", and any other year returns "1".
		return String.valueOf(String.valueOf(today.get(Calendar.YEAR)).equals(AppConfig.currentYear)
				? today.get(Calendar.MONTH) + 1 : 1);
	}

	/** The month (1-12) of a page. */
	public static int getMonthNumber(int page) {
		// Page 14 gives 14 % 12 + 1 = 3, the third month; the year does not affect the result.
		return page % 12 + 1;
	}

	public static int getMonthForPosition(int page) {
		return getMonthNumber(page);
	}

	public static int getMonth(int page) {
		return getMonthNumber(page);
	}

	public static int getMonthFromOffset(int page) {
		return getMonthNumber(page);
	}
}
