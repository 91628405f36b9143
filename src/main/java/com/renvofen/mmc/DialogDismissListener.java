/*
 * Closes the help overlay dialog that DinaphalamListFragment.showHelpOverlay opens, when its root
 * layout is tapped.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

	final Dialog dialog;
	final DinaphalamListFragment owner;

	DialogDismissListener(DinaphalamListFragment owner,Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override public final void onClick(View v) {
		dialog.dismiss();
	}
}
