/*
 * Opens ActivitySimpleNote for a new note and passes a dayDate extra. It compares the device's
 * current year with AppConfig.currentYear. When they match, the note gets DayView's own date
 * string; otherwise it gets January 1st of the configured year, formatted as yyyy-MM-dd.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class SimpleNoteDateClickListener implements View.OnClickListener {
    SimpleNoteDateClickListener(DayView dayview) {
        this.dayView = dayview;
    }

    // Outside the calendar's year, new notes start on January 1st of that year.
    @Override
    public final void onClick(View view) {
        // The instance holds the current date and time; only its year is compared with the
        // configured one.
        final Calendar instance = Calendar.getInstance();
        Log.e("Tag ", "simple note year  " + instance.get(Calendar.YEAR));
        // A non-numeric AppConfig.currentYear throws NumberFormatException here.
        if (instance.get(Calendar.YEAR) != Integer.parseInt(AppConfig.currentYear)) {
            instance.set(Calendar.MONTH, Calendar.JANUARY);
            instance.set(Calendar.DAY_OF_MONTH, 1);
            // The hour, minute and second stay at the current time, but the yyyy-MM-dd pattern
            // drops them.
            instance.set(Calendar.YEAR, Integer.parseInt(AppConfig.currentYear));
            // With currentYear "2019" this yields "2019-01-01".
            final String format = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime());
            final Intent intent = new Intent(this.dayView, ActivitySimpleNote.class);
            intent.putExtra("dayDate", format);
            this.dayView.startActivity(intent);
        }
        else {
            final Intent intent2 = new Intent(this.dayView, ActivitySimpleNote.class);
            intent2.putExtra("dayDate", this.dayView.dateString);
            this.dayView.startActivity(intent2);
        }
    }

    private final DayView dayView;
}
