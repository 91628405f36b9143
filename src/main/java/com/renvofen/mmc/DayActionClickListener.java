package com.renvofen.mmc;

import android.view.View;

final class DayActionClickListener implements View.OnClickListener {
    DayActionClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to goToPreviousDay, as DayAltActionClickListener also does.
        this.dayView.goToPreviousDay();
    }

    private final DayView dayView;
}
