/*
 * Turns the note dialog's Save click into DayNoteEntry objects. onClick passes addNotes the
 * fragment's calendar names, note dates and note texts and the shared time field, then closes the
 * dialog. addNotes only appends to the list it is given, so each save adds to whatever the
 * fragment's eventList already holds.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.renvofen.mmc.daynotes.DayNoteEntry;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The note dialog's Save: a note for each of the dialog's dates, kept in eventList until the reminder button
 * writes the selected ones to the calendar.
 */
public final class NoteSaveClickListener implements View.OnClickListener {
	final AdvancedSearchFragment fragment;
	final Spinner calendarSpinner;
	final RadioGroup reminderGroup;
	final Dialog dialog;

	NoteSaveClickListener(AdvancedSearchFragment fragment, Spinner calendarSpinner, RadioGroup reminderGroup,
			HashMap events, Dialog dialog) {
		this.fragment = fragment;
		this.calendarSpinner = calendarSpinner;
		this.reminderGroup = reminderGroup;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed only after addNotes returns, so an exception there leaves it open.
		addNotes(calendarSpinner, fragment.calendarNames, reminderGroup, fragment.noteDates, fragment.noteTexts,
				AdvancedSearchFragment.timeView.getText().toString(), fragment.eventList);
		dialog.dismiss();
	}

	/**
	 * Adds to notes one note for each date, titled by its text up to '#', on the spinner's calendar (calendars: id
	 * to name) at the time ("HH:mm"), with the checked reminder (minutes; none -1).
	 */
	public static void addNotes(Spinner calendarSpinner, HashMap calendars, RadioGroup reminderGroup, ArrayList dates,
			ArrayList texts, String time, ArrayList notes) {
		String name = (String) calendarSpinner.getSelectedItem();
		// The two arrays are parallel: the checked button's index picks its minutes, so R.id.min30
		// at index 3 gives 30.
		int[] radios = { R.id.onTime, R.id.min5, R.id.min10, R.id.min30, R.id.hour1, R.id.day1 };
		int[] minutes = { 0, 5, 10, 30, 60, 1440 };
		// Stays -1 when no button is checked, because the checked id then matches none of the ids.
		int reminder = -1;
		for (int i = 0; i < radios.length; i++) {
			if (radios[i] == reminderGroup.getCheckedRadioButtonId())
				reminder = minutes[i];
		}
		for (int i = 0; i < dates.size(); i++) {
			// texts is read with the same index as dates, so it needs at least as many entries.
			String text = (String) texts.get(i);
			HashMap events = new HashMap();
			// The title is the text before its first '#', so "Tea#late" gives "Tea"; a text with
			// no '#' makes substring throw.
			events.put(text.substring(0, text.indexOf('#')), "Example Daily Calender Event");
			DayNoteEntry note = new DayNoteEntry();
			note.setCalendarId((String) AdvancedSearchFragment.findKeyByValue(calendars, name));
			note.setCalendarName(name);
			note.setEvents(events);
			note.setDate((String) dates.get(i));
			note.setTime(time);
			note.setReminder(reminder);
			notes.add(note);
		}
	}
}
