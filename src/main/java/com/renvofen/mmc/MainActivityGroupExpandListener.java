/*
 * Records the last expanded group in lastSelectedItem and collapses it when a different group
 * expands, so opening group 3 after group 1 collapses group 1. The value -1 means nothing is
 * recorded yet, and re-expanding the same group collapses nothing.
 */
package com.renvofen.mmc;

import android.widget.ExpandableListView;

final class MainActivityGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
   final MainActivity mainActivity;

   MainActivityGroupExpandListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public final void onGroupExpand(int groupPosition) {
      if(this.mainActivity.lastSelectedItem != -1 && groupPosition != this.mainActivity.lastSelectedItem) {
         this.mainActivity.navList.collapseGroup(this.mainActivity.lastSelectedItem);
      }

      this.mainActivity.lastSelectedItem = groupPosition;
   }
}
