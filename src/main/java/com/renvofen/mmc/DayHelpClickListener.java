/*
 * Handles the day page's help button: it resets the page scroll and then opens the help overlay.
 */
package com.renvofen.mmc;

import android.view.View;

final class DayHelpClickListener implements View.OnClickListener {
    DayHelpClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Jumps to the top-left origin, then notifies the day view.
        this.dayView.scrollLayout.scrollTo(0, 0);
        // Builds and shows the help dialog and hides the photo pager.
        this.dayView.onScrolledToTop();
    }

    private final DayView dayView;
}
