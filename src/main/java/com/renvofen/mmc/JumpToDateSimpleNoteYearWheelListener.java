/*
 * Year wheel change listener. Each change refreshes the note screen's day count for the new year
 * and the current month, unless a scroll is in progress, in which case the scroll listener
 * refreshes it when the scroll ends.
 */
package com.renvofen.mmc;

import kankan.wheel.widget.b;

final class JumpToDateSimpleNoteYearWheelListener implements b {
   final JumpToDateSimpleNote simpleNote;

   JumpToDateSimpleNoteYearWheelListener(JumpToDateSimpleNote simpleNote) {
      this.simpleNote = simpleNote;
   }

   /**
    * Ignores index and passes the monthWheel value to updateDayWheel instead.
    */
   public final void a(int index) {
      JumpToDateSimpleNote.updateDayWheel(this.simpleNote, this.simpleNote.monthWheel.e());
   }
}
