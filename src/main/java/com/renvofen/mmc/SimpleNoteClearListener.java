/*
 * Resets the simple-note form. It clears the title and body, selects the first category and
 * redraws the day, weekday and month-year labels from host.calendar.
 */
package com.renvofen.mmc;

import android.view.View;

import java.util.Calendar;

final class SimpleNoteClearListener implements View.OnClickListener {
	final ActivitySimpleNote host;

	SimpleNoteClearListener(ActivitySimpleNote note) {
		host = note;
	}

	@Override
	public final void onClick(View button) {
		host.noteTitle.getText().clear();
		host.noteBody.getText().clear();
		host.categorySpinner.setSelection(0);

		host.dayText.setText(Integer.toString(host.calendar
				.get(Calendar.DAY_OF_MONTH)));
		// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes weekdayNames from 0.
		// MONTH is already 0-based.
		host.weekdayText.setText(host.weekdayNames[host.calendar
				.get(Calendar.DAY_OF_WEEK) - 1]);
		host.monthYearText.setText(host.monthNames[host.calendar
				.get(Calendar.MONTH)] + " " + host.calendar.get(Calendar.YEAR));
	}
}
