package com.renvofen.mmc;

import android.view.View;

/**
 * Forwards the click to the owner's handleActionClick and ignores the tapped view.
 */
final class ActionClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    ActionClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        this.owner.handleActionClick();
    }
}
