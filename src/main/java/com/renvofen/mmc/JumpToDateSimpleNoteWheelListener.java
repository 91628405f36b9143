/*
 * Passes the index it receives straight to updateDayWheel for the JumpToDateSimpleNote picker.
 */
package com.renvofen.mmc;

import kankan.wheel.widget.b;

final class JumpToDateSimpleNoteWheelListener implements b {
   final JumpToDateSimpleNote simpleNote;

   JumpToDateSimpleNoteWheelListener(JumpToDateSimpleNote simpleNote) {
      this.simpleNote = simpleNote;
   }

   public final void a(int index) {
      JumpToDateSimpleNote.updateDayWheel(this.simpleNote, index);
   }
}
