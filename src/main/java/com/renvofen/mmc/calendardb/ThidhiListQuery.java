/*
 * Week-view counterpart of DayDataLoader.getThidhiList. It runs the same query through
 * DayDataLoader.thidhis, but takes the date from DataHelper.date instead of searchString.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;

import com.renvofen.mmc.model.DataHelper;

import java.util.ArrayList;

/** The thidhi rows (ThidhiEntry) of the week view's date, DataHelper.date. */
public final class ThidhiListQuery {

	public static ArrayList query(Context context, DataHelper dataHelper) {
		return DayDataLoader.thidhis(context, dataHelper.date);
	}
}
