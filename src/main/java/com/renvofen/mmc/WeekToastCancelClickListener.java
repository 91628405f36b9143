/*
 * Click handler that closes the toast the week view fragment currently holds in its toast field.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * Cancels the owner's current toast, and does nothing when none exists.
 */
final class WeekToastCancelClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    WeekToastCancelClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        // The field is read at tap time, so the toast shown most recently is the one cancelled.
        if (this.owner.toast != null) {
            this.owner.toast.cancel();
        }
    }
}
