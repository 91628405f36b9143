/*
 * Turns off the indeterminate progress indicator in the LicenceCheck title bar when run.
 */
package com.renvofen.mmc;

final class LicenceCheckProgressHideRunnable implements Runnable {
   final LicenceCheck licenceCheck;

   LicenceCheckProgressHideRunnable(LicenceCheck licenceCheck) {
      this.licenceCheck = licenceCheck;
   }

   public final void run() {
      this.licenceCheck.setProgressBarIndeterminateVisibility(false);
   }
}
