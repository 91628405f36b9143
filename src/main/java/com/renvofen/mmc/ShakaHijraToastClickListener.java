/*
 * On a click, gathers the alternate calendar fields that the search day view already holds and
 * shows them through its showTopToast helper; nothing is recomputed here.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * Builds two lines for a top toast: the shaka date, month and year, then the hijra date, month and
 * year. Null fields appear as "null".
 */
final class ShakaHijraToastClickListener implements
		android.view.View.OnClickListener {

	final SearchDateDayView searchView;

	ShakaHijraToastClickListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View v) {
		StringBuilder dates = new StringBuilder();
		// With shakaDate 5, shakaMonthName M and shakaYear 1940, and hijra fields 9, H and 1440,
		// the text is "5 M 1940", a newline, then "9 H 1440".
		dates.append(searchView.shakaDate).append(" ")
				.append(searchView.shakaMonthName).append(" ")
				.append(searchView.shakaYear).append("\n")
				.append(searchView.hijraDate).append(" ")
				.append(searchView.hijraMonthName).append(" ")
				.append(searchView.hijraYear);
		searchView.showTopToast(dates.toString());
	}

}
