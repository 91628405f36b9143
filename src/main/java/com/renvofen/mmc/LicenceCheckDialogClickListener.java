/*
 * Handles a click in the licence dialog. When built with showRetry true it runs checkLicense
 * again. Otherwise it opens the app's store details page, built from the package name, in a VIEW
 * intent and finishes LicenceCheck.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class LicenceCheckDialogClickListener implements DialogInterface.OnClickListener {
   boolean allowed;
   final LicenceCheck licenceCheck;
   final boolean showRetry;

   LicenceCheckDialogClickListener(LicenceCheck licenceCheck, boolean showRetry) {
      this.licenceCheck = licenceCheck;
      this.showRetry = showRetry;
      // allowed starts equal to showRetry and is the value onClick reads.
      this.allowed = this.showRetry;
   }

   public final void onClick(DialogInterface dialog, int which) {
      if(this.allowed) {
         this.licenceCheck.checkLicense();
      } else {
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=" + this.licenceCheck.getPackageName()));
         this.licenceCheck.startActivity(intent);
         this.licenceCheck.finish();
      }
   }
}
