/*
 * Sends a view's taps to goToPreviousDay on the DayView it was built with, so a row and a button
 * can share the same navigation.
 */
package com.renvofen.mmc;

import android.view.View;

final class PreviousDayRowClickListener implements View.OnClickListener {
    PreviousDayRowClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to goToPreviousDay, as PreviousDayButtonClickListener also does.
        this.dayView.goToPreviousDay();
    }

    private final DayView dayView;
}
