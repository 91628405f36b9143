/*
 * Opens the year list for a result from whichever screen built the listener, so the chosen year
 * returns to that screen.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;

/**
 * A year button opens the year list (request code 1) for the screen that holds it: the date search (fragment or
 * activity) reads the pick in onActivityResult, the event search through EventSearchActivity.yearText.
 */
public final class YearButtonClickListener implements View.OnClickListener {
	final Fragment fragment;
	final Activity activity;

	public YearButtonClickListener(Fragment fragment) {
		this.fragment = fragment;
		this.activity = null;
	}

	public YearButtonClickListener(Activity activity) {
		this.fragment = null;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Exactly one field is set, chosen by the constructor used; starting from the fragment
		// sends the result to the fragment's own onActivityResult rather than only to its host
		// activity's.
		if (fragment != null)
			fragment.startActivityForResult(new Intent(fragment.getActivity(), SearchYearSelector.class), 1);
		else
			activity.startActivityForResult(new Intent(activity, SearchYearSelector.class), 1);
	}
}
