/*
 * Looks up a date id for the month and day on the JumpToDateSimpleNote wheels. When one is found,
 * it opens DayView with that id as passdate and finishes the picker.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renvofen.mmc.calendardb.DateIdLookup;

final class JumpToDateSimpleNoteSubmitClickListener implements View.OnClickListener {
   final JumpToDateSimpleNote simpleNote;

   JumpToDateSimpleNoteSubmitClickListener(JumpToDateSimpleNote simpleNote) {
      this.simpleNote = simpleNote;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.simpleNote, DayView.class);
      // Month and day are each the wheel value plus one.
      String dateId = DateIdLookup.getDateId(this.simpleNote, this.simpleNote.monthWheel.e() + 1, this.simpleNote.dayWheel.e() + 1);
      if(dateId != null) {
         intent.putExtra("passdate", dateId);
         this.simpleNote.startActivity(intent);
         this.simpleNote.finish();
      } else {
         // A null id keeps the picker open and only shows a toast.
         Toast.makeText(this.simpleNote, "Selected date is not available.", Toast.LENGTH_SHORT).show();
      }

   }
}
