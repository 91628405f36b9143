/*
 * Copies a select-all box's state onto every special-day row and the shared selection.
 */
package com.renvofen.mmc.search;

import android.view.View;
import android.widget.CheckBox;

import com.renvofen.mmc.EventCheckBoxClickListener;
import com.renvofen.mmc.SelectAllDatesClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/** "Select all" over special-day results: every day selected with one note dialog for all, or none and no notes. */
final class SpecialSelectAllListener implements View.OnClickListener {
	final AdvancedSearch activity;

	SpecialSelectAllListener(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CheckBox all = (CheckBox) v;
		ArrayList notes = new ArrayList(), dates = new ArrayList();
		// Every row tickAll returns is passed through select before the box state is checked;
		// gathering all notes and dates lets a single dialog, flagged "all", cover them.
		for (Object row : SelectAllDatesClickListener.tickAll(activity.searchResultLayout, all.isChecked()))
			EventCheckBoxClickListener.select((HashMap) row, AdvancedSearch.selectedEvents, notes, dates);
		if (all.isChecked()) {
			activity.showNoteDialog(activity, notes, dates, "all", all);
		} else {
			// Unticking empties selectedEvents and dayNotes completely, not only the entries of
			// the listed rows.
			AdvancedSearch.selectedEvents.clear();
			activity.dayNotes.clear();
		}
	}
}
