/*
 * Base activity that watches every touch passing through the window for a horizontal fling and
 * turns it into a next or previous swipe. Subclasses override either pair of hooks.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A screen that moves on with a horizontal fling: a fling to the left calls onSwipeNext, to the right
 * onSwipePrevious. Their defaults pass on to blockSwipeLeft/blockSwipeRight, the same hooks under other names.
 */
public abstract class SwipeActivity extends Activity {
	private GestureDetector detector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The detector must exist before any touch arrives, because dispatchTouchEvent uses it
		// without a null check.
		detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
				// Mostly vertical flings, including those with equal speeds, are declined, and so
				// is a null start event.
				if (start == null || Math.abs(velocityX) <= Math.abs(velocityY))
					return false;
				if (end.getX() < start.getX())
					onSwipeNext();
				else
					onSwipePrevious();
				return true;
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector sees each event before the views do, so a fling is caught even over
		// children that consume touches; the event still reaches them unchanged.
		detector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	protected void onSwipeNext() {
		blockSwipeLeft();
	}

	protected void onSwipePrevious() {
		blockSwipeRight();
	}

	protected void blockSwipeLeft() {
	}

	protected void blockSwipeRight() {
	}
}
