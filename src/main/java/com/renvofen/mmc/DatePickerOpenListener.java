/*
 * Opens the date picker for the note-update screen, seeding it with the screen's current start
 * year, month and day. The fragment is given this listener so it can reach the screen when a date
 * is set.
 */
package com.renvofen.mmc;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;

final class DatePickerOpenListener implements View.OnClickListener {
    final ActivitySimpleNoteUpdate activity;

    DatePickerOpenListener(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.e("Tag ", "date picker called");
        Bundle args = new Bundle();
        args.putInt("Year", activity.fromYear);
        args.putInt("Month", activity.fromMonth);
        args.putInt("Day", activity.fromDay);
        DialogFragment newFragment = new DatePickerFragment(this);
        newFragment.setArguments(args);
        newFragment.show(activity.getSupportFragmentManager(), "fragment_date_picker");
    }
}
