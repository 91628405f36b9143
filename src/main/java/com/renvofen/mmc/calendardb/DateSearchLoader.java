/*
 * Builds SQL over the date tables for the search screens and turns the rows into maps. The three
 * date searches share dates, which adds a condition and a month filter to one SELECT run through
 * DayDataLoader.query. findSpecialDays matches the comma-separated SPECIAL_HEAD column and splits
 * it so each matching name becomes its own result.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;

import com.renvofen.mmc.model.DateQuery;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The searches of the search screens. Date searches give maps with "engdate" (yyyy-MM-dd) and "maldate" (the date
 * as text); the special-day search gives "special_head", "special_date" and "maldate", one map a matching name.
 */
public final class DateSearchLoader {

	/**
	 * The "maldate" text: English date, month name and year, then the Malayalam month and date.
	 */
	private static final String LABEL = "d.ENG_DATE || ' ' || e.MONTH_NAME || ' ' || d.ENG_YEAR || ', ' || m.MONTH_NAME"
			+ " || ' ' || d.MAL_DATE";
	private static final String FROM = " FROM DATE_TABLE d JOIN ENG_MONTH_MASTER e ON e.ID = d.ENG_MONTH"
			+ " JOIN MAL_MONTH_MASTER m ON m.ID = d.MAL_MONTH ";

	/** Dates that have the nakshatra q.naal. */
	public ArrayList findNaalDates(Context context, DateQuery q) {
		return dates(context, "JOIN NAKSHATRA_TABLE t ON t.DATE_ID = d.DATE_ID WHERE t.NAKSHATRA_ID = ?", q);
	}

	/** Dates that have the thidhi q.naal. */
	public ArrayList findThidhiDates(Context context, DateQuery q) {
		return dates(context, "JOIN THIDHI_TABLE t ON t.DATE_ID = d.DATE_ID WHERE t.THIDHI_ID = ?", q);
	}

	/** Dates on the weekday q.naal (1 = Sunday). */
	public ArrayList findWeekdayDates(Context context, DateQuery q) throws ParseException {
		// strftime %w gives 0 for Sunday, so adding 1 maps Sunday to 1 and Saturday to 7; the
		// parameter is cast because it is bound as text.
		return dates(context, "WHERE strftime('%w', d.DATE_ID) + 1 = CAST(? AS INTEGER)", q);
	}

	/** The dates matching a condition on q.naal, in q.month (0 every month) of the calendar q.monthFlag names. */
	private ArrayList dates(Context context, String condition, DateQuery q) {
		ArrayList list = new ArrayList();
		// DISTINCT keeps one row per date when the join matches several rows on the same day.
		// Month 0 passes every row; otherwise monthFlag 1 compares with ENG_MONTH and any other
		// flag with MAL_MONTH. Arguments bind in placeholder order: naal, month twice, then
		// monthFlag.
		Cursor c = DayDataLoader.query(context, "SELECT DISTINCT d.DATE_ID, " + LABEL + FROM + condition
				+ " AND (CAST(? AS INTEGER) = 0 OR CAST(? AS INTEGER) = CASE WHEN CAST(? AS INTEGER) = 1 THEN d.ENG_MONTH"
				+ " ELSE d.MAL_MONTH END) ORDER BY d.DATE_ID", String.valueOf(q.naal), String.valueOf(q.month),
				String.valueOf(q.month), String.valueOf(q.monthFlag));
		while (c.moveToNext()) {
			HashMap map = new HashMap();
			map.put("engdate", c.getString(0));
			map.put("maldate", c.getString(1));
			list.add(map);
		}
		c.close();
		return list;
	}

	/** Every special-day name containing the text, with its date. */
	public ArrayList findSpecialDays(Context context, String name) {
		ArrayList list = new ArrayList();
		// LIKE only narrows the rows, and a row matches if any of its names contains the text, so
		// the split below picks out which names matched.
		Cursor c = DayDataLoader.query(context, "SELECT d.DATE_ID, d.SPECIAL_HEAD, " + LABEL + FROM
				+ "WHERE d.SPECIAL_HEAD LIKE ? ORDER BY d.DATE_ID", "%" + name + "%");
		while (c.moveToNext()) {
			// Each comma-separated part is tested again with a case-sensitive contains, whereas
			// SQLite's LIKE ignores ASCII case; empty parts from doubled commas are skipped.
			for (String head : c.getString(1).split(",")) {
				if (head.length() > 0 && head.contains(name)) {
					HashMap map = new HashMap();
					map.put("special_head", head);
					map.put("special_date", c.getString(0));
					map.put("maldate", c.getString(2));
					list.add(map);
				}
			}
		}
		c.close();
		return list;
	}
}
