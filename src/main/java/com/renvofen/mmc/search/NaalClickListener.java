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
		int type = DayClickListener.searchType(activity);
		if (type == activity.searchModeTwo)
			NaalSelector.putList(intent, "thidhi", activity.thidhiNames, DayClickListener.PLACEHOLDERS[2]);
		else if (type == activity.searchModeThree)
			NaalSelector.putList(intent, "weekday", activity.weekdayNames, DayClickListener.PLACEHOLDERS[3]);
		activity.startActivityForResult(intent, 2);
	}
}
