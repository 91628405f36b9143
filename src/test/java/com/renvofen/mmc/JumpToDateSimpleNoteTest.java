/*
 * Checks the round trip from the simple-note screen to its date wheels and back. btn_wheel_date
 * opens JumpToDateSimpleNote on the note's date, and go starts a new ActivitySimpleNote that
 * carries the picked date as dayDate.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JumpToDateSimpleNoteTest {

	/** The note screen's wheels open on its day and reopen it on the day picked there. */
	@Test
	public void wheelsMoveANewNoteToThePickedDay() {
		DeviceCalendar.install(true);
		ActivitySimpleNote note = Robolectric.buildActivity(ActivitySimpleNote.class,
				new Intent().putExtra("dayDate", "2018-03-07")).setup().get();
		note.findViewById(R.id.btn_wheel_date).performClick();
		Intent wheels = shadowOf(note).getNextStartedActivity();
		JumpToDateSimpleNote picker = Robolectric.buildActivity(JumpToDateSimpleNote.class, wheels).setup().get();
		assertEquals(2, picker.monthWheel.e());
		assertEquals(6, picker.dayWheel.e());
		picker.monthWheel.a(1, true);
		picker.dayWheel.a(27, false);
		picker.findViewById(R.id.btn_go).performClick();
		Intent reopened = shadowOf(picker).getNextStartedActivity();
		assertEquals(ActivitySimpleNote.class.getName(), reopened.getComponent().getClassName());
		// The reopened note receives the picked date in the same yyyy-MM-dd form the first note
		// was opened with.
		assertEquals("2018-02-28", reopened.getStringExtra("dayDate"));
	}
}
