/*
 * Click handler for MonthFlipper's previous button. Each click forwards to showPrevPage on the
 * held flipper.
 */
package com.renvofen.mmc;

import android.view.View;

final class PrevMonthClickListener implements View.OnClickListener {

	   final MonthFlipper flipper;
	    PrevMonthClickListener(MonthFlipper paramFlipper)
	    {
	      flipper = paramFlipper;
	    }

	@Override
	public void onClick(View view) {
		flipper.showPrevPage();
	}
}
