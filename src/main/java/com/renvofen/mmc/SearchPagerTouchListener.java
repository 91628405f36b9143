/*
 * Watches touches on the search view's pager only to flag movement in the shared AppConfig state,
 * which other code can read. The pager's own swipe handling is left untouched, because no event is
 * ever consumed here.
 */
package com.renvofen.mmc;

import android.view.MotionEvent;
import android.view.View;

final class SearchPagerTouchListener implements
		android.view.View.OnTouchListener {
	
	final SearchDateDayView searchView;
	
	
	SearchPagerTouchListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch event, not just moves, sets touchMoving. Returning false lets the view still
		// handle the touch.
		AppConfig.touchMoving = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			AppConfig.touchMoving = true;
			break;
		case MotionEvent.ACTION_OUTSIDE:
			AppConfig.touchMoving = true;
			break;
		}
		return false;
	}
	
}
