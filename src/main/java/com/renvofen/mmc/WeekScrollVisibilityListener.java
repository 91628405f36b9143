/*
 * Scroll-change listener on the week view's tree: on every scroll it measures where the visible
 * part of the week pager starts on screen and shows either the powered-by strip or the celebrity
 * strip, never both.
 */
package com.renvofen.mmc;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Swaps the powered-by and celebrity strips as the week pager scrolls near the top of the screen.
 */
final class WeekScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    final WeekViewFragment owner;
    
    WeekScrollVisibilityListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onScrollChanged() {
        // Any exception is swallowed, so a failed measurement leaves both strips as they were for
        // that scroll.
        try {
            final Rect outRect = new Rect();
            this.owner.weekPager.getLocalVisibleRect(outRect);
            // The global rect overwrites the local one, so top is in screen pixels. At 20 or less
            // the powered-by strip shows.
            this.owner.weekPager.getGlobalVisibleRect(outRect);
            // The top is turned into text and parsed back. For example, top 12 passes 12 <= 20, so
            // powered-by shows and celebrity hides; top 150 shows celebrity instead.
            final String top = String.valueOf(outRect.top);
            Log.e("tAG ", "position " + top);
            if (Integer.parseInt(top) <= 20) {
                this.owner.poweredByLayout.setVisibility(View.VISIBLE);
                this.owner.celebrityLayout.setVisibility(View.GONE);
                // Returns early so that the opposite visibility below is not applied.
                return;
            }
            this.owner.poweredByLayout.setVisibility(View.GONE);
            this.owner.celebrityLayout.setVisibility(View.VISIBLE);
        }
        catch (Exception ex) {}
    }
}
