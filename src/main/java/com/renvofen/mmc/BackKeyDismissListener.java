package com.renvofen.mmc;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    BackKeyDismissListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; it restores the same views as the close button.
        if (keyCode == 4) {
            this.dayView.pager.setVisibility(0);
            this.dayView.pageIndicator.setVisibility(0);
            this.dayView.poweredByLayout.setVisibility(8);
            this.dayView.celebrityLayout.setVisibility(0);
            this.dayView.helpDialog.dismiss();
        }
        // Consumes every key, back included, so the dialog's own key handling never runs.
        return true;
    }

    private final DayView dayView;
}
