/*
 * Click handler that finishes the FullScreenCelebritySliderActivity it holds, closing that screen
 * whenever the view it is set on is clicked.
 */
package com.renvofen.mmc;

import android.view.View;

final class CloseSliderClickListener implements View.OnClickListener{

	   final FullScreenCelebritySliderActivity activity;
	    CloseSliderClickListener(FullScreenCelebritySliderActivity activity)
	    {
	      this.activity = activity;
	    }

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
