/*
 * Opens the left drawer of MainActivity's static drawerLayout when the attached view is tapped, so
 * that layout must be assigned before the first tap.
 */
package com.renvofen.mmc;

import android.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

final class DrawerClickListener implements View.OnClickListener
{
	
	DrawerClickListener(Fragment panchangamFragment) {
		this.fragment = panchangamFragment;
	}

	@Override
	public final void onClick(View v)
	{	Log.i("hereeee", "yessss nav buttonnn");
		MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
	}

	final Fragment fragment;
}
