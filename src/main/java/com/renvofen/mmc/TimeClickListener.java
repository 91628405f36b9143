/*
 * Shows managed dialog 999 on the activity it holds. The fragment constructor takes the fragment's
 * current activity, so the fragment must be attached when the listener is built.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.view.View;

/** The note's time field opens the activity's time picker (dialog 999), which writes the picked time back. */
public final class TimeClickListener implements View.OnClickListener {
	final Activity activity;

	TimeClickListener(AdvancedSearchFragment fragment) {
		this(fragment.getActivity());
	}

	public TimeClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(999);
	}
}
