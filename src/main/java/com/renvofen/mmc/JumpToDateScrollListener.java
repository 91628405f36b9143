package com.renvofen.mmc;

import kankan.wheel.widget.c;

final class JumpToDateScrollListener implements c {
   final JumpToDate jumpToDate;

   JumpToDateScrollListener(JumpToDate jumpToDate) {
      this.jumpToDate = jumpToDate;
   }

   /**
    * Sets isScrolling so the scrolling state is visible to the JumpToDate activity.
    */
   public final void a() {
      this.jumpToDate.isScrolling = true;
   }

   /**
    * Clears isScrolling first, then passes the current monthWheel value to updateDayWheel.
    */
   public final void b() {
      this.jumpToDate.isScrolling = false;
      JumpToDate.updateDayWheel(this.jumpToDate, this.jumpToDate.monthWheel.e());
   }
}
