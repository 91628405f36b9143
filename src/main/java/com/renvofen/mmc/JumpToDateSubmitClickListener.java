/*
 * Resolves the month and day on the JumpToDate wheels to a date id. A found id opens DayView with
 * it and is stored in AppConfig before the picker finishes. A null id leaves the picker open and
 * shows a toast.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renvofen.mmc.calendardb.DateIdLookup;

final class JumpToDateSubmitClickListener implements View.OnClickListener {
   final JumpToDate jumpToDate;

   JumpToDateSubmitClickListener(JumpToDate jumpToDate) {
      this.jumpToDate = jumpToDate;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.jumpToDate, DayView.class);
      String dateId = DateIdLookup.getDateId(this.jumpToDate, this.jumpToDate.monthWheel.e() + 1, this.jumpToDate.dayWheel.e() + 1);
      if(dateId != null) {
         intent.putExtra("passdate", dateId);
         // AppConfig keeps a zero-based month, as the other callers of setDateParts store it.
         String[] parts = dateId.split("-");
         // An id of Y-03-05 is stored as Y-2-05, so the month loses its padding. The id must split
         // into at least three dash-separated parts with a numeric month.
         AppConfig.setDateParts(parts[0] + "-" + (Integer.parseInt(parts[1]) - 1) + "-" + parts[2], this.jumpToDate.getApplicationContext());
         this.jumpToDate.startActivity(intent);
         this.jumpToDate.finish();
      } else {
         Toast.makeText(this.jumpToDate, "Selected date is not available.", Toast.LENGTH_SHORT).show();
      }

   }
}
