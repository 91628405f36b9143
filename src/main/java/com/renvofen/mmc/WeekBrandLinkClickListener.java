/*
 * Click handler for the week view's brand icon: it reads the month link from AppConfig and passes
 * it to the owning fragment's openLink.
 */
package com.renvofen.mmc;

import android.view.View;

/**
 * Opens the month link from AppConfig through an ACTION_VIEW intent, the same as the footer
 * listener.
 */
final class WeekBrandLinkClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    WeekBrandLinkClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        this.owner.getActivity();
        final String link = AppConfig.getMonthLink();
        this.owner.openLink(link);
    }
}
