/*
 * Passes a press of the month view's help button to MonthViewFragment.showHelpOverlay, together
 * with the fragment this listener was built for.
 */
package com.renvofen.mmc;

import android.view.View;

final class MonthHelpClickListener implements View.OnClickListener {

	final MonthViewFragment fragment;

	MonthHelpClickListener(MonthViewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(View v)
	{
		// Shows the help overlay for the month view's help button.
		MonthViewFragment.showHelpOverlay(fragment);
	}
}
