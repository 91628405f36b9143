/*
 * Handles the day page's next-day button by moving the page forward one day through DayView.
 */
package com.renvofen.mmc;

import android.view.View;

final class DayNextButtonClickListener implements View.OnClickListener {
    DayNextButtonClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to goToNextDay, as DayNextRowClickListener also does.
        this.dayView.goToNextDay();
    }

    /**
     * The owning day page that performs the step.
     */
    private final DayView dayView;
}
