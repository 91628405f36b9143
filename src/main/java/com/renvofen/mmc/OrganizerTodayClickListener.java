/*
 * Returns the organizer's month pager to the starting page that getCurrentIndices gives when the
 * Today button is tapped.
 */
package com.renvofen.mmc;

import android.view.View;

final class OrganizerTodayClickListener implements View.OnClickListener {
    final OrganizerFragment host;

    OrganizerTodayClickListener(OrganizerFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Hands the click to host.onCurrentPeriodClick.
        host.onCurrentPeriodClick();
    }
}
