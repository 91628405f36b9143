package com.renvofen.mmc;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvofen.mmc.calendardb.ColorResolver;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.model.EventCategory;
import com.renvofen.mmc.organizer.EventData;
import com.renvofen.mmc.organizer.EventStore;
import com.renvofen.mmc.organizer.EventUtils;
import com.renvofen.mmc.year.R;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Edits a note (the event in the extra "EventCalender"): title, description, category, start date, repeat and
 * priority (type 1 high, 2 medium, 3 low). A single event is saved whole; one occurrence of a repeating event
 * alone.
 */
public class ActivitySimpleNoteUpdate extends FragmentActivity {

	static ProgressDialog progressDialog;
	EditText titleText, descriptionText;
	CalendarEvent eventCalendar, event;
	String dayDate, selectedOption, optionText;
	Spinner categorySpinner;
	ArrayList<EventCategory> categories;
	Calendar calendar;
	TextView dayText, weekdayText, monthYearText, fromDateText, toDateText, optionView;
	String[] weekdayNames, monthNames;
	int fromYear, fromMonth, fromDay, fromHour, fromMinute, toYear, toMonth, toDay, toHour, toMinute;
	boolean optionShown, dateLocked, editingEvent;
	int editMode, selectedType;
	EventStore eventStore;
	long instanceTime;
	DateFormat dateFormat = DateFormat.getDateInstance();

	/** Save: refuses an empty title, else saves the form through SaveEventTask. */
	static void saveNote(ActivitySimpleNoteUpdate activity, Context context) {
		String title = activity.titleText.getText().toString().trim();
		if (title.isEmpty()) {
			activity.titleText.setError("Please enter event title");
			return;
		}
		EventData data = activity.eventStore.loadEvent(Long.parseLong(activity.eventCalendar.getId()));
		data.title = title;
		data.description = activity.descriptionText.getText().toString();
		data.categoryId = activity.categories.get(activity.categorySpinner.getSelectedItemPosition()).getId();
		data.startMillis = new GregorianCalendar(activity.fromYear, activity.fromMonth, activity.fromDay,
				activity.fromHour, activity.fromMinute).getTimeInMillis();
		data.endMillis = new GregorianCalendar(activity.toYear, activity.toMonth, activity.toDay, activity.toHour,
				activity.toMinute).getTimeInMillis();
		data.rule = activity.selectedOption;
		if (activity.selectedType > 0) {
			data.priority = "HML".substring(activity.selectedType - 1, activity.selectedType);
		}
		PendingEventHolder holder = new PendingEventHolder(activity);
		holder.event = data;
		holder.eventId = Long.parseLong(activity.eventCalendar.getId());
		progressDialog.show();
		new SaveEventTask(activity, (byte) 0).execute(new PendingEventHolder[] { holder });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_note_update);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Saving..");
		progressDialog.setCancelable(false);
		eventStore = new EventStore(this);
		weekdayNames = Arrays.copyOfRange(new DateFormatSymbols(Locale.ENGLISH).getWeekdays(), 1, 8);
		monthNames = getResources().getStringArray(R.array.month_array_english);
		dayDate = getIntent().getStringExtra("dayDate");
		event = eventCalendar = (CalendarEvent) getIntent().getSerializableExtra("EventCalender");
		instanceTime = eventCalendar.getStartMillis();
		editingEvent = eventCalendar.getRecurrenceRule() == null || eventCalendar.getRecurrenceRule().isEmpty();

		titleText = (EditText) findViewById(R.id.et_title);
		descriptionText = (EditText) findViewById(R.id.et_discription);
		descriptionText.setOnTouchListener(new DescriptionTouchListener(this));
		categorySpinner = (Spinner) findViewById(R.id.spinner_category);
		categories = showCategories(this, categorySpinner);
		dayText = (TextView) findViewById(R.id.tv_day);
		weekdayText = (TextView) findViewById(R.id.tv_weekday);
		monthYearText = (TextView) findViewById(R.id.tv_month_year);
		fromDateText = (TextView) findViewById(R.id.tv_from_date);
		fromDateText.setOnClickListener(new DatePickerOpenListener(this));
		toDateText = (TextView) findViewById(R.id.tv_to_date);
		optionView = (TextView) findViewById(R.id.tv_repeat_option);
		// The note moves to the day of dayDate, keeping its time and length.
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(eventCalendar.getStartMillis());
		String[] date = dayDate.split("-");
		calendar.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
		fromHour = calendar.get(Calendar.HOUR_OF_DAY);
		fromMinute = calendar.get(Calendar.MINUTE);
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis(calendar.getTimeInMillis() + eventCalendar.getEndTimeMillis() - eventCalendar.getStartMillis());
		toYear = end.get(Calendar.YEAR);
		toMonth = end.get(Calendar.MONTH);
		toDay = end.get(Calendar.DAY_OF_MONTH);
		toHour = end.get(Calendar.HOUR_OF_DAY);
		toMinute = end.get(Calendar.MINUTE);
		NoteResetClickListener reset = new NoteResetClickListener(this);
		reset.onClick(null);
		findViewById(R.id.btn_clear).setOnClickListener(reset);

		Spinner repeatSpinner = (Spinner) findViewById(R.id.spinner_repeat);
		int repeat = EventUtils.parseRepeat(eventCalendar.getRecurrenceRule());
		if (repeat < repeatSpinner.getCount()) {
			repeatSpinner.setSelection(repeat);
		}
		repeatSpinner.setOnItemSelectedListener(new RepeatOptionSelectListener(this));
		findViewById(R.id.btn_add_category).setOnClickListener(new OpenCategoryClickListener(this));
		findViewById(R.id.btn_more).setOnClickListener(new OpenEventEditorClickListener(this));
		findViewById(R.id.btn_save).setOnClickListener(new NoteUpdateSaveClickListener(this));
	}

	/** Puts the names of mmcal.db's categories in the spinner; returns the categories in that order. */
	static ArrayList<EventCategory> showCategories(Activity activity, Spinner spinner) {
		ArrayList<EventCategory> categories = new ColorResolver().loadCategories(activity);
		ArrayList<String> names = new ArrayList<String>();
		for (EventCategory category : categories) {
			names.add(category.getName());
		}
		spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, names));
		return categories;
	}

	/** Takes the from and to dates of a range (keys i_FromYear to i_ToMinute) and shows them. */
	void applyDateDetails(HashMap range) {
		fromYear = (Integer) range.get("i_FromYear");
		fromMonth = (Integer) range.get("i_FromMonth");
		fromDay = (Integer) range.get("i_FromDay");
		toYear = (Integer) range.get("i_ToYear");
		toMonth = (Integer) range.get("i_ToMonth");
		toDay = (Integer) range.get("i_ToDay");
		toHour = (Integer) range.get("i_ToHour");
		toMinute = (Integer) range.get("i_ToMinute");
		fromDateText.setText(dateFormat.format(new GregorianCalendar(fromYear, fromMonth, fromDay).getTime()));
		toDateText.setText(dateFormat.format(new GregorianCalendar(toYear, toMonth, toDay).getTime()));
	}

	/** The repeat rule under the repeat spinner. */
	void showOption() {
		optionText = selectedOption;
		optionView.setText(optionText);
		optionView.setVisibility(View.VISIBLE);
	}

	void hideOption() {
		optionView.setVisibility(View.GONE);
	}

	/** Ticking the type box asks for type 1, 2 or 3; cancelling the question unticks it. */
	public void chooseNoteType(View view) {
		CheckBox checkBox = (CheckBox) view;
		selectedType = 0;
		if (checkBox.isChecked()) {
			Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_note_type);
			dialog.findViewById(R.id.type_one).setOnClickListener(new TypeOneClickListener(this, dialog));
			dialog.findViewById(R.id.type_two).setOnClickListener(new TypeTwoClickListener(this, dialog));
			dialog.findViewById(R.id.type_three).setOnClickListener(new TypeThreeClickListener(this, dialog));
			dialog.setOnCancelListener(new CancelCheckBoxListener(this, checkBox));
			dialog.show();
		}
	}

	/** The wheel date picker, which reopens this screen on the picked day. */
	public void openWheelDate(View view) {
		startActivity(new Intent(this, JumpToDateSimpleNote.class).setAction("SIMPLE_NOTE_UPDATE")
				.putExtra("dayDate", dayDate).putExtra("id_val", eventCalendar.getId())
				.putExtra("instanceID", eventCalendar.getInstanceId()).putExtra("EventCalender", eventCalendar));
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			categories = showCategories(this, categorySpinner);
		}
	}
}
