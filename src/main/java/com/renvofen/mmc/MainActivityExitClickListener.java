/*
 * On click, closes the drawer that holds navList, finishes MainActivity and moves its task to the
 * back.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class MainActivityExitClickListener implements DialogInterface.OnClickListener {
   final MainActivity mainActivity;

   MainActivityExitClickListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      MainActivity.drawerLayout.closeDrawer(this.mainActivity.navList);
      this.mainActivity.finish();
      this.mainActivity.moveTaskToBack(true);
   }
}
