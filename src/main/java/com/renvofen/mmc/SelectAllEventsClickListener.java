/*
 * Select-all for special-day results. It ticks every row through
 * SelectAllDatesClickListener.tickAll, passes each row's tag map to
 * EventCheckBoxClickListener.select, and then either opens one note dialog or clears the stored
 * selection.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * "Select all" over special-day results: every day selected and one note dialog for them all (source "all": each
 * date keeps its own name), or none selected and their notes gone.
 */
final class SelectAllEventsClickListener implements View.OnClickListener {
	final AdvancedSearchFragment fragment;

	SelectAllEventsClickListener(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		CheckBox all = (CheckBox) v;
		ArrayList notes = new ArrayList(), dates = new ArrayList();
		// Here each box tag must be a HashMap. notes and dates start empty, are passed to select
		// for every row, and go on to the dialog; the loop runs even when unticking.
		for (Object row : SelectAllDatesClickListener.tickAll(fragment.resultRowsTable, all.isChecked()))
			EventCheckBoxClickListener.select((HashMap) row, AdvancedSearchFragment.selectedEventMap, notes, dates);
		if (all.isChecked()) {
			AdvancedSearchFragment.checkPermissionsAndShowNoteDialog(fragment, fragment.getActivity(), notes, dates, "all",
					all);
		} else {
			AdvancedSearchFragment.selectedEventMap.clear();
			fragment.eventList.clear();
		}
	}
}
