/*
 * Starts the host's event export, gated on runtime permissions. On API 23 and later it exports
 * only when READ_CALENDAR, WRITE_CALENDAR and WRITE_EXTERNAL_STORAGE are all granted. Otherwise it
 * requests all three with code 203 and does not export on that click. Below API 23 it exports
 * directly.
 */
package com.renvofen.mmc;

import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

final class CalendarPermissionClickListener implements View.OnClickListener {
	final OrganizerFragment host;

	CalendarPermissionClickListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View button) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			Log.e("Tag ", "Marshmallow");

			// Export writes reminders, so it also needs WRITE_CALENDAR, which from API 26 comes only
			// when asked for. If any one is missing, all are requested.
			if (ContextCompat.checkSelfPermission(host.getActivity(),
					READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(host.getActivity(),
							WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(host.getActivity(),
							WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				Log.e("Tag ", "First permission ok");
				host.exportEvents();
			} else {
				Log.e("Tag", "First permission deny");
				String[] permissions = { READ_CALENDAR, WRITE_CALENDAR, WRITE_EXTERNAL_STORAGE };
				// Code 203 tells this request apart from the add-event (201) and category (202)
				// requests made on the same fragment.
				host.requestPermissions(permissions, 203);

			}

		} else {
			// Without runtime permissions, export runs at once.
			Log.e("Tag ", "below marshmallow");
			host.exportEvents();
		}
	}
}
