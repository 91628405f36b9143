/*
 * Feeds an edit field into AdvancedSearchFragment's special-day search. Only afterTextChanged
 * acts, so every edit, deletions included, reruns the search with the static yearText.
 */
package com.renvofen.mmc;

import android.text.Editable;
import android.text.TextWatcher;

/** Searches the special days as the name is typed; an empty name clears the list. */
final class PradhanadisamTextWatcher implements TextWatcher {
	final AdvancedSearchFragment fragment;

	PradhanadisamTextWatcher(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimmed first, so " abc " searches "abc" and a field of only spaces counts as empty.
		fragment.selectedDate = s.toString().trim();
		fragment.searchSpecialDates(fragment.selectedDate, AdvancedSearchFragment.yearText);
	}
}
