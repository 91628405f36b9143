package com.renvofen.mmc;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.io.File;
import java.util.Calendar;

/**
 * The app's shared state: the data year, the selected month and year, the week view's date, the ad flags and the
 * monthly branding. The branding getters answer " " for none; no branding data ships, so they always do.
 */
public class AppConfig {

	/** The ad and activity tracker that every screen reports to. */
	public static InterstitialAdManager instance = new InterstitialAdManager();
	public static InterstitialAdManager screenTracker = instance;

	/** The year of the calendar data: the screens open "&lt;currentYear&gt;.db". */
	public static String currentYear = "2018";
	public static String selectedYear = currentYear;
	public static String selectedMonth = "1";
	public static String selectedDay = "1";
	public static String selectedIndex = "1";

	/** The week view's date: year, zero-based month and day. */
	public static String yearPart, monthPart, dayPart;

	public static int currentIndex;
	public static boolean touchMoving;
	public static String currentPageName;

	/** The device is online: banners load. */
	public static boolean adsEnabled;
	public static Boolean isNetworkEnabled;
	/** Sponsor branding is available for the month. */
	public static boolean adsLoaded;
	public static boolean brandingEnabled;
	public static boolean isObservable = true;

	public static Integer[] yearRange = { Integer.valueOf(currentYear) };
	public static Integer[] availableYearsInDb = yearRange;

	/** Reminder labels by reminder type (see organizer.EventUtils). */
	public static final String[] REMINDER_OPTIONS = { "No reminder", " On time ", "5 minutes", "15 minutes",
			"30 minutes", "1 hour", "1 day" };

	/** The voice note being recorded. */
	public static String voiceNotePath, voiceNoteName;
	public static boolean isDialogShown;

	/** Held while mmcal.db is read or written for backup. */
	public static final Object lock = new Object();

	static int launchCount;
	static boolean hasShownPopup;

	private static final String NONE = " ";
	private static final String SPONSOR_LINK = "http://sponsor.example/";

	public static void setSelectedYear(String year) {
		selectedYear = year;
	}

	public static String getSelectedYear() {
		return selectedYear;
	}

	public static void setSelectedMonth(String month) {
		selectedMonth = month;
	}

	public static String getSelectedMonth() {
		return selectedMonth;
	}

	public static void setSelectedDay(String day) {
		selectedDay = day;
	}

	public static void setYearRange(Integer[] years) {
		yearRange = years;
		availableYearsInDb = years;
	}

	public static Integer[] getYearRange() {
		return yearRange;
	}

	/** Splits "year-month-day" (month zero-based) into the week view's date parts. */
	public static void setDateParts(String date, Context context) {
		String[] parts = date.split("-");
		yearPart = parts[0];
		monthPart = parts[1];
		dayPart = parts[2];
	}

	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** The drawable name of the selected month's sponsor footer, or " ". */
	public static String getMonthBottomIcon() {
		return getMonthBottomIcon(selectedMonth);
	}

	public static String getMonthBottomIcon(String month) {
		return NONE;
	}

	public static String getRightBrandIcon() {
		return getRightBrandIcon(selectedMonth);
	}

	public static String getRightBrandIcon(String month) {
		return NONE;
	}

	/** "name # about" of the month's photo, or " ". */
	public static String getMonthCaption() {
		return getCaption(selectedMonth);
	}

	public static String getCaption() {
		return getCaption(selectedMonth);
	}

	public static String getCaption(String month) {
		return NONE;
	}

	public static String getHolidayTheme() {
		return NONE;
	}

	/** The sponsor page of the selected month; never null. */
	public static String getMonthLink() {
		return SPONSOR_LINK;
	}

	/** The once-a-day popup: remembers today's day of month, and shows the month's caption when there is one. */
	public static void showBirthdayPopup(Activity activity, Boolean force) {
		activity.getSharedPreferences("BirthdayPreferences", 0).edit()
				.putLong("last_popup_shown_date", Calendar.getInstance().get(Calendar.DATE)).commit();
		String caption = getMonthCaption();
		if (!caption.equals(NONE)) {
			new android.app.AlertDialog.Builder(activity).setMessage(caption.replace(" # ", "\n"))
					.setPositiveButton(android.R.string.ok, null).show();
		}
	}

	/** Whether the voice note data/data/&lt;package&gt;/audioFile/&lt;name&gt; exists. */
	public static boolean hasAudioFile(Context context, String name) {
		return new File("data/data/" + context.getPackageName() + "/audioFile/" + name).exists();
	}
}
