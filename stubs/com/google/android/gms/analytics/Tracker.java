/* Stand-in for Google Analytics v4's Tracker: it sends nothing. */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
	/** Sets the screen name. */
	public void a(String screenName) {
	}

	/** Sends a hit. */
	public void a(Map<String, String> hit) {
	}

	public void send(Map<String, String> hit) {
	}
}
