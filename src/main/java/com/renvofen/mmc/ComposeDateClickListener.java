/*
 * A click shows one toast with DayView's mal date, month name and year, in that order, separated
 * by single spaces.
 */
package com.renvofen.mmc;

import android.view.View;

final class ComposeDateClickListener implements View.OnClickListener {
    ComposeDateClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        final StringBuilder sb = new StringBuilder();
        this.dayView.showToast(sb.append(this.dayView.malDate).append(" ").append(this.dayView.malMonthName).append(" ").append(this.dayView.malYear).toString());
    }

    private final DayView dayView;
}
