package com.renvofen.mmc;

import kankan.wheel.widget.b;

final class JumpToDateSimpleNoteMinuteWheelListener implements b {
   final JumpToDateSimpleNote simpleNote;

   JumpToDateSimpleNoteMinuteWheelListener(JumpToDateSimpleNote simpleNote) {
      this.simpleNote = simpleNote;
   }

   /**
    * Ignores index and passes the monthWheel value to updateDayWheel instead.
    */
   public final void a(int index) {
      JumpToDateSimpleNote.updateDayWheel(this.simpleNote, this.simpleNote.monthWheel.e());
   }
}
