/*
 * Hides the LicenceCheck progress indicator, then shows the unlicensed dialog with argument 1 when
 * success is true and 0 otherwise.
 */
package com.renvofen.mmc;

final class LicenceCheckResultRunnable implements Runnable {
   final LicenceCheck licenceCheck;
   final boolean success;

   LicenceCheckResultRunnable(LicenceCheck licenceCheck, boolean success) {
      this.licenceCheck = licenceCheck;
      this.success = success;
   }

   public final void run() {
      this.licenceCheck.setProgressBarIndeterminateVisibility(false);
      if(this.success) {
         this.licenceCheck.showUnlicensedDialog(1);
      } else {
         this.licenceCheck.showUnlicensedDialog(0);
      }

   }
}
