/*
 * Robolectric tests for the category editor, the attendee picker, the share screen and
 * DeviceEventSync. Each is checked through the toast, result, started intent or stored data it
 * leaves. New categories are read back with ColorResolver.loadCategories, and imported device
 * events with AttendeeUtils.getOrganizerEventIds.
 */
package com.renvofen.mmc.organizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract.Events;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.calendardb.ColorResolver;
import com.renvofen.mmc.model.EventCategory;
import com.renvofen.mmc.share.ShareEventActivity;
import com.renvofen.mmc.sync.DeviceEventSync;
import com.renvofen.mmc.year.EventIdRegistry;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Categories, attendees, sharing and the import of device events. */
@RunWith(RobolectricTestRunner.class)
public class OrganizerToolsTest extends CalendarTestBase {

	@Test
	public void aCategoryNeedsANameAndAColour() {
		UserDefinedCategoryActivity screen = Robolectric.buildActivity(UserDefinedCategoryActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.et_category_name)).setText("Temple");
		// A name without a colour is refused with the category_color_missing toast, and the screen
		// sets no result.
		screen.findViewById(R.id.btn_category_save).performClick();
		assertEquals(screen.getString(R.string.category_color_missing), ShadowToast.getTextOfLatestToast());

		((Spinner) screen.findViewById(R.id.spn_category_color)).setSelection(3);
		// With colour index 3 chosen, the save returns RESULT_OK and the new category is expected
		// last in the loaded list, holding the colour that index gives.
		screen.findViewById(R.id.btn_category_save).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		ArrayList<EventCategory> categories = new ColorResolver().loadCategories(app);
		EventCategory made = categories.get(categories.size() - 1);
		assertEquals("Temple", made.getName());
		assertEquals(0xFFFABE66, made.getColor());
	}

	@Test
	public void attendeesComeBackTicked() {
		// The names already chosen come in under id_val; Asha is expected as the first row and
		// already ticked.
		Intent intent = new Intent(app, AttandeeSelector.class).putExtra("id_val", new ArrayList<String>(Arrays.asList("Asha")));
		AttandeeSelector screen = Robolectric.buildActivity(AttandeeSelector.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.list_attendees);
		assertTrue(list.isItemChecked(0));
		// Unticking the only row and pressing Done returns an empty list under the same id_val
		// key.
		list.setItemChecked(0, false);
		screen.findViewById(R.id.btn_attendees_done).performClick();
		assertEquals(new ArrayList<String>(), shadowOf(screen).getResultIntent().getSerializableExtra("id_val"));
	}

	@Test
	public void anEventIsSharedAsText() {
		Intent intent = new Intent(app, ShareEventActivity.class).putExtra("title", "Onam").putExtra("date", "2018-08-25")
				.putExtra("discription", "Sadya at home");
		ShareEventActivity screen = Robolectric.buildActivity(ShareEventActivity.class, intent).setup().get();
		// The started intent carries the send intent under EXTRA_INTENT; its text is expected to
		// be title, date and description joined by newlines, and the screen finishes at once.
		Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Onam\n2018-08-25\nSadya at home", send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(screen.isFinishing());
	}

	/**
	 * Inserts a one-hour event into calendar 1 through the content resolver and returns the row id
	 * taken from the uri; a null allDay is stored as NULL, not left to the column default.
	 */
	private long deviceEvent(String title, Integer allDay) {
		ContentValues values = new ContentValues();
		values.put(Events.CALENDAR_ID, 1);
		values.put(Events.TITLE, title);
		values.put(Events.DTSTART, 1520400000000L);
		values.put(Events.DTEND, 1520403600000L);
		values.put(Events.ALL_DAY, allDay);
		values.put(Events.EVENT_TIMEZONE, "UTC");
		return Long.parseLong(app.getContentResolver().insert(Events.CONTENT_URI, values).getLastPathSegment());
	}

	/** A device event that cannot be read is skipped; the events after it are still imported. */
	@Test
	public void importGoesOnAfterABadRow() {
		deviceEvent("No all-day flag", null);
		long next = deviceEvent("Dentist", 0);
		// The static eventIds collection is emptied before the sync, so the result depends only on
		// the two rows inserted here.
		EventIdRegistry.eventIds.clear();
		DeviceEventSync.syncDeviceEvents(app);
		// The row with the NULL all-day flag is expected to be skipped, leaving only the second
		// event's id, as a string.
		assertEquals(Arrays.asList("" + next), AttendeeUtils.getOrganizerEventIds(app));
	}
}
