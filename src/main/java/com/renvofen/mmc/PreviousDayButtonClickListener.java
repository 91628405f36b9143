/*
 * Sends a view's taps to goToPreviousDay on the DayView given at construction, and holds no other
 * state.
 */
package com.renvofen.mmc;

import android.view.View;

final class PreviousDayButtonClickListener implements View.OnClickListener {
    PreviousDayButtonClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to goToPreviousDay, as PreviousDayRowClickListener also does.
        this.dayView.goToPreviousDay();
    }

    private final DayView dayView;
}
