/*
 * Builds a default ad request with no targeting options and hands it to the given AdView to load.
 */
package com.renvofen.mmc;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdLoader {

    public static void loadAdRequest(AdView adView) {
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }
}
