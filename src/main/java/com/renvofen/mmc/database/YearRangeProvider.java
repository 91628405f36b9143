/*
 * Ignores the context and reports a single year, AppConfig.currentYear, so DatabaseMapProvider
 * holds exactly one helper.
 */
package com.renvofen.mmc.database;

import android.content.Context;

import com.renvofen.mmc.AppConfig;

/** The years that have a calendar database: only AppConfig.currentYear. */
public class YearRangeProvider {

	public YearRangeProvider(Context context) {
	}

	public Integer[] getYears() {
		return new Integer[] { Integer.valueOf(AppConfig.currentYear) };
	}
}
