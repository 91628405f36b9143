/*
 * Static, stateless helpers shared by the editors and the detail screen. Reminder types and repeat
 * positions are mapped to and from the values the calendar stores, times are formatted for
 * display, and a from/to set of date fields is put in order.
 */
package com.renvofen.mmc.organizer;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Rules of the event editors and the detail screen: reminder types (indexes into AppConfig.REMINDER_OPTIONS),
 * repeat options (device-calendar RRULEs by spinner position) and a from/to date range kept in order.
 */
public class EventUtils {

	/** Minutes before the event by reminder type; -1 is no reminder. */
	private static final int[] REMINDER_MINUTES = { -1, 0, 5, 15, 30, 60, 1440 };
	/** Repeat rules by spinner position; position 0 does not repeat. */
	private static final String[] REPEAT_RULES = { null, "FREQ=DAILY;WKST=SU", "FREQ=WEEKLY;WKST=SU",
			"FREQ=MONTHLY;WKST=SU" };
	/**
	 * parseRepeat checks these in this order, and the position plus one is the repeat kind. Yearly
	 * is therefore 4, although REPEAT_RULES has no yearly position.
	 */
	private static final String[] FREQUENCIES = { "FREQ=DAILY", "FREQ=WEEKLY", "FREQ=MONTHLY", "FREQ=YEARLY" };

	/** The reminder type of a minutes value ("15" gives 3); none, or minutes no option offers, give 0. */
	public static int parseReminder(String minutes) {
		if (minutes == null || minutes.trim().isEmpty())
			return 0;
		// Non-numeric text throws NumberFormatException here.
		int value = Integer.parseInt(minutes.trim());
		// The loop starts at 1 because type 0 means no reminder, so -1 is never matched.
		for (int type = 1; type < REMINDER_MINUTES.length; type++)
			if (REMINDER_MINUTES[type] == value)
				return type;
		return 0;
	}

	public static int reminderToMinutes(int type) {
		// This is the inverse of parseReminder: type 3 gives 15, and type 0 or any type out of
		// range gives -1.
		return type > 0 && type < REMINDER_MINUTES.length ? REMINDER_MINUTES[type] : -1;
	}

	/** 0 for a single event, else 1 daily, 2 weekly, 3 monthly, 4 yearly. */
	public static int parseRepeat(String rrule) {
		// Because the null check sits in the loop condition, a null rule returns 0.
		for (int i = 0; rrule != null && i < FREQUENCIES.length; i++)
			if (rrule.contains(FREQUENCIES[i]))
				return i + 1;
		return 0;
	}

	public static String formatTime(int hour, int minute) {
		// Uses a 12-hour clock: hour 0 gives "12:00 AM", and hour 13 with minute 5 gives "01:05
		// PM". Locale.US keeps the digits Western whatever the device locale.
		return String.format(Locale.US, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM");
	}

	/** The repeat rule at a spinner position, null for "does not repeat". */
	public static String optionForPosition(int position) {
		// Position 0 and any position past the array both give null.
		return position > 0 && position < REPEAT_RULES.length ? REPEAT_RULES[position] : null;
	}

	/**
	 * The range from (year, 0-based month, day, hour, minute) to (...), keyed i_FromYear .. i_ToMinute. An end before
	 * the start moves to the start's day, and to the start's time if still before it.
	 */
	public static HashMap getDateDetails(int fromYear, int fromMonth, int fromDay, int fromHour, int fromMinute,
			int toYear, int toMonth, int toDay, int toHour, int toMinute) {
		Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
		// clear() zeroes the seconds and milliseconds left over from getInstance, so the two
		// values compare only on the fields given.
		from.clear();
		from.set(fromYear, fromMonth, fromDay, fromHour, fromMinute);
		to.clear();
		to.set(toYear, toMonth, toDay, toHour, toMinute);
		// Example: from day 10 at 10:00 to day 9 at 09:00. The end moves to day 10 at 09:00, which
		// is still before the start, so it takes 10:00 as well.
		if (to.before(from)) {
			toYear = fromYear;
			toMonth = fromMonth;
			toDay = fromDay;
			to.clear();
			to.set(toYear, toMonth, toDay, toHour, toMinute);
			if (to.before(from)) {
				toHour = fromHour;
				toMinute = fromMinute;
			}
		}
		// The values are boxed Integers, and months stay 0-based as given.
		HashMap range = new HashMap();
		range.put("i_FromYear", fromYear);
		range.put("i_FromMonth", fromMonth);
		range.put("i_FromDay", fromDay);
		range.put("i_FromHour", fromHour);
		range.put("i_FromMinute", fromMinute);
		range.put("i_ToYear", toYear);
		range.put("i_ToMonth", toMonth);
		range.put("i_ToDay", toDay);
		range.put("i_ToHour", toHour);
		range.put("i_ToMinute", toMinute);
		return range;
	}
}
