/*
 * Opens the main activity's navigation drawer from the left edge when the list screen's drawer
 * button is tapped.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

final class DrawerButtonListener  implements View.OnClickListener {
	
	final DinaphalamListFragment fragment;

	DrawerButtonListener(DinaphalamListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(View v)
	{	
		Log.i("hereeee", "yessss nav buttonnn");
		// Uses the static drawerLayout, so MainActivity must have set it first.
		MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
	}
}
