/*
 * A long press opens the JumpToDate activity through the search view, and returning true stops the
 * press from also counting as a click.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class DateJumpLongClickListener implements android.view.View.OnLongClickListener {
	
	final SearchDateDayView searchView;
	
	
	DateJumpLongClickListener(SearchDateDayView searchView) {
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
