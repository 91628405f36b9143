/*
 * Opens NaalSelector for a result, attaching the value list that matches the checked search type.
 */
package com.renvofen.mmc.search;

import android.content.Intent;
import android.view.View;

/** The value button opens the naal picker, listing thidhis or weekdays for those searches (request code 2). */
final class NaalClickListener implements View.OnClickListener {
	final AdvancedSearch activity;

	NaalClickListener(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NaalSelector.class);
		int type = SearchTypeClickListener.searchType(activity);
		// Only thidhi and weekday searches attach a list, labelled with the placeholders at
		// PLACEHOLDERS indices 2 and 3; a naal search attaches none, and the selector starts with
		// request code 2 either way.
		if (type == activity.thidhiSearch)
			NaalSelector.putList(intent, "thidhi", activity.thidhiNames, SearchTypeClickListener.PLACEHOLDERS[2]);
		else if (type == activity.weekdaySearch)
			NaalSelector.putList(intent, "weekday", activity.weekdayNames, SearchTypeClickListener.PLACEHOLDERS[3]);
		activity.startActivityForResult(intent, 2);
	}
}
