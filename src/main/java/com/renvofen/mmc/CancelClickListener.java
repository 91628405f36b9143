/*
 * A click cancels DayView's current toast, and does nothing while no toast has been stored.
 */
package com.renvofen.mmc;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    CancelClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        if (this.dayView.toast != null) {
            this.dayView.toast.cancel();
        }
    }

    private final DayView dayView;
}
