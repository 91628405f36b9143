/*
 * Takes the time chosen in CalendarSync's time picker, stores it in that activity, and shows it as
 * HH:mm in NoteListAdapter's shared timeView.
 */
package com.renvofen.mmc.sync;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.renvofen.mmc.adapters.NoteListAdapter;

final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener
{
	final CalendarSync activity;

	TimeSetHandler(CalendarSync activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute)
	{
		// hourOfDay runs from 0 to 23, so 9:05 PM is shown as "21:05".
		activity.hour = hourOfDay;
		activity.minute = minute;
		// set current time into textview
		NoteListAdapter.timeView
			.setText(new StringBuilder().append(CalendarSync.padTwoDigits(activity.hour))
				.append(":").append(CalendarSync.padTwoDigits(activity.minute)));

	}
}
