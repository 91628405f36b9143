/*
 * Maps the stored theme index to style resources; any index other than 1 gives the light styles.
 */
package com.renvofen.mmc.theme;

import android.app.Activity;

import com.renvofen.mmc.year.R;

/**
 * Sets the chosen theme (0 light, 1 dark) on a screen before it inflates its views, so that the app's attrs
 * (table, note and title-bar colours) resolve. Screens use the full theme, pickers the dialog or activity variant.
 */
public final class ThemeApplier {

	private static int pick(int theme, int light, int dark) {
		// For example, 1 gives the dark style, while 0, 2 or any other value gives the light one.
		return theme == 1 ? dark : light;
	}

	public static void apply(Activity activity, int theme) {
		activity.setTheme(pick(theme, R.style.AppTheme_Light, R.style.AppTheme_Dark));
	}

	public static void apply(Activity activity, String theme) {
		// The string form comes from settings; non-numeric text throws NumberFormatException.
		apply(activity, Integer.parseInt(theme));
	}

	public static void applyTheme(Activity activity, int theme) {
		apply(activity, theme);
	}

	public static void applyTheme(Activity activity, String theme) {
		apply(activity, theme);
	}

	public static void applyDialogTheme(Activity activity, int theme) {
		applyVariant(activity, theme, pick(theme, R.style.AppTheme_Dialog_Light, R.style.AppTheme_Dialog_Dark));
	}

	public static void applyActivityTheme(Activity activity, int theme) {
		applyVariant(activity, theme,
				pick(theme, R.style.AppTheme_Activity_Light, R.style.AppTheme_Activity_Dark));
	}

	/** The full theme gives the app's attrs; the framework variant on top, which lacks them, the window look. */
	private static void applyVariant(Activity activity, int theme, int variant) {
		// Both calls must come before setContentView; applying the variant second lets its values
		// win wherever both themes set the same attribute.
		apply(activity, theme);
		activity.setTheme(variant);
	}
}
