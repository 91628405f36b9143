/*
 * Click handler that dismisses the month view fragment's dialog field, which must be assigned
 * before the click arrives.
 */
package com.renvofen.mmc;

import android.view.View;

final class OverlayDismissClickListener implements View.OnClickListener{

	final MonthViewFragment fragment;
	
	OverlayDismissClickListener(MonthViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.dialog.dismiss();
	}
}
