/*
 * Closes the special-days help dialog given at construction when its layout is clicked, so a tap
 * anywhere on the overlay dismisses it.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the help dialog when its root layout is tapped; only the dialog is used.
 */
final class SpecialDaysHelpDismissListener implements android.view.View.OnClickListener {

	SpecialDaysHelpDismissListener(SpecialDaysFragment fragmentSpecialDays, Dialog dialog) {
		this.fragment = fragmentSpecialDays;
		this.dialog = dialog;
	}

	final Dialog dialog;
	final SpecialDaysFragment fragment;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
