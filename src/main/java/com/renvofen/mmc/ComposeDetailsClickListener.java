/*
 * A click shows one two-line toast. The first line holds DayView's shaka date, month name and
 * year; the second holds its hijra date, month name and year, with spaces between the parts.
 */
package com.renvofen.mmc;

import android.view.View;

final class ComposeDetailsClickListener implements View.OnClickListener {
    ComposeDetailsClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        final StringBuilder sb = new StringBuilder();
        this.dayView.showToast(sb.append(this.dayView.shakaDate).append(" ").append(this.dayView.shakaMonthName).append(" ").append(this.dayView.shakaYear).append("\n").append(this.dayView.hijraDate).append(" ").append(this.dayView.hijraMonthName).append(" ").append(this.dayView.hijraYear).toString());
    }

    private final DayView dayView;
}
