/*
 * Robolectric tests of the event detail screen and the event search. Both use events stored
 * through EventStore.insertEvent with a location, reminder, priority, category, voice note and one
 * participant. The detail test starts EventDetailDisplayActivity with extras taken from the
 * occurrence that onDay returns, checks each shown field, and then follows the edit and play
 * buttons to the intents they start. The search test filters three January events by text and
 * opens one. It then walks the year and month pickers and checks the empty list and the toast once
 * the search resumes.
 */
package com.renvofen.mmc.organizer;

import static com.renvofen.mmc.OrganizerEventsTest.onDay;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvofen.mmc.ActivitySimpleNoteUpdate;
import com.renvofen.mmc.DeviceCalendar;
import com.renvofen.mmc.model.Attendee;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The event detail screen and the event search, on notes kept in the device calendar. */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest extends CalendarTestBase {

	/**
	 * Stores a full event on the given January day and returns its event id; the location carries
	 * a name and, after "||", coordinates, of which the detail screen is expected to show only the
	 * name.
	 */
	private long note(String title, int day) {
		EventData event = DeviceCalendar.event(title, Calendar.JANUARY, day);
		event.location = "Hall A||12.9,77.6";
		event.reminder = "15";
		event.priority = "H";
		event.categoryId = 5;
		event.voiceNote = "wish.3gp";
		event.participants.add(new Attendee(0, "Asha", null, null));
		return new EventStore(app).insertEvent(event, true);
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void detailShowsTheNoteAndLeadsToEditAndVoiceNote() {
		note("Amma's birthday", 5);
		// The occurrence is read back so that the intent can carry its date, id and instance id
		// together with the occurrence object itself.
		CalendarEvent shown = onDay(app, "2018-01-05").get(0);
		Intent intent = new Intent(app, EventDetailDisplayActivity.class).putExtra("dayDate", shown.getDate())
				.putExtra("EventCalender", shown).putExtra("id_val", shown.getId()).putExtra("instanceID", shown.getInstanceId());
		EventDetailDisplayActivity screen = Robolectric.buildActivity(EventDetailDisplayActivity.class, intent).setup().get();

		assertEquals("Amma's birthday", text(screen, R.id.et_eventTitle));
		assertEquals("Hall A", text(screen, R.id.et_location));
		// Dates are expected as day/short month/two-digit year, two spaces, then a 12-hour time;
		// the event is expected to run from 10:00 to 11:00.
		assertEquals("05/Jan/18  10:00 AM", text(screen, R.id.et_date));
		assertEquals("05/Jan/18  11:00 AM", text(screen, R.id.et_date_to));
		// Category 5 is expected to show as "Birthday" and to colour the rel_box background; the
		// colour is an ARGB int, which is why it compares as a negative number.
		assertEquals("Birthday", text(screen, R.id.et_category));
		assertEquals(-11499872, ((ColorDrawable) screen.findViewById(R.id.rel_box).getBackground()).getColor());
		// Reminder "15" reads as minutes before, priority "H" as High, and the single participant
		// becomes one child row.
		assertEquals("15 minutes before", text(screen, R.id.et_remainder));
		assertEquals("High", text(screen, R.id.et_priority));
		assertEquals(1, ((LinearLayout) screen.findViewById(R.id.rel_added_participants)).getChildCount());

		// Edit opens the simple-note update screen and passes on the same event id under id_val.
		screen.findViewById(R.id.iv_edit).performClick();
		Intent edit = shadowOf(screen).getNextStartedActivity();
		assertEquals(ActivitySimpleNoteUpdate.class.getName(), edit.getComponent().getClassName());
		assertEquals(shown.getId(), edit.getStringExtra("id_val"));
		// Play starts an activity that receives the stored voice note file name under voice_note.
		screen.findViewById(R.id.play).performClick();
		assertEquals("wish.3gp", shadowOf(screen).getNextStartedActivity().getStringExtra("voice_note"));
	}

	@Test
	public void searchFiltersByMonthAndTextAndOpensTheTappedNote() {
		note("Staff meeting", 10);
		note("Amma's birthday", 5);
		// Stored out of day order: the list is expected to sort by date, so the 5th comes first
		// although it was stored second.
		long lunch = note("Team lunch", 20);
		ActivityController<EventSearchActivity> controller = Robolectric.buildActivity(EventSearchActivity.class,
				new Intent(app, EventSearchActivity.class)).setup();
		EventSearchActivity search = controller.get();
		ListView list = (ListView) search.findViewById(R.id.list_event);
		// The search starts on a month that includes these January days, so all three events are
		// listed.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Amma's birthday", ((CalendarEvent) list.getAdapter().getItem(0)).getTitle());

		((EditText) search.findViewById(R.id.search)).setText("LUNCH");
		// The text filter ignores case, so "LUNCH" leaves only Team lunch; tapping that row sends
		// its event id, as a string, under id_val.
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals("" + lunch, shadowOf(search).getNextStartedActivity().getStringExtra("id_val"));

		// The year button opens SearchYearSelector, and its first row returns "0" as Resultdata.
		search.findViewById(R.id.year_btn).performClick();
		SearchYearSelector years = Robolectric.buildActivity(SearchYearSelector.class,
				shadowOf(search).getNextStartedActivity()).setup().get();
		((LinearLayout) years.findViewById(R.id.yearListLayout)).getChildAt(0).performClick();
		assertEquals("0", shadowOf(years).getResultIntent().getStringExtra("Resultdata"));
		// The month button opens MonthSelector, whose third row the labels below show to be
		// February.
		search.findViewById(R.id.btn_month).performClick();
		MonthSelector months = Robolectric.buildActivity(MonthSelector.class, shadowOf(search).getNextStartedActivity())
				.setup().get();
		((LinearLayout) months.findViewById(R.id.yearListLayout)).getChildAt(2).performClick();
		// No activity result is delivered to the search here, so the test relies on the search
		// taking up the picked month and year when it resumes.
		controller.pause().resume();
		assertEquals("February", ((TextView) search.findViewById(R.id.btn_month)).getText().toString());
		assertEquals("2018", ((TextView) search.findViewById(R.id.year_btn)).getText().toString());
		// None of the three events is in February 2018, so the list empties and a toast reports
		// it.
		assertEquals(0, ((ListView) search.findViewById(R.id.list_event)).getAdapter().getCount());
		assertEquals("No Events Available", ShadowToast.getTextOfLatestToast());
	}
}
