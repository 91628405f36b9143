/*
 * Opens the day page for a tapped search result, sending the view's tag as the date extra to
 * SearchDateDayView.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** A search result (its tag is the date, yyyy-MM-dd) opens that day. */
public final class DateTextClickListener implements View.OnClickListener {
	final Activity activity;

	/**
	 * Takes the fragment's current activity, so it must be built while the fragment is attached.
	 */
	DateTextClickListener(AdvancedSearchFragment fragment) {
		this(fragment.getActivity());
	}

	public DateTextClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag is cast to String and sent under the passdate key; a tag of another type makes
		// the cast fail.
		activity.startActivity(new Intent(activity, SearchDateDayView.class).putExtra("passdate", (String) v.getTag()));
	}
}
