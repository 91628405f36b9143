/* Stand-in for InMobi's native ad: every load fails (posted to the main thread), so the ad cards stay hidden. */
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Map;

public final class InMobiNative {
	public interface NativeAdListener {
		void onAdLoadSucceeded(InMobiNative ad);

		void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);

		void onAdDismissed(InMobiNative ad);

		void onAdDisplayed(InMobiNative ad);

		void onUserLeftApplication(InMobiNative ad);
	}

	private final NativeAdListener listener;

	/**
	 * The placement id is ignored here; InMobi requests ads for that placement.
	 */
	public InMobiNative(long placementId, NativeAdListener listener) {
		this.listener = listener;
	}

	/** Requests an ad; there is no ad server, so the listener hears of a failure. */
	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoadFailed(InMobiNative.this, new InMobiAdRequestStatus());
			}
		});
	}

	/** The ad's JSON; no ad ever loads, so there is none. */
	public Object getAdContent() {
		return null;
	}

	public static void bind(ViewGroup view, InMobiNative ad) {
	}

	public void reportAdClickAndOpenLandingPage(Map<String, String> params) {
	}
}
