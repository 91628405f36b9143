/*
 * Hands a tap on the event detail screen's help button to the activity's static showHelpOverlay,
 * passing that activity.
 */
package com.renvofen.mmc.organizer;

import android.view.View;

/**
 * The help button of the event detail screen shows its help overlay.
 */
final class HelpClickListener implements View.OnClickListener {
	final EventDetailDisplayActivity activity;

	HelpClickListener(EventDetailDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EventDetailDisplayActivity.showHelpOverlay(activity);
	}
}
