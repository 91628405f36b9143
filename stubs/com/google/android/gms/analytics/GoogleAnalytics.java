/*
 * Stand-in for Google Analytics v4 (com.google.android.gms.analytics), which is not served here: it sends nothing.
 * Only the members the app calls, under the names it calls them.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/** Same as {@link #getInstance(Context)}. */
	public static GoogleAnalytics a(Context context) {
		return getInstance(context);
	}

	/** Reports an activity start. */
	public void a(Activity activity) {
	}

	/** Reports an activity stop. */
	public void e() {
	}

	/**
	 * The property id is ignored; Google Analytics sends the tracker's hits to that property.
	 */
	public Tracker newTracker(String propertyId) {
		return new Tracker();
	}
}
