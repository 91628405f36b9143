/*
 * One listener type serves both week step buttons; the flag given at construction decides which of
 * the owner's two week moves a tap makes.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * The week view's step buttons. showNextWeek moves to the later week and showPreviousWeek to the earlier one.
 */
final class WeekStepClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    /**
     * True for the button that moves forward, false for the one that moves back; it is fixed for
     * each instance.
     */
    final boolean later;

    WeekStepClickListener(WeekViewFragment owner, boolean later) {
        this.owner = owner;
        this.later = later;
    }

    @Override
    public final void onClick(View view) {
        if (later) {
            owner.showNextWeek();
        } else {
            owner.showPreviousWeek();
        }
    }
}
