/*
 * Click handler for the week view's month button; it commits a transaction through the owner's
 * fragment manager that puts a fresh MonthViewFragment in content_frame.
 */
package com.renvofen.mmc;

import android.view.View;

import com.renvofen.mmc.year.R;

/**
 * Same as WeekSwitchToMonthClickListener: swaps content_frame to a new month view that is not added to
 * the back stack.
 */
final class WeekMonthButtonClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    WeekMonthButtonClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        final MonthViewFragment fragment = new MonthViewFragment();
        // setReorderingAllowed(false) keeps the transaction's remove and add steps in their given
        // order, and commit schedules the transaction rather than running it at once.
        this.owner.getFragmentManager().beginTransaction().setReorderingAllowed(false).replace(R.id.content_frame, fragment).commit();
    }
}
