/*
 * Replaces whatever is in content_frame with MainActivity's current fragment field, with
 * reordering disabled. Any exception from building or committing the transaction is caught and
 * dropped, so the previous content stays.
 */
package com.renvofen.mmc;

import android.util.Log;

import com.renvofen.mmc.year.R;

final class MainActivityFragmentRunnable implements Runnable {
   final MainActivity mainActivity;

   MainActivityFragmentRunnable(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public final void run() {
      try {
         Log.i("navigation", "hereeee PhotoCredits FragmentManager");
         this.mainActivity.getFragmentManager().beginTransaction().setReorderingAllowed(false).replace(R.id.content_frame, this.mainActivity.fragment).commit();
      } catch (Exception ignored) {
         ;
      }
   }
}
