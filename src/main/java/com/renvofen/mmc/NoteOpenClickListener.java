/*
 * Opens ActivitySimpleNote from a WeekViewFragment, passing a yyyy-MM-dd date in the dayDate
 * extra. It first sets fromHome off and needsRefresh on for the owner and passes the owner's
 * currentDateKey to AppConfig.setDateParts. It then compares AppConfig.currentYear with today's
 * year. The note opens on today when they match, otherwise on January 1st of the selected year.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class NoteOpenClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    NoteOpenClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        this.owner.fromHome = false;
        this.owner.needsRefresh = true;
        final Calendar instance = Calendar.getInstance();
        // format holds today's date and is sent only when the selected year equals the current
        // one.
        final String format = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime());
        Log.e("?????>>>>>>>>>>>=============", "------" + format);
        AppConfig.setDateParts(this.owner.currentDateKey, this.owner.getActivity());
        final Calendar calendar = Calendar.getInstance();
        Log.e("Tag ", "simple note year  " + calendar.get(Calendar.YEAR));
        // Outside the current year, open the note on January 1st of the selected year
        if (calendar.get(Calendar.YEAR) != Integer.parseInt(AppConfig.currentYear)) {
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // The year is set after the month and day, so for a selected year Y the extra becomes
            // Y-01-01.
            calendar.set(Calendar.YEAR, Integer.parseInt(AppConfig.currentYear));
            final String jan1stDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            final Intent intent = new Intent(this.owner.getActivity(), ActivitySimpleNote.class);
            intent.putExtra("dayDate", jan1stDate);
            this.owner.startActivity(intent);
            return;
        }
        final Intent intent2 = new Intent(this.owner.getActivity(), ActivitySimpleNote.class);
        intent2.putExtra("dayDate", format);
        this.owner.startActivity(intent2);
    }
}
