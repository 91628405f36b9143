/*
 * A Robolectric test that applies themes to bare activities through ThemeApplier's three entry
 * points. It checks the resolved namaskaramTableNormalText colour and, for the dialog variant,
 * windowIsFloating.
 */
package com.renvofen.mmc.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;

import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeApplierTest {
	/**
	 * Resolves an attribute of the activity's theme, following references, and fails the test if
	 * the theme lacks it; data holds the colour or the boolean.
	 */
	private static int resolve(Activity activity, int attr) {
		TypedValue value = new TypedValue();
		assertTrue(activity.getTheme().resolveAttribute(attr, value, true));
		return value.data;
	}

	/** Theme 1 turns the table text light, theme 0 dark; the dialog variant floats and still has the attrs. */
	@Test
	public void themeIndexChoosesColours() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// apply takes the theme index as a String and applyTheme as an int; applying 0 after 1 on
		// the same activity must switch the colour, so the later call has to override the earlier
		// one.
		ThemeApplier.apply(activity, "1");
		assertEquals(0xffeeeeee, resolve(activity, R.attr.namaskaramTableNormalText));
		ThemeApplier.applyTheme(activity, 0);
		assertEquals(0xff212121, resolve(activity, R.attr.namaskaramTableNormalText));

		Activity picker = Robolectric.buildActivity(Activity.class).create().get();
		// A fresh activity gets the dialog variant, so the check does not depend on the theme
		// applied above.
		ThemeApplier.applyDialogTheme(picker, 1);
		assertEquals(0xffeeeeee, resolve(picker, R.attr.namaskaramTableNormalText));
		assertTrue(resolve(picker, android.R.attr.windowIsFloating) != 0);
	}
}
