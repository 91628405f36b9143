/*
 * Finishes the LicenceCheck activity when clicked, whichever button index arrives.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class LicenceCheckExitClickListener implements DialogInterface.OnClickListener {
   final LicenceCheck licenceCheck;

   LicenceCheckExitClickListener(LicenceCheck licenceCheck) {
      this.licenceCheck = licenceCheck;
   }

   public final void onClick(DialogInterface dialog, int which) {
      this.licenceCheck.finish();
   }
}
