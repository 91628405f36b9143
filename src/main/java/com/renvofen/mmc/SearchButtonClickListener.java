/*
 * Runs the advanced search when the button is tapped. It reads the mode flags and chosen values
 * that the search-type and picker listeners have already stored on the shared
 * AdvancedSearchFragment.
 */
package com.renvofen.mmc;

import android.view.View;

/** The search button: the special-day text search, or the dates of the picked value, month and year. */
final class SearchButtonClickListener implements View.OnClickListener {
	final AdvancedSearchFragment fragment;

	SearchButtonClickListener(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.hideKeyboard(v);
		if (fragment.isFirstLoad) {
			// The trimmed text is kept in selectedDate before the special-day search uses it, so
			// leading or trailing spaces never reach the query.
			fragment.selectedDate = fragment.pradhanadisamText.getText().toString().trim();
			fragment.searchSpecialDates(fragment.selectedDate, AdvancedSearchFragment.yearText);
		} else {
			// The shared yearText is parsed only on this branch; a non-numeric year makes parseInt
			// throw NumberFormatException.
			fragment.searchDates(fragment.searchValue, fragment.monthValue, Integer.parseInt(AdvancedSearchFragment.yearText),
					fragment.srcSearch, fragment.monthFlag);
		}
	}
}
