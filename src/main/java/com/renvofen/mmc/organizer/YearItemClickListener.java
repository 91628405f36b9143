/*
 * Handles a tap in the year list, turning the row's tag into a year before finishing the list.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.AppConfig;

/**
 * A year in the year list: becomes the event search's year, and goes back to the caller as its index
 * ("src" "year", "Resultdata" the index).
 */
final class YearItemClickListener implements View.OnClickListener {
	final SearchYearSelector activity;

	YearItemClickListener(SearchYearSelector activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the row's index as text; "2", for example, picks the third entry of
		// AppConfig.availableYearsInDb, and a non-numeric tag throws on parsing.
		String index = (String) v.getTag();
		// Written to the static field before finishing, so the event search has the year without
		// reading the result.
		EventSearchActivity.yearText = "" + AppConfig.availableYearsInDb[Integer.parseInt(index)];
		Intent result = new Intent();
		result.putExtra("src", "year");
		result.putExtra("Resultdata", index);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
