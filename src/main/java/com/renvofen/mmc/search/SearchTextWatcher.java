/*
 * Reruns the special-day search after every edit of the name field.
 */
package com.renvofen.mmc.search;

import android.text.Editable;
import android.text.TextWatcher;

/** Searches the special days as the name is typed; an empty name clears the list. */
final class SearchTextWatcher implements TextWatcher {
	final AdvancedSearch activity;

	SearchTextWatcher(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each edit replaces searchQuery and reloads for the current selectedYear; surrounding
		// spaces are dropped, so a field of only spaces searches with an empty query.
		activity.searchQuery = s.toString().trim();
		activity.loadSpecialDays(activity.searchQuery, AdvancedSearch.selectedYear);
	}
}
