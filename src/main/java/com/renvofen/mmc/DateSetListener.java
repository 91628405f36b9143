/*
 * Stores the date picked in the dialog on the add-note screen, rebuilds that screen's date
 * strings, then shows its dateS in the date field.
 */
package com.renvofen.mmc;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final AddNoteFromKurippukal activity;

    DateSetListener(AddNoteFromKurippukal activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        // monthOfYear is 0-based as the platform date picker gives it, e.g. 0 for January.
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        AddNoteFromKurippukal.updateDateTexts(activity);
        activity.dateText.setText(activity.dateS);
    }
}
