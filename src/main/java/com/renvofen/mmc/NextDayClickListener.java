/*
 * Click handler for the next button from DayFlipper's full constructor. It forwards each click to
 * showNextPage.
 */
package com.renvofen.mmc;

import android.view.View;

final class NextDayClickListener implements View.OnClickListener {
	final DayFlipper flipper;

	NextDayClickListener(DayFlipper paramFlipper) {
		flipper = paramFlipper;
	}

	public final void onClick(View view) {
		flipper.showNextPage();
	}

}
