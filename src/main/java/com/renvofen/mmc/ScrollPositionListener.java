package com.renvofen.mmc;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

/**
 * Keeps the "powered by" and celebrity layouts in step with how far the pager has scrolled.
 */
final class ScrollPositionListener implements ViewTreeObserver.OnScrollChangedListener {
    ScrollPositionListener(DayView dayview) {
        this.dayView = dayview;
    }

    // Shows the "powered by" layout while the pager is near the top, the other layout otherwise.
    @Override
    public final void onScrollChanged() {
        try {
            final Rect rct = new Rect();
            this.dayView.pager.getLocalVisibleRect(rct);
            // The global rectangle overwrites the local one, so rct.top is the pager's top edge in
            // screen pixels.
            this.dayView.pager.getGlobalVisibleRect(rct);
            final String s = String.valueOf(rct.top);
            Log.e("tAG ", "position " + s);
            if (Integer.parseInt(s) <= 20) {
                // 0 is View.VISIBLE and 8 is View.GONE; exactly one of the two layouts is shown.
                this.dayView.poweredByLayout.setVisibility(0);
                this.dayView.celebrityLayout.setVisibility(8);
            }
            else {
                this.dayView.poweredByLayout.setVisibility(8);
                this.dayView.celebrityLayout.setVisibility(0);
            }
        }
        catch (Exception e) {}
    }

    private final DayView dayView;
}
