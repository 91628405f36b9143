/*
 * Receives the licensing library's verdict for LicenceCheck and acts on it only while that
 * activity is not finishing. Each of the three callbacks first calls access$2900 on the activity.
 * An allowed result records the licence with SettingsReader.markLicensed, opens MainActivity on
 * its Home fragment and finishes. A refusal passes a retry flag to access$3000. An application
 * error does nothing further.
 */
package com.renvofen.mmc;

import android.content.Intent;

import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.R;

final class LicenceCheckCallback implements LicenseCheckerCallback {
   final LicenceCheck licenceCheck;

   private LicenceCheckCallback(LicenceCheck licenceCheck) {
      this.licenceCheck = licenceCheck;
   }

   /**
    * The byte parameter only selects this constructor and is ignored.
    */
   LicenceCheckCallback(LicenceCheck licenceCheck, byte unused) {
      this(licenceCheck);
   }

   public final void allow(int reason) {
      // The isFinishing check keeps a late callback from acting on an activity that is already
      // closing.
      if(!this.licenceCheck.isFinishing()) {
         LicenceCheck activity = this.licenceCheck;
         new StringBuilder().append(this.licenceCheck.getString(R.string.allow)).append(reason);
         LicenceCheck.access$2900(activity);
         (new SettingsReader(this.licenceCheck)).markLicensed();
         Intent intent = new Intent(this.licenceCheck.getApplicationContext(), MainActivity.class);
         intent.putExtra("SELECTED_FRAGMENT", "Home");
         this.licenceCheck.startActivity(intent);
         this.licenceCheck.finish();
      }

   }

   public final void dontAllow(int reason) {
      if(!this.licenceCheck.isFinishing()) {
         LicenceCheck activity = this.licenceCheck;
         this.licenceCheck.getString(R.string.dont_allow);
         LicenceCheck.access$2900(activity);
         LicenceCheck current = this.licenceCheck;
         boolean retry;
         // Only reason 291 gives true, and every other reason passes false.
         if(reason == 291) {
            retry = true;
         } else {
            retry = false;
         }

         LicenceCheck.access$3000(current, retry);
      }

   }

   public final void applicationError(int errorCode) {
      if(!this.licenceCheck.isFinishing()) {
         LicenceCheck activity = this.licenceCheck;
         String.format(this.licenceCheck.getString(R.string.application_error), Integer.valueOf(errorCode));
         LicenceCheck.access$2900(activity);
      }

   }
}
