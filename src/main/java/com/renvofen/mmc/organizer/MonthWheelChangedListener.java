/*
 * Passes each month number that a(int) receives to JumpToDateActivity.updateDayWheel, so the day
 * wheel is rebuilt for that month.
 */
package com.renvofen.mmc.organizer;

import kankan.wheel.widget.b;

/** A new month on the month wheel gives the day wheel that month's days. */
final class MonthWheelChangedListener implements b {
	final JumpToDateActivity activity;

	MonthWheelChangedListener(JumpToDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(int month) {
		JumpToDateActivity.updateDayWheel(activity, month);
	}
}
