/*
 * Caches a color row's title text and its swatch view.
 */
package com.renvofen.mmc.adapters;

import android.view.View;
import android.widget.TextView;

final class ColorRowHolder
{
	TextView titleText;
	View colorView;
}
