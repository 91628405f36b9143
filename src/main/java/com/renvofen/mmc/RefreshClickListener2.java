package com.renvofen.mmc;

import android.view.View;

final class RefreshClickListener2 implements View.OnClickListener {
    RefreshClickListener2(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to goToNextDay, as ReloadClickListener also does.
        this.dayView.goToNextDay();
    }

    private final DayView dayView;
}
