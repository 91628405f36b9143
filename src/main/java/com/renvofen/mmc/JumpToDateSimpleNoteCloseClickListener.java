/*
 * Finishes the JumpToDateSimpleNote activity on click, with the same effect as its cancel
 * listener.
 */
package com.renvofen.mmc;

import android.view.View;

final class JumpToDateSimpleNoteCloseClickListener implements View.OnClickListener {
   final JumpToDateSimpleNote simpleNote;

   JumpToDateSimpleNoteCloseClickListener(JumpToDateSimpleNote simpleNote) {
      this.simpleNote = simpleNote;
   }

   public final void onClick(View view) {
      this.simpleNote.finish();
   }
}
