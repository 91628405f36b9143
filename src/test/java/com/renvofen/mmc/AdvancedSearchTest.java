/*
 * Tests the date-search fragment, reached through the drawer as a user would, against the 2018
 * data. Before each test a device calendar is installed, storage permission is granted,
 * MainActivity is built and drawer child 3 of group 4 is opened. The helpers start picker
 * activities from the intents the fragment fires, tap their views and hand the results back. They
 * also read each result row's date tag and list the device calendar's events. The tests cover
 * weekday, naal, thidhi and special-day searches, empty results, and ticked results becoming
 * calendar notes, either directly or through SearchReminder.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renvofen.mmc.organizer.SearchYearSelector;
import com.renvofen.mmc.search.AdvancedSearch;
import com.renvofen.mmc.search.MalmonthSelector;
import com.renvofen.mmc.search.NaalSelector;
import com.renvofen.mmc.search.SearchReminder;
import com.renvofen.mmc.year.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The date search, opened from the drawer ("Search Date") as a user would, on the 2018 data. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchTest {

	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private AdvancedSearchFragment search;

	@Before
	public void openFromDrawer() {
		// The permission is granted on the context returned by the calendar install, before
		// MainActivity is built.
		shadowOf(DeviceCalendar.install(true)).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		ExpandableListView navList = main.navList;
		// A child has a flat list position only while its group is expanded, so the group is
		// expanded before that position is computed.
		navList.expandGroup(4);
		navList.performItemClick(null, navList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(4, 3)), 0);
		// Advancing the clock by a second runs posted and delayed work, so the new fragment is in
		// content_frame before it is looked up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		search = (AdvancedSearchFragment) main.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	private void click(int id) {
		main.findViewById(id).performClick();
	}

	private void pick(int button, Class<? extends Activity> picker, int... taps) {
		pick(false, button, picker, taps);
	}

	/** Opens a picker from the button (turned: the device turns, recreating it), taps the views and hands its answer back to the search. */
	private void pick(boolean turned, int button, Class<? extends Activity> picker, int... taps) {
		click(button);
		// The request recorded here is passed back unchanged to receiveResult, so the result
		// carries the same request code the fragment asked with.
		Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
		ActivityController<? extends Activity> pickerController = Robolectric.buildActivity(picker, request).setup();
		// recreate destroys the picker and rebuilds it from its saved state, as a device rotation
		// would.
		if (turned)
			pickerController.recreate();
		Activity selector = pickerController.get();
		for (int tap : taps)
			selector.findViewById(tap).performClick();
		// Each tap sequence must end by finishing the picker; otherwise there is no result to hand
		// back.
		assertTrue(selector.isFinishing());
		// The picker's result code and intent are delivered to main as the answer to the original
		// request.
		shadowOf(main).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
	}

	private TableRow row(int i) {
		// Each results row holds a checkbox at child 0 and the date text at child 1, as the tests
		// below use them.
		return (TableRow) ((TableLayout) main.findViewById(R.id.search_list_set1)).getChildAt(i);
	}

	/** The dates of the listed results (the tag of each row's text). */
	private List<Object> resultDates() {
		List<Object> dates = new ArrayList<Object>();
		for (int i = 0; i < ((TableLayout) main.findViewById(R.id.search_list_set1)).getChildCount(); i++)
			dates.add(row(i).getChildAt(1).getTag());
		return dates;
	}

	/** The device calendar's events as "title yyyy-MM-dd HH:mm". */
	private List<String> calendarEvents() {
		List<String> events = new ArrayList<String>();
		Cursor c = main.getContentResolver().query(Events.CONTENT_URI, new String[] { Events.TITLE, Events.DTSTART },
				null, null, Events.DTSTART);
		while (c.moveToNext())
			events.add(c.getString(0) + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.getLong(1))));
		c.close();
		return events;
	}

	/**
	 * Sundays of January: the month (English months, picked after the device turns) outlives a later year pick; the
	 * weekday list answers "weekday".
	 */
	@Test
	public void weekdaySearchListsThatDayOfTheMonth() {
		click(R.id.daySearchBtn);
		// mthsEng switches the list to English months and mth1 then picks January; the picker is
		// recreated before those taps.
		pick(true, R.id.mal_btn, MalmonthSelector.class, R.id.mthsEng, R.id.mth1);
		pick(R.id.naal_btn, NaalSelector.class, R.id.naal1);
		// This year pick comes after the month pick; the January-only results below show the month
		// was kept.
		pick(R.id.year_btn, SearchYearSelector.class, R.id.yearDefaultBtn);
		// In weekday mode naal1 maps to the first entry of weekdayNames.
		assertEquals(search.weekdayNames[0], search.naalButton.getText().toString());
		click(R.id.search);
		// The four Sundays of January 2018: the 7th, 14th, 21st and 28th.
		assertEquals(Arrays.asList("2018-01-07", "2018-01-14", "2018-01-21", "2018-01-28"), resultDates());
	}

	/** Naal Thiruvonam and thidhi pournami in Chingam; with nothing ticked the reminder button refuses. */
	@Test
	public void naalAndThidhiSearches() {
		click(R.id.nalSearchBtn);
		// Without mthsEng, mth1 is the first Malayalam month, and naal22 picks the naal that falls
		// on 2018-08-25.
		pick(R.id.mal_btn, MalmonthSelector.class, R.id.mth1);
		pick(R.id.naal_btn, NaalSelector.class, R.id.naal22);
		click(R.id.search);
		assertEquals(Arrays.asList("2018-08-25"), resultDates());
		click(R.id.thidhiSearchBtn);
		// In thidhi mode the picker's id is one higher than the array index: naal16 maps to
		// thidhiNames[15].
		pick(R.id.naal_btn, NaalSelector.class, R.id.naal16);
		assertEquals(search.thidhiNames[15], search.naalButton.getText().toString());
		click(R.id.search);
		assertEquals(Arrays.asList("2018-08-26"), resultDates());
		// These search results were never ticked, so the reminder button only shows a toast.
		click(R.id.btnReminder);
		assertEquals("No dates selected.", ShadowToast.getTextOfLatestToast());
	}

	/** A value never picked, or a name no day has: nothing is listed, "No Date found in year 2018". */
	@Test
	public void emptyResults() {
		click(R.id.nalSearchBtn);
		// Searching before any month or naal is picked gives the empty-result toast.
		click(R.id.search);
		assertEquals("No Date found in year 2018", ShadowToast.getTextOfLatestToast());
		click(R.id.pradhanadivasmSearch);
		((EditText) main.findViewById(R.id.pradhanadisam_txt)).setText("Xmas");
		// No search click follows; setting the text alone is enough for the toast to appear.
		assertEquals("No Date found in year 2018", ShadowToast.getTextOfLatestToast());
		assertFalse(main.findViewById(R.id.search_list_set).isShown());
	}

	/** Special days found by name; a tap opens the day; a ticked one, timed and noted, goes to the calendar. */
	@Test
	public void specialDayByNameBecomesANote() {
		((EditText) main.findViewById(R.id.pradhanadisam_txt)).setText("ജയന്തി");
		// The four 2018 special days whose names contain the typed text, listed in date order.
		assertEquals(Arrays.asList("2018-01-02", "2018-08-27", "2018-09-02", "2018-10-02"), resultDates());
		// Tapping a row's text opens SearchDateDayView with that row's date in the "passdate"
		// extra.
		row(1).getChildAt(1).performClick();
		Intent day = shadowOf(main).getNextStartedActivity();
		assertEquals(SearchDateDayView.class.getName(), day.getComponent().getClassName());
		assertEquals("2018-08-27", day.getStringExtra("passdate"));

		// Tapping a row's checkbox opens the note dialog for that day.
		row(1).getChildAt(0).performClick();
		Dialog note = ShadowDialog.getLatestDialog();
		note.findViewById(R.id.timeEt).performClick();
		// The time picker opened from the note is now the latest dialog.
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(6, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		((RadioButton) note.findViewById(R.id.min30)).setChecked(true);
		// Saving the dialog only selects the day; the reminder button below writes it, and idling
		// lets that work finish.
		note.findViewById(R.id.saveBtn).performClick();
		click(R.id.btnReminder);
		shadowOf(Looper.getMainLooper()).idle();
		// Only the ticked day is written, at the picked 06:30, under the special day's own name.
		assertEquals(Arrays.asList("ശ്രീനാരായണ ഗുരു ജയന്തി 2018-08-27 06:30"), calendarEvents());
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof OrganizerFragment);
	}

	/** Cancelling the note dialog unticks the day; "select all" notes every day found. */
	@Test
	public void allSpecialDaysNoted() {
		((EditText) main.findViewById(R.id.pradhanadisam_txt)).setText("ഓണം");
		CheckBox first = (CheckBox) row(0).getChildAt(0);
		first.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling the dialog unticks the box and leaves the static selection map empty.
		assertFalse(first.isChecked());
		assertTrue(AdvancedSearchFragment.selectedEventMap.isEmpty());

		click(222);
		// A single save in the dialog is followed by both found days being noted; no time was
		// picked, so both start at 00:00.
		ShadowDialog.getLatestDialog().findViewById(R.id.saveBtn).performClick();
		click(R.id.btnReminder);
		assertEquals(Arrays.asList("ഒന്നാം ഓണം 2018-08-24 00:00", "മൂന്നാം ഓണം 2018-08-26 00:00"), calendarEvents());
	}

	/** The search as its own screen: the note shows the picked time; a noted day is no longer selected. */
	@Test
	public void specialDayNotedOnceFromTheSearchScreen() {
		// AdvancedSearch uses the same view ids as the fragment, so the same text and row steps
		// drive it as a separate activity.
		AdvancedSearch page = Robolectric.buildActivity(AdvancedSearch.class).setup().get();
		((EditText) page.findViewById(R.id.pradhanadisam_txt)).setText("ഓണം");
		((TableRow) ((TableLayout) page.findViewById(R.id.search_list_set1)).getChildAt(0)).getChildAt(0).performClick();
		Dialog note = ShadowDialog.getLatestDialog();
		note.findViewById(R.id.timeEt).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(6, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The note's time field shows the picked time as HH:mm.
		assertEquals("06:30", ((TextView) note.findViewById(R.id.timeEt)).getText().toString());
		note.findViewById(R.id.saveBtn).performClick();
		page.findViewById(R.id.btnReminder).performClick();
		// The second press finds nothing selected, because noting a day clears its selection; the
		// calendar therefore holds one event, not two.
		page.findViewById(R.id.btnReminder).performClick();
		assertEquals("Please select atleast one Event .", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("ഒന്നാം ഓണം 2018-08-24 06:30"), calendarEvents());
	}

	/** Ticked dates go to SearchReminder, which refuses an empty title and then notes each of them; back on the search, the organizer shows. */
	@Test
	public void tickedDatesNotedThroughSearchReminder() {
		click(R.id.daySearchBtn);
		pick(R.id.mal_btn, MalmonthSelector.class, R.id.mthsEng, R.id.mth1);
		pick(R.id.naal_btn, NaalSelector.class, R.id.naal1);
		click(R.id.search);
		// After every row is ticked, tapping row 3's box unticks 2018-01-28, so only three dates
		// go on to SearchReminder.
		click(222);
		row(3).getChildAt(0).performClick();
		click(R.id.btnReminder);
		// SearchReminder is built from the intent the reminder button started.
		Intent intent = shadowOf(main).getNextStartedActivity();
		SearchReminder reminder = Robolectric.buildActivity(SearchReminder.class, intent).setup().get();
		// With the title empty the save is refused: nothing is written and the screen stays open.
		reminder.findViewById(R.id.saveBtn).performClick();
		assertEquals("Please enter  a title.", ShadowToast.getTextOfLatestToast());
		assertTrue(calendarEvents().isEmpty());
		assertFalse(reminder.isFinishing());
		((EditText) reminder.findViewById(R.id.titleEt)).setText("Mass");
		reminder.findViewById(R.id.saveBtn).performClick();
		// Each ticked date is noted with the entered title at 00:00.
		assertEquals(Arrays.asList("Mass 2018-01-07 00:00", "Mass 2018-01-14 00:00", "Mass 2018-01-21 00:00"),
				calendarEvents());
		// Pausing and resuming main stands in for returning from SearchReminder; after that, the
		// organizer fills content_frame.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof OrganizerFragment);
	}
}
