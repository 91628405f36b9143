/*
 * Handles taps on the day page's celebrity layout by passing AppConfig's current month link to
 * DayView.openUrl.
 */
package com.renvofen.mmc;

import android.view.View;

final class DayCelebrityLinkClickListener implements View.OnClickListener {
    DayCelebrityLinkClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        this.dayView.getApplicationContext();
        // Opens AppConfig's month link, read at click time, not at construction.
        this.dayView.openUrl(AppConfig.getMonthLink());
    }

    /**
     * The owning day page; every click goes through its openUrl.
     */
    private final DayView dayView;
}
