/*
 * Dismisses the dialog given at construction on any click, whatever view the listener is attached
 * to.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements android.view.View.OnClickListener {
	
	final SearchDateDayView searchView;
	final Dialog dialog;
	
	
	DialogDismissClickListener(SearchDateDayView searchView, Dialog dialog) {
		this.searchView = searchView;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
