/*
 * Tracks wheel movement for JumpToDateSimpleNote in isScrolling, and passes the month wheel's e()
 * value to updateDayWheel when b() runs.
 */
package com.renvofen.mmc;

import kankan.wheel.widget.c;

final class JumpToDateSimpleNoteScrollListener implements c {
   final JumpToDateSimpleNote simpleNote;

   JumpToDateSimpleNoteScrollListener(JumpToDateSimpleNote simpleNote) {
      this.simpleNote = simpleNote;
   }

   /**
    * Sets isScrolling, which b() clears again.
    */
   public final void a() {
      this.simpleNote.isScrolling = true;
   }

   /**
    * Clears isScrolling before calling updateDayWheel with the current monthWheel value.
    */
   public final void b() {
      this.simpleNote.isScrolling = false;
      JumpToDateSimpleNote.updateDayWheel(this.simpleNote, this.simpleNote.monthWheel.e());
   }
}
