/* Stand-in for StickyScrollViewItems' StickyScrollView: a plain ScrollView that layouts can name (no pinned headers). */
package com.emilsjolander.components.StickyScrollViewItems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {
	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
