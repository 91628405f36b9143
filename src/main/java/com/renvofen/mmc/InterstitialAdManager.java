/*
 * Keeps a shared launch counter in AppConfig. Each attempt records the current screen and
 * increments the count; once the count passes 5 while no popup has been flagged yet, the popup
 * flag is set and the count restarts at 0. resetAdCounter clears both values. setActivity, attach
 * and initAds each just record an attempt.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdManager extends AppConfig {

    public InterstitialAd interstitialAd;

    /** The screen on show; released (set to null) when it pauses. */
    public Activity activity = null;

    public static void resetAdCounter() {
        Log.e("Tag ", "reset calling ");
        AppConfig.launchCount = 0;
        AppConfig.hasShownPopup = false;
    }

    public final void recordAdAttempt(Context screen) {

        Log.e("Tag ", "add calling");
        // The cast throws ClassCastException if the context is not an Activity.
        this.activity = (Activity) screen;
        activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("INAPPPURCHASE", false);

        Log.e("Counttt", AppConfig.launchCount + "===" + AppConfig.hasShownPopup);

        // once the counter passes 5, flag the popup and start counting again
        ++AppConfig.launchCount;
        // Example: starting from 0, the sixth call makes the count 6, sets the flag and resets the
        // count; later calls keep counting without resetting until resetAdCounter runs.
        if (AppConfig.launchCount > 5 && !AppConfig.hasShownPopup) {
            Log.e("Counttt", AppConfig.launchCount + "===hereee" + AppConfig.hasShownPopup);
            AppConfig.hasShownPopup = true;
            AppConfig.launchCount = 0;
        }

    }

    public final void setActivity(Activity screen) {
        recordAdAttempt(screen);
    }

    public final void attach(Activity screen) {
        recordAdAttempt(screen);
    }

    public final void initAds(Activity screen) {
        recordAdAttempt(screen);
    }
}
