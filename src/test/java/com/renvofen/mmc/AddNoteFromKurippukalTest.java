package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract.Reminders;

import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AddNoteFromKurippukalTest {

	/** A note with a date, a time and a reminder goes to the chosen calendar; no title, or a reminder without a time, is refused. */
	@Test
	public void savesANoteToTheChosenCalendar() {
		Context context = DeviceCalendar.install(true);
		AddNoteFromKurippukal screen = Robolectric.buildActivity(AddNoteFromKurippukal.class).setup().get();
		screen.calendarSpinner.setSelection(1);
		screen.findViewById(R.id.btn_save).performClick();
		assertEquals("Please enter  a title.", ShadowToast.getTextOfLatestToast());

		screen.titleEdit.setText("Temple visit");
		screen.reminderGroup.check(R.id.min30);
		screen.findViewById(R.id.btn_save).performClick();
		assertEquals("Please enter a time to set reminder.", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		screen.findViewById(R.id.tv_note_date).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2018, 2, 7);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.tv_note_time).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(6, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("07-03-2018", screen.dateText.getText().toString());
		assertEquals("06:30", screen.timeText.getText().toString());
		screen.findViewById(R.id.btn_save).performClick();

		assertTrue(screen.isFinishing());
		HashMap<String, CalendarEvent> day = EventHelper.getInstances(context, "2018-03-07", "2018-03-07");
		assertEquals("Temple visit", day.values().iterator().next().getTitle());
		Cursor reminders = context.getContentResolver().query(Reminders.CONTENT_URI, new String[] { Reminders.MINUTES },
				null, null, null);
		assertTrue(reminders.moveToFirst());
		assertEquals(30, reminders.getInt(0));
		reminders.close();
	}
}
