/*
 * Builds a date string from the three wheels, opens a note screen with it as dayDate, then
 * finishes the picker. The action SIMPLE_NOTE_CREATE opens ActivitySimpleNote with only the date.
 * Any other action opens ActivitySimpleNoteUpdate and also passes the picker's noteId, instanceId
 * and eventCalendar.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

final class JumpToDateSimpleNoteOpenClickListener implements View.OnClickListener {
   final JumpToDateSimpleNote simpleNote;

   JumpToDateSimpleNoteOpenClickListener(JumpToDateSimpleNote simpleNote) {
      this.simpleNote = simpleNote;
   }

   public final void onClick(View view) {
      // Month and day are each wheel value plus one, padded to two digits, so values 2 and 4 give
      // -03-05.
      String dayDate = this.simpleNote.yearNames[this.simpleNote.yearWheel.e()] + "-" + String.format("%02d", this.simpleNote.monthWheel.e() + 1) + "-" + String.format("%02d", this.simpleNote.dayWheel.e() + 1);
      Intent intent;
      if(this.simpleNote.action.equals("SIMPLE_NOTE_CREATE")) {
         intent = new Intent(this.simpleNote, ActivitySimpleNote.class);
      } else {
         intent = new Intent(this.simpleNote, ActivitySimpleNoteUpdate.class);
         intent.putExtra("id_val", this.simpleNote.noteId);
         intent.putExtra("instanceID", this.simpleNote.instanceId);
         intent.putExtra("EventCalender", this.simpleNote.eventCalendar);
      }

      intent.putExtra("dayDate", dayDate);
      this.simpleNote.startActivity(intent);
      this.simpleNote.finish();
   }
}
