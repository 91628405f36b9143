/*
 * On a long press, starts the JumpToDate activity from the search view's application context and
 * returns true, so the press counts as handled.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class CalendarJumpLongClickListener implements android.view.View.OnLongClickListener {
	
	final SearchDateDayView searchView;
	
	
	CalendarJumpLongClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}


	@Override
	public boolean onLongClick(View v) {
		Intent calendarJump = new Intent(searchView.getApplicationContext(),
                JumpToDate.class);
		searchView.startActivity(calendarJump);
		return true;
	}
	
}
