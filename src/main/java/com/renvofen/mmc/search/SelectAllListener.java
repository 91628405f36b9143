/*
 * Copies a select-all box's state onto every date row and onto dateList.
 */
package com.renvofen.mmc.search;

import android.view.View;
import android.widget.CheckBox;

import com.renvofen.mmc.SelectAllDatesClickListener;

import java.util.ArrayList;

/** "Select all" over date results: every row ticked with all dates in dateList, or none. */
final class SelectAllListener implements View.OnClickListener {
	final AdvancedSearch activity;

	SelectAllListener(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean all = ((CheckBox) v).isChecked();
		// tickAll runs in either state, but its returned dates are used only when ticking;
		// dateList is cleared first, so no date appears twice.
		ArrayList dates = SelectAllDatesClickListener.tickAll(activity.searchResultLayout, all);
		AdvancedSearch.dateList.clear();
		if (all)
			AdvancedSearch.dateList.addAll(dates);
	}
}
