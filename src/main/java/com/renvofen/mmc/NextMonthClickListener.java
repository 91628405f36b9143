/*
 * Click handler for MonthFlipper's next button. Each click forwards to showNextPage on the held
 * flipper.
 */
package com.renvofen.mmc;

import android.view.View;

final class NextMonthClickListener implements View.OnClickListener {

	final MonthFlipper flipper;
    NextMonthClickListener(MonthFlipper paramFlipper)
    {
      flipper = paramFlipper;
    }

	public final void onClick(View v) 
	{
		flipper.showNextPage();
	}
}
