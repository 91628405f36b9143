package com.renvofen.mmc;

import android.view.View;

final class DayAltActionClickListener implements View.OnClickListener {
    DayAltActionClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to goToPreviousDay, as DayActionClickListener also does.
        this.dayView.goToPreviousDay();
    }

    private final DayView dayView;
}
