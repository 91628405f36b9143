/*
 * Writes the picked time into AdvancedSearchFragment's static fields, the hour into monthIndex and
 * the minute into dayIndex. It then shows them in timeView as padTwoDigits(hour), a colon and
 * padTwoDigits(minute).
 */
package com.renvofen.mmc;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class MainActivityTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   final MainActivity mainActivity;

   MainActivityTimeSetListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      AdvancedSearchFragment.monthIndex = hourOfDay;
      AdvancedSearchFragment.dayIndex = minute;
      AdvancedSearchFragment.timeView.setText(AdvancedSearchFragment.padTwoDigits(AdvancedSearchFragment.monthIndex) + ":" + AdvancedSearchFragment.padTwoDigits(AdvancedSearchFragment.dayIndex));
   }
}
