/*
 * Caches one checkable row's check box, title and subtitle views.
 */
package com.renvofen.mmc.adapters;

import android.widget.CheckBox;
import android.widget.TextView;

final class CheckRowHolder
{
	protected CheckBox checkBox;
	protected TextView titleText;
	protected TextView subtitleText;
}
