/*
 * Saves the note dialog's entries through the shared NoteSaveClickListener.addNotes, then closes
 * the dialog; the calendar and reminder come from the dialog, the dates and notes from
 * AdvancedSearch.
 */
package com.renvofen.mmc.search;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.renvofen.mmc.NoteSaveClickListener;

import java.util.HashMap;

/** The note dialog's Save: a note for each of the dialog's dates at the picked time, kept in dayNotes. */
final class SaveNoteClickListener implements View.OnClickListener {
	final AdvancedSearch activity;
	final Spinner calendarSpinner;
	final RadioGroup reminderGroup;
	final HashMap calendars;
	final Dialog dialog;

	SaveNoteClickListener(AdvancedSearch activity, Spinner calendarSpinner, RadioGroup reminderGroup, HashMap calendars,
			HashMap savedNotes, Dialog dialog) {
		this.activity = activity;
		this.calendarSpinner = calendarSpinner;
		this.reminderGroup = reminderGroup;
		this.calendars = calendars;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The time is the padded hour and minute joined by a colon, the same form SearchReminder
		// passes to addNotes; results are added to activity.dayNotes.
		NoteSaveClickListener.addNotes(calendarSpinner, calendars, reminderGroup, activity.selectedDates,
				activity.selectedNotes, AdvancedSearch.padTwoDigits(activity.timeHour) + ":"
						+ AdvancedSearch.padTwoDigits(activity.timeMinute), activity.dayNotes);
		// The dismiss runs only after addNotes returns, so an exception there leaves the dialog
		// open.
		dialog.dismiss();
	}
}
