/*
 * Starts the JumpToDate activity on a long click, using DayView's application context, and returns
 * true so the press counts as handled and no click follows.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class JumpToDateLongClickListener implements View.OnLongClickListener {
    JumpToDateLongClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final boolean onLongClick(View view) {
        final Intent intent = new Intent(this.dayView.getApplicationContext(), JumpToDate.class);
        this.dayView.startActivity(intent);
        return true;
    }

    private final DayView dayView;
}
