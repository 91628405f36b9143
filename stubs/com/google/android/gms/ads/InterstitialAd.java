/* Stand-in for Google Mobile Ads' InterstitialAd: the app only keeps a reference to it. */
package com.google.android.gms.ads;

public class InterstitialAd {
}
