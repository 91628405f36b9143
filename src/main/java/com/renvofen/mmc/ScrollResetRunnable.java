/*
 * Returns the month view's scroll container to the top, by an immediate scroll, a page-up and a
 * smooth scroll.
 */
package com.renvofen.mmc;

import android.view.View;

final class ScrollResetRunnable implements Runnable {
	
	final MonthViewFragment fragment;

    ScrollResetRunnable(MonthViewFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override public final void run() {
    	fragment.scroll.scrollTo(0, 0);
    	fragment.scroll.pageScroll(View.FOCUS_UP);
    	fragment.scroll.smoothScrollTo(0, 0);
    }
}
