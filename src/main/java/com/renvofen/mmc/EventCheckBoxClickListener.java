/*
 * Handles the check box on a special-day row of the advanced search. The row's HashMap tag
 * supplies special_head and special_date. The static select and unselect helpers turn these into
 * keys of the shared static selectedEventMap and, on select, into entries for the note dialog.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.CheckBox;

import com.renvofen.mmc.daynotes.DayNoteEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A special-day row's box (its tag is the row map): ticked, the day is selected and the note dialog opens for it;
 * unticked, it and its notes go.
 */
public final class EventCheckBoxClickListener implements View.OnClickListener {
	final AdvancedSearchFragment fragment;

	EventCheckBoxClickListener(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		HashMap row = (HashMap) v.getTag();
		if (((CheckBox) v).isChecked()) {
			ArrayList notes = new ArrayList(), dates = new ArrayList();
			// New lists are made on each click, so the dialog receives only this row's note and
			// date.
			select(row, AdvancedSearchFragment.selectedEventMap, notes, dates);
			AdvancedSearchFragment.checkPermissionsAndShowNoteDialog(fragment, fragment.getActivity(), notes, dates, "",
					(CheckBox) v);
		} else {
			// Unticking removes notes from the fragment's eventList, not from the lists built on
			// an earlier tick.
			unselect(row, AdvancedSearchFragment.selectedEventMap, fragment.eventList);
		}
	}

	/**
	 * Selects a special day: key name_MM to its name in selected, and "name#yyyy-MM-dd" and the date for the note
	 * dialog.
	 */
	public static void select(HashMap row, HashMap selected, ArrayList notes, ArrayList dates) {
		String head = (String) row.get("special_head"), date = (String) row.get("special_date");
		// Characters 5 and 6 of yyyy-MM-dd are the month, so a September date gives the key
		// name_09; the date must have at least 7 characters or substring throws.
		selected.put(head + "_" + date.substring(5, 7), head);
		// The note text is the name, a #, and the full date string.
		notes.add(head + "#" + date);
		dates.add(date);
	}

	/** Drops a special day from selected and its notes (by name) from notes. */
	public static void unselect(HashMap row, HashMap selected, ArrayList notes) {
		String head = (String) row.get("special_head");
		// Builds the same key as select, so selecting and then unselecting a row leaves no entry
		// for it.
		selected.remove(head + "_" + ((String) row.get("special_date")).substring(5, 7));
		// Removes every note whose title equals the name, across all dates; each entry must be a
		// DayNoteEntry or the cast fails.
		for (Iterator it = notes.iterator(); it.hasNext();) {
			if (head.equals(((DayNoteEntry) it.next()).getTitle()))
				it.remove();
		}
	}
}
