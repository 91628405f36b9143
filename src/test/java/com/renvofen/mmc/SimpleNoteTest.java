/*
 * Tests adding, editing and deleting simple notes through ActivitySimpleNote,
 * ActivitySimpleNoteUpdate and DayView, and checks what was stored with OrganizerEventsTest.onDay
 * and EventStore. Each screen is built as its own activity from the intent that the previous one
 * started, and results are delivered by hand where an activity would return one. Setup installs
 * the calendar and runs AsyncTask work inline, so a save has finished once the looper is idled.
 */
package com.renvofen.mmc;

import static com.renvofen.mmc.OrganizerEventsTest.onDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.organizer.EventData;
import com.renvofen.mmc.organizer.EventStore;
import com.renvofen.mmc.organizer.UserDefinedCategoryActivity;
import com.renvofen.mmc.year.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;


@RunWith(RobolectricTestRunner.class)
public class SimpleNoteTest {

	private Context context;

	@Before
	public void calendar() {
		context = DeviceCalendar.install(true);
		// Saves and loads run on the calling thread, so they finish within the click.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static DayView dayView(String date) {
		// passdate takes a yyyy-MM-dd day; idling lets the day's rows load.
		DayView day = Robolectric.buildActivity(DayView.class, new Intent().putExtra("passdate", date)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return day;
	}

	/** The day view's text (a note's title, or "+") with its row: the title, edit and delete views. */
	private static TextView text(ViewGroup group, String text) {
		// Searches depth first and checks a child's descendants before the child itself; it
		// returns the first match in child order, or null when none is found.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			TextView found = child instanceof ViewGroup ? text((ViewGroup) child, text) : null;
			if (found != null || child instanceof TextView && text.equals(((TextView) child).getText().toString()))
				return found != null ? found : (TextView) child;
		}
		return null;
	}

	private static ViewGroup noteRow(DayView day, String title) {
		// The title's parent is the note row; per the comment on text(), child 1 is edit and child
		// 2 is delete.
		return (ViewGroup) text(day.dayDetails, title).getParent();
	}

	private static void pickDate(FragmentActivity screen, int year, int month, int day) {
		// Idling first lets the transaction that shows the date picker commit, so the fragment can
		// be found by its tag.
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog dialog = (DatePickerDialog) ((DialogFragment) screen.getSupportFragmentManager()
				.findFragmentByTag("fragment_date_picker")).getDialog();
		// The month is zero-based, as DatePicker expects.
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A note added from the month view is saved on the picked day (which More also hands on), marked in the month and
	 * listed on the day; an empty title is refused.
	 */
	@Test
	public void noteAddedFromTheMonthViewShowsInTheMonthAndDayViews() {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		home.get().findViewById(R.id.img_add_note).performClick();
		ActivitySimpleNote note = Robolectric.buildActivity(ActivitySimpleNote.class,
				shadowOf(home.get()).getNextStartedActivity()).setup().get();
		note.findViewById(R.id.btn_save).performClick();
		assertEquals("Please enter event title", note.titleInput.getError().toString());
		// The static progress dialog must not be left showing after a refused save.
		assertFalse(ActivitySimpleNote.progressDialog.isShowing());

		note.findViewById(R.id.note_date).performClick();
		pickDate(note, note.startYear, note.startMonth, 9);
		// startMonth is zero-based, hence the +1; for example startYear 2018 and startMonth 2 give
		// "2018-03-09".
		String ninth = String.format("%d-%02d-09", note.startYear, note.startMonth + 1);
		note.findViewById(R.id.btn_more).performClick();
		// More passes the picked day on as dayDate.
		assertEquals(ninth, shadowOf(note).getNextStartedActivity().getStringExtra("dayDate"));
		note.titleInput.setText("Staff meeting");
		note.findViewById(R.id.btn_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Note saved.", shadowOf(saved).getMessage().toString());
		// The negative button dismisses the saved dialog, which finishes the note screen.
		saved.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(note.isFinishing());

		assertEquals("Staff meeting", onDay(context, ninth).get(0).getTitle());
		// Pausing and resuming makes the month view reload its notes.
		home.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) home.get().findViewById(R.id.gridView1);
		View cell = null;
		// Cells come straight from the adapter, so cells off screen count too; the first cell
		// whose date reads 9 is taken.
		for (int i = 0; cell == null; i++) {
			View view = grid.getAdapter().getView(i, null, grid);
			cell = "9".equals(((TextView) view.findViewById(R.id.grid_eng_date)).getText().toString()) ? view : null;
		}
		assertEquals(View.VISIBLE, cell.findViewById(R.id.grid_event).getVisibility());
		// Three children: the title, edit and delete views.
		assertEquals(3, noteRow(dayView(ninth), "Staff meeting").getChildCount());
	}

	/**
	 * The day view's edit icon opens the note filled in; a new title, a new user category, type 1 (high) and day are
	 * saved, an empty title is refused; delete removes it.
	 */
	@Test
	public void noteIsEditedAndDeletedFromTheDayView() {
		ActivitySimpleNote note = Robolectric.buildActivity(ActivitySimpleNote.class,
				new Intent().putExtra("dayDate", "2018-03-07")).setup().get();
		note.titleInput.setText("Staff meeting");
		note.findViewById(R.id.btn_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		DayView day = dayView("2018-03-07");
		// Child 1 is the edit icon.
		noteRow(day, "Staff meeting").getChildAt(1).performClick();
		ActivitySimpleNoteUpdate edit = Robolectric.buildActivity(ActivitySimpleNoteUpdate.class,
				shadowOf(day).getNextStartedActivity()).setup().get();
		assertEquals("Staff meeting", edit.titleText.getText().toString());
		edit.titleText.setText("");
		edit.findViewById(R.id.btn_save).performClick();
		assertEquals("Please enter event title", edit.titleText.getError().toString());
		edit.titleText.setText("Staff meeting moved");
		edit.findViewById(R.id.btn_add_category).performClick();
		Intent newCategory = shadowOf(edit).getNextStartedActivity();
		UserDefinedCategoryActivity category = Robolectric.buildActivity(UserDefinedCategoryActivity.class, newCategory)
				.setup().get();
		((EditText) category.findViewById(R.id.et_category_name)).setText("Family");
		((Spinner) category.findViewById(R.id.spn_category_color)).setSelection(1);
		category.findViewById(R.id.btn_category_save).performClick();
		// The category screen is built separately, so its result is delivered by hand; the spinner
		// then reloads with the new category last.
		shadowOf(edit).receiveResult(newCategory, Activity.RESULT_OK, null);
		int family = edit.categorySpinner.getCount() - 1;
		assertEquals("Family", edit.categorySpinner.getItemAtPosition(family));
		edit.categorySpinner.setSelection(family);
		edit.findViewById(R.id.tv_from_date).performClick();
		// Month 2 is March, which moves the note to 8 March.
		pickDate(edit, 2018, 2, 8);
		edit.findViewById(R.id.cb_note_type).performClick();
		// type_one is stored as priority "H".
		ShadowDialog.getLatestDialog().findViewById(R.id.type_one).performClick();
		edit.findViewById(R.id.btn_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(edit.isFinishing());
		// The edit moves the note, so 7 March no longer lists it.
		assertTrue(onDay(context, "2018-03-07").isEmpty());
		CalendarEvent moved = onDay(context, "2018-03-08").get(0);
		assertEquals("Staff meeting moved", moved.getTitle());
		// The stored row is loaded by the numeric event id to check priority and category.
		EventData data = new EventStore(context).loadEvent(Long.parseLong(moved.getId()));
		assertEquals("H", data.priority);
		assertEquals(edit.categories.get(family).getId(), data.categoryId);

		day = dayView("2018-03-08");
		// Child 2 is the delete icon.
		noteRow(day, "Staff meeting moved").getChildAt(2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(onDay(context, "2018-03-08").isEmpty());
	}

	/** A weekly note: an edit of one occurrence changes that day alone, whose end stays tied to its start. */
	@Test
	public void oneOccurrenceOfAWeeklyNoteIsEditedAlone() {
		ActivitySimpleNote note = Robolectric.buildActivity(ActivitySimpleNote.class,
				new Intent().putExtra("dayDate", "2018-03-07")).setup().get();
		note.titleInput.setText("Yoga");
		// Position 2 is weekly repetition; idling lets the spinner's selection listener run before
		// the save.
		note.modeSpinner.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		note.findViewById(R.id.btn_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// 14 March is the second weekly occurrence; the edit intent carries its instance id and
		// the event itself.
		CalendarEvent second = onDay(context, "2018-03-14").get(0);
		ActivitySimpleNoteUpdate edit = Robolectric.buildActivity(ActivitySimpleNoteUpdate.class, new Intent()
				.putExtra("dayDate", "2018-03-14").putExtra("id_val", second.getId())
				.putExtra("instanceID", second.getInstanceId()).putExtra("EventCalender", second)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The end date cannot be edited for a single occurrence.
		assertFalse(edit.toDateText.isEnabled());
		edit.titleText.setText("Yoga outdoors");
		edit.findViewById(R.id.btn_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Yoga outdoors", onDay(context, "2018-03-14").get(0).getTitle());
		// The occurrences before and after keep the old title.
		assertEquals("Yoga", onDay(context, "2018-03-07").get(0).getTitle());
		assertEquals("Yoga", onDay(context, "2018-03-21").get(0).getTitle());
	}
}
