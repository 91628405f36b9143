/*
 * Click handler that switches the week screen to the month screen by committing a fragment
 * transaction through the owner's fragment manager.
 */
package com.renvofen.mmc;

import android.view.View;

import com.renvofen.mmc.year.R;

/**
 * Replaces whatever is in content_frame with a new month view, without adding it to the back
 * stack.
 */
final class WeekSwitchToMonthClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    WeekSwitchToMonthClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        final MonthViewFragment fragment = new MonthViewFragment();
        // setReorderingAllowed(false) keeps the remove and add steps in the given order; commit
        // schedules the transaction rather than running it immediately.
        this.owner.getFragmentManager().beginTransaction().setReorderingAllowed(false).replace(R.id.content_frame, fragment).commit();
    }
}
