/*
 * Tests the JumpToDate picker in both of its modes. Reached from DayView's date tap, the Gregorian
 * wheels open a DayView by passdate. After the jump_malayalam switch, the wheels take a Malayalam
 * month and day, and a toast refuses a date the data year lacks. AppConfig.monthPart is checked
 * because the Malayalam path leaves it set.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JumpToDateTest {

	/**
	 * From the day view's date, a Gregorian date opens that day; a new month gives the day wheel its days (February
	 * 2018: 28).
	 */
	@Test
	public void gregorianDateOpensThatDay() {
		DeviceCalendar.install(true);
		DayView dayView = Robolectric.buildActivity(DayView.class, new Intent().putExtra("passdate", "2018-03-07"))
				.setup().get();
		// Idles the main looper so that work posted during the page's setup has run before the
		// date tap.
		shadowOf(Looper.getMainLooper()).idle();
		dayView.findViewById(R.id.engdate).performClick();
		JumpToDate jump = Robolectric.buildActivity(JumpToDate.class, shadowOf(dayView).getNextStartedActivity())
				.setup().get();
		jump.dayWheel.a(30, false);
		jump.monthWheel.a(1, true);
		assertEquals(27, jump.dayWheel.e());
		jump.findViewById(R.id.btn_go).performClick();
		Intent day = shadowOf(jump).getNextStartedActivity();
		assertEquals(DayView.class.getName(), day.getComponent().getClassName());
		// The day set earlier lies beyond February's end and does not survive, so the page opens
		// on the 28th.
		assertEquals("2018-02-28", day.getStringExtra("passdate"));
	}

	/** A Malayalam month and date (1 Chingam) opens its day of the data year (kept with a zero-based month); a date the year lacks is refused. */
	@Test
	public void malayalamDateOpensItsDayOrIsRefused() {
		// Built without extras, unlike the Gregorian test, so this path does not depend on a
		// DayView having opened the picker.
		JumpToDate jump = Robolectric.buildActivity(JumpToDate.class).setup().get();
		jump.findViewById(R.id.jump_malayalam).performClick();
		jump.monthWheel.a(0, false);
		jump.dayWheel.a(31, false);
		jump.findViewById(R.id.btn_go).performClick();
		// A refused date starts nothing and shows only the toast.
		assertNull(shadowOf(jump).getNextStartedActivity());
		assertEquals("Selected date is not available.", ShadowToast.getTextOfLatestToast());
		jump.dayWheel.a(0, false);
		jump.findViewById(R.id.btn_go).performClick();
		// 1 Chingam opens 17 August 2018, and monthPart then holds that month zero-based, as "7".
		assertEquals("2018-08-17", shadowOf(jump).getNextStartedActivity().getStringExtra("passdate"));
		assertEquals("7", AppConfig.monthPart);
	}
}
