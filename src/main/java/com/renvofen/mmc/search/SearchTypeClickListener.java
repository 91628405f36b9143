/*
 * Reconfigures the search screen when the type radio changes, and provides searchType, the single
 * place the other listeners read the checked type from.
 */
package com.renvofen.mmc.search;

import android.view.View;

/**
 * The search-type radios: the special-day text search, or a date search by naal, thidhi or weekday with the value
 * button back on its placeholder. Earlier results and ticks go.
 */
final class SearchTypeClickListener implements View.OnClickListener {

	/** The value button's label before a pick, by search type. */
	static final String[] PLACEHOLDERS = { "", "നാൾ ", "തിഥി", "ആഴ്ച്ച" };

	final AdvancedSearch activity;

	SearchTypeClickListener(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int type = searchType(activity);
		boolean text = type == activity.specialDaySearch;
		activity.pradhanadisamBlock.setVisibility(text ? View.VISIBLE : View.GONE);
		activity.ntaBlock.setVisibility(text ? View.GONE : View.VISIBLE);
		// PLACEHOLDERS is indexed by the type value, so the text type, 4, must not reach it; only
		// types 1 to 3 read it.
		if (!text)
			activity.naalButton.setText(PLACEHOLDERS[type]);
		// Results are hidden and both selections are cleared, so ticks made under one type never
		// carry into another type's reminder or note save.
		activity.searchListLayout.setVisibility(View.INVISIBLE);
		AdvancedSearch.dateList.clear();
		AdvancedSearch.selectedEvents.clear();
	}

	/** The checked search type: 1 naal, 2 thidhi, 3 weekday, 4 special-day text. */
	static int searchType(AdvancedSearch a) {
		// The radios are tested in the order naal, thidhi, weekday; when none of them is checked
		// the result falls through to the special-day type.
		return a.naalRadio.isChecked() ? a.naalSearch : a.thidhiRadio.isChecked() ? a.thidhiSearch
				: a.dayRadio.isChecked() ? a.weekdaySearch : a.specialDaySearch;
	}
}
