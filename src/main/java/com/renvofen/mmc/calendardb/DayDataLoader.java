/*
 * Reads one date's calendar data from the current year's database. Every reader goes through
 * query, which opens the database, runs a statement with the date as a bound argument, loads the
 * rows and closes the database before returning the cursor, so each call uses its own connection.
 * A reader then does one of four things: return the cursor to the caller, fold it into a list of
 * entries, fill an array of strings, or map the first row through row. ThidhiListQuery and
 * TableDataLoader reuse query and thidhis from outside the class.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.DataHelper;
import com.renvofen.mmc.model.ThidhiEntry;
import com.renvofen.mmc.model.NakshatraEntry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A day's data from the current year's database. The week view passes the date (yyyy-MM-dd) in DataHelper.date,
 * the day view in DataHelper.searchString. The maps and arrays are null when the date has no row.
 */
public final class DayDataLoader {

	/**
	 * All joins are inner. A date whose month id has no row in one of the four month masters
	 * returns no row, the same as a date missing from DATE_TABLE. The AS aliases keep the four
	 * MONTH_NAME columns apart in the result.
	 */
	private static final String DAY_QUERY = "SELECT d.DATE_ID, d.ENG_DATE, d.MAL_DATE, d.SPECIAL_HEAD, d.FONT_COLOR,"
			+ " d.ENG_YEAR, d.MAL_YEAR, e.MONTH_NAME AS ENG_MONTH_NAME, m.MONTH_NAME AS MAL_MONTH_NAME, d.SHAKA_DATE,"
			+ " s.MONTH_NAME AS SHAKA_MONTH_NAME, d.SHAKA_YEAR, d.HIJRA_DATE, h.MONTH_NAME AS HIJRA_MONTH_NAME, d.HIJRA_YEAR"
			+ " FROM DATE_TABLE d JOIN ENG_MONTH_MASTER e ON e.ID = d.ENG_MONTH JOIN MAL_MONTH_MASTER m ON m.ID = d.MAL_MONTH"
			+ " JOIN SHAKA_MONTH_MASTER s ON s.ID = d.SHAKA_MONTH JOIN HIJRA_MONTH_MASTER h ON h.ID = d.HIJRA_MONTH"
			+ " WHERE d.DATE_ID = ?";

	/**
	 * Each call makes a new helper. On the first open on a device, AppDatabaseHelper builds the
	 * database from its SQL asset.
	 */
	static SQLiteDatabase open(Context context) {
		return new AppDatabaseHelper(context, AppConfig.currentYear + ".db").getReadableDatabase();
	}

	/** A cursor whose rows are read before the database closes; callers close it. */
	static Cursor query(Context context, String sql, String... args) {
		SQLiteDatabase db = open(context);
		Cursor cursor = db.rawQuery(sql, args);
		// getCount makes the cursor run the query and load its rows now, before db.close below.
		// The returned count itself is not used.
		cursor.getCount();
		db.close();
		return cursor;
	}

	/** The date's row (no rows for a date outside the data), for the week view. */
	public static Cursor loadDay(Context context, DataHelper dataHelper) {
		return query(context, DAY_QUERY, dataHelper.date);
	}

	/** The date's row, for the day view. */
	public static Cursor getDayDetails(Context context, DataHelper dataHelper) {
		return query(context, DAY_QUERY, dataHelper.searchString);
	}

	/**
	 * Returns the nakshatra rows of the day view's date in insertion order (rowid), each with its
	 * start as naazhika.vinazhika. The list is empty when the date has no rows.
	 */
	public static ArrayList getNakshatraList(Context context, DataHelper dataHelper) {
		ArrayList list = new ArrayList();
		Cursor c = query(context, "SELECT m.NAKSHATRA_NAME, t.NAAZHIKA, t.VINAZHIKA FROM NAKSHATRA_TABLE t"
				+ " JOIN NAKSHATRA_MASTER m ON m.NAKSHATRA_ID = t.NAKSHATRA_ID WHERE t.DATE_ID = ? ORDER BY t.rowid",
				dataHelper.searchString);
		while (c.moveToNext())
			list.add(new NakshatraEntry(c.getString(0), time(c.getInt(1), c.getInt(2))));
		c.close();
		return list;
	}

	public static ArrayList getThidhiList(Context context, DataHelper dataHelper) {
		return thidhis(context, dataHelper.searchString);
	}

	/**
	 * Both getThidhiList and ThidhiListQuery use this; they differ only in which DataHelper field
	 * supplies the date. THIDHI_ID is read as text and kept with the name and time.
	 */
	static ArrayList thidhis(Context context, String dateId) {
		ArrayList list = new ArrayList();
		Cursor c = query(context, "SELECT m.THIDHI_NAME, t.NAAZHIKA, t.VINAZHIKA, t.THIDHI_ID FROM THIDHI_TABLE t"
				+ " JOIN THIDHI_MASTER m ON m.THIDHI_ID = t.THIDHI_ID WHERE t.DATE_ID = ? ORDER BY t.rowid", dateId);
		while (c.moveToNext())
			list.add(new ThidhiEntry(c.getString(0), time(c.getInt(1), c.getInt(2)), c.getString(3)));
		c.close();
		return list;
	}

	/** "23.05": naazhika and vinazhika after sunrise. */
	private static String time(int naazhika, int vinazhika) {
		// Only vinazhika gets a leading zero: (7, 5) gives "7.05" and (23, 15) gives "23.15".
		// naazhika is never padded.
		return naazhika + "." + (vinazhika < 10 ? "0" : "") + vinazhika;
	}

	/** RAAHU_TIME and GULI_TIME of the date's weekday. */
	public static HashMap getRaahuGuliTimes(Context context, DataHelper dataHelper) {
		// strftime('%w') counts Sunday as 0, so adding 1 maps the date to WEEK_DAY 1 to 7 with
		// Sunday as 1. For a Monday, %w is 1 and the row with WEEK_DAY 2 is picked. The two tables
		// in FROM are joined only by these two conditions.
		return row(context, "SELECT RAAHU_TIME, GULI_TIME FROM RAAHU_GULI_TABLE, DATE_TABLE WHERE DATE_ID = ?"
				+ " AND WEEK_DAY = strftime('%w', DATE_ID) + 1", dataHelper.searchString, "RAAHU_TIME", "GULI_TIME");
	}

	/** TYPE_NAME, FROM_TIME and TO_TIME of the date's muhoorthams, by type. */
	public static Cursor getMuhoorthams(Context context, DataHelper dataHelper) {
		// The cursor is returned open, like loadDay's, and the caller closes it.
		return query(context, "SELECT TYPE_NAME, FROM_TIME, TO_TIME FROM MUHOORTHANGAL_TABLE t"
				+ " JOIN MUHOORTHANGAL_TYPE_MASTER m ON m.TYPE_ID = t.TYPE_ID WHERE DATE_ID = ? ORDER BY t.TYPE_ID",
				dataHelper.searchString);
	}

	public static HashMap getNamaskaramTimes(Context context, DataHelper dataHelper) {
		// The map keys are lower-case names of the upper-case columns, and the values are read by
		// position. The method returns null when the date has no row.
		return row(context, "SELECT SUHAR, AZHAR, MAGRIB, ISHAG, SUBHAHI, UDHAYAM FROM NAMASKARASAMAYAM_TABLE"
				+ " WHERE DATE_ID = ?", dataHelper.searchString, "suhar", "azhar", "magrib", "ishag", "subhahi", "udhayam");
	}

	public static String[] getVisheshangal(Context context, DataHelper dataHelper) {
		Cursor c = query(context, "SELECT CONTENTS FROM VISHESHAM_TABLE WHERE DATE_ID = ?", dataHelper.searchString);
		// With zero rows the result is null, not an empty array. Otherwise c.getPosition() (0, 1,
		// ...) fills the slots in row order.
		String[] contents = c.getCount() == 0 ? null : new String[c.getCount()];
		while (c.moveToNext())
			contents[c.getPosition()] = c.getString(0);
		c.close();
		return contents;
	}

	public static HashMap getUdayasthamayam(Context context, DataHelper dataHelper) {
		return row(context, "SELECT THIRU_UDHAYAM, KOCHI_UDHAYAM, KOZHI_UDHAYAM, THIRU_ASTHAHAYAM, KOCHI_ASTHAHAYAM,"
				+ " KOZHI_ASTHAHAYAM FROM UDAYASTHAMAYAM_TABLE WHERE DATE_ID = ?", dataHelper.searchString,
				"thiru_udhayam", "kochi_udhayam", "kozhi_udhayam", "thiru_asthahayam", "kochi_asthahayam",
				"kozhi_asthahayam");
	}

	/** The first row of a query on one date, its columns under the keys; null when there is no row. */
	private static HashMap row(Context context, String sql, String dateId, String... keys) {
		Cursor c = query(context, sql, dateId);
		HashMap map = null;
		if (c.moveToFirst()) {
			map = new HashMap();
			// Columns are read by index 0 to keys.length - 1, so the keys must follow the SELECT
			// order. With fewer keys than columns, the extra columns are ignored.
			for (int i = 0; i < keys.length; i++)
				map.put(keys[i], c.getString(i));
		}
		c.close();
		return map;
	}
}
