package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.organizer.EventStore;
import com.renvofen.mmc.year.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SimpleNoteTest {

	private Context context;

	@Before
	public void calendar() {
		context = DeviceCalendar.install(true);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private ArrayList<CalendarEvent> onDay(String date) {
		return EventHelper.filterByCalendars(EventHelper.getInstances(context, date, date), AttendeeUtils.getCalendars(context));
	}

	private static void pick(DatePickerDialog dialog, int year, int month, int day) {
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ActivitySimpleNote createNote(String title) {
		ActivitySimpleNote note = Robolectric.buildActivity(ActivitySimpleNote.class,
				new Intent().putExtra("dayDate", "2018-03-07")).setup().get();
		note.titleInput.setText(title);
		note.findViewById(R.id.btn_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return note;
	}

	/** A note on a picked day is saved to the calendar as an organizer event; an empty title is refused. */
	@Test
	public void createsANoteOnThePickedDay() {
		ActivitySimpleNote note = Robolectric.buildActivity(ActivitySimpleNote.class,
				new Intent().putExtra("dayDate", "2018-03-07")).setup().get();
		note.findViewById(R.id.btn_save).performClick();
		assertEquals("Please enter event title", note.titleInput.getError().toString());
		assertFalse(ActivitySimpleNote.progressDialog.isShowing());

		note.findViewById(R.id.note_date).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		pick((DatePickerDialog) ((DialogFragment) note.getSupportFragmentManager()
				.findFragmentByTag("fragment_date_picker")).getDialog(), 2018, 2, 9);
		assertEquals("Friday", note.weekdayText.getText().toString());
		note.titleInput.setText("Staff meeting");
		note.findViewById(R.id.btn_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Note saved.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(onDay("2018-03-07").isEmpty());
		assertEquals("Staff meeting", onDay("2018-03-09").get(0).getTitle());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(note.isFinishing());
	}

	/** The edit screen shows the note; a new title, type 1 (high) and a later day are saved; an empty title is refused. */
	@Test
	public void editsANote() {
		createNote("Staff meeting");
		CalendarEvent saved = onDay("2018-03-07").get(0);
		ActivitySimpleNoteUpdate edit = Robolectric.buildActivity(ActivitySimpleNoteUpdate.class, new Intent()
				.putExtra("dayDate", "2018-03-07").putExtra("id_val", saved.getId())
				.putExtra("instanceID", saved.getInstanceId()).putExtra("EventCalender", saved)).setup().get();
		assertEquals("Staff meeting", edit.titleText.getText().toString());
		edit.titleText.setText("");
		edit.findViewById(R.id.btn_save).performClick();
		assertEquals("Please enter event title", edit.titleText.getError().toString());

		edit.titleText.setText("Staff meeting moved");
		edit.findViewById(R.id.tv_from_date).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		pick((DatePickerDialog) ((DialogFragment) edit.getSupportFragmentManager()
				.findFragmentByTag("fragment_date_picker")).getDialog(), 2018, 2, 8);
		edit.findViewById(R.id.cb_note_type).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.type_one).performClick();
		edit.findViewById(R.id.btn_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(edit.isFinishing());
		assertTrue(onDay("2018-03-07").isEmpty());
		CalendarEvent moved = onDay("2018-03-08").get(0);
		assertEquals("Staff meeting moved", moved.getTitle());
		assertEquals("H", new EventStore(context).loadEvent(Long.parseLong(moved.getId())).priority);
	}
}
