/*
 * Opens the left navigation drawer through the static MainActivity.drawerLayout when the button is
 * clicked.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

final class NavButtonClickListener implements View.OnClickListener {
	final OrganizerFragment host;

	NavButtonClickListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View button) {
		Log.i("hereeee", "yessss nav buttonnn");
		MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
	}
}
