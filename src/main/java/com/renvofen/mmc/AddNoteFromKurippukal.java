package com.renvofen.mmc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.mmc.daynotes.DayNoteEntry;
import com.renvofen.mmc.daynotes.DayNotesManager;
import com.renvofen.mmc.sync.CalendarAccountLoader;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds a note to a device calendar the user picks: title, description, date, time (none gives a full-day note)
 * and a reminder.
 */
public class AddNoteFromKurippukal extends Activity {

	int year, month, day, hour, minute;
	String dateS, saveDate;
	TextView dateText, timeText;
	EditText titleEdit, descriptionEdit;
	Spinner calendarSpinner;
	RadioGroup reminderGroup;
	/** Device calendars, id to name. */
	HashMap calendarIds;
	HashMap notes = new HashMap();
	DayNoteEntry noteEvent = new DayNoteEntry();
	ArrayList eventList = new ArrayList();
	DayNotesManager noteSaver = new DayNotesManager();

	/** The picked date as shown (dd-MM-yyyy) and as stored (yyyy-MM-dd). */
	static void updateDateTexts(AddNoteFromKurippukal activity) {
		activity.dateS = twoDigits(activity.day) + "-" + twoDigits(activity.month + 1) + "-" + activity.year;
		activity.saveDate = activity.year + "-" + twoDigits(activity.month + 1) + "-" + twoDigits(activity.day);
	}

	static String twoDigits(int value) {
		return String.format("%02d", value);
	}

	/** The id of the calendar of that name. */
	static Object findCalendarId(Map calendars, Object name) {
		return AdvancedSearchFragment.findKeyByValue(calendars, name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_note_kurippukal);
		Calendar now = Calendar.getInstance();
		year = now.get(Calendar.YEAR);
		month = now.get(Calendar.MONTH);
		day = now.get(Calendar.DAY_OF_MONTH);
		hour = now.get(Calendar.HOUR_OF_DAY);
		minute = now.get(Calendar.MINUTE);
		updateDateTexts(this);
		titleEdit = (EditText) findViewById(R.id.et_title);
		descriptionEdit = (EditText) findViewById(R.id.et_discription);
		dateText = (TextView) findViewById(R.id.tv_note_date);
		dateText.setText(dateS);
		dateText.setOnClickListener(new ShowDateDialogListener(this));
		timeText = (TextView) findViewById(R.id.tv_note_time);
		timeText.setOnClickListener(new ShowTimeDialogListener(this));
		reminderGroup = (RadioGroup) findViewById(R.id.reminder_radios);
		calendarIds = CalendarAccountLoader.getCalendars(this);
		ArrayList names = new ArrayList();
		names.add("Select a calendar");
		names.addAll(calendarIds.values());
		calendarSpinner = (Spinner) findViewById(R.id.calNameSpn);
		calendarSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, names));
		findViewById(R.id.btn_save).setOnClickListener(new SaveEventClickListener(this));
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 999) {
			return new DatePickerDialog(this, new DateSetListener(this), year, month, day);
		}
		return new TimePickerDialog(this, new TimeSetListener(this), hour, minute, true);
	}
}
