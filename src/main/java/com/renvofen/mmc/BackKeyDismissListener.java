/*
 * Handles key events on DayView's help dialog. For Back it shows the pager, page indicator and
 * celebrity layout again, hides the powered-by layout and dismisses the dialog.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    BackKeyDismissListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        // Back restores the same views as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dayView.pager.setVisibility(View.VISIBLE);
            this.dayView.pageIndicator.setVisibility(View.VISIBLE);
            this.dayView.poweredByLayout.setVisibility(View.GONE);
            this.dayView.celebrityLayout.setVisibility(View.VISIBLE);
            this.dayView.helpDialog.dismiss();
        }
        // Returning true for every key code means the dialog handles all keys itself, not only
        // Back.
        return true;
    }

    private final DayView dayView;
}
