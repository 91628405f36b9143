/*
 * Builds the spinners from the categories ColorResolver loads and from fixed option arrays, then
 * prefills the form from the intent. The chosen times live in two shared Calendar fields, start
 * and end. TimeClickListener edits them and showTimes redraws them. On save, the title is checked,
 * collect turns the form into EventData, and save hands it to EventStore.insertEvent before the
 * screen finishes.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.adapters.EventColorAdapter;
import com.renvofen.mmc.calendardb.ColorResolver;
import com.renvofen.mmc.model.EventCategory;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The full event form (title, description, location, times, category, priority, repeat, reminder, status) for a
 * new organizer event on "dayDate", opened from the simple note with its title, description and category
 * position ("EventTitle", "EventDescription", "EventCategory").
 */
public class EventCreate extends Activity {

	/**
	 * The priority spinner position indexes this array, so its entries must line up one for one
	 * with R.array.event_priorities; position 2 gives "L".
	 */
	static final String[] PRIORITIES = { "H", "M", "L" };

	EditText titleEdit, descriptionEdit, locationEdit;
	TextView dateText;
	Button fromButton, toButton;
	CheckBox allDayBox;
	Spinner categorySpinner, prioritySpinner, repeatSpinner, reminderSpinner, statusSpinner;
	ArrayList<EventCategory> categories;
	EventStore eventStore;
	/**
	 * Both calendars start at the current time and are shared by fill, showTimes, collect and both
	 * TimeClickListeners.
	 */
	final Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
	/**
	 * Uses a 12-hour clock with an AM/PM marker, so 14:30 shows as 02:30 PM.
	 */
	final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeApplier.applyTheme(this, new SettingsReader(this).getThemeId());
		setContentView(R.layout.activity_event_create);
		eventStore = new EventStore(this);
		titleEdit = (EditText) findViewById(R.id.et_event_title);
		descriptionEdit = (EditText) findViewById(R.id.et_event_description);
		locationEdit = (EditText) findViewById(R.id.et_event_location);
		dateText = (TextView) findViewById(R.id.txt_event_date);
		fromButton = (Button) findViewById(R.id.btn_event_from);
		toButton = (Button) findViewById(R.id.btn_event_to);
		allDayBox = (CheckBox) findViewById(R.id.chk_event_all_day);
		categorySpinner = (Spinner) findViewById(R.id.spn_event_category);
		prioritySpinner = (Spinner) findViewById(R.id.spn_event_priority);
		repeatSpinner = (Spinner) findViewById(R.id.spn_event_repeat);
		reminderSpinner = (Spinner) findViewById(R.id.spn_event_reminder);
		statusSpinner = (Spinner) findViewById(R.id.spn_event_status);
		categories = new ColorResolver().loadCategories(this);
		categorySpinner.setAdapter(new EventColorAdapter(this, categories));
		prioritySpinner.setAdapter(textAdapter(getResources().getStringArray(R.array.event_priorities)));
		repeatSpinner.setAdapter(textAdapter(getResources().getStringArray(R.array.event_repeats)));
		reminderSpinner.setAdapter(textAdapter(AppConfig.REMINDER_OPTIONS));
		statusSpinner.setAdapter(textAdapter(getResources().getStringArray(R.array.event_statuses)));
		fromButton.setOnClickListener(new TimeClickListener(start));
		toButton.setOnClickListener(new TimeClickListener(end));
		findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.btn_event_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A blank or whitespace-only title shows an error and saves nothing. collect trims
				// the saved title the same way.
				if (titleEdit.getText().toString().trim().isEmpty())
					titleEdit.setError(getString(R.string.event_title_missing));
				else
					save(collect());
			}
		});
		// fill must run before showTimes, because showTimes draws whatever start and end hold at
		// that moment.
		fill();
		showTimes();
	}

	private ArrayAdapter<String> textAdapter(String[] items) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	/** The form from the simple note: its date at 09:00 to 10:00, title, description, category; priority low. */
	void fill() {
		try {
			// On a missing or unparsable dayDate the exception is swallowed, and start keeps
			// today's date.
			start.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(getIntent().getStringExtra("dayDate")));
		} catch (Exception e) {
		}
		start.set(Calendar.HOUR_OF_DAY, 9);
		start.set(Calendar.MINUTE, 0);
		// The end is 3600000 ms, one hour, after the start, so 09:00 gives 10:00 on the same day.
		end.setTimeInMillis(start.getTimeInMillis() + 3600000L);
		titleEdit.setText(getIntent().getStringExtra("EventTitle"));
		descriptionEdit.setText(getIntent().getStringExtra("EventDescription"));
		categorySpinner.setSelection(getIntent().getIntExtra("EventCategory", 0));
		prioritySpinner.setSelection(2);
	}

	void showTimes() {
		dateText.setText(new SimpleDateFormat("dd/MMM/yyyy").format(start.getTime()));
		fromButton.setText(timeFormat.format(start.getTime()));
		toButton.setText(timeFormat.format(end.getTime()));
	}

	/** The event the form describes; an all-day event runs from the date's midnight (UTC) for a day. */
	EventData collect() {
		EventData event = new EventData();
		event.title = titleEdit.getText().toString().trim();
		event.description = descriptionEdit.getText().toString();
		event.location = locationEdit.getText().toString();
		event.allDay = allDayBox.isChecked() ? 1 : 0;
		if (event.allDay == 1) {
			// Works in UTC so the stored start is midnight UTC of the chosen local day, whatever
			// the device time zone. A chosen day at 09:00 local gives that date at 00:00 UTC, and
			// the end is 86400000 ms, one day, later.
			Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			day.clear();
			day.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
			event.startMillis = day.getTimeInMillis();
			event.endMillis = event.startMillis + 86400000L;
		} else {
			event.startMillis = start.getTimeInMillis();
			// An end earlier than the start is raised to the start, so a timed event never has
			// negative length.
			event.endMillis = Math.max(end.getTimeInMillis(), event.startMillis);
		}
		// The spinner's adapter was built from the same categories list, so the selected position
		// indexes it directly.
		event.categoryId = categories.get(categorySpinner.getSelectedItemPosition()).getId();
		event.priority = PRIORITIES[prioritySpinner.getSelectedItemPosition()];
		event.rule = EventUtils.optionForPosition(repeatSpinner.getSelectedItemPosition());
		// A negative count from reminderToMinutes means no reminder and is stored as null;
		// otherwise the minutes are stored as text, so 15 becomes "15".
		int minutes = EventUtils.reminderToMinutes(reminderSpinner.getSelectedItemPosition());
		event.reminder = minutes < 0 ? null : "" + minutes;
		event.status = statusSpinner.getSelectedItemPosition();
		return event;
	}

	/** Adds the event to the calendar and the organizer. */
	void save(EventData event) {
		// The id that insertEvent returns is not kept; saved then closes the screen.
		eventStore.insertEvent(event, Boolean.TRUE);
		saved();
	}

	void saved() {
		finish();
	}

	/** Sets the hour and minute of one end of the event from a time picker; the end follows a later start. */
	final class TimeClickListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
		final Calendar time;

		TimeClickListener(Calendar time) {
			this.time = time;
		}

		@Override
		public void onClick(View v) {
			// Opens at the calendar's current hour and minute, in 12-hour mode because the last
			// argument is false.
			new TimePickerDialog(EventCreate.this, this, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false)
					.show();
		}

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			// Only the hour and minute change; the date part of the calendar stays as it was.
			time.set(Calendar.HOUR_OF_DAY, hourOfDay);
			time.set(Calendar.MINUTE, minute);
			// Runs after either picker. If start moves past end, end is pulled up to match: with
			// end at 10:00, setting start to 11:00 makes end 11:00, and an end set before the
			// start also snaps to the start.
			if (end.before(start))
				end.setTimeInMillis(start.getTimeInMillis());
			showTimes();
		}
	}
}
