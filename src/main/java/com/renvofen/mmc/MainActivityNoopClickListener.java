/*
 * Ignores the button click entirely and leaves any closing to the dialog itself.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class MainActivityNoopClickListener implements DialogInterface.OnClickListener {
   final MainActivity mainActivity;

   MainActivityNoopClickListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      ;
   }
}
