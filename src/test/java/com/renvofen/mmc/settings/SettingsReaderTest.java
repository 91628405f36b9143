/*
 * Robolectric tests of SettingsReader on the test application's context. They cover the values
 * read when nothing has been saved and setters and getters under different names that share one
 * stored key. They also cover a date saved through the setters that DateUtils.getWeekDates reads
 * back.
 */
package com.renvofen.mmc.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsReaderTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Unset values parse as the callers need: theme 0, position 1024 (reset), a font size, a non-null source. */
	@Test
	public void defaultsParse() {
		SettingsReader reader = new SettingsReader(context);
		assertEquals(0, reader.getThemeId());
		// The position index comes back as a String, so it is parsed before the comparison with
		// 1024.
		assertEquals(1024, Integer.parseInt(SettingsReader.getPositionIndex(context)));
		assertEquals("", SettingsReader.getSource(context));
		// getTheme is checked only after init, and the test expects "0" at that point.
		reader.init();
		assertEquals("0", reader.getTheme());
		assertEquals("medium", SettingsReader.readString("font", context));
	}

	/** The names of one value write and read one key, so the week view and the note screens see each other's. */
	@Test
	public void aliasesShareOneKey() {
		SettingsReader.saveSource(context, "from");
		assertEquals("from", SettingsReader.getNavigationSource(context));
		SettingsReader.setNavigationSource(context, "fromevent");
		assertEquals("fromevent", SettingsReader.getSource(context));
		SettingsReader.setPositionIndex(context, "3");
		assertEquals("3", SettingsReader.getPositionIndex(context));
	}

	/** The week date the week view stores (as AppConfig.setDateParts splits it) is the one DateUtils reads. */
	@Test
	public void weekDateReachesDateUtils() {
		// setDateParts fills AppConfig's static year, month and day parts from the string, and
		// they are saved one by one in the lines after it.
		AppConfig.setDateParts("2018-1-28", context);
		SettingsReader.setYear(context, AppConfig.yearPart);
		SettingsReader.setMonth(context, AppConfig.monthPart);
		SettingsReader.setDay(context, AppConfig.dayPart);
		// The expected first date, 2018-02-25, is a Sunday in February although the string gives
		// month 1; the setters and getWeekDates must keep agreeing on how that month part is
		// counted.
		assertEquals("2018-02-25", DateUtils.getWeekDates(context, 0)[0]);
	}
}
