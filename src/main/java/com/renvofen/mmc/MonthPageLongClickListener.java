/*
 * Long-press handler for each month page. Only when the owning MonthFlipper's activity class is
 * exactly DhinaphalamListedPage does it start JumpToDateActivity and return true. Otherwise it
 * returns false, leaving the long press unconsumed.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.organizer.DhinaphalamListedPage;
import com.renvofen.mmc.organizer.JumpToDateActivity;

final class MonthPageLongClickListener implements View.OnLongClickListener {
	MonthPageLongClickListener(MonthPagerAdapter pagerAdapter) {
		adapter = pagerAdapter;
	}

	final MonthPagerAdapter adapter;

	public final boolean onLongClick(View view) {
		boolean is_valid = false;
		if (adapter.owner.activity.getClass() == DhinaphalamListedPage.class) {
			Intent csdIntent = new Intent(adapter.owner.activity,
					JumpToDateActivity.class);
			adapter.owner.activity.startActivity(csdIntent);
			is_valid = true;
		}
		return is_valid;
	}
}
