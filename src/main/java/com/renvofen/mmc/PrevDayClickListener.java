/*
 * Click handler for the previous button from DayFlipper's full constructor. It forwards each click
 * to showPrevPage.
 */
package com.renvofen.mmc;

import android.view.View;

final class PrevDayClickListener implements View.OnClickListener {

	final DayFlipper flipper;

	PrevDayClickListener(DayFlipper paramFlipper) {
		flipper = paramFlipper;
	}

	public final void onClick(View view) { flipper.showPrevPage();}
}
