/*
 * Closes DayView's help dialog on a click. It shows the pager, page indicator and celebrity
 * layout, hides the powered-by layout, then dismisses the dialog.
 */
package com.renvofen.mmc;

import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
    CloseDialogClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        this.dayView.pager.setVisibility(View.VISIBLE);
        this.dayView.pageIndicator.setVisibility(View.VISIBLE);
        this.dayView.poweredByLayout.setVisibility(View.GONE);
        this.dayView.celebrityLayout.setVisibility(View.VISIBLE);
        this.dayView.helpDialog.dismiss();
    }

    private final DayView dayView;
}
