/*
 * Shared click handler for the search-type radio buttons. It rewrites the mode fields on
 * AdvancedSearchFragment that SearchButtonClickListener later reads, swaps which input block is
 * shown, and wipes earlier results.
 */
package com.renvofen.mmc;

import android.view.View;

import com.renvofen.mmc.year.R;

/**
 * The search-type radios: the special-day text search (isFirstLoad), or a date search by naal, thidhi or weekday
 * (srcSearch 1, 2, 3) with the value button back on its placeholder. Earlier results and ticks go.
 */
final class SearchTypeClickListener implements View.OnClickListener {

	/** The value button's label before a pick, by srcSearch. */
	static final String[] PLACEHOLDERS = { "", "\u0d28\u0d3e\u0d7e ", "\u0d24\u0d3f\u0d25\u0d3f",
			"\u0d06\u0d34\u0d4d\u0d1a\u0d4d\u0d1a" };

	final AdvancedSearchFragment fragment;

	SearchTypeClickListener(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		fragment.isFirstLoad = id == R.id.pradhanadivasmSearch;
		// nalSearchBtn maps to sourceYearId, thidhiSearchBtn to sourceMonthId and daySearchBtn to
		// sourceDayId. Any other id, including the special-day radio, falls back to sourceNaalId.
		// The result indexes PLACEHOLDERS, so it must lie within 0 to 3.
		fragment.srcSearch = id == R.id.nalSearchBtn ? fragment.sourceYearId : id == R.id.thidhiSearchBtn
				? fragment.sourceMonthId : id == R.id.daySearchBtn ? fragment.sourceDayId : fragment.sourceNaalId;
		fragment.pradhanadisamSearchBlock.setVisibility(fragment.isFirstLoad ? View.VISIBLE : View.GONE);
		fragment.ntaSearchBlock.setVisibility(fragment.isFirstLoad ? View.GONE : View.VISIBLE);
		if (!fragment.isFirstLoad) {
			// searchValue returns to 0, so a value picked under the old type is not searched under
			// the new one.
			fragment.searchValue = 0;
			fragment.naalButton.setText(PLACEHOLDERS[fragment.srcSearch]);
		}
		fragment.searchListSet.setVisibility(View.INVISIBLE);
		AdvancedSearchFragment.selectedDates.clear();
		AdvancedSearchFragment.selectedEventMap.clear();
	}
}
