/*
 * Keeps the shared static selectedDates collection in step with a result row's check box, using
 * the box's tag as the date.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.CheckBox;

/** A result row's box: its date (the tag) joins or leaves selectedDates. */
final class DateCheckBoxClickListener implements View.OnClickListener {
	final AdvancedSearchFragment fragment;

	DateCheckBoxClickListener(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Removing first and adding only when ticked leaves this box's date in the collection at
		// most once, however many times it is clicked.
		AdvancedSearchFragment.selectedDates.remove(v.getTag());
		if (((CheckBox) v).isChecked())
			AdvancedSearchFragment.selectedDates.add(v.getTag());
	}
}
