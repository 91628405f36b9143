/*
 * Holds one day's display values for the widget. The constructor copies six text columns from the
 * cursor's current row, so the cursor must already be positioned, and the caller keeps it to move
 * or close. The weekday array, nakshatra and thidhi lists and raahu map are kept as given. The
 * getters pick from them and turn a missing list entry or a null map into an empty string.
 */
package com.renvofen.mmc.widget.data;

import android.database.Cursor;

import com.renvofen.mmc.model.ThidhiEntry;
import com.renvofen.mmc.model.NakshatraEntry;

import java.util.List;
import java.util.Map;

/** One day's texts as the widget draws them. */
public final class CalendarInfo {
	private final String dayOfMonth, monthName, yearText, malayalamMonth, malayalamYear, specialDays;
	private final String[] weekdays;
	private final List<NakshatraEntry> nakshatras;
	private final List<ThidhiEntry> thidhis;
	private final Map<String, String> raahuGuli;

	CalendarInfo(Cursor day, String[] weekdays, List<NakshatraEntry> nakshatras, List<ThidhiEntry> thidhis,
			Map<String, String> raahuGuli) {
		// getColumnIndexOrThrow throws IllegalArgumentException when a named column is missing
		// from the query.
		dayOfMonth = day.getString(day.getColumnIndexOrThrow("ENG_DATE"));
		monthName = day.getString(day.getColumnIndexOrThrow("ENG_MONTH_NAME"));
		yearText = day.getString(day.getColumnIndexOrThrow("ENG_YEAR"));
		malayalamMonth = day.getString(day.getColumnIndexOrThrow("MAL_MONTH_NAME"));
		malayalamYear = day.getString(day.getColumnIndexOrThrow("MAL_YEAR"));
		specialDays = day.getString(day.getColumnIndexOrThrow("SPECIAL_HEAD"));
		this.weekdays = weekdays;
		this.nakshatras = nakshatras;
		this.thidhis = thidhis;
		this.raahuGuli = raahuGuli;
	}

	public String dayOfMonth() {
		return dayOfMonth;
	}

	/** 0 = Sunday. */
	public String weekdayName(int index) {
		// The array is used as passed; an index outside it throws.
		return weekdays[index];
	}

	public String monthName() {
		return monthName;
	}

	public String yearText() {
		return yearText;
	}

	public String malayalamMonth() {
		return malayalamMonth;
	}

	public String malayalamYear() {
		return malayalamYear;
	}

	public String nakshatra() {
		// The first entry, or "" when the list is empty.
		return nakshatras.isEmpty() ? "" : nakshatras.get(0).getName();
	}

	public String nakshatra2() {
		// The second entry; a list of one gives "", and entries past the second are never
		// returned.
		return nakshatras.size() < 2 ? "" : nakshatras.get(1).getName();
	}

	public String thidhi() {
		return thidhis.isEmpty() ? "" : thidhis.get(0).getName();
	}

	public String thidhi2() {
		return thidhis.size() < 2 ? "" : thidhis.get(1).getName();
	}

	/** Comma-separated. */
	public String specialDays() {
		return specialDays;
	}

	public String rahuTime() {
		// A null map gives "", but a map without this key gives null.
		return raahuGuli == null ? "" : raahuGuli.get("RAAHU_TIME");
	}

	public String guliTime() {
		return raahuGuli == null ? "" : raahuGuli.get("GULI_TIME");
	}
}
