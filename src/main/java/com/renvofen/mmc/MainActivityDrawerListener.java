/*
 * Keeps MainActivity's swipeEnabled flag in step with the drawer, and hides goAddFreeButton when a
 * purchase is recorded. Any slide turns swiping off and only a full close turns it back on, so
 * swiping stays off while the drawer rests open.
 */
package com.renvofen.mmc;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.renvofen.mmc.year.R;

final class MainActivityDrawerListener implements DrawerLayout.DrawerListener {
   final MainActivity mainActivity;

   private MainActivityDrawerListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   MainActivityDrawerListener(MainActivity mainActivity, byte unused) {
      this(mainActivity);
   }

   public final void onDrawerClosed(View drawerView) {
      this.mainActivity.swipeEnabled = true;
   }

   public final void onDrawerOpened(View drawerView) {
      MainActivity.activity.getFragmentManager().findFragmentById(R.id.content_frame);
      // INAPPPURCHASE defaults to false when it is missing from the PREFERENCE preferences, so the
      // button stays visible until the flag is stored as true.
      if(Boolean.valueOf(this.mainActivity.getSharedPreferences("PREFERENCE", 0).getBoolean("INAPPPURCHASE", false)).booleanValue()) {
         // 8 is View.GONE, so the button also gives up its layout space.
         this.mainActivity.goAddFreeButton.setVisibility(8);
      }

   }

   public final void onDrawerSlide(View drawerView, float slideOffset) {
      this.mainActivity.swipeEnabled = false;
   }

   public final void onDrawerStateChanged(int newState) {
      ;
   }
}
