/*
 * A click passes the same fixed partner address to DayView's openUrl and changes no other state.
 */
package com.renvofen.mmc;

import android.view.View;

final class PartnerLinkClickListener implements View.OnClickListener {
    PartnerLinkClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        this.dayView.openUrl("http://partner-site.example/");
    }

    private final DayView dayView;
}
