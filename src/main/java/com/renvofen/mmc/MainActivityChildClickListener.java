/*
 * Maps a child click in the expandable list to MainActivity.navigateTo with one-based group and
 * child numbers, so group 0, child 2 calls navigateTo(1, true, 3). Returning false leaves the
 * click unconsumed.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.ExpandableListView;

final class MainActivityChildClickListener implements ExpandableListView.OnChildClickListener {
   final MainActivity mainActivity;

   MainActivityChildClickListener(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
      this.mainActivity.navigateTo(groupPosition + 1, true, childPosition + 1);
      return false;
   }
}
