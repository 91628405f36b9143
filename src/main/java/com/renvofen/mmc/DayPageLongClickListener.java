package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.organizer.JumpToDateActivity;

/**
 * A long press opens JumpToDateActivity only on the birth-date list, whose flipper is
 * DinaphalamListFragment.flipper. Anywhere else it returns false and leaves the event unconsumed.
 */
final class DayPageLongClickListener implements View.OnLongClickListener {
	DayPageLongClickListener(DayPagerAdapter adapter) {
		this.adapter = adapter;
	}

	final DayPagerAdapter adapter;

	public final boolean onLongClick(View view) {
		boolean is_valid = false;
		if (adapter.owner == DinaphalamListFragment.flipper) {
			Intent csdIntent = new Intent(adapter.owner.activity,
					JumpToDateActivity.class);
			adapter.owner.activity.startActivity(csdIntent);
			is_valid = true;
		}
		return is_valid;
	}
}
