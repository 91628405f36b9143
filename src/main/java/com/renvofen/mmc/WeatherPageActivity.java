/*
 * Activity that shows a WeatherFragment filling the window and passes it the "fromdayview"
 * argument set to true.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.os.Bundle;

/**
 * The weather screen opened from the day view: WeatherFragment with its back arrow ("fromdayview").
 */
public class WeatherPageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds the fragment only on a fresh start, because after a recreation the fragment manager
		// restores the earlier fragment and adding again would stack a second copy.
		if (savedInstanceState == null) {
			WeatherFragment fragment = new WeatherFragment();
			Bundle args = new Bundle();
			args.putBoolean("fromdayview", true);
			fragment.setArguments(args);
			getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
