/*
 * A click starts WeatherPageActivity from an intent built on DayView's context field and launched
 * by DayView.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class WeatherClickListener implements View.OnClickListener {
    WeatherClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        final Intent intent = new Intent(this.dayView.context, WeatherPageActivity.class);
        this.dayView.startActivity(intent);
    }

    private final DayView dayView;
}
