/*
 * Caches an event category row's title text and swatch view.
 */
package com.renvofen.mmc.adapters;

import android.view.View;
import android.widget.TextView;

final class EventColorRowHolder
{
	TextView titleText;
	View colorView;
}
