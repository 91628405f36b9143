/*
 * Handles taps on the week view's date header by starting the JumpToDate activity with the hosting
 * activity's application context.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

/**
 * The week view's date header: opens JumpToDate, like the month view's.
 */
final class DatePickerClick implements View.OnClickListener {
    final WeekViewFragment owner;

    DatePickerClick(WeekViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // getActivity() is dereferenced, so the fragment must be attached to an activity when the
        // header is tapped.
        owner.startActivity(new Intent(owner.getActivity().getApplicationContext(), JumpToDate.class));
    }
}
