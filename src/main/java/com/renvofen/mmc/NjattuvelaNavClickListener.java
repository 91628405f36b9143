/*
 * Tapping the Njattuvela screen's drawer button logs a message and opens MainActivity's static
 * drawerLayout from the left edge.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

class NjattuvelaNavClickListener implements View.OnClickListener {
	final NjattuvelaFragment fragment;

	NjattuvelaNavClickListener(NjattuvelaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Log.i("hereeee", "yessss nav buttonnn");
		MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
	}

}
