/*
 * Stores the picked hour and minute on the add-note screen and shows them in its time field as
 * hours, a colon, then minutes.
 */
package com.renvofen.mmc;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final AddNoteFromKurippukal activity;

    TimeSetListener(AddNoteFromKurippukal activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay is 0 to 23 as the time picker reports it, whatever the display format.
        activity.hour = hourOfDay;
        activity.minute = minute;
        activity.timeText.setText(new StringBuilder().append(AddNoteFromKurippukal.twoDigits(activity.hour)).append(":")
                .append(AddNoteFromKurippukal.twoDigits(activity.minute)));
    }
}
