/*
 * Touch listener for the month view's pager. It writes the static AppConfig.touchMoving, which
 * other code shares. ACTION_MOVE sets the flag and ACTION_OUTSIDE clears it; DOWN, UP and every
 * other action leave it as it was. As far as this listener goes, a set flag stays set until an
 * ACTION_OUTSIDE arrives.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Records in AppConfig.touchMoving whether the pager is being dragged.
 */
final class MonthPagerTouchListener implements View.OnTouchListener{
	final MonthViewFragment fragment;

	MonthPagerTouchListener(MonthViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		Log.e("Tag ", "viewpager onTouch");
		switch(event.getAction()){
			// ACTION_UP shares the default branch and leaves the flag unchanged.
			case MotionEvent.ACTION_UP:
			default:
				break;
			case MotionEvent.ACTION_MOVE:
				Log.e("Tag ", "viewpager ACTION_MOVE");
				AppConfig.touchMoving = true;
				break;
			case MotionEvent.ACTION_OUTSIDE:
				Log.e("Tag ", "viewpager ACTION_OUTSIDE");
				AppConfig.touchMoving = false;
		}
		// Returning false leaves the event unconsumed, so the pager still handles it.
		return false;
	}
}
