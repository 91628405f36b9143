/*
 * A dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private final DayView dayView;
}
