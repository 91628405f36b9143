/*
 * Adds one special-day row to the shared selection or removes it.
 */
package com.renvofen.mmc.search;

import android.view.View;
import android.widget.CheckBox;

import com.renvofen.mmc.EventCheckBoxClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/** A special-day row's box: ticked, the day is selected and the note dialog opens; unticked, it and its notes go. */
final class SpecialBoxClickListener implements View.OnClickListener {
	final AdvancedSearch activity;

	SpecialBoxClickListener(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag here is the row's data map, not the date string the date rows carry.
		HashMap row = (HashMap) v.getTag();
		if (((CheckBox) v).isChecked()) {
			// New lists receive only this row's notes and dates from select, so the dialog covers
			// just this day; the box itself goes to the dialog as well.
			ArrayList notes = new ArrayList(), dates = new ArrayList();
			EventCheckBoxClickListener.select(row, AdvancedSearch.selectedEvents, notes, dates);
			activity.showNoteDialog(activity, notes, dates, "", (CheckBox) v);
		} else {
			// Unticking removes the row from selectedEvents and its notes from dayNotes.
			EventCheckBoxClickListener.unselect(row, AdvancedSearch.selectedEvents, activity.dayNotes);
		}
	}
}
