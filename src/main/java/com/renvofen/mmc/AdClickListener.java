/*
 * Clicks on the attached view go to DayView's native ad, which reports the ad click and opens its
 * landing page, with null as the argument.
 */
package com.renvofen.mmc;

import android.view.View;

final class AdClickListener implements View.OnClickListener {
    AdClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        System.out.println("----------------------ppppp--------------");
        this.dayView.nativeAd.reportAdClickAndOpenLandingPage(null);
    }

    private final DayView dayView;
}
