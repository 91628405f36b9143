package com.renvofen.mmc;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.CheckBox;

final class ReminderCheckListener implements DialogInterface.OnClickListener {
	final OrganizerFragment host;
	final CheckBox checkBox;

	ReminderCheckListener(OrganizerFragment fragment, CheckBox box) {
		host = fragment;
		checkBox = box;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {

		// The checkbox is read when the dialog is confirmed. Its value goes to setNotifications with the
		// static selected category name.
		boolean isChecked = checkBox.isChecked();
		Log.i("checkeddd", String.valueOf(isChecked));

		host.eventHelper.setNotifications(host.getActivity(), host.notes,
				isChecked, OrganizerFragment.selectedCategoryName);
	}
}
