/*
 * Tests each almanac screen, opened through MainActivity.navigateTo with a drawer section and
 * item, on the 2018 database. Because today lies outside 2018, the month views start at January.
 * open installs a device calendar first and idles the looper so the navigation has completed
 * before the test looks up views. Each test checks rows and texts the screen builds from the data,
 * paging with mleft and mright and following the intents a tap starts.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.EventItem;
import com.renvofen.mmc.organizer.DetailedDinaphalam;
import com.renvofen.mmc.organizer.JumpToDateActivity;
import com.renvofen.mmc.panchangam.PanchangamList;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The almanac screens, each opened from its drawer entry on the 2018 database (today lies outside 2018: January). */
@RunWith(RobolectricTestRunner.class)
public class AlmanacScreensTest {

	private static MainActivity open(int section, int item) {
		DeviceCalendar.install(false); // Home, the month view, reads the device calendar
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.navigateTo(section, false, item);
		// Idling runs the fragment change started by navigateTo, so the screen's views exist on
		// return.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The year radio enables its months; a month opens its day table, and the pager moves to the next month. */
	@Test
	public void panchangamMonthChooserAndTable() {
		MainActivity main = open(4, 1);
		// Choosing year 1194 enables only that year's months: Chingam is enabled and Makaram is
		// not.
		main.findViewById(R.id.year1194).performClick();
		assertTrue(main.findViewById(R.id.btn_chingam).isEnabled());
		assertFalse(main.findViewById(R.id.btn_makaram).isEnabled());
		main.findViewById(R.id.btn_chingam).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(1194, intent.getExtras().getInt("year"));
		PanchangamList list = Robolectric.buildActivity(PanchangamList.class, intent).setup().get();
		TableLayout table = (TableLayout) list.findViewById(R.id.panchangam_list_tblayout);
		// The table has two heading rows followed by one row per day; this month has 31 days,
		// starting on English date 17.
		assertEquals(2 + 31, table.getChildCount());
		TableRow first = (TableRow) table.getChildAt(2);
		assertEquals("17", text(first, R.id.txt_date_eng));
		assertEquals("ചോതി", text(first, R.id.txt_nakshthra_name));
		assertEquals("സപ്തമി", text(first, R.id.txt_thidhi_name));
		assertEquals("46", text(first, R.id.txt_thidhi_naazhika));
		// mright moves to the next month, which here also has 31 day rows starting on English date
		// 17.
		list.findViewById(R.id.mright).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2 + 31, table.getChildCount());
		assertEquals("17", text(table.getChildAt(2), R.id.txt_date_eng));
	}

	@Test
	public void grahanilaShowsTheMonthsChart() {
		MainActivity main = open(4, 4);
		// The chart is read from the window's decor view; the centre cell titles the chart with 1
		// January 2018.
		assertEquals("ച", text(main.getWindow().getDecorView(), R.id.rowcol4));
		assertEquals("ഗ്രഹനില\nജനുവരി 1, 2018", text(main.getWindow().getDecorView(), R.id.rowcolcenter));
		assertEquals("കു ഗു", text(main.getWindow().getDecorView(), R.id.rowcol11));
	}

	@Test
	public void njattuvelaListsTheMonthsLinesInTheFontSize() {
		// The font preference is set before the screen opens, so the lines are built with the
		// large style.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("font", "large").commit();
		MainActivity main = open(4, 3);
		LinearLayout lines = (LinearLayout) main.findViewById(R.id.linear_njattuvela);
		assertEquals(2, lines.getChildCount());
		// Each line is a LinearLayout whose second child holds the text.
		TextView line = (TextView) ((LinearLayout) lines.getChildAt(0)).getChildAt(1);
		assertEquals("ഉത്രാടം ഞാറ്റുവേല ജനുവരി 11 മുതൽ", line.getText().toString());
		// A TextView given the large style supplies the expected size, compared within 0.01.
		TextView large = new TextView(main);
		large.setTextAppearance(main, R.style.txt_mal_normal_large);
		assertEquals(large.getTextSize(), line.getTextSize(), 0.01f);
	}

	/** Rows grouped under a heading per type; a month without rows says so. */
	@Test
	public void muhoorthamGroupsByTypeAndSaysWhenEmpty() {
		MainActivity main = open(4, 2);
		TableLayout rows = (TableLayout) main.findViewById(R.id.muhurtham_details);
		// A type's heading comes first as a plain TextView, followed by TableRow rows such as the
		// one for the 8th.
		assertEquals("വിവാഹം", ((TextView) rows.getChildAt(0)).getText().toString());
		assertEquals("8നു    9.44-11.14", ((TextView) ((TableRow) rows.getChildAt(1)).getChildAt(0)).getText().toString());
		// Deleting February's rows straight from the database leaves the next month empty.
		new AppDatabaseHelper(main, "2018.db").getWritableDatabase()
				.execSQL("DELETE FROM MUHOORTHANGAL_TABLE WHERE strftime('%m', DATE_ID) = '02'");
		main.findViewById(R.id.mright).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// February now shows no rows, and the no_data view is visible instead.
		assertEquals(0, rows.getChildCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.no_data).getVisibility());
	}

	/** Prayer times of days 1, 6, ... 26; before the first month the pager says there is no data. */
	@Test
	public void namaskaraTableAndTheEndOfData() {
		MainActivity main = open(4, 5);
		TableLayout table = (TableLayout) main.findViewById(R.id.tablecontent);
		// The first row's third cell reads 6, the second of the days 1, 6, ... 26.
		assertEquals(7, table.getChildCount());
		assertEquals("6", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(2)).getText().toString());
		assertEquals("12.32", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(1)).getText().toString());
		main.findViewById(R.id.mleft).performClick();
		// The toast uses a custom view, so its text is read from that view.
		assertEquals("2017 ലെ വിവരങ്ങൾ ലഭ്യമല്ല ", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
	}

	@Test
	public void udayastamayamTableHasADayPerRow() {
		MainActivity main = open(4, 6);
		TableLayout table = (TableLayout) main.findViewById(R.id.tablecontent);
		// January gives 31 rows, one per day, with no heading row.
		assertEquals(31, table.getChildCount());
		TableRow first = (TableRow) table.getChildAt(0);
		assertEquals("1", ((TextView) first.getChildAt(0)).getText().toString());
		assertEquals("6.37", ((TextView) first.getChildAt(1)).getText().toString());
		assertEquals("6.15", ((TextView) first.getChildAt(6)).getText().toString());
	}

	/** A birth date opens its prediction (past the inline ad row); a long press on the month page jumps to a date. */
	@Test
	public void birthDateListOpensThePredictionAndJumps() {
		// Ads enabled add the inline ad row, so the list counts 31 days plus 1.
		AppConfig.adsEnabled = true;
		MainActivity main = open(5, 3);
		// The dialog shown on opening is dismissed before the list is used.
		ShadowDialog.getLatestDialog().dismiss();
		ListView list = (ListView) main.findViewById(R.id.list);
		assertEquals(31 + 1, list.getAdapter().getCount());
		// Position 5 gives date 5 and month 0, the zero-based January.
		list.performItemClick(null, 5, 5);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(0, detail.getIntExtra("month", -1));
		assertEquals(5, detail.getIntExtra("date", -1));
		DetailedDinaphalam page = Robolectric.buildActivity(DetailedDinaphalam.class, detail).setup().get();
		assertEquals("ജനുവരി 5", text(page.getWindow().getDecorView(), R.id.txt_dinaphalam_date));
		assertEquals("Restless and clever; travel and change bring gain.",
				text(page.getWindow().getDecorView(), R.id.txt_dinaphalam_text));
		ViewPager flipper = (ViewPager) main.findViewById(R.id.flipper);
		// A long press on the first page's layout starts JumpToDateActivity.
		flipper.getChildAt(0).findViewById(R.id.LinearLayout1).performLongClick();
		assertEquals(JumpToDateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** First visit shows the help; month headings lead the holidays, and a holiday opens its day. */
	@Test
	public void holidayListOpensTheDay() {
		MainActivity main = open(5, 1);
		// On the first visit the help overlay is showing; tapping its layout closes it.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.help_overlay_day_layout).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ListView list = (ListView) main.findViewById(R.id.listView1);
		assertEquals("ജനുവരി", ((EventItem) list.getAdapter().getItem(0)).title);
		// Position 0 is the January heading, so tapping it starts no activity.
		list.performItemClick(null, 0, 0);
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		list.performItemClick(null, 1, 1);
		// Position 1 is the first holiday, and tapping it opens DayView for 2018-01-02.
		Intent day = shadowOf(main).getNextStartedActivity();
		assertEquals(DayView.class.getName(), day.getComponent().getClassName());
		assertEquals("2018-01-02", day.getStringExtra("passdate"));
	}

	/** A special day opens its day; July, without special days, shows an empty list. */
	@Test
	public void specialDaysOfTheMonthOpenTheDay() {
		MainActivity main = open(5, 2);
		ListView list = (ListView) main.findViewById(R.id.listView1);
		assertEquals(4, list.getAdapter().getCount());
		// Position 2 of January's four rows opens the day 2018-01-14.
		list.performItemClick(null, 2, 2);
		assertEquals("2018-01-14", shadowOf(main).getNextStartedActivity().getStringExtra("passdate"));
		((ViewPager) main.findViewById(R.id.flipper)).setCurrentItem(6);
		assertEquals(0, list.getAdapter().getCount());
	}
}
