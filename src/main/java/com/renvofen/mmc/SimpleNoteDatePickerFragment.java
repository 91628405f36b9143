/*
 * Date picker for the simple note screen: when a day is confirmed, it writes the new start and end
 * back into the note activity reached through the stored DatePickerClickListener. All state lives
 * on that activity. Its start time fields feed the range calculation, its day, weekday and month
 * labels are refreshed, and its calendar ends on whichever date was set last. The optional until
 * date is then derived again from the updated start.
 */
package com.renvofen.mmc;

import android.widget.DatePicker;

import com.renvofen.mmc.organizer.EventUtils;
import com.renvofen.mmc.picker.DateFragmentBase;
import java.util.Calendar;

import java.util.GregorianCalendar;
import java.util.HashMap;

final class SimpleNoteDatePickerFragment extends DateFragmentBase {
    /**
     * The listener must already hold its activity, because every field and method used in
     * onDateSet is reached through listener.activity.
     */
    SimpleNoteDatePickerFragment(DatePickerClickListener datepickeronclick) {
        this.listener = datepickeronclick;
    }

    // Moves the note's start date to the picked day and shifts the end (and repeat-until) date with it.
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The picked date (zero-based month, as DatePicker reports it) is combined with the
        // current start time and existing end date-time; results come back keyed i_FromYear
        // through i_ToMinute.
        final HashMap map = EventUtils.getDateDetails(year, month, day, this.listener.activity.startHour, this.listener.activity.startMinute, this.listener.activity.endYear, this.listener.activity.endMonth, this.listener.activity.endDay, this.listener.activity.endHour, this.listener.activity.endMinute);
        // The start parts are read back from the map rather than from the picker arguments, so any
        // change made by getDateDetails is what gets shown.
        final int fromYear = (Integer)map.get("i_FromYear");
        final int fromMonth = (Integer)map.get("i_FromMonth");
        final int fromDay = (Integer)map.get("i_FromDay");
        // GregorianCalendar months are zero-based like the picker's, so no offset is applied.
        final GregorianCalendar gregorianCalendar = new GregorianCalendar(fromYear, fromMonth, fromDay);
        // The day of the month is shown without padding, so the fifth reads "5".
        this.listener.activity.dayOfMonthText.setText(Integer.toString(gregorianCalendar.get(Calendar.DAY_OF_MONTH)));
        // DAY_OF_WEEK runs 1 for Sunday to 7, hence minus one; dayNames needs seven entries
        // starting with Sunday.
        this.listener.activity.dayOfWeekText.setText(this.listener.activity.dayNames[gregorianCalendar.get(Calendar.DAY_OF_WEEK) - 1]);
        // monthNames is indexed by the zero-based month, so it needs twelve entries starting with
        // January.
        this.listener.activity.monthYearText.setText(this.listener.activity.monthNames[gregorianCalendar.get(Calendar.MONTH)] + " " + gregorianCalendar.get(Calendar.YEAR));
        // These fields keep the zero-based month, matching what calendar.set and setStartDate
        // receive below.
        this.listener.activity.selectedYear = (Integer)map.get("i_FromYear");
        this.listener.activity.selectedMonth = (Integer)map.get("i_FromMonth");
        this.listener.activity.selectedDay = (Integer)map.get("i_FromDay");
        // The three-argument set changes only year, month and day, so calendar keeps its time of
        // day.
        this.listener.activity.calendar.set(this.listener.activity.selectedYear, this.listener.activity.selectedMonth, this.listener.activity.selectedDay);
        this.listener.activity.setStartDate(this.listener.activity.selectedYear, this.listener.activity.selectedMonth, this.listener.activity.selectedDay);
        // calendar is overwritten here with the end date; the start date was only a transient
        // value.
        this.listener.activity.calendar.set((Integer)map.get("i_ToYear"), (Integer)map.get("i_ToMonth"), (Integer)map.get("i_ToDay"));
        // Spinner position 0 keeps the adjusted end date; any other mode ends on the new start
        // day.
        if (this.listener.activity.modeSpinner.getSelectedItemPosition() != 0) {
            this.listener.activity.setEndDate(this.listener.activity.selectedYear, this.listener.activity.selectedMonth, this.listener.activity.selectedDay);
        }
        else {
            this.listener.activity.setEndDate((Integer)map.get("i_ToYear"), (Integer)map.get("i_ToMonth"), (Integer)map.get("i_ToDay"));
        }
        // End time always comes from the adjusted range, whatever the mode.
        this.listener.activity.setEndTime((Integer)map.get("i_ToHour"), (Integer)map.get("i_ToMinute"));
        // This block is skipped when the note has no until date, which leaves the until fields and
        // their label untouched.
        if (this.listener.activity.hasUntilDate) {
            // The until date is adjusted against the start fields as they stand after
            // setStartDate, with 24:60 as its time of day.
            final HashMap untilMap = EventUtils.getDateDetails(this.listener.activity.startYear, this.listener.activity.startMonth, this.listener.activity.startDay, this.listener.activity.startHour, this.listener.activity.startMinute, this.listener.activity.untilYear, this.listener.activity.untilMonth, this.listener.activity.untilDay, 24, 60);
            // Only the date parts of the result are kept; the 24 and 60 passed in are never
            // stored.
            this.listener.activity.untilYear = (Integer)untilMap.get("i_ToYear");
            this.listener.activity.untilMonth = (Integer)untilMap.get("i_ToMonth");
            this.listener.activity.untilDay = (Integer)untilMap.get("i_ToDay");
            // Month is stored one-based: if twoDigitFormat pads to two digits, year 2019, month
            // index 0, day 5 gives "20190105".
            this.listener.activity.untilDateValue = this.listener.activity.untilYear + this.listener.activity.twoDigitFormat.format(this.listener.activity.untilMonth + 1) + this.listener.activity.twoDigitFormat.format(this.listener.activity.untilDay);
            // calendar is left on the until date for the label below.
            this.listener.activity.calendar.set(this.listener.activity.untilYear, this.listener.activity.untilMonth, this.listener.activity.untilDay);
            // The label is formatted from calendar, so this line must follow the set just above
            // it.
            this.listener.activity.untilDateText.setText(this.listener.activity.dateFormat.format(this.listener.activity.calendar.getTime()));
        }
    }

    /**
     * Assigned once in the constructor; it links this picker to the activity it edits.
     */
    private final DatePickerClickListener listener;
}
