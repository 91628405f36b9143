/*
 * Always returns an empty array, so SpecialDayListLoader never appends " 1" to a head.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;

/** Special-day names that the special-days list marks with " 1". No data names any, so there are none. */
public final class MarkedHeadProvider {

	public String[] getMarkedHeads(Context context) {
		return new String[0];
	}
}
