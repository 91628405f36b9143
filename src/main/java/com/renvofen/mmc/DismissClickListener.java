/*
 * Dismisses the Dialog given at construction whenever the view it listens on is clicked, so each
 * instance serves exactly one dialog.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    final Dialog dialog;
    
    DismissClickListener(final WeekViewFragment owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
