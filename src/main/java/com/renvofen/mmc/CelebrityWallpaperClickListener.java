/*
 * Click handler that starts the CelebrityWallpaper activity for the
 * FullScreenCelebritySliderActivity it holds. It builds the intent with that activity's
 * application context but launches it through the activity itself.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class CelebrityWallpaperClickListener implements View.OnClickListener{

	   final FullScreenCelebritySliderActivity activity;

	   CelebrityWallpaperClickListener(FullScreenCelebritySliderActivity activity)
	    {
	      this.activity = activity;
	    }

	@Override
	public void onClick(View view) {
		Intent celebrityWallpaper  = new Intent(activity.getApplicationContext(),CelebrityWallpaper.class);
		activity.startActivity(celebrityWallpaper);
	}

}
