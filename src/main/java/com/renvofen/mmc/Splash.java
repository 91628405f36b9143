/*
 * Launcher activity that shows the splash layout, records whether a network connection is up, and
 * hands control straight to LicenceCheck. It finishes itself, so Back does not return to it.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.renvofen.mmc.year.R;

/** The launcher screen: sets the start-up state and hands on to the licence check. */
public class Splash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo gives null, which counts as offline.
		AppConfig.adsEnabled = network != null && network.isConnected();
		AppConfig.isNetworkEnabled = Boolean.valueOf(AppConfig.adsEnabled);
		startActivity(new Intent(this, LicenceCheck.class));
		finish();
	}
}
