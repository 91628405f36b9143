/*
 * Sets the activity's updating flag in a() and clears it in b(). Only after clearing it does b()
 * rebuild the day wheel from the month wheel's value.
 */
package com.renvofen.mmc.organizer;

import kankan.wheel.widget.OnWheelScrollListener;

/** While the month wheel turns the day wheel waits; once it settles the day wheel gets that month's days. */
final class MonthWheelScrollListener implements OnWheelScrollListener {
	final JumpToDateActivity activity;

	MonthWheelScrollListener(JumpToDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		activity.updating = true;
	}

	@Override
	public final void b() {
		activity.updating = false;
		JumpToDateActivity.updateDayWheel(activity, activity.monthWheel.e());
	}
}
