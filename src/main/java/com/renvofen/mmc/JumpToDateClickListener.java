/*
 * A click on the attached view starts the JumpToDate activity from DayView's application context,
 * and DayView itself is not finished.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class JumpToDateClickListener implements View.OnClickListener {
    JumpToDateClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        final Intent intent = new Intent(this.dayView.getApplicationContext(), JumpToDate.class);
        this.dayView.startActivity(intent);
    }

    private final DayView dayView;
}
