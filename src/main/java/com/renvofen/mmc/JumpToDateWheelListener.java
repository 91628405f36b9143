/*
 * Ignores the index it receives and passes the month wheel's e() value to updateDayWheel for the
 * JumpToDate picker.
 */
package com.renvofen.mmc;

import kankan.wheel.widget.b;

final class JumpToDateWheelListener implements b {
   final JumpToDate jumpToDate;

   JumpToDateWheelListener(JumpToDate jumpToDate) {
      this.jumpToDate = jumpToDate;
   }

   public final void a(int index) {
      JumpToDate.updateDayWheel(this.jumpToDate, this.jumpToDate.monthWheel.e());
   }
}
