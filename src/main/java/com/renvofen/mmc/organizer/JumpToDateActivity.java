/*
 * Shows a month wheel and a day wheel for choosing a day, with Go and Cancel buttons handled by
 * separate listener classes. onCreate fills the day wheel with 31 entries and the month wheel from
 * a string resource, and both start at index 0. updateDayWheel rebuilds the day list to fit a
 * month and moves the day back to the last valid index when needed. While the updating flag is
 * set, updateDayWheel does nothing.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.renvofen.mmc.year.R;

import java.util.Calendar;

import kankan.wheel.widget.WheelView;

public class JumpToDateActivity extends Activity {

	WheelView dayWheel, monthWheel;
	boolean updating;
	String[] dayNames = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
			"11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21",
			"22", "23", "24", "25", "26", "27", "28", "29", "30", "31" };
	String[] monthNames;
	float density;

	// Rebuilds the day wheel for the given month and keeps the selected day within range.
	static void updateDayWheel(JumpToDateActivity activity, int month) {
		// The month is a zero-based Calendar month and 2000 is a leap year, so February yields 29
		// days; e.g. month 1 gives 29 entries, and a wheel value of 30 becomes index 28.
		if (!activity.updating) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(2000, month, 1);
			int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			activity.dayNames = new String[maxDays];
			for (int day = 0; day < maxDays; day++) {
				activity.dayNames[day] = "" + (day + 1);
			}
			int currentDay = activity.dayWheel.e();
			WheelArrayAdapter adapter = new WheelArrayAdapter(activity, activity, activity.dayNames);
			activity.dayWheel.a(adapter);
			activity.dayWheel.a();
			if (currentDay + 1 > maxDays) {
				activity.dayWheel.a(maxDays - 1, true);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jumptodate);

		monthNames = getResources().getStringArray(R.array.month_array_english);
		density = getResources().getDisplayMetrics().density;

		ViewGroup.LayoutParams params= getWindow().getAttributes();
		// Stretches the window to the full screen width.
		params.width=ViewGroup.LayoutParams.FILL_PARENT;
		getWindow().setAttributes((WindowManager.LayoutParams) params);

		dayWheel = (WheelView) findViewById(R.id.wheel_day);
		WheelArrayAdapter day = new WheelArrayAdapter(this, this, dayNames);
		dayWheel.a(day);

		dayWheel.a();
		// Starts on day 1; the month wheel below likewise starts on its first name.
		dayWheel.a(0, true);

		monthWheel = (WheelView) findViewById(R.id.wheel_month);

		WheelArrayAdapter adapter = new WheelArrayAdapter(this, this, monthNames);
		monthWheel.a(adapter);
		monthWheel.a();
		monthWheel.a(0, true);

		monthWheel.a(
				new MonthWheelChangedListener(this));

		monthWheel.a(
				new MonthWheelScrollListener(this));

		Button btnGo = (Button) findViewById(R.id.btn_go);
		btnGo.setOnClickListener(new GoButtonClickListener(this));

		Button btnCancel = (Button) findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new CancelButtonClickListener(this));
	}


}
