/*
 * Holds a special-day row's views; SpecialDayAdapter's getView fills only the date and title
 * fields.
 */
package com.renvofen.mmc.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SpecialDayRowHolder
{
	protected TextView dateText = null;
	protected TextView titleText =null;
	public ImageView icon =null;
	public TextView detailText=null;
	public RelativeLayout container=null;
}
