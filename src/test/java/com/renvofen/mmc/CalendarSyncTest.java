/*
 * End-to-end test of CalendarSync reached from the drawer entry at group 6, child 1. With the
 * selected month set to December after Home has loaded, the sync screen lists Christmas alone.
 * Ticking it opens a note dialog where a time and a 30-minute reminder are set, and the sync
 * button writes the note. The test then checks both the event and its reminder in the device
 * calendar, and resetMonth restores the static selected month afterwards.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract.Reminders;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.sync.CalendarSync;
import com.renvofen.mmc.year.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {

	@After
	public void resetMonth() {
		// The selected month is static, so it is put back to "1" for tests that run later in the
		// same process.
		AppConfig.setSelectedMonth("1");
	}

	/** From the drawer: December's special day is listed; ticked, timed and synced, it is a note in the calendar. */
	@Test
	public void tickedSpecialDayBecomesACalendarNote() {
		Context context = DeviceCalendar.install(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppConfig.setSelectedMonth("12"); // after Home, the month view, has selected its month
		main.navList.expandGroup(6);
		// The group is expanded just before, so its child has a flat position to click.
		main.navList.performItemClick(null,
				main.navList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(6, 1)), 0);
		shadowOf(Looper.getMainLooper()).idle();
		CalendarSync sync = Robolectric.buildActivity(CalendarSync.class, shadowOf(main).getNextStartedActivity())
				.setup().get();

		ListView list = sync.getListView();
		// December 2018 yields exactly one row.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Christmas", ((TextView) row.findViewById(R.id.head)).getText().toString());
		assertEquals("25-12-2018", ((TextView) row.findViewById(R.id.date)).getText().toString());

		((CheckBox) row.findViewById(R.id.check)).performClick();
		// Ticking the row's checkbox opens the note dialog, which is the latest dialog.
		Dialog note = ShadowDialog.getLatestDialog();
		note.findViewById(R.id.timeEt).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(18, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		((RadioGroup) note.findViewById(R.id.reminder_radios)).check(R.id.min30);
		note.findViewById(R.id.saveBtn).performClick();

		// AsyncTask work is run on the calling thread, so the sync finishes within the click and
		// the idle below.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		sync.findViewById(R.id.syncdata).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The screen finishes once the sync has completed.
		assertTrue(sync.isFinishing());

		HashMap<String, CalendarEvent> day = EventHelper.getInstances(context, "2018-12-25", "2018-12-25");
		assertEquals(1, day.size());
		CalendarEvent christmas = day.values().iterator().next();
		assertEquals("Christmas", christmas.getTitle());
		// The start is formatted in the default time zone, so it reads 18:30 as picked.
		assertEquals("2018-12-25 18:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(christmas.getStartMillis())));
		Cursor reminders = context.getContentResolver().query(Reminders.CONTENT_URI, new String[] { Reminders.MINUTES },
				null, null, null);
		// The reminder table's first row must exist and hold the 30 minutes chosen in the dialog.
		assertTrue(reminders.moveToFirst());
		assertEquals(30, reminders.getInt(0));
		reminders.close();
	}
}
