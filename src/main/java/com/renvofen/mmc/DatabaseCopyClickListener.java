/*
 * Copies the database named "mmcal.db" through the static OrganizerFragment.exportDatabase, using
 * the same name for source and target.
 */
package com.renvofen.mmc;

import android.view.View;

final class DatabaseCopyClickListener implements View.OnClickListener {
	final OrganizerFragment host;

	DatabaseCopyClickListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onClick(View p) {
		OrganizerFragment.exportDatabase(host.getActivity(), "mmcal.db", "mmcal.db");

	}
}
