/*
 * Builds a toast from a plain TextView with 12 dp padding and white text on a dark grey
 * background. The PanchariUniN font is loaded from assets on every call.
 */
package com.renvofen.mmc.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

/** A short toast in the app's Malayalam font. */
public class ToastHelper {

	public void show(String message, Context context) {
		TextView text = new TextView(context);
		text.setText(message);
		text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/PanchariUniN.ttf"));
		text.setTextColor(Color.WHITE);
		// An alpha of 0xdd makes the background about 87% opaque.
		text.setBackgroundColor(0xdd333333);
		int padding = DimensionHelper.dpToPx(12, context);
		text.setPadding(padding, padding, padding, padding);
		Toast toast = new Toast(context);
		toast.setView(text);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
