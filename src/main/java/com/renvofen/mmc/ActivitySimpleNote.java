package com.renvofen.mmc;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvofen.mmc.model.EventCategory;
import com.renvofen.mmc.organizer.EventData;
import com.renvofen.mmc.organizer.EventStore;
import com.renvofen.mmc.organizer.EventUtils;
import com.renvofen.mmc.year.R;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A new note on the day of the extra "dayDate" (yyyy-MM-dd): title, description, category, repeat and reminder.
 * It starts at the current hour and lasts an hour; Save stores it as an organizer event (device calendar and
 * mmcal.db).
 */
public class ActivitySimpleNote extends FragmentActivity {

	static ProgressDialog progressDialog;
	EditText titleInput, titleField, noteTitle, noteBody;
	String title, dayDate;
	Spinner categorySpinner, modeSpinner, reminderSpinner;
	ArrayList<EventCategory> categories;
	String selectedValue;
	boolean isSaving, returnHome, hasUntilDate;
	EventStore eventStore;
	EventData eventData;
	int startYear, startMonth, startDay, startHour, startMinute;
	int endYear, endMonth, endDay, endHour, endMinute;
	int selectedYear, selectedMonth, selectedDay;
	int untilYear, untilMonth, untilDay;
	String untilDateValue;
	Calendar calendar;
	TextView dayOfMonthText, dayText, dayOfWeekText, weekdayText, monthYearText, untilDateText;
	String[] dayNames, weekdayNames, monthNames;
	DecimalFormat twoDigitFormat = new DecimalFormat("00");
	DateFormat dateFormat = DateFormat.getDateInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_note);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Saving..");
		progressDialog.setCancelable(false);
		eventStore = new EventStore(this);
		dayNames = weekdayNames = Arrays.copyOfRange(new DateFormatSymbols(Locale.ENGLISH).getWeekdays(), 1, 8);
		monthNames = getResources().getStringArray(R.array.month_array_english);

		dayDate = getIntent().getStringExtra("dayDate");
		String[] date = dayDate.split("-");
		calendar = Calendar.getInstance();
		calendar.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
		setStartDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		startHour = calendar.get(Calendar.HOUR_OF_DAY);
		Calendar end = new GregorianCalendar(startYear, startMonth, startDay, startHour + 1, 0);
		setEndDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
		setEndTime(end.get(Calendar.HOUR_OF_DAY), 0);

		dayText = dayOfMonthText = (TextView) findViewById(R.id.tv_day);
		weekdayText = dayOfWeekText = (TextView) findViewById(R.id.tv_weekday);
		monthYearText = (TextView) findViewById(R.id.tv_month_year);
		dayText.setText(Integer.toString(startDay));
		weekdayText.setText(weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
		monthYearText.setText(monthNames[startMonth] + " " + startYear);
		findViewById(R.id.note_date).setOnClickListener(new DatePickerClickListener(this));

		titleInput = titleField = noteTitle = (EditText) findViewById(R.id.et_title);
		titleField.addTextChangedListener(new NoteTitleWatcher(this));
		noteBody = (EditText) findViewById(R.id.et_discription);
		noteBody.setOnTouchListener(new SimpleNoteDescriptionTouchListener(this));
		categorySpinner = (Spinner) findViewById(R.id.spinner_category);
		categories = ActivitySimpleNoteUpdate.showCategories(this, categorySpinner);
		modeSpinner = (Spinner) findViewById(R.id.spinner_repeat);
		modeSpinner.setOnItemSelectedListener(new NoteSpinnerSelectListener(this));
		reminderSpinner = (Spinner) findViewById(R.id.spinner_reminder);
		reminderSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				AppConfig.REMINDER_OPTIONS));

		findViewById(R.id.btn_save).setOnClickListener(new ActivitySimpleNoteSaveClickListener(this));
		findViewById(R.id.btn_clear).setOnClickListener(new SimpleNoteClearListener(this));
		findViewById(R.id.btn_more).setOnClickListener(new SimpleNoteCreateEventListener(this));
	}

	void setStartDate(int year, int month, int day) {
		startYear = year;
		startMonth = month;
		startDay = day;
		dayDate = year + "-" + twoDigitFormat.format(month + 1) + "-" + twoDigitFormat.format(day);
	}

	void setEndDate(int year, int month, int day) {
		endYear = year;
		endMonth = month;
		endDay = day;
	}

	void setEndTime(int hour, int minute) {
		endHour = hour;
		endMinute = minute;
	}

	/** The form as an event: category by spinner position, repeat rule, reminder minutes and any voice note. */
	void prepareSave() {
		eventData = new EventData();
		eventData.title = noteTitle.getText().toString().trim();
		eventData.description = noteBody.getText().toString();
		eventData.categoryId = categories.get(categorySpinner.getSelectedItemPosition()).getId();
		eventData.startMillis = new GregorianCalendar(startYear, startMonth, startDay, startHour, startMinute)
				.getTimeInMillis();
		eventData.endMillis = new GregorianCalendar(endYear, endMonth, endDay, endHour, endMinute).getTimeInMillis();
		eventData.rule = selectedValue;
		eventData.reminder = "" + EventUtils.reminderToMinutes(reminderSpinner.getSelectedItemPosition());
		eventData.voiceNote = AppConfig.voiceNoteName;
		AppConfig.voiceNotePath = AppConfig.voiceNoteName = null;
	}

	/** After a save: back to Home, or close the note screen. */
	void showSavedDialog() {
		new AlertDialog.Builder(this).setMessage("Note saved.").setCancelable(false)
				.setPositiveButton("Home", new HomeDialogClickListener(this))
				.setNegativeButton("Close", new NoteCloseListener(this)).show();
	}

	/** The wheel date picker, which reopens this screen on the picked day. */
	public void openWheelDate(View view) {
		startActivity(new Intent(this, JumpToDateSimpleNote.class).setAction("SIMPLE_NOTE_CREATE")
				.putExtra("dayDate", dayDate));
		finish();
	}

	public void recordVoiceNote(View view) {
		startActivity(new Intent(this, CreateVoiceNote.class));
	}
}
