/*
 * Click handler for the drawer button. It logs the tap and opens the left drawer held in
 * MainActivity's static drawerLayout, which must already be set.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

final class DrawerOpenListener implements View.OnClickListener {
	
	final GrahanilaFragment fragment;

	DrawerOpenListener(GrahanilaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Log.i("hereeee", "yessss nav buttonnn");
		MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
	}
}
