/*
 * Opens CategorySelector with the host's categoryNames list under "id_val". On API 23 and later,
 * READ_CALENDAR and WRITE_EXTERNAL_STORAGE must both be granted first. If either is missing, both
 * are requested with code 202 and nothing opens. Below API 23 the selector opens directly.
 */
package com.renvofen.mmc;

import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.renvofen.mmc.organizer.CategorySelector;

final class CategoryClickListener implements View.OnClickListener {
	final OrganizerFragment host;

	CategoryClickListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View p) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			Log.e("Tag ", "Marshmallow");

			if (ContextCompat.checkSelfPermission(host.getActivity(),
					READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(host.getActivity(),
							WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				Log.e("Tag ", "First permission ok");
				// The selector is started without a result, unlike the attendee selector, so
				// nothing here reads its outcome.
				Intent intent = new Intent();
				intent.setClass(host.getActivity(), CategorySelector.class);
				intent.putStringArrayListExtra("id_val", host.categoryNames);
				host.startActivity(intent);
			} else {
				Log.e("Tag", "First permission deny");
				String[] permissions = { READ_CALENDAR, WRITE_EXTERNAL_STORAGE };
				host.requestPermissions(permissions, 202);

			}

		} else {
			// Same launch as the granted branch, with no permission check on older platforms.
			Log.e("Tag ", "below marshmallow");
			Intent intent = new Intent();
			intent.setClass(host.getActivity(), CategorySelector.class);
			intent.putStringArrayListExtra("id_val", host.categoryNames);
			host.startActivity(intent);

		}
	}
}
