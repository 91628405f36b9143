/*
 * Handles taps on the day page's right arrow row by moving the page forward one day through
 * DayView.
 */
package com.renvofen.mmc;

import android.view.View;

final class DayNextRowClickListener implements View.OnClickListener {
    DayNextRowClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to goToNextDay, as DayNextButtonClickListener also does.
        this.dayView.goToNextDay();
    }

    /**
     * The owning day page that performs the step.
     */
    private final DayView dayView;
}
