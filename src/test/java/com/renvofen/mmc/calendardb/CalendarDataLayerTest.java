/*
 * Reads the 2018 data that comes with the app through its loaders and checks known rows. These are
 * the counts for a month, a special day found by title, the details and thidhis of a date, the
 * lookup from Malayalam date to date id, and the page and month names of CalendarData. Dates
 * outside the data must give empty or null results. All calls take only the application context
 * and touch no UI.
 */
package com.renvofen.mmc.calendardb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.model.DataHelper;
import com.renvofen.mmc.model.DayInfo;
import com.renvofen.mmc.model.EventItem;
import com.renvofen.mmc.model.ThidhiEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CalendarDataLayerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void monthRowsComeFromTheShippedData() {
		ArrayList namaskaram = NamaskaramLoader.getNamaskaram(context, "03", "2018");
		assertEquals(6, namaskaram.size());
		assertEquals("26", ((DayInfo) namaskaram.get(5)).getDate());
		// February 2018 yields 28 rows, one for each of its 28 days.
		assertEquals(28, TableDataLoader.loadRows(context, "02", "2018").size());
		EventItem onam = null;
		// getSpecialDays takes the month as the int 8, while the loaders above take strings like
		// "02"; if several titles match, the last one wins.
		for (Object item : new SpecialDayListLoader().getSpecialDays(context, 8, "2018"))
			if (((EventItem) item).title.contains("തിരുവോണം"))
				onam = (EventItem) item;
		assertEquals("2018-08-25", onam.date);
	}

	@Test
	public void dayDetailsOfADate() {
		DataHelper day = new DataHelper();
		day.searchString = "2018-08-25";
		Cursor row = DayDataLoader.getDayDetails(context, day);
		assertTrue(row.moveToFirst());
		// Columns are read by name, so their order in the cursor does not matter.
		assertEquals("9", row.getString(row.getColumnIndex("MAL_DATE")));
		assertEquals("ചിങ്ങം", row.getString(row.getColumnIndex("MAL_MONTH_NAME")));
		assertEquals("1194", row.getString(row.getColumnIndex("MAL_YEAR")));
		assertEquals("RED", row.getString(row.getColumnIndex("FONT_COLOR")));
		row.close();
		assertTrue(DayDataLoader.getNakshatraList(context, day).size() > 0);
		// A Saturday.
		assertEquals("6.00 - 7.30", DayDataLoader.getRaahuGuliTimes(context, day).get("GULI_TIME"));
		day.date = "2018-01-31";
		ArrayList thidhis = ThidhiListQuery.query(context, day);
		// Only the last entry of the list is checked, so the list's order matters here.
		assertEquals("16", ((ThidhiEntry) thidhis.get(thidhis.size() - 1)).getMoonPhase());
	}

	@Test
	public void malayalamDateToDateId() {
		assertEquals("2018-01-01", DateIdLookup.getDateId(context, 5, 17));
		assertEquals("2018-08-17", DateIdLookup.getDateId(context, 1, 1));
	}

	@Test
	public void pagesMapToMonths() {
		CalendarData data = new CalendarData(context);
		assertEquals(12, data.getPageNames().length);
		assertEquals("ജനുവരി 2018", data.getPageNames()[0]);
		assertEquals("ധനു - മകരം 1193", data.getMalayalamMonths()[0]);
		// Page 13 maps to month 2, so page numbers past twelve wrap around rather than fail.
		assertEquals(2, CalendarData.getMonthNumber(13));
		// Today is not in 2018: the first page, no highlight.
		assertEquals(0, data.getIndexes()[0].intValue());
		assertEquals(0, data.getIndexes()[1].intValue());
	}

	@Test
	public void aDateOutsideTheDataHasNoRows() {
		DataHelper day = new DataHelper();
		day.searchString = "2019-01-01";
		Cursor row = DayDataLoader.getDayDetails(context, day);
		// A date with no row gives an empty cursor, not null, while the namaskaram times and an
		// out-of-range month give null.
		assertEquals(0, row.getCount());
		row.close();
		assertNull(DayDataLoader.getNamaskaramTimes(context, day));
		assertNull(DateIdLookup.getDateId(context, 13, 1));
	}
}
