/*
 * Click listener for the advanced search's value button. It builds an intent for NaalSelector and
 * adds the thidhi or weekday names, with their placeholder, when srcSearch matches sourceMonthId
 * or sourceDayId.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.search.NaalSelector;

/**
 * The value button opens the naal picker (request code 2); for a thidhi or weekday search the picker lists those
 * names instead and answers with their "src".
 */
final class NaalButtonClickListener implements View.OnClickListener {
	final AdvancedSearchFragment fragment;

	NaalButtonClickListener(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), NaalSelector.class);
		if (fragment.srcSearch == fragment.sourceMonthId)
			NaalSelector.putList(intent, "thidhi", fragment.thidhiNames, SearchTypeClickListener.PLACEHOLDERS[2]);
		else if (fragment.srcSearch == fragment.sourceDayId)
			NaalSelector.putList(intent, "weekday", fragment.weekdayNames, SearchTypeClickListener.PLACEHOLDERS[3]);
		// Any other search type sends the intent with no list. The fragment's onActivityResult
		// receives the answer under request code 2.
		fragment.startActivityForResult(intent, 2);
	}
}
