/*
 * Long-click handler that MonthFlipper puts on its next button. It starts JumpToDate from an
 * intent built on the application context and returns true, so the long press is consumed.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class RightMonthLongClickListener implements View.OnLongClickListener 
	{

	   final MonthFlipper flipper;
	    RightMonthLongClickListener(MonthFlipper paramFlipper)
	    {
	      flipper = paramFlipper;
	    }

	@Override
	public boolean onLongClick(View view)
	{
		Intent jumpToDateIntent = new Intent(flipper.activity.getApplicationContext(),JumpToDate.class);
		flipper.activity.startActivity(jumpToDateIntent);
		return true;
	}
}
