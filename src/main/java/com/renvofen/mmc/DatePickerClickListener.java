/*
 * Opens a SimpleNoteDatePickerFragment for ActivitySimpleNote. The fragment is seeded with the
 * activity's start year, month and day under the argument keys Year, Month and Day.
 */
package com.renvofen.mmc;

import android.os.Bundle;
import android.view.View;

final class DatePickerClickListener implements View.OnClickListener {
    DatePickerClickListener(ActivitySimpleNote simplenote) {
        this.activity = simplenote;
    }

    @Override
    public final void onClick(View view) {
        final Bundle arguments = new Bundle();
        arguments.putInt("Year", this.activity.startYear);
        arguments.putInt("Month", this.activity.startMonth);
        arguments.putInt("Day", this.activity.startDay);
        final SimpleNoteDatePickerFragment dateset = new SimpleNoteDatePickerFragment(this);
        dateset.setArguments(arguments);
        dateset.show(this.activity.getSupportFragmentManager(), "fragment_date_picker");
    }

    /**
     * Package-visible, unlike the other listeners' fields, so code in this package that holds the
     * listener can reach the activity.
     */
    final ActivitySimpleNote activity;
}
