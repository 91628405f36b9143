/*
 * Finishes the JumpToDate activity on click, with the same effect as the cancel listener.
 */
package com.renvofen.mmc;

import android.view.View;

final class JumpToDateCloseClickListener implements View.OnClickListener {
   final JumpToDate jumpToDate;

   JumpToDateCloseClickListener(JumpToDate jumpToDate) {
      this.jumpToDate = jumpToDate;
   }

   public final void onClick(View view) {
      this.jumpToDate.finish();
   }
}
