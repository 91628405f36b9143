/*
 * Marks the clicked group as checked, then navigates only for groups 0, 1, 2 and 5, passing
 * one-based ids 1, 2, 3 or 6 with child 0. Other groups do nothing here, and returning false lets
 * the list expand or collapse them as usual.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.ExpandableListView;

final class MainActivityGroupClickListener implements ExpandableListView.OnGroupClickListener {
   final MainActivity mainActivity;

   MainActivityGroupClickListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
      parent.setItemChecked(parent.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)), true);
      if(groupPosition == 0 || groupPosition == 1 || groupPosition == 2 || groupPosition == 5) {
         this.mainActivity.navigateTo(groupPosition + 1, true, 0);
      }

      return false;
   }
}
