/*
 * Opens DayView for the date chosen on the JumpToDate wheels, records that date through AppConfig
 * and then finishes the picker.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class JumpToDateDayViewClickListener implements View.OnClickListener {
   final JumpToDate jumpToDate;

   JumpToDateDayViewClickListener(JumpToDate jumpToDate) {
      this.jumpToDate = jumpToDate;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.jumpToDate, DayView.class);
      // Date is passed as year-month-day with two-digit month and day
      intent.putExtra("passdate", this.jumpToDate.yearNames[this.jumpToDate.yearWheel.e()] + "-" + String.format("%02d", this.jumpToDate.monthWheel.e() + 1) + "-" + String.format("%02d", this.jumpToDate.dayWheel.e() + 1));
      // Unlike passdate, the month here is monthWheel.e() with no one added. Month and day wheel
      // values 2 and 4 give passdate Y-03-05 but store Y-02-05.
      AppConfig.setDateParts(this.jumpToDate.yearNames[this.jumpToDate.yearWheel.e()] + "-" + String.format("%02d", this.jumpToDate.monthWheel.e()) + "-" + String.format("%02d", this.jumpToDate.dayWheel.e() + 1), this.jumpToDate.getApplicationContext());
      this.jumpToDate.startActivity(intent);
      this.jumpToDate.finish();
   }
}
