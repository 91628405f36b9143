/*
 * A click hands a fixed partner-site address to DayView's openUrl.
 */
package com.renvofen.mmc;

import android.view.View;

final class OpenPartnerSiteClickListener implements View.OnClickListener {
    OpenPartnerSiteClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        this.dayView.openUrl("http://partner-site.example/");
    }

    private final DayView dayView;
}
