/*
 * Opens the main activity's navigation drawer from the left edge when the month view's drawer
 * button is tapped.
 */
package com.renvofen.mmc;

import android.view.Gravity;
import android.view.View;

final class OpenDrawerListener  implements View.OnClickListener {
	
	 final MonthViewFragment fragment;
     
     OpenDrawerListener(MonthViewFragment fragment)
     {
         this.fragment  = fragment;
     }
     
	@Override public final void onClick(View v) {	
		MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
	}
}
