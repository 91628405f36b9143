/*
 * A Robolectric test that reaches JumpToDateActivity the way a user does: from MainActivity's
 * drawer, then a long press on the page the pager shows. It then sets the day and month wheels and
 * checks the DetailedDinaphalam intent that Go starts.
 */
package com.renvofen.mmc.organizer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;

import com.renvofen.mmc.MainActivity;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JumpToDateActivityTest extends CalendarTestBase {

	/** From the birth-date list: February offers 29 days (any birth year); Go opens the birth-date page on the day. */
	@Test
	public void birthMonthAndDayOpenTheBirthDatePage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ExpandableListView drawer = (ExpandableListView) main.findViewById(R.id.nav_list);
		// The test relies on the drawer's group 4, child 2 being the birth-date list; the click
		// goes through the flat position of that child in the expanded list.
		drawer.expandGroup(4);
		drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(4, 2)), 0);
		// Runs the main looper 300 ms ahead so that work posted by the drawer click is done before
		// the pager's first page is looked up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		((ViewPager) main.findViewById(R.id.flipper)).getChildAt(0).findViewById(R.id.LinearLayout1).performLongClick();
		JumpToDateActivity jump = Robolectric.buildActivity(JumpToDateActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// The day wheel is moved to index 30 before the month changes to index 1; afterwards the
		// day wheel must report 28, the last index of February's 29 days.
		jump.dayWheel.a(30, false);
		jump.monthWheel.a(1, true);
		assertEquals(28, jump.dayWheel.e());
		// Go must start the birth-date page with month 1 and date 29, one more than the wheel
		// index.
		jump.findViewById(R.id.btn_go).performClick();
		Intent page = shadowOf(jump).getNextStartedActivity();
		assertEquals(DetailedDinaphalam.class.getName(), page.getComponent().getClassName());
		assertEquals(1, page.getIntExtra("month", -1));
		assertEquals(29, page.getIntExtra("date", -1));
	}
}
