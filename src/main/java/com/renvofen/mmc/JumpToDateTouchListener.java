/*
 * Handles long clicks, not raw touches. Each one starts the JumpToDate activity from DayView's
 * application context and is consumed by returning true.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class JumpToDateTouchListener implements View.OnLongClickListener {
    JumpToDateTouchListener(DayView dayview) {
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
