/*
 * Click handler for one day cell of the week view; it is built with that cell's event layout and
 * forwards the tap to WeekViewFragment.openDayView.
 */
package com.renvofen.mmc;

import android.view.View;

import com.renvofen.mmc.View.CloseLayout;

/**
 * A tap on a week view day cell opens that day; the cell's event layout carries its number, 1 (Sunday) to 7.
 */
final class WeekDayClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    final CloseLayout eventLayout;

    WeekDayClickListener(WeekViewFragment owner, CloseLayout eventLayout) {
        this.owner = owner;
        this.eventLayout = eventLayout;
    }

    @Override
    public final void onClick(View view) {
        // The layout id is the day number, so subtracting one gives a 0-based offset: Sunday (id
        // 1) passes 0 and Saturday (id 7) passes 6.
        WeekViewFragment.openDayView(owner, eventLayout.getId() - 1);
    }
}
