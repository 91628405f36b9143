/*
 * Click handler that DayFlipper's no-dates constructor puts on the previous button. Each click
 * calls showPrevPage.
 */
package com.renvofen.mmc;

import android.view.View;

final class PrevDayClickAltListener implements View.OnClickListener
	{
	  final DayFlipper flipper;
	    
	  PrevDayClickAltListener(DayFlipper paramFlipper)
	    {
	      flipper = paramFlipper;
	    }
	    
	  public final void onClick(View view) { flipper.showPrevPage();} 
	}
