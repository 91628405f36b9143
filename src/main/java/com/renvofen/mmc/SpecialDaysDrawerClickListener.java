/*
 * Menu button handler on the special-days screen that slides the navigation drawer in from the
 * left edge, reaching the drawer through a static field rather than through the fragment.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

/**
 * Opens the left drawer through MainActivity's static drawerLayout, which must be set before the
 * tap.
 */
final class SpecialDaysDrawerClickListener implements android.view.View.OnClickListener {

	SpecialDaysDrawerClickListener(SpecialDaysFragment specialDaysFragment) {
		this.fragment = specialDaysFragment;
	}

	final SpecialDaysFragment fragment;

	@Override
	public void onClick(View v) {
        Log.i("hereeee", "yessss nav buttonnn");
        MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
    }

}
