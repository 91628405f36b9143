/*
 * Lets the user pick a date on year, month and day wheels before opening a note, and keeps the day
 * wheel's length in step with the chosen year and month. onCreate reads the note's extras, builds
 * the wheels through JumpToDate.setUpWheels and attaches listeners to both wheels. The listeners
 * shown all end in updateDayWheel. isScrolling is shared with those listeners: while it is set,
 * updateDayWheel does nothing, so the day count is recalculated once, when the scroll ends, rather
 * than at every step.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.year.R;

import kankan.wheel.widget.WheelView;

/**
 * Picks a note's date on wheels and reopens the note screen on it: the create screen for the action
 * "SIMPLE_NOTE_CREATE", else the edit screen for the note in the extras id_val, instanceID and EventCalender.
 */
public class JumpToDateSimpleNote extends Activity {

	String action, noteId, instanceId;
	CalendarEvent eventCalendar;
	WheelView yearWheel, monthWheel, dayWheel;
	String[] yearNames;
	boolean isScrolling;

	/**
	 * Resizes the day wheel through JumpToDate.daysInMonth and setDayCount, using the year name at
	 * the year wheel's e() index and the given month. It is skipped entirely while isScrolling is
	 * set.
	 */
	static void updateDayWheel(JumpToDateSimpleNote activity, int month) {
		if (!activity.isScrolling) {
			JumpToDate.setDayCount(activity, activity.dayWheel,
					JumpToDate.daysInMonth(activity.yearNames[activity.yearWheel.e()], month));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jump_to_date);
		Intent intent = getIntent();
		action = intent.getAction();
		noteId = intent.getStringExtra("id_val");
		instanceId = intent.getStringExtra("instanceID");
		eventCalendar = (CalendarEvent) intent.getSerializableExtra("EventCalender");
		yearWheel = (WheelView) findViewById(R.id.wheel_year);
		monthWheel = (WheelView) findViewById(R.id.wheel_month);
		dayWheel = (WheelView) findViewById(R.id.wheel_day);
		// updateDayWheel indexes yearNames, so yearNames is filled before any listener is
		// attached.
		yearNames = JumpToDate.setUpWheels(this, yearWheel, monthWheel, dayWheel, intent.getStringExtra("dayDate"));
		monthWheel.a(new JumpToDateSimpleNoteWheelListener(this));
		monthWheel.a(new JumpToDateSimpleNoteScrollListener(this));
		yearWheel.a(new JumpToDateSimpleNoteYearWheelListener(this));
		yearWheel.a(new JumpToDateSimpleNoteYearScrollListener(this));
		findViewById(R.id.jump_calendar).setVisibility(View.GONE);
		Button open = (Button) findViewById(R.id.btn_go);
		open.setText("Open");
		open.setOnClickListener(new JumpToDateSimpleNoteOpenClickListener(this));
		findViewById(R.id.btn_cancel).setOnClickListener(new JumpToDateSimpleNoteCancelClickListener(this));
		findViewById(R.id.jump_close).setOnClickListener(new JumpToDateSimpleNoteCloseClickListener(this));
	}
}
