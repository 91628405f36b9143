/*
 * Closes the dialog whose button was clicked by dismissing it explicitly, whichever button it was.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class MainActivityDismissClickListener implements DialogInterface.OnClickListener {
   final MainActivity mainActivity;

   MainActivityDismissClickListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
