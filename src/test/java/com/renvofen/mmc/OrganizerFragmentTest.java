/*
 * Checks the organizer screen under Robolectric. Each test stores notes in the device calendar
 * with DeviceCalendar.note, opens the screen from the drawer with open(), clicks its views, and
 * reads the rows back through titles() and row(). The @Before method must run first: it installs
 * the calendar, grants storage permission, runs AsyncTask work inline and clears the static
 * category filter, which would otherwise carry over from an earlier test. After any click that
 * loads data, idle() advances the main looper so the posted work has finished before the
 * assertions. Activities that a click starts are read from the shadow of main, which open() sets.
 */
package com.renvofen.mmc;

import static com.renvofen.mmc.DeviceCalendar.note;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.organizer.AttandeeSelector;
import com.renvofen.mmc.organizer.CategorySelector;
import com.renvofen.mmc.organizer.EventDetailDisplayActivity;
import com.renvofen.mmc.organizer.EventSearchActivity;
import com.renvofen.mmc.organizer.EventUtils;
import com.renvofen.mmc.share.ShareEventActivity;
import com.renvofen.mmc.year.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/** The organizer ("Notes" in the drawer) on notes kept in the device calendar. */
@RunWith(RobolectricTestRunner.class)
public class OrganizerFragmentTest {

	/**
	 * Context returned by DeviceCalendar.install; the tests use it to add notes, read string
	 * resources and query the calendar providers.
	 */
	Context app;
	/**
	 * Set by open(), or built directly in the drawer tests; activities started from the organizer
	 * appear in its shadow's started-activity queue.
	 */
	MainActivity main;

	@Before
	public void calendar() {
		app = DeviceCalendar.install(true);
		shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// AsyncTask work then runs synchronously on the calling thread, so a load, delete or
		// import has finished when performClick returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The field is static and outlives a test; clearing it makes every test start with all
		// categories listed.
		OrganizerFragment.selectedCategoryName = null;
	}

	/** Opens Notes from the drawer; the organizer opens on the first month of the data (January 2018). */
	private OrganizerFragment open() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ExpandableListView navList = main.navList;
		// The click goes through the flat position of drawer group 2, so a change to the drawer's
		// group order breaks every test that calls open().
		navList.performItemClick(null, navList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)), 0);
		// The fragment swap waits for the drawer to close, so plain idle() is not enough here.
		idle();
		// The organizer is whatever fragment now fills content_frame.
		return (OrganizerFragment) main.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	private static void idle() {
		// Runs main-looper tasks that fall due within one second of fake time; delayed posts need
		// this, while idle() alone would run only tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static ArrayList<String> titles(OrganizerFragment organizer) {
		// One child per note listed for the shown month, in display order.
		LinearLayout rows = (LinearLayout) organizer.rootView.findViewById(R.id.linear_notes_details);
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++)
			titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.txt_note_title)).getText().toString());
		return titles;
	}

	private static View row(OrganizerFragment organizer, int index, int id) {
		// The index picks the note row and the id picks a view inside it; an index past the last
		// row gives a null child and a NullPointerException.
		return ((LinearLayout) organizer.rootView.findViewById(R.id.linear_notes_details)).getChildAt(index).findViewById(id);
	}

	@Test
	public void monthsListTheirNotesOfOneOrAllCategories() {
		note(app, "Staff meeting", Calendar.JANUARY, 10, 3, null);
		note(app, "Amma's birthday", Calendar.JANUARY, 5, 5, null);
		note(app, "Valentine dinner", Calendar.FEBRUARY, 14, 2, null);
		OrganizerFragment organizer = open();
		// The birthday, on day 5, comes before the meeting on day 10 although it was stored
		// second, so the list is ordered by date.
		assertEquals(Arrays.asList("Amma's birthday", "Staff meeting"), titles(organizer));
		assertEquals(View.GONE, organizer.adContainer.getVisibility());

		// mright moves one month forward, to February, where only the dinner falls.
		organizer.rootView.findViewById(R.id.mright).performClick();
		idle();
		assertEquals(Arrays.asList("Valentine dinner"), titles(organizer));
		// Page 2 is March, which has no notes; the add icon still shows on an empty month.
		organizer.monthPager.setCurrentItem(2);
		idle();
		assertTrue(titles(organizer).isEmpty());
		assertEquals(View.VISIBLE, organizer.addNoteIcon.getVisibility());

		organizer.rootView.findViewById(R.id.btn_today).performClick();
		// The selector is built as its own activity and never returns to main, so onResume is
		// called by hand to make the organizer reread the chosen category.
		organizer.rootView.findViewById(R.id.btn_category).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		CategorySelector selector = Robolectric.buildActivity(CategorySelector.class, pick).setup().get();
		((LinearLayout) selector.findViewById(R.id.yearListLayout)).getChildAt(3).performClick();
		organizer.onResume();
		idle();
		assertEquals(Arrays.asList("Staff meeting"), titles(organizer));
	}

	@Test
	public void aRowOpensSharesAndTakesAttendees() {
		// note returns the event id, which the detail intent carries as the string extra id_val.
		long id = note(app, "Staff meeting", Calendar.JANUARY, 10, 3, null);
		OrganizerFragment organizer = open();

		((LinearLayout) organizer.rootView.findViewById(R.id.linear_notes_details)).getChildAt(0).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(EventDetailDisplayActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("" + id, detail.getStringExtra("id_val"));

		row(organizer, 0, R.id.btn_note_share).performClick();
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(ShareEventActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Staff meeting", share.getStringExtra("title"));

		// The attendee picker is started for a result; below, the result is delivered by hand with
		// request code 1 and the chosen names under id_val, and the fragment saves them on that
		// row's note.
		row(organizer, 0, R.id.btn_note_attendees).performClick();
		assertEquals(AttandeeSelector.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent
				.getComponent().getClassName());
		organizer.onActivityResult(1, Activity.RESULT_OK,
				new Intent().putExtra("id_val", new ArrayList<String>(Arrays.asList("Asha", "Ravi"))));
		assertEquals(Arrays.asList("Asha", "Ravi"), AttendeeUtils.getAttendees("" + id, app));

		organizer.rootView.findViewById(R.id.btn_add_note).performClick();
		Intent add = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivitySimpleNote.class.getName(), add.getComponent().getClassName());
		// The new note is set to the first day of the shown month, for example "2018-01-01".
		assertEquals(AppConfig.currentYear + "-01-01", add.getStringExtra("dayDate"));
	}

	@Test
	public void deletingAsksAndARepeatingNoteGoesWhole() {
		note(app, "Dentist", Calendar.JANUARY, 3, 1, null);
		note(app, "Yoga", Calendar.JANUARY, 1, 1, EventUtils.optionForPosition(2));
		OrganizerFragment organizer = open();
		// The repeating Yoga note adds five rows (January 1, 8, 15, 22 and 29), and Dentist makes
		// six.
		assertEquals(6, titles(organizer).size());

		// Row 0 is Yoga on day 1, so the repeating-note message appears, and confirming it removes
		// every occurrence.
		row(organizer, 0, R.id.btn_note_delete).performClick();
		AlertDialog repeating = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.event_delete_msg3), shadowOf(repeating).getMessage());
		repeating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("Dentist"), titles(organizer));

		// A one-off note gets the plain confirmation and a success toast.
		row(organizer, 0, R.id.btn_note_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(app.getString(R.string.event_deleteing_sucess), ShadowToast.getTextOfLatestToast());
		assertTrue(titles(organizer).isEmpty());
	}

	/** The device's events join the notes; a row it cannot read is passed over, a note is not taken twice. */
	@Test
	public void importNeedsThePurchaseAndTakesTheDevicesEvents() {
		long id = note(app, "Staff meeting", Calendar.JANUARY, 10, 3, null);
		OrganizerFragment organizer = open();
		// Without the purchase flag, import only shows a toast and lists nothing new.
		organizer.rootView.findViewById(R.id.btn_import).performClick();
		assertEquals("Please purchase the application for using this feature.", ShadowToast.getTextOfLatestToast());

		ContentValues values = new ContentValues();
		values.put(Events.CALENDAR_ID, 1);
		values.put(Events.TITLE, "Unreadable");
		values.put(Events.DTSTART, 1515000000000L);
		values.put(Events.DTEND, 1515003600000L);
		// A null ALL_DAY makes this event the row that import passes over.
		values.putNull(Events.ALL_DAY);
		values.put(Events.EVENT_TIMEZONE, "UTC");
		app.getContentResolver().insert(Events.CONTENT_URI, values);
		// The same values are reused with only the title and ALL_DAY changed, so this second event
		// can be read.
		values.put(Events.TITLE, "Bank holiday");
		values.put(Events.ALL_DAY, 0);
		app.getContentResolver().insert(Events.CONTENT_URI, values);
		// onResume below rereads this flag, so the second import click goes ahead.
		app.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("INAPPPURCHASE", true).commit();
		organizer.onResume();
		organizer.rootView.findViewById(R.id.btn_import).performClick();
		idle();
		assertEquals(Arrays.asList("Bank holiday", "Staff meeting"), titles(organizer));
		// The organizer's own note is in the device calendar too, yet import keeps its id only
		// once.
		assertEquals(1, Collections.frequency(AttendeeUtils.getOrganizerEventIds(app), "" + id));
	}

	/** Exports the listed notes with or without reminders; the count of the note's reminders after. */
	private int export(OrganizerFragment organizer, long id, boolean withReminders) {
		organizer.rootView.findViewById(R.id.btn_export).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) shadowOf(dialog).getView()).setChecked(withReminders);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Counts the reminders on the calendar event with this id.
		Cursor reminders = app.getContentResolver().query(Reminders.CONTENT_URI, null, Reminders.EVENT_ID + "=?",
				new String[] { "" + id }, null);
		int count = reminders.getCount();
		reminders.close();
		return count;
	}

	@Test
	public void exportAddsOrDropsRemindersAndTheDatabaseIsCopied() {
		long id = note(app, "Staff meeting", Calendar.JANUARY, 10, 3, null);
		OrganizerFragment organizer = open();
		assertEquals(1, export(organizer, id, true));
		// The second export, without reminders, leaves 0 rather than 1, so each export replaces
		// the earlier reminders instead of adding to them.
		assertEquals(0, export(organizer, id, false));

		// The copy writes mmcal.db into the app's external files directory, which depends on the
		// storage permission granted in setup.
		organizer.rootView.findViewById(R.id.btn_copy_db).performClick();
		assertTrue(new File(app.getExternalFilesDir(null), "mmcal.db").length() > 0);
	}

	@Test
	public void eventSearchOpensFromTheDrawer() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A child has a flat list position only while its group is expanded; group 6, child 2
		// opens event search.
		main.navList.expandGroup(6);
		main.navList.performItemClick(null, main.navList.getFlatListPosition(
				ExpandableListView.getPackedPositionForChild(6, 2)), 0);
		idle();
		assertEquals(EventSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theMenuIconOpensTheDrawer() {
		open().rootView.findViewById(R.id.img_drawer).performClick();
		// The drawer slides open through a scroller, so 60 frames of 16 ms, about one second, each
		// call computeScroll to move it; without them isDrawerVisible stays false.
		for (int frame = 0; frame < 60; frame++) {
			MainActivity.drawerLayout.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		assertTrue(MainActivity.drawerLayout.isDrawerVisible(main.navList));
	}
}
