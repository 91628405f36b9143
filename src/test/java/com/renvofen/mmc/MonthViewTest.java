/*
 * Robolectric tests of the home screen, MainActivity with its MonthViewFragment, comparing what it
 * shows with rows queried directly from 2018.db. Each test starts from openHome, which installs
 * the calendar, saves a category 5 event on the effective today and builds MainActivity; the help
 * dialog from that first start is still showing when a test begins. The query helper opens its own
 * database helper on each call and returns the first column of the first row only, so each SQL
 * string must select a single value.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthViewTest {

	/**
	 * The application returned by install, shared by the query helper and by the event saved in
	 * openHome.
	 */
	private Context context;
	/** Today, or 1 January 2018 when today is outside the data year, as the month view takes it. */
	private Calendar today;
	private MainActivity main;

	@Before
	public void openHome() {
		context = DeviceCalendar.install(true);
		today = Calendar.getInstance();
		// set changes only the date to 1 January 2018 and keeps the current time of day.
		if (today.get(Calendar.YEAR) != 2018)
			today.set(2018, Calendar.JANUARY, 1);
		// The event is placed on the effective today, so only that grid cell and the today panel
		// should show it.
		DeviceCalendar.note(context, "Staff meeting", today.get(Calendar.MONTH), today.get(Calendar.DATE), 5, null);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idles so that work posted while the activity started has run before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String query(String sql) {
		AppDatabaseHelper helper = new AppDatabaseHelper(context, "2018.db");
		Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
		// Each SQL string is expected to match a row; with none, getString on the unpositioned
		// cursor throws and the test fails.
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		// The cursor and the helper are closed on every call, so no database handle outlives the
		// query.
		helper.close();
		return value;
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private String todayId() {
		return new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());
	}

	/** A grid cell as the adapter draws it. */
	private View cell(int position) {
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		// The adapter is asked for a fresh view with no convertView, so the cell shows the
		// adapter's own binding rather than a view the grid has already attached.
		return grid.getAdapter().getView(position, null, grid);
	}

	/** Home is the month of today: header, Shaka and Hijra titles and the grid from 2018.db, with the event's date marked. */
	@Test
	public void homeShowsTheMonthFromTheDatabase() {
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof MonthViewFragment);
		// Calendar months are zero-based, so adding 1 gives the 1-12 id of ENG_MONTH_MASTER and
		// the two-digit month used in DATE_ID.
		int month = today.get(Calendar.MONTH) + 1;
		assertEquals(query("SELECT MONTH_NAME FROM ENG_MONTH_MASTER WHERE ID=" + month) + " 2018", text(R.id.txt_month_display));
		assertTrue(text(R.id.shakaMonTitleView).endsWith(","));

		Calendar first = (Calendar) today.clone();
		first.set(Calendar.DATE, 1);
		// DAY_OF_WEEK counts Sunday as 1, so a month that starts on a Thursday (5) has 4 leading
		// cells, and day d sits at position 4 + d - 1.
		int lead = first.get(Calendar.DAY_OF_WEEK) - 1;
		ListAdapter cells = ((GridView) main.findViewById(R.id.gridView1)).getAdapter();
		// The grid holds whole weeks only: its cell count is a multiple of 7.
		assertEquals(0, cells.getCount() % 7);
		for (int day = 1; day <= first.getActualMaximum(Calendar.DATE); day++) {
			String date = String.format("2018-%02d-%02d", month, day);
			View cell = cell(lead + day - 1);
			assertEquals("" + day, ((TextView) cell.findViewById(R.id.grid_eng_date)).getText());
			assertEquals(query("SELECT MAL_DATE FROM DATE_TABLE WHERE DATE_ID='" + date + "'"),
					((TextView) cell.findViewById(R.id.grid_mal_date)).getText());
			// A FONT_COLOR of RED must give a red day number; any other value must give a colour
			// that is not red.
			boolean red = query("SELECT FONT_COLOR FROM DATE_TABLE WHERE DATE_ID='" + date + "'").equals("RED");
			assertEquals(red, ((TextView) cell.findViewById(R.id.grid_eng_date)).getCurrentTextColor() == Color.RED);
			// The moon icon must show exactly when the date has a THIDHI_TABLE row with id 15 or
			// 16.
			int thidhi = Integer.parseInt(query("SELECT COUNT(*) FROM THIDHI_TABLE WHERE DATE_ID='" + date
					+ "' AND THIDHI_ID IN (15, 16)"));
			assertEquals(thidhi > 0, cell.findViewById(R.id.grid_moon).getVisibility() == View.VISIBLE);
			// Only today's cell carries the event mark, since openHome saved the only event there.
			assertEquals(date.equals(todayId()), cell.findViewById(R.id.grid_event).getVisibility() == View.VISIBLE);
		}
		TextView padding = (TextView) cell(cells.getCount() - 1).findViewById(R.id.grid_eng_date);
		assertTrue(padding.getText().length() == 0 || padding.getCurrentTextColor() == Color.GRAY);
	}

	/** The today panel: day, weekday, Malayalam month and date, special day and today's event in its colour; a tap opens the day. */
	@Test
	public void todayPanelShowsTheDayAndOpensIt() {
		assertEquals("" + today.get(Calendar.DATE), text(R.id.txt_day));
		assertEquals(new SimpleDateFormat("EEE").format(today.getTime()), text(R.id.txt_day_of_the_week));
		// The join turns MAL_MONTH into its name, so the expected text is the month name, a space
		// and the Malayalam date.
		assertEquals(query("SELECT m.MONTH_NAME || ' ' || d.MAL_DATE FROM DATE_TABLE d JOIN MAL_MONTH_MASTER m"
				+ " ON m.ID = d.MAL_MONTH WHERE DATE_ID='" + todayId() + "'"), text(R.id.txt_month_malayalam));
		String special = query("SELECT SPECIAL_HEAD FROM DATE_TABLE WHERE DATE_ID='" + todayId() + "'");
		assertEquals(special, text(R.id.txt_special_day));
		LinearLayout events = (LinearLayout) main.findViewById(R.id.linear_eventList);
		// Exactly one row is expected: the event saved in openHome.
		assertEquals(1, events.getChildCount());
		assertEquals("Staff meeting", ((TextView) events.getChildAt(0).findViewById(R.id.txt_tdy_event)).getText());

		main.findViewById(R.id.layout_current_event).performClick();
		Intent day = shadowOf(main).getNextStartedActivity();
		assertEquals(DayView.class.getName(), day.getComponent().getClassName());
		assertEquals(todayId(), day.getStringExtra("passdate"));
	}

	/** A swipe or the arrows change the month, its photos follow; past either end a toast says there is no data. */
	@Test
	public void swipeAndArrowsChangeTheMonth() {
		ViewPager flipper = (ViewPager) main.findViewById(R.id.flipper);
		// Pages start with January at 0, so page 1 shows ENG_MONTH_MASTER id 2 and makes "2" the
		// selected month.
		flipper.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(query("SELECT MONTH_NAME FROM ENG_MONTH_MASTER WHERE ID=2") + " 2018", text(R.id.txt_month_display));
		assertEquals("2", AppConfig.getSelectedMonth());
		// The right arrow steps from February to March, and the photo pager follows with March's
		// first photo.
		main.findViewById(R.id.mright).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(query("SELECT MONTH_NAME FROM ENG_MONTH_MASTER WHERE ID=3") + " 2018", text(R.id.txt_month_display));
		ViewPager photos = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(R.drawable.mar_1, shadowOf(((ImageView) photos.getChildAt(0).findViewById(R.id.imageView))
				.getDrawable()).getCreatedFromResId());

		// Page 11 is December, where the right arrow shows the "2019 " toast instead of moving;
		// page 0 with the left arrow gives the "2017 " toast. These toasts are read as a single
		// TextView.
		flipper.setCurrentItem(11);
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.mright).performClick();
		assertTrue(((TextView) ShadowToast.getLatestToast().getView()).getText().toString().startsWith("2019 "));
		flipper.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.mleft).performClick();
		assertTrue(((TextView) ShadowToast.getLatestToast().getView()).getText().toString().startsWith("2017 "));
	}

	/** Help on the first run and from the help button; sponsor and brand links; add a note, jump to a date; a shake opens the slider. */
	@Test
	public void helpLinksNoteJumpAndShake() throws InterruptedException {
		// The help dialog from openHome's first start is still the latest dialog.
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(R.id.help_overlay_one_layout).performClick();
		assertTrue(!help.isShowing());
		main.findViewById(R.id.helpshow_but).performClick();
		// The help button shows the same dialog instance again, so the reference captured earlier
		// is checked.
		assertTrue(help.isShowing());
		help.findViewById(R.id.help_overlay_one_layout).performClick();
		assertTrue(!help.isShowing());

		main.findViewById(R.id.layout_sponser).performClick();
		assertEquals("http://sponsor.example/", shadowOf(main).getNextStartedActivity().getDataString());
		main.findViewById(R.id.rightbrandicon).performClick();
		// The right brand icon opens the same month link that DayView's footer opens.
		assertEquals(AppConfig.getMonthLink(), shadowOf(main).getNextStartedActivity().getDataString());

		main.findViewById(R.id.img_add_note).performClick();
		Intent note = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivitySimpleNote.class.getName(), note.getComponent().getClassName());
		// The add-note button passes the effective today as dayDate.
		assertEquals(todayId(), note.getStringExtra("dayDate"));
		main.findViewById(R.id.datepicker).performClick();
		assertEquals(JumpToDate.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		MonthViewFragment month = (MonthViewFragment) main.getFragmentManager().findFragmentById(R.id.content_frame);
		assertTrue(ManoramaCalendar.adResetPending); // fresh launch: no screen has reset the ad counter yet
		// onSensorChanged is called directly in its int-and-array form, so no sensor has to be
		// registered. Each reading follows a 150 ms real-time sleep, so the resting reading and
		// the jump to 30 come apart in time.
		Thread.sleep(150);
		month.onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[] { 0, 0, 0 });
		Thread.sleep(150);
		month.onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[] { 30, 30, 30 });
		assertEquals(FullScreenCelebritySliderActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
