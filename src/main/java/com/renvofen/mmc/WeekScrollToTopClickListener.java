/*
 * Click handler on the week view header that animates the fragment's scrollView back to its start.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * A tap on the week view's header scrolls the week back to its top.
 */
final class WeekScrollToTopClickListener implements View.OnClickListener {
    final WeekViewFragment owner;

    WeekScrollToTopClickListener(WeekViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // (0, 0) is the top-left corner of the scrolled content.
        owner.scrollView.smoothScrollTo(0, 0);
    }
}
