/*
 * Date-picker dialog fragment for the note-update screen. When a date is picked, it passes that
 * start date, together with the screen's current start time and end date-time, to
 * EventUtils.getDateDetails. It then shows the returned start date as day number, weekday name and
 * month with year, and hands the whole map back to the screen.
 */
package com.renvofen.mmc;

import android.widget.DatePicker;

import com.renvofen.mmc.picker.DateFragmentBase;
import com.renvofen.mmc.organizer.EventUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

final class DatePickerFragment extends DateFragmentBase {
    final DatePickerOpenListener listener;

    DatePickerFragment(DatePickerOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        HashMap monthDetailsHash = EventUtils.getDateDetails(year, month, day, listener.activity.fromHour,
                listener.activity.fromMinute, listener.activity.toYear, listener.activity.toMonth,
                listener.activity.toDay, listener.activity.toHour, listener.activity.toMinute);
        // Values come back boxed under fixed keys; unboxing throws if a key is absent.
        int i_FromYear = ((Integer) monthDetailsHash.get("i_FromYear"));
        int i_FromMonth = ((Integer) monthDetailsHash.get("i_FromMonth"));
        int i_FromDay = ((Integer) monthDetailsHash.get("i_FromDay"));
        Calendar cal = new GregorianCalendar(i_FromYear, i_FromMonth, i_FromDay);
        listener.activity.dayText.setText(Integer.toString(cal.get(Calendar.DAY_OF_MONTH)));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weekdayNames from 0;
        // MONTH is already 0-based.
        listener.activity.weekdayText.setText(listener.activity.weekdayNames[cal.get(Calendar.DAY_OF_WEEK) - 1]);
        listener.activity.monthYearText.setText(listener.activity.monthNames[cal.get(Calendar.MONTH)] + " " + cal.get(Calendar.YEAR));
        listener.activity.applyDateDetails(monthDetailsHash);

    }

}
