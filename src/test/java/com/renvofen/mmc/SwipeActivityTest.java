/*
 * Checks that SwipeActivity turns a horizontal touch sequence into a call of its blockSwipeLeft or
 * blockSwipeRight hook. The Screen subclass records each hook call as a letter, and fling sends a
 * down, move and up sequence along one row. The test then compares the recorded order.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeActivityTest {
	/** Overrides only the blockSwipe hooks, as EventSearchActivity does. */
	public static class Screen extends SwipeActivity {
		/**
		 * Grows by one letter per hook call, in call order, so one string comparison checks both
		 * the count and the order of calls.
		 */
		String swipes = "";

		@Override
		protected void blockSwipeLeft() {
			swipes += "L";
		}

		@Override
		protected void blockSwipeRight() {
			swipes += "R";
		}
	}

	private static void fling(Screen screen, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// All three events share the down time t and y 300, so only x changes between them, and
		// event times step by 10 ms.
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	/** A fling to the left is "next", to the right "previous"; the default hooks reach the blockSwipe names. */
	@Test
	public void flingCallsHooks() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		// From 400 to 50 is a leftward move of 350 pixels, expected to add "L"; the next line
		// reverses it to add "R".
		fling(screen, 400, 50);
		fling(screen, 50, 400);
		assertEquals("LR", screen.swipes);
	}
}
