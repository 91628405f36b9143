/*
 * Finishes the month chooser with the tapped button's month and the language in use.
 */
package com.renvofen.mmc.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** A picked month answers with its index (the tag; 0 all months) and the month flag (1 English months). */
final class MonthPickClickListener implements View.OnClickListener {
	final MalmonthSelector selector;

	MonthPickClickListener(MalmonthSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("src", "malmonth");
		// The tag is cast to String, e.g. "3"; a tag of another type throws here.
		data.putExtra("Resultdata", (String) v.getTag());
		// The flag goes out as text, "0" or "1", so the receiver reads a string extra, not an int.
		data.putExtra("monthFlag", selector.monthFlag + "");
		selector.setResult(Activity.RESULT_OK, data);
		selector.finish();
	}
}
