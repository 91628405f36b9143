/*
 * Dialog button handler that sets returnHome to true on the note activity, then starts
 * MainActivity with the "SELECTED_FRAGMENT" extra set to "Home". The flag is set before the
 * launch, so it is already true when the new activity starts.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;
import android.content.Intent;

final class HomeDialogClickListener implements DialogInterface.OnClickListener{

	final ActivitySimpleNote activitySimpleNote;
	
	HomeDialogClickListener(ActivitySimpleNote activitySimpleNote) {
		this.activitySimpleNote = activitySimpleNote;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activitySimpleNote.returnHome = true;
		Intent intent = new Intent(this.activitySimpleNote, MainActivity.class);
		intent.putExtra("SELECTED_FRAGMENT", "Home");
		this.activitySimpleNote.startActivity(intent);
	}
}
