/*
 * Reads a month's sunrise and sunset times for three places from UDAYASTHAMAYAM_TABLE through
 * DayDataLoader.query, and turns each row into a SunTimesRow.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;

import com.renvofen.mmc.model.SunTimesRow;

import java.util.ArrayList;

/** The sunrise and sunset table of a month. */
public final class TableDataLoader {

	/** One row a day of the month ("MM") and year, in date order; empty when there is none. */
	public static ArrayList<SunTimesRow> loadRows(Context context, String month, String year) {
		ArrayList<SunTimesRow> rows = new ArrayList<SunTimesRow>();
		// strftime returns zero-padded text, so month must be "03", not "3", and year must have
		// four digits, or nothing matches. The first column is the day of the month as "01" to
		// "31".
		Cursor c = DayDataLoader.query(context, "SELECT strftime('%d', DATE_ID), THIRU_UDHAYAM, KOCHI_UDHAYAM,"
				+ " KOZHI_UDHAYAM, THIRU_ASTHAHAYAM, KOCHI_ASTHAHAYAM, KOZHI_ASTHAHAYAM FROM UDAYASTHAMAYAM_TABLE"
				+ " WHERE strftime('%m', DATE_ID) = ? AND strftime('%Y', DATE_ID) = ? ORDER BY DATE_ID", month, year);
		while (c.moveToNext())
			rows.add(new SunTimesRow(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
					c.getString(5), c.getString(6)));
		c.close();
		return rows;
	}
}
