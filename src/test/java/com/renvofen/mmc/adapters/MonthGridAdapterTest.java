/*
 * Checks the cell views MonthGridAdapter builds for a blank cell, for today's cell in the shown
 * month, and for the same-numbered day of the next month.
 */
package com.renvofen.mmc.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvofen.mmc.model.CalendarDay;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MonthGridAdapterTest {

	/** Today is marked on the shown month's cell only, not on a neighbouring month's day of the same number; blanks stay empty. */
	@Test
	public void todayOnlyInTheShownMonth() {
		Context context = RuntimeEnvironment.getApplication();
		// The zero-filled cell is a blank. The two dated cells differ only in their third argument
		// and colour, so only one of them may be marked as today.
		ArrayList cells = new ArrayList(Arrays.asList(new CalendarDay(0, 0, 0, 0, ""),
				new CalendarDay(5, 21, 3, 2018, "BLACK"), new CalendarDay(5, 20, 4, 2018, "GRAY")));
		MonthGridAdapter grid = new MonthGridAdapter(context, 5, cells, null);
		FrameLayout parent = new FrameLayout(context);
		assertEquals("", ((TextView) grid.getView(0, null, parent).findViewById(R.id.grid_eng_date)).getText());
		// Today's cell is painted with a ColorDrawable of R.color.orange; the other dated cell
		// gets no background at all.
		assertEquals(context.getResources().getColor(R.color.orange),
				((ColorDrawable) grid.getView(1, null, parent).getBackground()).getColor());
		assertNull(grid.getView(2, null, parent).getBackground());
	}
}
