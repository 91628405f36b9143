/*
 * Tapping the table screen's drawer button logs a message and opens MainActivity's static
 * drawerLayout from the left.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

class TableNavClickListener implements View.OnClickListener {
	final TableFragment fragment;

	TableNavClickListener(TableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Log.i("hereeee", "yessss nav buttonnn");
		MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
	}

}
