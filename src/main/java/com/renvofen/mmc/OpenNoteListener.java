/*
 * Opens the simple note screen for a date given as a "yyyy-MM-dd" extra, and marks the month view
 * to refresh when it resumes.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class OpenNoteListener implements View.OnClickListener {

	final MonthViewFragment fragment;

	OpenNoteListener(MonthViewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(View v) {
		fragment.refreshOnResume=true;
		Intent intent = new Intent(fragment.getActivity(), ActivitySimpleNote.class);
		Calendar calendarVal = Calendar.getInstance();
		// outside the calendar's year the note opens on January 1st of that year
		if(calendarVal.get(Calendar.YEAR)!=Integer.parseInt(AppConfig.currentYear))
		{
			calendarVal.set(Calendar.MONTH, 0);
			calendarVal.set(Calendar.DATE, 1);
			calendarVal.set(Calendar.YEAR, Integer.parseInt(AppConfig.currentYear));
		}
		// For example, when the device year differs from a currentYear of Y, dayDate becomes
		// "Y-01-01"; otherwise it is today.
		SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd");
		String dayDate = form.format(calendarVal.getTime());
		intent.putExtra("dayDate", dayDate);
		fragment.startActivity(intent);
	}
}
