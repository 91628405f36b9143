/*
 * Keeps the static dateList in step with one result row's checkbox.
 */
package com.renvofen.mmc.search;

import android.view.View;
import android.widget.CheckBox;

/** A result row's box: its date (the tag) joins or leaves dateList. */
final class DateBoxClickListener implements View.OnClickListener {
	final AdvancedSearch activity;

	DateBoxClickListener(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Removing first, then adding only when checked, keeps each date in the list at most once
		// however often the box is tapped.
		AdvancedSearch.dateList.remove(v.getTag());
		if (((CheckBox) v).isChecked())
			AdvancedSearch.dateList.add(v.getTag());
	}
}
