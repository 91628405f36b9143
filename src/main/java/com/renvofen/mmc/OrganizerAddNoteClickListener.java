/*
 * Starts ActivitySimpleNote from the organizer's add-note icon with a "dayDate" extra in
 * yyyy-MM-dd form. The date is the host's todayDate when the device year equals
 * AppConfig.currentYear, and 1 January of that configured year otherwise.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class OrganizerAddNoteClickListener implements View.OnClickListener {
	final OrganizerFragment host;

	OrganizerAddNoteClickListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View p) {
		// These logs only record values; they have no effect on which date is sent.
		Log.e("Tag ", "date formatted " + host.todayDate);
		Calendar calendar = Calendar.getInstance();
		Log.e("Tag ", "simple note year  " + calendar.get(Calendar.YEAR));
		// If the device year differs from AppConfig.currentYear, the note opens on 1 January of
		// currentYear as yyyy-01-01. parseInt throws if currentYear is not numeric.
		if (calendar.get(Calendar.YEAR) != Integer
				.parseInt(AppConfig.currentYear)) {
			// Month and day are set before the year. The time of day is kept, but the yyyy-MM-dd
			// format drops it.
			calendar.set(Calendar.MONTH, Calendar.JANUARY);
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.YEAR,
					Integer.parseInt(AppConfig.currentYear));
			SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
			String jan1stDate = s.format(calendar.getTime());
			Intent intent = new Intent(host.getActivity(),
					ActivitySimpleNote.class);
			intent.putExtra("dayDate", jan1stDate);
			host.startActivity(intent);
		} else {
			Intent intent = new Intent(host.getActivity(),
					ActivitySimpleNote.class);
			// In the current year the note opens on host.todayDate unchanged.
			intent.putExtra("dayDate", host.todayDate);
			host.startActivity(intent);

		}

	}
}
