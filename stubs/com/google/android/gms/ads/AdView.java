/* Stand-in for Google Mobile Ads' banner view: the layouts declare it, and it shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads nothing here; Google Mobile Ads would fetch and show a banner.
	 */
	public void loadAd(AdRequest request) {
	}

	/** Destroys the banner. */
	public void d() {
	}
}
