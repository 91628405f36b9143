/*
 * Click handler that asks the week view fragment it was built for to show its help overlay,
 * through the static showHelpOverlay.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * Shows the week view's help overlay; the tapped view is ignored.
 */
final class WeekHelpClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    WeekHelpClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        WeekViewFragment.showHelpOverlay(this.owner);
    }
}
