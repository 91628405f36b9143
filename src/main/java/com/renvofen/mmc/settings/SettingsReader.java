/*
 * Reads and writes settings in the default SharedPreferences. The instance getters use the
 * preferences fetched once in the constructor, while the static helpers fetch them per call from a
 * Context. Each write goes through put or an editor and ends with commit. Many methods are plain
 * aliases that delegate to one implementation, so changing a key or default there changes every
 * alias at once.
 */
package com.renvofen.mmc.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings in the default shared preferences: the theme index (0 light, 1 dark), the font size
 * ("large"/"medium"/other = small), the licence flag, and the week view's navigation memory. Each value has one
 * key, whatever name its getter or setter goes by.
 */
public class SettingsReader {

	/**
	 * Keys shared by the aliases; the date and search-position setters use inline keys instead.
	 */
	private static final String THEME = "theme", FONT = "font", LICENSED = "licensed", SOURCE = "source",
			POSITION = "position_index";
	/**
	 * Values returned when a key is absent; DEFAULT_FONT is also the fallback for any key read
	 * through getValue.
	 */
	private static final String DEFAULT_THEME = "0", DEFAULT_FONT = "medium", DEFAULT_POSITION = "1024";

	private final SharedPreferences preferences;

	public SettingsReader(Context context) {
		preferences = prefs(context);
	}

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static void put(Context context, String key, String value) {
		// commit writes synchronously before returning, so a read made right afterwards sees the
		// new value.
		prefs(context).edit().putString(key, value).commit();
	}

	/** Writes the default theme and font where none is set yet. */
	public void init() {
		// getTheme returns the stored value or the default, so rewriting it leaves an existing
		// choice unchanged; the font is handled the same way.
		preferences.edit().putString(THEME, getTheme()).putString(FONT, preferences.getString(FONT, DEFAULT_FONT))
				.commit();
	}

	/** The theme index as stored, e.g. "0". */
	public String getTheme() {
		return preferences.getString(THEME, DEFAULT_THEME);
	}

	public int getThemeId() {
		// Throws NumberFormatException when the stored theme is not an integer string.
		return Integer.parseInt(getTheme());
	}

	public int getThemeNumber() {
		return getThemeId();
	}

	public int getSelectedTheme() {
		return getThemeId();
	}

	public int getThemeType() {
		return getThemeId();
	}

	public void markLicensed() {
		preferences.edit().putBoolean(LICENSED, true).commit();
	}

	/** A text setting (the callers ask for "font"); never null. */
	public static String getValue(String key, Context context) {
		// A missing key reads as "medium", whichever key was asked for.
		return prefs(context).getString(key, DEFAULT_FONT);
	}

	public static String getPreference(String key, Context context) {
		return getValue(key, context);
	}

	public static String readString(String key, Context context) {
		return getValue(key, context);
	}

	/** Where the week view was left for: "from", "fromevent" or "to"; "" when unset. */
	public static String getNavigationSource(Context context) {
		return prefs(context).getString(SOURCE, "");
	}

	public static String getSource(Context context) {
		return getNavigationSource(context);
	}

	public static void setNavigationSource(Context context, String source) {
		put(context, SOURCE, source);
	}

	public static void setSource(Context context, String source) {
		setNavigationSource(context, source);
	}

	public static void saveSource(Context context, String source) {
		setNavigationSource(context, source);
	}

	/** The week view's week offset; "1024" means start again from the current week. */
	public static String getPositionIndex(Context context) {
		return prefs(context).getString(POSITION, DEFAULT_POSITION);
	}

	public static void setPositionIndex(Context context, String index) {
		put(context, POSITION, index);
	}

	/** The week view's date (zero-based month), read back by utils.DateUtils. */
	public static void setDay(Context context, String day) {
		// The key is inline here, and whatever reads the date back must use the same "setday",
		// "setmonth" and "setyear" keys.
		put(context, "setday", day);
	}

	public static void setMonth(Context context, String month) {
		put(context, "setmonth", month);
	}

	public static void setYear(Context context, String year) {
		put(context, "setyear", year);
	}

	public static void setSearchPosition(Context context, String position) {
		// Uses a key separate from the week view's position_index, so the two positions never
		// overwrite each other.
		put(context, "position_index_search", position);
	}
}
