/*
 * Stand-in for Google Play licensing (LVL). There is no licensing server here, so every check is refused: the
 * callback's dontAllow(Policy.NOT_LICENSED) runs on the main thread after checkAccess returns.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Policy and key are ignored here; LVL uses them to verify and cache answers.
	 */
	public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
	}

	public synchronized void checkAccess(final LicenseCheckerCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.dontAllow(Policy.NOT_LICENSED);
			}
		});
	}

	public synchronized void onDestroy() {
		handler.removeCallbacksAndMessages(null);
	}
}
