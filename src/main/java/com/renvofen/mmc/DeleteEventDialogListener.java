/*
 * Runs when the event-delete dialog is confirmed. It deletes the event by position, hides that
 * row, dismisses the dialog and lowers DayView's shared event count. When the count falls to zero
 * or below while the event list layout is not showing, it appends a centered placeholder message
 * to the day details table.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renvofen.mmc.helpers.DimensionHelper;

final class DeleteEventDialogListener implements DialogInterface.OnClickListener {
    DeleteEventDialogListener(DayView dayview, int pos, View rowview) {
        this.dayView = dayview;
        this.position = pos;
        this.rowView = rowview;
    }

    // Deletes the event, hides its row and shows a placeholder once no events are left.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.dayView.deleteEvent(this.position);
        this.rowView.setVisibility(View.GONE);
        dialog.dismiss();
        // The decrement comes after deleteEvent, so the test below sees the count without this
        // event. A count that is already zero becomes negative and still passes the <= 0 test.
        --this.dayView.eventCount;
        if (this.dayView.eventCount <= 0 && !this.dayView.eventLinearLayout.isShown()) {
            // Invisible, not gone, so the event view keeps its space.
            this.dayView.eventView.setVisibility(View.INVISIBLE);
            // These params are used both for the text view and when the box is added to
            // dayDetails.
            final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            final LinearLayout linearLayout = new LinearLayout(this.dayView);
            linearLayout.setBackgroundColor(this.dayView.noteBoxColor);
            final TextView textView = new TextView(this.dayView);
            textView.setText("You have not yet added any notes. Tap '+' button to add new events");
            textView.setTextColor(this.dayView.noteTitleColor);
            textView.setTextSize(14.0f);
            textView.setGravity(Gravity.CENTER);
            // Left and right padding is 5 dp and top and bottom padding is 18 dp, each converted
            // to pixels for DayView's display.
            textView.setPadding(DimensionHelper.dpToPx(5, this.dayView), DimensionHelper.dpToPx(18, this.dayView), DimensionHelper.dpToPx(5, this.dayView), DimensionHelper.dpToPx(18, this.dayView));
            textView.setLayoutParams(layoutParams);
            linearLayout.addView(textView);
            final TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DayView.dpToPx(1, this.dayView));
            new View(this.dayView).setLayoutParams(layoutParams2);
            this.dayView.dayDetails.addView(linearLayout, layoutParams);
        }
    }

    private final DayView dayView;
    private final int position;
    private final View rowView;
}
