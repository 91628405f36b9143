/*
 * One listener serves two screens. The constructor used decides which of fragment and activity is
 * non-null, and onClick branches on that.
 */
package com.renvofen.mmc.organizer;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.AdvancedSearchFragment;
import com.renvofen.mmc.search.MalmonthSelector;

/**
 * A month button: the date search's opens the Malayalam month list with its search type ("passingSrc"; a weekday
 * search may take English months), request code 1; the event search's opens the month list ("All Months" first),
 * whose pick comes back through EventSearchActivity.selectedMonth.
 */
public final class MonthButtonClickListener implements View.OnClickListener {
	final AdvancedSearchFragment fragment;
	final EventSearchActivity activity;

	public MonthButtonClickListener(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
		this.activity = null;
	}

	MonthButtonClickListener(EventSearchActivity activity) {
		this.fragment = null;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The fragment branch waits for a result under request code 1. The activity branch starts
		// without a result, because MonthItemClickListener writes the pick into
		// EventSearchActivity.selectedMonth directly.
		if (fragment != null)
			fragment.startActivityForResult(new Intent(fragment.getActivity(), MalmonthSelector.class)
					.putExtra("passingSrc", fragment.srcSearch), 1);
		else
			activity.startActivity(new Intent(activity, MonthSelector.class).putExtra("id_val", EventSearchActivity.monthNames));
	}
}
