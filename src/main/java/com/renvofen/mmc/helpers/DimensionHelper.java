/*
 * Converts dp to pixels by the display density and rounds the result: 12 dp at density 1.5 gives
 * 18 px.
 */
package com.renvofen.mmc.helpers;

import android.content.Context;

public final class DimensionHelper {

	/** Density-independent pixels to pixels on this screen. */
	public static int dpToPx(int dp, Context context) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
