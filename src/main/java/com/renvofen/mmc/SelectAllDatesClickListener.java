/*
 * Handles the select-all box for date search results and provides tickAll, which
 * SelectAllEventsClickListener reuses. The box's new checked state drives both the row boxes and
 * the static selectedDates list shared through AdvancedSearchFragment.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;

/** "Select all" over date results: every row ticked with all dates selected, or none. */
public final class SelectAllDatesClickListener implements View.OnClickListener {
	final AdvancedSearchFragment fragment;

	SelectAllDatesClickListener(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		boolean all = ((CheckBox) v).isChecked();
		ArrayList tags = tickAll(fragment.resultRowsTable, all);
		// The list is cleared either way, so ticking all replaces any partial selection instead of
		// adding duplicates.
		AdvancedSearchFragment.selectedDates.clear();
		if (all)
			AdvancedSearchFragment.selectedDates.addAll(tags);
	}

	/** Ticks or unticks the box that begins each result row, and gives the boxes' tags. */
	public static ArrayList tickAll(TableLayout rows, boolean checked) {
		ArrayList tags = new ArrayList();
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Each row must be a TableRow whose first child is a CheckBox, or the casts throw
			// ClassCastException.
			CheckBox box = (CheckBox) ((TableRow) rows.getChildAt(i)).getChildAt(0);
			box.setChecked(checked);
			tags.add(box.getTag());
		}
		return tags;
	}
}
