/*
 * Opens the JumpToDate screen from the month view; the intent is built with the application
 * context and started from the activity.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class OpenJumpToDateListener implements View.OnClickListener {
	
	final MonthViewFragment fragment;

	OpenJumpToDateListener(MonthViewFragment fragment)
	{
		this.fragment =  fragment;
	}

	@Override public final void onClick(View view) 
    {
    	Intent newIntent = new Intent(fragment.getActivity().getApplicationContext(), JumpToDate.class);
        fragment.getActivity().startActivity(newIntent);
    }
}
