/*
 * Exercises WeekViewFragment inside MainActivity, with a device calendar installed by
 * DeviceCalendar before each test. What each day cell shows is compared with values read straight
 * from the 2018.db tables. Helpers find a day's column under oddlayout1 by climbing from its
 * Malayalam date view, read the column's first event title, and look through the toasts shown. The
 * tests cover the drawer entry, title cutting, week paging and its ends, the redraw after the day
 * view returns, and the help, shake, hint, note, jump and switch actions.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeekViewTest {

	private Context context;
	private MainActivity main;

	@Before
	public void openHome() {
		// install returns the context that events are written through; addEvent and query reuse
		// it.
		context = DeviceCalendar.install(true);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private WeekViewFragment week() {
		return (WeekViewFragment) main.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** An event on a date (yyyy-MM-dd) of 2018. */
	private void addEvent(String title, String date) {
		// The month is taken from characters 5 to 6, minus one, and the day from character 8 on:
		// "2018-01-02" gives month 0, day 2.
		DeviceCalendar.note(context, title, Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8)), 5,
				null);
	}

	private String query(String sql) {
		// Opens and closes a helper for each query, so no connection outlives the call. Only the
		// first column of the first row is returned, or null when there are no rows.
		AppDatabaseHelper helper = new AppDatabaseHelper(context, "2018.db");
		Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
		String value = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		helper.close();
		return value;
	}

	/** The day cell of weekDates[i]: its text column holds the Malayalam date row, the special days and the events. */
	private ViewGroup column(int i) {
		LinearLayout days = (LinearLayout) main.findViewById(R.id.oddlayout1);
		// Two getParent steps up from the Malayalam date text reach the column whose children are
		// the date row, the special days and the events, in that order.
		return (ViewGroup) days.getChildAt(i).findViewById(R.id.txv_malayalam_day).getParent().getParent();
	}

	private String eventTitle(int i) {
		ViewGroup events = (ViewGroup) column(i).getChildAt(2);
		// Null when the day has no event views, otherwise the text of the first event.
		return events.getChildCount() == 0 ? null
				: ((TextView) events.getChildAt(0).findViewById(R.id.data)).getText().toString();
	}

	/** A no-data toast of ToastHelper (its view is the text) was shown. */
	private static boolean toastShown(String prefix) {
		// Counts only toasts whose view is itself a TextView, so toasts built from a layout, like
		// the bottom hint, never match.
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			if (toast.getView() instanceof TextView && ((TextView) toast.getView()).getText().toString().startsWith(prefix))
				return true;
		return false;
	}

	private void click(int id) {
		main.findViewById(id).performClick();
		// Idles after each click, so fragment transactions and posted redraws finish before the
		// next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The drawer's week view: seven days with date, Malayalam month and date, moon, special days and events, and the titles. */
	@Test
	public void drawerOpensTheWeekWithTheDatabaseValues() {
		addEvent("Staff meeting", "2018-01-02");
		main.navigateTo(2, false, 0);
		shadowOf(Looper.getMainLooper()).idle();
		String[] dates = week().weekDates;
		assertEquals(7, ((LinearLayout) main.findViewById(R.id.oddlayout1)).getChildCount());
		for (int i = 0; i < 7; i++) {
			LinearLayout strip = (LinearLayout) ((ViewGroup) main.findViewById(R.id.oddlayout1)).getChildAt(i)
					.findViewById(R.id.darklayout);
			// The strip's second child shows the day of the month without a leading zero, as
			// parseInt("02") gives 2.
			assertEquals("" + Integer.parseInt(dates[i].substring(8)), ((TextView) strip.getChildAt(1)).getText());
			String mal = query("SELECT m.MONTH_NAME || ' ' || d.MAL_DATE FROM DATE_TABLE d JOIN MAL_MONTH_MASTER m"
					+ " ON m.ID = d.MAL_MONTH WHERE DATE_ID='" + dates[i] + "'");
			// Dates with no DATE_TABLE row are skipped, because the queries below would return
			// null for them.
			if (mal == null)
				continue;
			assertEquals(mal, ((TextView) column(i).findViewById(R.id.txv_malayalam_day)).getText());
			// ORDER BY rowid DESC takes the date's last thidhi row; only 15 or 16 must show the
			// moon image.
			String moon = query("SELECT THIDHI_ID FROM THIDHI_TABLE WHERE DATE_ID='" + dates[i] + "' ORDER BY rowid DESC");
			assertEquals(moon.equals("15") || moon.equals("16"),
					column(i).findViewById(R.id.img_moon).getVisibility() == View.VISIBLE);
			String special = query("SELECT SPECIAL_HEAD FROM DATE_TABLE WHERE DATE_ID='" + dates[i] + "'");
			// Child 1 holds one view for a non-empty SPECIAL_HEAD and none otherwise.
			assertEquals(special.isEmpty() ? 0 : 1, ((ViewGroup) column(i).getChildAt(1)).getChildCount());
			assertEquals(dates[i].equals("2018-01-02") ? "Staff meeting" : null, eventTitle(i));
		}
		assertEquals(query("SELECT MONTH_NAME FROM ENG_MONTH_MASTER WHERE ID=1") + " 2018",
				((TextView) main.findViewById(R.id.txt_month_display)).getText());
	}

	/** An event title wider than its day cell is cut, with "...", to fit the cell. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void longEventTitleIsCutToTheCell() {
		addEvent("Residents association annual general meeting", "2018-01-03");
		main.navigateTo(2, false, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// In a week that starts on 2017-12-31, as the switch test shows, 2018-01-03 sits at index
		// 3.
		TextView title = (TextView) ((ViewGroup) column(3).getChildAt(2)).getChildAt(0).findViewById(R.id.data);
		// Measuring with 0, 0 is UNSPECIFIED in both directions, so the measured width is what the
		// cut text itself takes; the limit below is half the screen width less 4 pixels.
		title.measure(0, 0);
		assertTrue(title.getText().toString().endsWith("..."));
		assertTrue(title.getMeasuredWidth() <= main.getResources().getDisplayMetrics().widthPixels / 2 - 4);
	}

	/** The month view's switch opens the week; Next and Previous move a week, and stop with a toast at the data's ends. */
	@Test
	public void switchOpensTheWeekWhoseButtonsMoveAWeek() {
		click(R.id.month_week_switcher);
		String first = week().weekDates[0];
		// The first week shown begins in the year before 2018.
		assertEquals("2017-12-31", first);
		click(R.id.week_next);
		assertEquals("2018-01-07", week().weekDates[0]);
		click(R.id.week_prev);
		// The first step back returns to the first week. The second is refused at the start of the
		// data, leaving the week as it is and showing a toast that starts with the previous year.
		click(R.id.week_prev);
		assertEquals("2017-12-31", week().weekDates[0]);
		assertTrue(toastShown("2017 "));
		// Index 52 is the last week of the data, 52 weeks after the first. Next from there is
		// refused, stays on 2018-12-30 and shows a toast for the following year.
		week().positionIndex = 52;
		click(R.id.week_next);
		assertEquals("2018-12-30", week().weekDates[0]);
		assertTrue(toastShown("2019 "));
	}

	/** A tap on a day opens it; back from the day view the week is drawn again, with what was added there. */
	@Test
	public void dayTapOpensTheDayAndTheWeekIsRedrawnOnReturn() {
		main.navigateTo(2, false, 0);
		shadowOf(Looper.getMainLooper()).idle();
		((ViewGroup) main.findViewById(R.id.oddlayout1)).getChildAt(3).findViewById(R.id.weeklayout).performClick();
		// Started for a result, so receiveResult below can bring the week back with RESULT_OK.
		Intent day = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(DayView.class.getName(), day.getComponent().getClassName());
		assertEquals(week().weekDates[3], day.getStringExtra("passdate"));
		// The event is added while the day view is open, so it can appear in the week only through
		// a redraw on the result.
		addEvent("Dentist", week().weekDates[3]);
		shadowOf(main).receiveResult(day, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Dentist", eventTitle(3));
	}

	/** Help on the first run and from its button, a shake, the bottom hint, add a note, jump to a date, back to the month. */
	@Test
	public void helpNoteJumpMonthHintAndShake() throws InterruptedException {
		main.navigateTo(2, false, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// The help overlay opens by itself on the first visit to the week view.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.help_overlay_one_layout).performClick();
		click(R.id.helpshow_but);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		assertTrue(ManoramaCalendar.adResetPending); // fresh launch: no screen has reset the ad counter yet
		// The readings are spaced in real time, not looper time; a jump from 0 to 30 on every axis
		// is expected to count as a shake.
		Thread.sleep(150);
		week().onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[] { 0, 0, 0 });
		Thread.sleep(150);
		week().onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[] { 30, 30, 30 });
		assertEquals(FullScreenCelebritySliderActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Scrolling far past the end reaches the bottom, which shows the hint toast; the first
		// child of its layout holds the text.
		week().scrollView.scrollTo(0, 100000);
		assertEquals("<<Previous  Next>>", ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText());

		click(R.id.img_add_note);
		Intent note = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivitySimpleNote.class.getName(), note.getComponent().getClassName());
		click(R.id.datepicker);
		assertEquals(JumpToDate.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		click(R.id.month_week_switcher);
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof MonthViewFragment);
	}
}
