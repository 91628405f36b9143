/*
 * Finishes the JumpToDateSimpleNote activity on a cancel click, so no note screen opens and no
 * date is passed on.
 */
package com.renvofen.mmc;

import android.view.View;

final class JumpToDateSimpleNoteCancelClickListener implements View.OnClickListener {
   final JumpToDateSimpleNote simpleNote;

   JumpToDateSimpleNoteCancelClickListener(JumpToDateSimpleNote simpleNote) {
      this.simpleNote = simpleNote;
   }

   public final void onClick(View view) {
      this.simpleNote.finish();
   }
}
