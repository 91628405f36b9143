package com.renvofen.mmc;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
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
                // Exactly one of the two layouts is shown.
                this.dayView.poweredByLayout.setVisibility(View.VISIBLE);
                this.dayView.celebrityLayout.setVisibility(View.GONE);
            }
            else {
                this.dayView.poweredByLayout.setVisibility(View.GONE);
                this.dayView.celebrityLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {}
    }

    private final DayView dayView;
}
