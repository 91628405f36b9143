/*
 * Tapping the ad footer opens the monthly link given by AppConfig.getMonthLink through the owner's
 * openLink, which starts an ACTION_VIEW intent.
 */
package com.renvofen.mmc;

import android.view.View;

final class OpenWeatherLinkClickListener implements View.OnClickListener {
    final WeatherFragment owner;
    
    OpenWeatherLinkClickListener(final WeatherFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        this.owner.getActivity();
        final String link = AppConfig.getMonthLink();
        this.owner.openLink(link);
    }
}
