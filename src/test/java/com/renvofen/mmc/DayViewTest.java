/*
 * Robolectric tests of the day page, DayView, and its search variant, each opened with a
 * "passdate" extra and driven by clicks, long clicks, swipes, sensor events and dialog keys. Each
 * test first registers the calendar provider through DeviceCalendar.install and, where it needs
 * events, saves them with DeviceCalendar.note. Results are read from view texts, the latest toast,
 * the latest dialog and the next started intent, which the shadow hands out once per start. The
 * help overlay opens on a test's first DayView, so later steps close it before touching the page.
 */
package com.renvofen.mmc;

import static com.renvofen.mmc.DeviceCalendar.note;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.organizer.EventDetailDisplayActivity;
import com.renvofen.mmc.organizer.EventUpdate;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DayViewTest {

	/**
	 * Runs the activity through its full setup lifecycle, with the date as the "passdate" extra in
	 * yyyy-MM-dd form.
	 */
	private static <T extends Activity> T open(Class<T> screen, String date) {
		return Robolectric.buildActivity(screen, new Intent().putExtra("passdate", date)).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Every text under the view, one a line. */
	private static String texts(View v) {
		// A TextView is treated as a leaf and yields its text plus a newline. Other groups recurse
		// depth-first, so the text order follows the layout, and views of any other kind add
		// nothing.
		if (v instanceof TextView)
			return ((TextView) v).getText() + "\n";
		StringBuilder all = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				all.append(texts(((ViewGroup) v).getChildAt(i)));
		return all.toString();
	}

	private static String toastText() {
		// Advances the main looper 20 ms first so that a toast posted by the click is shown, then
		// joins every text in the toast's view.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		return texts(ShadowToast.getLatestToast().getView());
	}

	private static Intent started(Activity a) {
		// The shadow consumes the intent, so each call returns the next start in order, or null
		// when none is left.
		return shadowOf(a).getNextStartedActivity();
	}

	/** The day page shows the passed date's values from 2018.db; the search page shows the same day. */
	@Test
	public void dayPagesShowTheDateFromTheYearDatabase() {
		DeviceCalendar.install(true);
		// The same assertions run on both page classes; the expected strings are what the pages
		// show for 8 March 2018.
		for (Activity a : new Activity[] { open(DayView.class, "2018-03-08"), open(SearchDateDayView.class, "2018-03-08") }) {
			assertEquals("8", text(a, R.id.engdate));
			assertEquals("24", text(a, R.id.maldate));
			assertEquals("17", text(a, R.id.shaka));
			assertEquals("20", text(a, R.id.hijra));
			assertEquals("വനിതാ ദിനം", text(a, R.id.special));
			assertTrue(text(a, R.id.month_year).endsWith(" 2018"));
			assertEquals(2, ((ViewGroup) a.findViewById(R.id.nalukal)).getChildCount());
			String details = texts(a.findViewById(R.id.day_details));
			// Each value only has to appear somewhere in the details text, so neither order nor
			// labels are checked.
			for (String value : new String[] { "9.36 - 11.06", "12.40", "3.57", "6.33", "6.38" })
				assertTrue(value, details.contains(value));
		}
	}

	/** Buttons, rows and swipes move a day with the three dates in a toast; past 2018 a toast says there is no data. */
	@Test
	public void previousAndNextDay() {
		DeviceCalendar.install(true);
		DayView day = open(DayView.class, "2018-03-08");
		// button5 steps forward one day, from 8 to 9, and the toast must begin with the new
		// Malayalam date followed by a space.
		day.findViewById(R.id.button5).performClick();
		assertEquals("9", text(day, R.id.engdate));
		assertTrue(toastText().startsWith(text(day, R.id.maldate) + " "));
		// The arrow and the swipe each move one more day, from 9 to 10 to 11; button4, lftrw and
		// onSwipePrevious then walk back three days to 8.
		day.findViewById(R.id.rhtrw).performClick();
		day.onSwipeNext();
		assertEquals("11", text(day, R.id.engdate));
		day.findViewById(R.id.button4).performClick();
		day.findViewById(R.id.lftrw).performClick();
		day.onSwipePrevious();
		assertEquals("8", text(day, R.id.engdate));

		// On the data year's last day a forward step leaves the page on 31, and the toast begins
		// with "2019 ".
		SearchDateDayView last = open(SearchDateDayView.class, "2018-12-31");
		last.findViewById(R.id.button5).performClick();
		assertEquals("31", text(last, R.id.engdate));
		assertTrue(toastText().startsWith("2019 "));
	}

	/** A tap on the Malayalam date or a nakshatra row tells the Malayalam date; on the date row, Shaka and Hijra. */
	@Test
	public void calendarDateToasts() {
		DeviceCalendar.install(true);
		DayView day = open(DayView.class, "2018-03-08");
		day.findViewById(R.id.maldate).performClick();
		// The expected text is the date, the page's own malMonthName field and the year 1193, so
		// the month name is not fixed in the test.
		assertEquals("24 " + day.malMonthName + " 1193\n", toastText());
		((ViewGroup) day.findViewById(R.id.nalukal)).getChildAt(0).findViewById(R.id.na_vinazhika).performClick();
		// A tap in the first nalukal row gives two lines, Shaka 17 of 1939 and then Hijra 20 of
		// 1439.
		assertEquals("17 " + day.shakaMonthName + " 1939\n20 " + day.hijraMonthName + " 1439\n", toastText());
	}

	/** Long presses on the four day controls and a tap on the date open the date picker, whose date opens its day. */
	@Test
	public void jumpToDate() {
		DeviceCalendar.install(true);
		DayView day = open(DayView.class, "2018-03-08");
		// performLongClick returns true only when a listener consumed the press. Each of the four
		// controls must start JumpToDate, and started() drains that intent before the next control
		// is tried.
		for (int id : new int[] { R.id.lftrw, R.id.rhtrw, R.id.button4, R.id.button5 }) {
			assertTrue(day.findViewById(id).performLongClick());
			assertEquals(JumpToDate.class.getName(), started(day).getComponent().getClassName());
		}
		day.findViewById(R.id.engdate).performClick();
		// The picker is built from the intent the date tap started, so it receives exactly the
		// extras DayView put in it.
		JumpToDate picker = Robolectric.buildActivity(JumpToDate.class, started(day)).setup().get();
		// The wheel settings made here are expected to lead, after go, to a DayView showing day
		// 15.
		picker.monthWheel.a(4, false);
		picker.dayWheel.a(14, false);
		picker.findViewById(R.id.btn_go).performClick();
		Intent jump = started(picker);
		assertEquals(DayView.class.getName(), jump.getComponent().getClassName());
		assertEquals("15", text(Robolectric.buildActivity(DayView.class, jump).setup().get(), R.id.engdate));
	}

	/** The help shows on the first visit only, over the put-away photo strip; a tap or back closes it. */
	@Test
	public void helpOverlay() {
		DeviceCalendar.install(true);
		DayView day = open(DayView.class, "2018-03-08");
		// On the test's first DayView the help dialog is open and the photo pager is hidden; a tap
		// on the overlay closes the dialog and brings the pager back.
		assertTrue(day.helpDialog.isShowing());
		assertEquals(View.GONE, day.pager.getVisibility());
		day.helpDialog.findViewById(R.id.help_overlay_day_layout).performClick();
		assertFalse(day.helpDialog.isShowing());
		assertEquals(View.VISIBLE, day.pager.getVisibility());

		// The help button shows the help again as the latest dialog, and a back key press closes
		// it.
		day.findViewById(R.id.helpshow_but).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(help.isShowing());
		// A second DayView in the same test leaves helpDialog null, so the help opens by itself
		// only once.
		assertNull(open(DayView.class, "2018-03-09").helpDialog);
	}

	/** The day's events show; one opens, edits as a simple note (as an event when purchased), and is gone after a confirmed delete. */
	@Test
	public void eventsOfTheDay() {
		Context context = DeviceCalendar.install(true);
		// Events are saved on two consecutive days, and only the one on 8 March may be counted and
		// listed. Its id is kept for comparison with the detail intent.
		long second = note(context, "Staff meeting", Calendar.MARCH, 8, 1, null);
		note(context, "Lunch", Calendar.MARCH, 9, 1, null);
		DayView day = open(DayView.class, "2018-03-08");
		assertEquals(1, day.eventCount);
		assertEquals(View.VISIBLE, day.eventView.getVisibility());
		// The delete control is found by view id 0. Its parent is the event row, whose first child
		// is the title and whose second child is the edit control.
		View delete = day.dayDetails.findViewById(0);
		View row = (View) delete.getParent();
		TextView title = (TextView) ((ViewGroup) row).getChildAt(0);
		assertEquals("Staff meeting", title.getText().toString());

		title.performClick();
		Intent detail = started(day);
		assertEquals(EventDetailDisplayActivity.class.getName(), detail.getComponent().getClassName());
		// id_val travels as a string, so the long id is compared as text.
		assertEquals("" + second, detail.getStringExtra("id_val"));
		assertEquals("2018-03-08", detail.getStringExtra("dayDate"));
		((ViewGroup) row).getChildAt(1).performClick();
		assertEquals(ActivitySimpleNoteUpdate.class.getName(), started(day).getComponent().getClassName());

		// commit writes INAPPPURCHASE at once, so a DayView opened afterwards sees the flag and
		// its edit control opens EventUpdate instead.
		RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("INAPPPURCHASE", true).commit();
		DayView paid = open(DayView.class, "2018-03-08");
		((ViewGroup) paid.dayDetails.findViewById(0).getParent()).getChildAt(1).performClick();
		assertEquals(EventUpdate.class.getName(), started(paid).getComponent().getClassName());

		// The delete control of the first page is used. The confirm dialog's positive button
		// deletes the event, and the looper is drained so that the row hides.
		delete.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, row.getVisibility());
		// The calendar no longer holds an event on 8 March, and the placeholder text is back in
		// the details.
		assertTrue(AttendeeUtils.getEvents(day, 8, Calendar.MARCH, 2018).isEmpty());
		assertTrue(texts(day.dayDetails).contains("You have not yet added any notes"));
	}

	/** With no events the placeholder shows; it adds a note for the day, or for 1 January outside the data year. */
	@Test
	public void addNote() {
		DeviceCalendar.install(true);
		DayView day = open(DayView.class, "2018-03-08");
		assertTrue(day.eventLinearLayout.isShown());
		day.eventLinearLayout.performClick();
		Intent note = started(day);
		assertEquals(ActivitySimpleNote.class.getName(), note.getComponent().getClassName());
		// The expected dayDate follows the real clock: inside 2018 it is the page's date,
		// otherwise 1 January 2018.
		boolean in2018 = Calendar.getInstance().get(Calendar.YEAR) == 2018;
		assertEquals(in2018 ? "2018-03-08" : "2018-01-01", note.getStringExtra("dayDate"));
	}

	/** Events follow the day across a month: the day after 31 March lists 1 April's events. */
	@Test
	public void nextDayAcrossAMonthListsItsEvents() {
		// Easter is saved on 1 April, so 31 March opens with no events, and goToNextDay must
		// reload the events for the new date to reach 1.
		note(DeviceCalendar.install(true), "Easter", Calendar.APRIL, 1, 1, null);
		DayView day = open(DayView.class, "2018-03-31");
		assertEquals(0, day.eventCount);
		day.goToNextDay();
		assertEquals(1, day.eventCount);
		assertEquals(View.VISIBLE, day.eventView.getVisibility());
	}

	/** A shake opens the full-screen photo slider, once until the page is resumed. */
	@Test
	public void shakeOpensTheSlider() throws InterruptedException {
		DeviceCalendar.install(true);
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// An accelerometer is added to the shadow sensor manager before DayView is built, so the
		// page can find one when it starts.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		DayView day = open(DayView.class, "2018-03-08");
		// The help is closed first, and the looper is idled so the close completes before any
		// sensor event arrives.
		day.helpDialog.findViewById(R.id.help_overlay_day_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Three readings on every axis, 150 ms apart in real time: at rest, a jump to 30, then at
		// rest again.
		for (float value : new float[] { 0, 30, 0 }) {
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder(accelerometer, new float[] { value, value, value }).build());
			Thread.sleep(150);
		}
		assertEquals(FullScreenCelebritySliderActivity.class.getName(), started(day).getComponent().getClassName());
		// No second start follows, even though the last reading is another large change.
		assertNull(started(day));
	}

	/** Weather, the month's photos, links, the ad card that fails to load, and back (to MainActivity when opened from the start). */
	@Test
	public void weatherLinksAdAndBack() {
		DeviceCalendar.install(true);
		DayView day = open(DayView.class, "2018-03-08");
		day.helpDialog.findViewById(R.id.help_overlay_day_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The first page of the photo pager shows the drawable mar_1 for a March date.
		assertEquals(R.drawable.mar_1, shadowOf(((ImageView) day.pager.getChildAt(0).findViewById(R.id.imageView))
				.getDrawable()).getCreatedFromResId());
		day.findViewById(R.id.img_weather).performClick();
		assertEquals(WeatherPageActivity.class.getName(), started(day).getComponent().getClassName());
		day.findViewById(R.id.adview_footer_layout).performClick();
		assertEquals(AppConfig.getMonthLink(), started(day).getDataString());
		day.findViewById(R.id.leftbrandicon).performClick();
		assertEquals("http://partner-site.example/", started(day).getDataString());
		// Idling lets the ad card's load fail, after which addLayout is gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, day.addLayout.getVisibility());
		day.findViewById(R.id.img_back).performClick();
		// A plain back finishes the page; below, a page opened with fromSource "fromsplash" starts
		// MainActivity instead.
		assertTrue(day.isFinishing());

		DayView fromStart = Robolectric.buildActivity(DayView.class, new Intent().putExtra("passdate", "2018-03-08")
				.putExtra("fromSource", "fromsplash")).setup().get();
		fromStart.findViewById(R.id.img_back).performClick();
		assertEquals(MainActivity.class.getName(), started(fromStart).getComponent().getClassName());

		SearchDateDayView search = open(SearchDateDayView.class, "2018-03-08");
		// The search page hides the weather button, and its brand icon opens a different link from
		// DayView's.
		assertEquals(View.GONE, search.findViewById(R.id.img_weather).getVisibility());
		search.findViewById(R.id.leftbrandicon).performClick();
		assertEquals("http://partner.example/", started(search).getDataString());
	}
}
