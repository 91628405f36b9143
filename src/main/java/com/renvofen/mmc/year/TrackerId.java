/*
 * Lists the keys under which the Application caches its Tracker instances.
 */
package com.renvofen.mmc.year;

/** The analytics trackers the app can ask its Application for. */
public enum TrackerId {
	APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
