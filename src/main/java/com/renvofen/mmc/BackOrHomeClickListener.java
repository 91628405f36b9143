/*
 * Handles DayView's back-or-home button. When DayView was opened with the source marker
 * "fromsplash" it starts MainActivity; otherwise it finishes DayView.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class BackOrHomeClickListener implements View.OnClickListener {
    BackOrHomeClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onClick(View view) {
        // A null fromSource fails the first check and ends in finish().
        if (this.dayView.fromSource != null && this.dayView.fromSource.equals("fromsplash")) {
            final Intent intent = new Intent(this.dayView.getApplicationContext(), MainActivity.class);
            this.dayView.startActivity(intent);
        }
        else {
            this.dayView.finish();
        }
    }

    private final DayView dayView;
}
