/*
 * ScrollView that reports every scroll offset change to at most one ScrollListener, passing
 * itself.
 */
package com.renvofen.mmc.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.renvofen.mmc.listener.ScrollListener;

public class CustomScrollView extends ScrollView{

	private ScrollListener scrollListener = null;
	public  CustomScrollView (Context context) {		
		super(context);	 
	}		
	public  CustomScrollView (Context context, AttributeSet attrs) {
		super(context, attrs);	 
	}		
	public  CustomScrollView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public final void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
	    super.onScrollChanged(l, t, oldl, oldt);

	    // With no listener set, the view behaves like a plain ScrollView.
	    if(scrollListener != null) {
	        scrollListener.onScroll(this);
	    }
	}

}
