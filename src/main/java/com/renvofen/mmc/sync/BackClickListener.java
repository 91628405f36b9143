/*
 * Finishes the CalendarSync screen it was built with when tapped, without saving any ticked notes.
 */
package com.renvofen.mmc.sync;

import android.view.View;

/** The back arrow of the calendar sync screen: leaves the screen. */
final class BackClickListener implements View.OnClickListener
{
	final CalendarSync activity;

	BackClickListener(CalendarSync activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
