/*
 * Runs a search from the current screen state: the keyboard is hidden first, then the type selects
 * either the text lookup or the date lookup.
 */
package com.renvofen.mmc.search;

import android.view.View;

import java.util.Arrays;

/**
 * The search button: the special-day text search, or the dates of the value and month the buttons show (1-based
 * value; month 0, all months, when none is shown) in the selected year.
 */
final class SearchClickListener implements View.OnClickListener {
	final AdvancedSearch activity;

	SearchClickListener(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideSoftKeyboard(v);
		int type = SearchTypeClickListener.searchType(activity);
		if (type == activity.specialDaySearch) {
			// The trimmed text is stored in searchQuery as well as passed on, just as
			// SearchTextWatcher does while typing.
			activity.searchQuery = activity.pradhanadisamText.getText().toString().trim();
			activity.loadSpecialDays(activity.searchQuery, AdvancedSearch.selectedYear);
		} else {
			// The list must match the type, because the button's text is looked up in it.
			String[] values = type == activity.naalSearch ? activity.naalNames : type == activity.thidhiSearch ? activity.thidhiNames : activity.weekdayNames;
			// Month names are matched in the language the toggle last chose; flag 1 means English.
			String[] months = activity.monthFlag == 1 ? activity.gregorianMonthNames : activity.malayalamMonthNames;
			// indexOf gives -1 for a label not in the list, so an unpicked value becomes 0; an
			// unpicked month is clamped from -1 to 0, all months, while the third name in the
			// value list gives 3.
			activity.loadDates(Arrays.asList(values).indexOf(activity.naalButton.getText().toString()) + 1,
					Math.max(0, Arrays.asList(months).indexOf(activity.malayalamMonthButton.getText().toString())),
					Integer.parseInt(AdvancedSearch.selectedYear), type, activity.monthFlag);
		}
	}
}
