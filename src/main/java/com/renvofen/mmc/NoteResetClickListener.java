/*
 * Reset button listener for the simple note edit screen. It sets the title, description and
 * category back to the event's values and the shown date back to activity.calendar's. It then
 * recomputes the date details from that date and the activity's current times and to date, and
 * applies them through applyDateDetails.
 */
package com.renvofen.mmc;

import android.view.View;

import com.renvofen.mmc.organizer.EventUtils;

import java.util.Calendar;
import java.util.HashMap;

final class NoteResetClickListener implements View.OnClickListener {
    final ActivitySimpleNoteUpdate activity;

    NoteResetClickListener(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The parentheses are escaped because replaceAll takes a regex; titles without the suffix
        // pass unchanged.
        activity.titleText.setText(activity.event.getTitle().replaceAll(" \\(From Sample Daily Calendar 2018\\)", ""));
        activity.descriptionText.setText(activity.event.getDescription());
        // Spinner positions are zero-based while categories start at 1, so category 1 selects
        // position 0.
        activity.categorySpinner.setSelection(activity.event.getCategory() - 1);
        // The date comes from activity.calendar, not from the event, so the reset restores
        // whatever date that calendar holds.
        int i_Day = activity.calendar.get(Calendar.DAY_OF_MONTH);
        int d_Wday = activity.calendar.get(Calendar.DAY_OF_WEEK);
        int i_Month = activity.calendar.get(Calendar.MONTH);
        int i_Year = activity.calendar.get(Calendar.YEAR);
        activity.dayText.setText(Integer.toString(i_Day));
        // DAY_OF_WEEK runs 1 to 7, hence the minus one; MONTH is already zero-based.
        activity.weekdayText.setText(activity.weekdayNames[d_Wday - 1]);
        // monthNames needs twelve entries, indexed by the zero-based MONTH; weekdayNames needs
        // seven.
        activity.monthYearText.setText(activity.monthNames[i_Month] + " " + i_Year);
        // Only the from date is reset here. The from hour and minute and the whole to date and
        // time are passed as they currently stand in the activity.
        HashMap monthDetailsHash = EventUtils.getDateDetails(i_Year, i_Month, i_Day, activity.fromHour, activity.fromMinute, activity.toYear, activity.toMonth, activity.toDay,
                activity.toHour, activity.toMinute);
        activity.applyDateDetails(monthDetailsHash);
    }
}
