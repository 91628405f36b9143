/*
 * Robolectric tests that drive the event form activities through their views and then check what
 * reached the calendar, read back with OrganizerEventsTest.onDay and, for fields CalendarEvent
 * lacks, with EventStore.loadEvent. EventCreate starts with a day and the simple note's extras.
 * EventUpdate starts with an occurrence's id, its instance id and the occurrence itself. For a
 * repeating event, its Save opens a dialog that the test answers: item 0 edits one occurrence and
 * item 1 edits all of them.
 */
package com.renvofen.mmc.organizer;

import static com.renvofen.mmc.OrganizerEventsTest.onDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** The full event form: a new event from the simple note, and edits of one occurrence or of all. */
@RunWith(RobolectricTestRunner.class)
public class EventFormTest extends CalendarTestBase {

	/**
	 * Fills one EditText of an open form by view id, the way typing would; it has to run before
	 * Save is clicked to be part of the save.
	 */
	private static void type(android.app.Activity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	@Test
	public void simpleNoteValuesBecomeAFullEvent() {
		// Title, description and category arrive as extras under the keys the simple note uses,
		// and no time is given; the assertions below expect a 9 o'clock start and a typed
		// location.
		Intent intent = new Intent(app, EventCreate.class).putExtra("dayDate", "2018-03-07")
				.putExtra("EventTitle", "Team lunch").putExtra("EventDescription", "At the canteen").putExtra("EventCategory", 4);
		EventCreate form = Robolectric.buildActivity(EventCreate.class, intent).setup().get();
		type(form, R.id.et_event_location, "Kochi");
		form.findViewById(R.id.btn_event_save).performClick();

		// A save that succeeds finishes the form.
		assertTrue(form.isFinishing());
		// get(0) relies on the new event being the first one listed for 2018-03-07.
		CalendarEvent saved = onDay(app, "2018-03-07").get(0);
		assertEquals("Team lunch", saved.getTitle());
		Calendar start = Calendar.getInstance();
		start.setTimeInMillis(saved.getStartMillis());
		// With no time in the extras, the start hour is expected to be 9 in the default time zone
		// that Calendar.getInstance uses.
		assertEquals(9, start.get(Calendar.HOUR_OF_DAY));
		// Location, category and priority are not on CalendarEvent, so the stored record is loaded
		// by the numeric form of the occurrence's id.
		EventData stored = new EventStore(app).loadEvent(Long.parseLong(saved.getId()));
		assertEquals("Kochi", stored.location);
		// The category sent as 4 is expected to be stored as 5, and the priority as "L" even
		// though none was picked.
		assertEquals(5, stored.categoryId);
		assertEquals("L", stored.priority);
	}

	@Test
	public void anEmptyTitleIsRefused() {
		EventCreate form = Robolectric.buildActivity(EventCreate.class,
				new Intent(app, EventCreate.class).putExtra("dayDate", "2018-03-07")).setup().get();
		// With no title, Save must leave the form open and store nothing for that day.
		form.findViewById(R.id.btn_event_save).performClick();
		assertTrue(!form.isFinishing() && onDay(app, "2018-03-07").isEmpty());
	}

	/**
	 * Opens EventUpdate on one occurrence, retitles it and clicks Save; for a repeating event the
	 * edit waits on the choice dialog, which the caller must answer afterwards.
	 */
	private EventUpdate edit(CalendarEvent occurrence, String title) {
		Intent intent = new Intent(app, EventUpdate.class).putExtra("id_val", occurrence.getId())
				.putExtra("instanceID", occurrence.getInstanceId()).putExtra("EventCalender", occurrence);
		EventUpdate form = Robolectric.buildActivity(EventUpdate.class, intent).setup().get();
		type(form, R.id.et_event_title, title);
		form.findViewById(R.id.btn_event_save).performClick();
		return form;
	}

	@Test
	public void aRepeatingEventIsEditedForOneOccurrenceOrForAll() {
		// Index 2 of the repeat spinner is chosen before saving; the checks below expect the event
		// on 03-12, 03-19 and 03-26 as well, seven days apart.
		EventCreate form = Robolectric.buildActivity(EventCreate.class, new Intent(app, EventCreate.class)
				.putExtra("dayDate", "2018-03-05").putExtra("EventTitle", "Yoga")).setup().get();
		((android.widget.Spinner) form.findViewById(R.id.spn_event_repeat)).setSelection(2);
		form.findViewById(R.id.btn_event_save).performClick();

		// The second occurrence is edited with item 0, so only 03-12 takes the new title and 03-19
		// keeps "Yoga".
		edit(onDay(app, "2018-03-12").get(0), "Yoga (hall B)");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("Yoga (hall B)", onDay(app, "2018-03-12").get(0).getTitle());
		assertEquals("Yoga", onDay(app, "2018-03-19").get(0).getTitle());

		EventUpdate all = edit(onDay(app, "2018-03-19").get(0), "Evening yoga");
		// Item 1 applies the new title to the whole series, back to the first occurrence on 03-05
		// and forward to 03-26, and the form then finishes.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(all.isFinishing());
		assertEquals("Evening yoga", onDay(app, "2018-03-05").get(0).getTitle());
		assertEquals("Evening yoga", onDay(app, "2018-03-26").get(0).getTitle());
	}
}
