/*
 * On tap, opens DetailedDinaphalam for the month and day picked on JumpToDateActivity's two
 * wheels. It then closes the picker, so going back does not return to it.
 */
package com.renvofen.mmc.organizer;

import android.content.Intent;
import android.view.View;

/** Opens the birth-date page for the chosen month (zero-based) and day. */
final class GoButtonClickListener implements View.OnClickListener {
	final JumpToDateActivity activity;

	GoButtonClickListener(JumpToDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, DetailedDinaphalam.class);
		intent.putExtra("month", activity.monthWheel.e());
		// The day wheel's value is offset by one before it is sent; the month wheel's value is
		// passed as is.
		intent.putExtra("date", activity.dayWheel.e() + 1);
		// The same values go into DetailedDinaphalam's static fields as into the intent extras.
		DetailedDinaphalam.selectedMonth = activity.monthWheel.e();
		DetailedDinaphalam.selectedDate = activity.dayWheel.e() + 1;
		activity.startActivity(intent);
		activity.finish();
	}
}
