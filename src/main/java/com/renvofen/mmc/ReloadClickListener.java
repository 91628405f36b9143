package com.renvofen.mmc;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    ReloadClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to goToNextDay, as RefreshClickListener2 also does.
        this.dayView.goToNextDay();
    }

    private final DayView dayView;
}
