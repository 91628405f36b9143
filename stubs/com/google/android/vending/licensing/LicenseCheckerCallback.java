/* Stand-in for Google Play licensing (LVL): the callback that receives the licence answer. */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
