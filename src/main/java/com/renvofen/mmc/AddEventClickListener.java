/*
 * Handles the add-event button on the organizer fragment. Without the in-app purchase it only
 * shows a toast. Otherwise it shows a "Syncing..." dialog, clears previously synced events through
 * the host and starts a SyncTask. On API 23 and later it first checks READ_CALENDAR and
 * WRITE_EXTERNAL_STORAGE. If either is missing, it requests both with code 201 and does not sync
 * on that click.
 */
package com.renvofen.mmc;

import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class AddEventClickListener implements View.OnClickListener {
	final OrganizerFragment host;

	AddEventClickListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View p) {

		if (!host.inAppPurchased) {
			Toast.makeText(host.getActivity(),
					"Please purchase the application for using this feature.",
					Toast.LENGTH_SHORT).show();
		} else {
			Log.e("Tag ", "Press add note");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				Log.e("Tag ", "Marshmallow");

				// Both permissions must be granted. If either one is missing, both are requested
				// together.
				if (ContextCompat.checkSelfPermission(host.getActivity(),
						READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(host.getActivity(),
								WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					Log.e("Tag ", "First permission ok");
					// The dialog is kept in host.loadingDialog and cannot be closed by touching
					// outside, so it stays up while the sync starts.
					host.loadingDialog = ProgressDialog.show(host.getActivity(), null, "Syncing...",
							true);
					host.loadingDialog.setCanceledOnTouchOutside(false);
					// Old synced events are removed before the new SyncTask is started, so
					// deletion always comes first.
					host.deleteSyncedEvents();
					new SyncTask(host, (byte) 0).execute(new String[0]);
				} else {
					Log.e("Tag", "First permission deny");
					String[] permissions = { READ_CALENDAR,
							WRITE_EXTERNAL_STORAGE };
					host.requestPermissions(permissions, 201);

				}

			} else {
				// Below API 23, permissions are granted at install, so the sync runs with no
				// runtime check.
				Log.e("Tag ", "below marshmallow");
				host.loadingDialog = ProgressDialog.show(host.getActivity(), null, "Syncing...",
						true);
				host.loadingDialog.setCanceledOnTouchOutside(false);
				host.deleteSyncedEvents();
				new SyncTask(host, (byte) 0).execute(new String[0]);
			}
		}
	}
}
