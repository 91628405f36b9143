/*
 * Reacts to the repeat spinner of ActivitySimpleNoteUpdate by writing the activity's fields
 * directly. Choosing an option locks the end date to the start date, moves the end time up to the
 * start when its hour is earlier, and shows the option view. Choosing none unlocks the end date
 * where allowed and hides the option view. onNothingSelected changes nothing, so the last state
 * stays.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.AdapterView;

import com.renvofen.mmc.organizer.EventUtils;

import java.util.HashMap;

final class RepeatOptionSelectListener implements AdapterView.OnItemSelectedListener {
    final ActivitySimpleNoteUpdate activity;

    RepeatOptionSelectListener(ActivitySimpleNoteUpdate activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final AdapterView parent, final View view, final int pos, final long id) {
        // A null option means none is chosen; otherwise the end date is tied to the start date.
        activity.selectedOption = EventUtils.optionForPosition(pos);
        if (activity.selectedOption != null) {
            // the end date follows the start date while an option is selected
            activity.toDateText.setEnabled(false);
            // The display text and the three numeric parts are copied together, so the field and
            // the values stay in step.
            activity.toDateText.setText(activity.fromDateText.getText());
            activity.toYear = activity.fromYear;
            activity.toMonth = activity.fromMonth;
            activity.toDay = activity.fromDay;
            // When the start hour is past the end hour, the end time copies the start; equal hours
            // are left alone.
            if (activity.fromHour > activity.toHour) {
                // For example, a start of 14:30 and an end of 10:00 make the end 14:30.
                activity.toHour = activity.fromHour;
                activity.toMinute = activity.fromMinute;
                HashMap monthDetailsHash = EventUtils.getDateDetails(activity.fromYear, activity.fromMonth, activity.fromDay, activity.fromHour, activity.fromMinute, activity.toYear,
                        activity.toMonth, activity.toDay, activity.toHour, activity.toMinute);
                // The date details are recomputed and applied only in this branch; when the hours
                // are already in order, the display is not refreshed here.
                activity.applyDateDetails(monthDetailsHash);
            }
            // optionShown keeps showOption and hideOption from running twice in a row.
            if (!activity.optionShown) {
                activity.optionShown = true;
                activity.showOption();
            }
        } else {
            // Re-enabled only when the date is not locked and either an event is being edited or
            // editMode is not 0.
            if (!(activity.dateLocked || !activity.editingEvent && activity.editMode == 0)) {
                activity.toDateText.setEnabled(true);
            }
            if (activity.optionShown) {
                activity.optionShown = false;
                activity.hideOption();
                // optionText is cleared only when the option view was showing.
                activity.optionText = "";
            }
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView parent) {
    }
}
