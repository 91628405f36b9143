/*
 * Routes the reminder button according to the checked search type.
 */
package com.renvofen.mmc.search;

import android.content.Intent;
import android.view.View;

/** The reminder button: the noted special days go to the calendar, or the ticked dates to SearchReminder. */
final class ReminderClickListener implements View.OnClickListener {
	final AdvancedSearch activity;

	ReminderClickListener(AdvancedSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Special-day ticks never touch dateList, so that search goes to addSelectedNotes; the
		// other searches need at least one ticked date before SearchReminder opens, otherwise only
		// a toast appears.
		if (SearchTypeClickListener.searchType(activity) == activity.specialDaySearch)
			activity.addSelectedNotes();
		else if (AdvancedSearch.dateList.isEmpty())
			activity.showToast("No dates selected.");
		else
			activity.startActivity(new Intent(activity, SearchReminder.class).putStringArrayListExtra("dates",
					AdvancedSearch.dateList));
	}
}
