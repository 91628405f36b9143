/*
 * Closes the month view's dialog by dismissing it rather than cancelling it, so any cancel
 * listener on that dialog is not called.
 */
package com.renvofen.mmc;

import android.view.View;

final class MonthViewDialogDismissListener  implements View.OnClickListener {

	final MonthViewFragment fragment;

	MonthViewDialogDismissListener(MonthViewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(View view) 
	{
		// dialog must exist before this listener fires.
		fragment.dialog.dismiss();
	}
}
