package com.renvofen.mmc;

import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
    CloseDialogClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // Restores the pager and indicator and resets the layout toggle before the help dialog is
        // dismissed.
        this.dayView.pager.setVisibility(0);
        this.dayView.pageIndicator.setVisibility(0);
        this.dayView.poweredByLayout.setVisibility(8);
        this.dayView.celebrityLayout.setVisibility(0);
        this.dayView.helpDialog.dismiss();
    }

    private final DayView dayView;
}
