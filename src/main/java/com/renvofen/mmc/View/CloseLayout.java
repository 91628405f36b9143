/*
 * LinearLayout that is always vertical, whatever the XML attributes say, with its own LayoutParams
 * type.
 */
package com.renvofen.mmc.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The vertical stack of a week view day cell that holds its special-day header or its event rows.
 */
public class CloseLayout extends LinearLayout {

	public CloseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Lets code name CloseLayout.LayoutParams; width and height pass straight through to
	 * LinearLayout's.
	 */
	public static class LayoutParams extends LinearLayout.LayoutParams {
		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}
}
