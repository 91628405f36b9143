/*
 * Click handler that closes the dialog it was built with; the fragment reference is stored but not
 * read here.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	final HolidayListFragment fragment;
	final Dialog dialog;

	DismissDialogClickListener(HolidayListFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
