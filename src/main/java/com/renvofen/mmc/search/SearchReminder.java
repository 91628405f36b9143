/*
 * Collects one title, time, reminder choice and calendar for a list of dates and writes one note
 * per date. onCreate fills the calendar spinner from CalendarAccountLoader and sends both buttons
 * to onClick. Tapping the time opens the picker dialog, and onTimeSet writes the padded time back.
 * On Save a titles list is built to run parallel to the dates, addNotes fills the notes list, and
 * DayNotesManager stores it.
 */
package com.renvofen.mmc.search;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.renvofen.mmc.NoteSaveClickListener;
import com.renvofen.mmc.TimeClickListener;
import com.renvofen.mmc.daynotes.DayNotesManager;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.sync.CalendarAccountLoader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A note for each date ticked in the date search ("dates", yyyy-MM-dd): one title, time, reminder and calendar for
 * all, written to the device calendar on Save. Coming "From search" ("Pos"), the search screen then gives way to the
 * organizer (search position "Over").
 */
public class SearchReminder extends Activity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
	EditText titleText;
	TextView timeView;
	Spinner calendarSpinner;
	RadioGroup reminderGroup;
	/**
	 * Maps calendar id to display name in the loader's order; the spinner lists the values in that
	 * same order, and addNotes receives both the spinner and this map.
	 */
	HashMap calendars;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The theme has to be set before setContentView so the layout's theme attributes resolve.
		ThemeApplier.applyDialogTheme(this, new SettingsReader(this).getSelectedTheme());
		setContentView(R.layout.activity_viseshadivasom_note);
		((TextView) findViewById(R.id.dialogTitle)).setText("Add Notes to selected dates");
		titleText = (EditText) findViewById(R.id.titleEt);
		timeView = (TextView) findViewById(R.id.timeEt);
		// Starts at midnight, the same time the picker dialog opens on.
		timeView.setText("00:00");
		timeView.setOnClickListener(new TimeClickListener(this));
		reminderGroup = (RadioGroup) findViewById(R.id.reminder_radios);
		calendarSpinner = (Spinner) findViewById(R.id.calNameSpn);
		calendars = CalendarAccountLoader.getCalendars(this);
		calendarSpinner.setAdapter(new ArrayAdapter(this, R.layout.cal_name_row,
				calendars.values().toArray(new String[calendars.size()])));
		findViewById(R.id.saveBtn).setOnClickListener(this);
		findViewById(R.id.cancelBtn).setOnClickListener(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id gives the same time picker, opened at hour 0 and minute 0, with false
		// selecting the 12-hour clock.
		return new TimePickerDialog(this, this, 0, 0, false);
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		timeView.setText(AdvancedSearch.padTwoDigits(hourOfDay) + ":" + AdvancedSearch.padTwoDigits(minute));
	}

	/** Save writes the notes and closes, once a calendar is chosen and the title is not empty; Cancel only closes. */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.saveBtn) {
			Object calendar = calendarSpinner.getSelectedItem();
			// The checks run in order: a missing or empty calendar first, then an empty title,
			// where a title of only spaces still passes; the first failure is shown as a toast and
			// nothing is saved.
			String refusal = calendar == null || "".equals(calendar) ? "Please select a calendar."
					: titleText.getText().toString().equals("") ? "Please enter  a title." : null;
			if (refusal != null) {
				Toast.makeText(getApplicationContext(), refusal, Toast.LENGTH_SHORT).show();
				return;
			}
			// The "dates" extra must have been passed; without it the list is null and the loop
			// throws.
			ArrayList dates = getIntent().getStringArrayListExtra("dates"), titles = new ArrayList(), notes = new ArrayList();
			// One title per date keeps titles parallel to dates; each is the typed text with a "#"
			// appended.
			for (Object date : dates)
				titles.add(titleText.getText() + "#");
			NoteSaveClickListener.addNotes(calendarSpinner, calendars, reminderGroup, dates, titles,
					timeView.getText().toString(), notes);
			// addNotes has filled notes, and they are stored here; the search screen's own note
			// dialog keeps its notes in dayNotes instead.
			new DayNotesManager().saveNotes(this, notes);
			// Only a launch that passed "Pos" as "From search" changes the stored search position.
			if ("From search".equals(getIntent().getStringExtra("Pos")))
				SettingsReader.setSearchPosition(this, "Over");
		}
		// Reached after a successful save or on Cancel; a refused Save has already returned and
		// keeps the screen open.
		finish();
	}
}
