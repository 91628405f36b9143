/*
 * Runs the jump-to-date screen. onCreate fills the wheels, starting from today, through
 * setUpWheels. Listeners on the month and year wheels then keep the day count right through
 * updateDayWheel, which does nothing while isScrolling is set. The radio group switches between
 * English and Malayalam, swapping the month names and the Go listener. The static helpers receive
 * the activity or the wheels as arguments rather than using fields directly.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;

import com.renvofen.mmc.database.YearRangeProvider;
import com.renvofen.mmc.organizer.WheelArrayAdapter;
import com.renvofen.mmc.year.R;

import java.util.Arrays;
import java.util.Calendar;

import kankan.wheel.widget.WheelView;

/**
 * Jump to a date: year, month and day wheels, read as a Gregorian date (opens that day) or as a Malayalam month
 * and date of the data year (looked up in DATE_TABLE).
 */
public class JumpToDate extends Activity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * After onCreate, dateWheel refers to the same view as monthWheel.
	 */
	WheelView yearWheel, monthWheel, dateWheel, dayWheel;
	String[] yearNames;
	/**
	 * While true, updateDayWheel leaves the day wheel unchanged.
	 */
	boolean isScrolling;
	/** The wheels hold a Malayalam month and date. */
	boolean malayalam;
	Button goButton;

	/** Gives the day wheel the days of the month (zero-based) in the chosen year; a Malayalam month has up to 32. */
	static void updateDayWheel(JumpToDate activity, int month) {
		if (!activity.isScrolling) {
			// In Malayalam mode the count is always 32, whatever the month; otherwise it comes
			// from the Gregorian calendar, so month 1 (February) gives 29 in a leap year and 28 in
			// other years.
			setDayCount(activity, activity.dayWheel, activity.malayalam ? 32
					: daysInMonth(activity.yearNames[activity.yearWheel.e()], month));
		}
	}

	/**
	 * Month-wheel hook that only refreshes the day count.
	 */
	static void onMonthChanged(JumpToDate activity, int month) {
		updateDayWheel(activity, month);
	}

	static int daysInMonth(String year, int month) {
		Calendar calendar = Calendar.getInstance();
		// month is zero-based as Calendar expects; setting the day to 1 keeps a day such as 31
		// from rolling the date into the next month before the maximum is read.
		calendar.set(Integer.parseInt(year), month, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** Days 1 to count on the day wheel; the chosen day stays unless it is past the new last day. */
	static void setDayCount(Activity activity, WheelView dayWheel, int count) {
		// The labels run from "1" up to count.
		String[] days = new String[count];
		for (int day = 0; day < count; day++) {
			days[day] = "" + (day + 1);
		}
		// Read before the adapter is replaced so it can be compared with the new count.
		int currentDay = dayWheel.e();
		dayWheel.a(new WheelArrayAdapter(activity, activity, days));
		dayWheel.a();
		// An old index past the new last day, such as 30 (day 31) with a count of 30, triggers the
		// call with 29.
		if (currentDay + 1 > count) {
			dayWheel.a(count - 1, true);
		}
	}

	/** Fills the wheels with the data years, the English months and the days of a yyyy-MM-dd date (today if null). */
	static String[] setUpWheels(Activity activity, WheelView yearWheel, WheelView monthWheel, WheelView dayWheel,
			String date) {
		// The years come from YearRangeProvider as Integers and become the labels the wheel shows
		// and that indexOf searches.
		Integer[] years = new YearRangeProvider(activity).getYears();
		String[] yearNames = new String[years.length];
		for (int i = 0; i < years.length; i++) {
			yearNames[i] = years[i].toString();
		}
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			String[] parts = date.split("-");
			// The parts are year, one-based month and day; the month is made zero-based for
			// Calendar.
			calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
		}
		// indexOf returns -1 when the year is not among the data years, and max clamps that to 0,
		// the first year.
		int year = Math.max(0, Arrays.asList(yearNames).indexOf("" + calendar.get(Calendar.YEAR)));
		yearWheel.a(new WheelArrayAdapter(activity, activity, yearNames));
		yearWheel.a(year, false);
		monthWheel.a(new WheelArrayAdapter(activity, activity, activity.getResources().getStringArray(
				R.array.month_array_english)));
		monthWheel.a(calendar.get(Calendar.MONTH), false);
		// The count uses the year at the chosen index, which after the clamp may not be the
		// calendar's year.
		setDayCount(activity, dayWheel, daysInMonth(yearNames[year], calendar.get(Calendar.MONTH)));
		// The day of the month is one-based and the wheel index zero-based, so day 15 gives 14.
		dayWheel.a(calendar.get(Calendar.DAY_OF_MONTH) - 1, false);
		return yearNames;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jump_to_date);
		yearWheel = (WheelView) findViewById(R.id.wheel_year);
		monthWheel = dateWheel = (WheelView) findViewById(R.id.wheel_month);
		dayWheel = (WheelView) findViewById(R.id.wheel_day);
		// A null date starts the wheels at today; the returned labels are kept for updateDayWheel.
		yearNames = setUpWheels(this, yearWheel, monthWheel, dayWheel, null);
		monthWheel.a(new JumpWheelChangedListener(this));
		monthWheel.a(new JumpWheelScrollListener(this));
		yearWheel.a(new JumpToDateWheelListener(this));
		yearWheel.a(new JumpToDateScrollListener(this));
		((RadioGroup) findViewById(R.id.jump_calendar)).setOnCheckedChangeListener(this);
		goButton = (Button) findViewById(R.id.btn_go);
		// Starts with the Gregorian day-view listener, matching malayalam's initial value of
		// false.
		goButton.setOnClickListener(new JumpToDateDayViewClickListener(this));
		findViewById(R.id.btn_cancel).setOnClickListener(new JumpToDateCancelClickListener(this));
		findViewById(R.id.jump_close).setOnClickListener(new JumpToDateCloseClickListener(this));
	}

	/** English or Malayalam: the month names and the Go action change with it. */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the jump_malayalam button turns Malayalam on; any other checked id means English.
		malayalam = checkedId == R.id.jump_malayalam;
		monthWheel.a(new WheelArrayAdapter(this, this, getResources().getStringArray(
				malayalam ? R.array.malayalam_month_names : R.array.month_array_english)));
		goButton.setOnClickListener(malayalam ? new JumpToDateSubmitClickListener(this)
				: new JumpToDateDayViewClickListener(this));
		// Refreshes the day count for the value from monthWheel.e(); in Malayalam mode the count
		// is always 32.
		updateDayWheel(this, monthWheel.e());
	}
}
