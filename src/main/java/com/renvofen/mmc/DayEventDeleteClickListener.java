/*
 * Handles the delete icon of an event row on the day page by asking DayView to confirm the
 * deletion, passing the row's position and the row view.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.ImageView;

final class DayEventDeleteClickListener implements View.OnClickListener {
    /**
     * DayView passes the delete icon itself as imageview and the whole event row as view.
     */
    DayEventDeleteClickListener(DayView dayview, ImageView imageview, View view) {
        this.dayView = dayview;
        this.targetView = view;
        this.imageView = imageview;
    }

    @Override
    public final void onClick(View view) {
        // Passes the image view's id, not the clicked view's, plus the target view.
        this.dayView.showDeleteDialog(this.imageView.getId(), this.targetView);
    }

    private final DayView dayView;
    /**
     * Its id was set to the event's index in the sorted list, so it serves as the position.
     */
    private final ImageView imageView;
    private final View targetView;
}
