package com.renvofen.mmc;

import android.graphics.Rect;
import android.util.Log;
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
        try {
            final Rect outRect = new Rect();
            this.owner.weekPager.getLocalVisibleRect(outRect);
            // The global rect overwrites the local one, so top is in screen pixels. At 20 or less
            // the powered-by strip shows.
            this.owner.weekPager.getGlobalVisibleRect(outRect);
            final String valueOf = String.valueOf(outRect.top);
            Log.e("tAG ", "position " + valueOf);
            if (Integer.parseInt(valueOf) <= 20) {
                this.owner.poweredByLayout.setVisibility(0);
                this.owner.celebrityLayout.setVisibility(8);
                return;
            }
            this.owner.poweredByLayout.setVisibility(8);
            this.owner.celebrityLayout.setVisibility(0);
        }
        catch (Exception ex) {}
    }
}
