/*
 * Makes AdvancedSearchFragment's addReminders depend on two runtime permissions: reading the
 * calendar and writing external storage.
 */
package com.renvofen.mmc;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * The reminder button: with the calendar permissions, addReminders; else they are asked for (request code 201, so
 * that onRequestPermissionsResult runs addReminders once they are granted).
 */
final class ReminderButtonClickListener implements View.OnClickListener {
	final AdvancedSearchFragment fragment;

	ReminderButtonClickListener(AdvancedSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// && binds tighter than ||. Before API 23 this always proceeds, since permissions are
		// granted at install there; from API 23 both permissions must be granted.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
			fragment.addReminders();
		} else {
			// Both permissions are requested together, even if one is already granted.
			fragment.requestPermissions(new String[] { "android.permission.READ_CALENDAR",
					"android.permission.WRITE_EXTERNAL_STORAGE" }, 201);
		}
	}
}
