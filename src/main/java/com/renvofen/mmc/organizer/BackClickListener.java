/*
 * Keeps the given activity and calls finish on it for every click, whichever view was clicked.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.view.View;

/**
 * Back arrow of the event detail and event search screens: closes the screen.
 */
final class BackClickListener implements View.OnClickListener {
	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
