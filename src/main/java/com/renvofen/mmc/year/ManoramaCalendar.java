/*
 * Application subclass that raises adResetPending on every process start. It also lazily creates
 * one analytics Tracker per TrackerId and caches it in an EnumMap, so repeated requests return the
 * same instance.
 */
package com.renvofen.mmc.year;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.EnumMap;
import java.util.Map;

public class ManoramaCalendar extends Application {

	/** Set once a launch: the next screen that sees it resets the interstitial counter. */
	public static boolean adResetPending;

	/** Guards of the shake that opens the slider on the month and week views; nothing sets them. */
	public static boolean isFullScreenDisabled, sliderOpen;

	private final Map<TrackerId, Tracker> trackers = new EnumMap<TrackerId, Tracker>(TrackerId.class);

	@Override
	public void onCreate() {
		super.onCreate();
		adResetPending = true;
	}

	/**
	 * The method is synchronized, so two threads asking for the same id cannot each create and
	 * store a tracker. The enum constant's name is passed as the tracker id string.
	 */
	public synchronized Tracker getTracker(TrackerId trackerId) {
		Tracker tracker = trackers.get(trackerId);
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(this).newTracker(trackerId.name());
			trackers.put(trackerId, tracker);
		}
		return tracker;
	}
}
