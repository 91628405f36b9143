package com.renvofen.mmc;

import android.app.Activity;
import android.os.Bundle;

/**
 * The weather page opened from the day page: WeatherFragment with "fromdayview" set, so it shows
 * its back arrow in place of the drawer button.
 */
public class WeatherPageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			WeatherFragment fragment = new WeatherFragment();
			Bundle args = new Bundle();
			args.putBoolean("fromdayview", true);
			fragment.setArguments(args);
			getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
