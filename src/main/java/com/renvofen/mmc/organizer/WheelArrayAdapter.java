/*
 * A thin subclass that hands the given item texts straight to the wheel library's array adapter.
 */
package com.renvofen.mmc.organizer;

import android.content.Context;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/** The texts of a date wheel, one per item. */
public class WheelArrayAdapter extends ArrayWheelAdapter {

	public WheelArrayAdapter(Context context, Context owner, String[] items) {
		super(items);
	}
}
