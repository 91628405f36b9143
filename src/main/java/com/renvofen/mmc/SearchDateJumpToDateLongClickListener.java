/*
 * Handles a long press on the search day view by launching the JumpToDate activity; the view
 * serves only as the context.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

/**
 * Long press opens JumpToDate. Returning true consumes the press, so no ordinary click follows it.
 */
final class SearchDateJumpToDateLongClickListener implements android.view.View.OnLongClickListener {
	
	final SearchDateDayView searchView;
	
	
	SearchDateJumpToDateLongClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public boolean onLongClick(View v) {
		// The application context builds the explicit intent, while the launch itself goes through
		// the activity.
		Intent calendarJump = new Intent(searchView.getApplicationContext(),
                JumpToDate.class);
		searchView.startActivity(calendarJump);
		return true;
	}
	
}
