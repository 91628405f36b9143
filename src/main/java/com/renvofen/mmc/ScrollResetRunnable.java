package com.renvofen.mmc;

import android.view.View;

final class ScrollResetRunnable implements Runnable {
	
	final MonthViewFragment fragment;

    ScrollResetRunnable(MonthViewFragment fragment)
    {
        this.fragment = fragment;
    }
    
    /**
     * Moves the scroll view back to its top edge, both at once and with a smooth scroll.
     */
    @Override public final void run() {
    	fragment.scrollView.scrollTo(0, 0);
    	fragment.scrollView.pageScroll(View.FOCUS_UP);
    	fragment.scrollView.smoothScrollTo(0, 0);
    }
}
