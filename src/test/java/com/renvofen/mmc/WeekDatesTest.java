package com.renvofen.mmc;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.preference.PreferenceManager;


import com.renvofen.mmc.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeekDatesTest {
	/** The week view's dates: the Sunday-to-Saturday week of the stored zero-based date, moved by whole weeks. */
	@Test
	public void weekOfStoredDateMovesByWeeks() {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("setyear", "2018").putString("setmonth", "0").putString("setday", "3").commit();
		assertArrayEquals(new String[] { "2017-12-31", "2018-01-01", "2018-01-02", "2018-01-03", "2018-01-04",
				"2018-01-05", "2018-01-06" }, DateUtils.getPreviousWeekDates(context, 0));
		assertArrayEquals(new String[] { "2018-01-07", "2018-01-08", "2018-01-09", "2018-01-10", "2018-01-11",
				"2018-01-12", "2018-01-13" }, DateUtils.getPreviousWeekDates(context, 1));
	}
}
