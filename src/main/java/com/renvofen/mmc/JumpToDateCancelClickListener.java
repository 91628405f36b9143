/*
 * Finishes the JumpToDate activity on a cancel click, so no date is passed on and no other screen
 * opens.
 */
package com.renvofen.mmc;

import android.view.View;

final class JumpToDateCancelClickListener implements View.OnClickListener {
   final JumpToDate jumpToDate;

   JumpToDateCancelClickListener(JumpToDate jumpToDate) {
      this.jumpToDate = jumpToDate;
   }

   public final void onClick(View view) {
      this.jumpToDate.finish();
   }
}
