/*
 * Year wheel scroll listener that holds off day-count updates during a scroll and applies one when
 * the scroll ends.
 */
package com.renvofen.mmc;

import kankan.wheel.widget.c;

final class JumpToDateSimpleNoteYearScrollListener implements c {
   final JumpToDateSimpleNote simpleNote;

   JumpToDateSimpleNoteYearScrollListener(JumpToDateSimpleNote simpleNote) {
      this.simpleNote = simpleNote;
   }

   public final void a() {
      this.simpleNote.isScrolling = true;
   }

   /**
    * Despite the class name, this reads monthWheel, like the plain scroll listener.
    */
   public final void b() {
      // The flag is cleared first because updateDayWheel does nothing while it is set.
      this.simpleNote.isScrolling = false;
      JumpToDateSimpleNote.updateDayWheel(this.simpleNote, this.simpleNote.monthWheel.e());
   }
}
