/*
 * Handles a tap on the month view's today area by saving the fragment's day and yr into AppConfig
 * and opening DayView with a computed date string.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Stores the tapped day and year in AppConfig and opens the day view.
 */
final class TodayEventClickListener implements View.OnClickListener {


	final MonthViewFragment fragment;

	TodayEventClickListener(MonthViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Both values are stored as strings built from the fragment's ints.
		AppConfig.setSelectedDay("" + this.fragment.day);
		AppConfig.setSelectedYear("" + this.fragment.yr);
		Intent intent = new Intent(this.fragment.getActivity(), DayView.class);
		Calendar calendar = Calendar.getInstance();
		// The date passed on is today, or January 1 of currentYear when the device year differs
		// from it. It is not the tapped day.
		if (calendar.get(Calendar.YEAR) != Integer.parseInt(AppConfig.currentYear)) {
			int year = Integer.parseInt(AppConfig.currentYear);
			// Setting DATE before MONTH is harmless here: day 1 exists in every month, so no
			// rollover happens whatever today's month is.
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.DATE, 1);
			calendar.set(Calendar.MONTH, 0);
		}

		// passdate is sent as yyyy-MM-dd text.
		String date = (new SimpleDateFormat("yyyy-MM-dd")).format(calendar.getTime());
		date.split("-");
		intent.putExtra("passdate", date);
		this.fragment.getActivity().startActivity(intent);
	}
}
