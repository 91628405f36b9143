/*
 * Used by PhotoCreditsFragment. Each tap reads the month link from AppConfig afresh and starts the
 * viewer from that fragment, so the fragment must be attached to an activity.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the month link with ACTION_VIEW. Uri.parse needs a non-null link, and startActivity throws
 * if no app can open it.
 */
final class PhotoCreditsFooterClickListener implements android.view.View.OnClickListener {

	PhotoCreditsFooterClickListener(PhotoCreditsFragment photoCreditsFragment) {
		this.fragment = photoCreditsFragment;
	}

	final PhotoCreditsFragment fragment;

	@Override
	public void onClick(View v) {
		String dayLink = AppConfig
				.getMonthLink();
		Intent intent = new Intent(
				Intent.ACTION_VIEW, Uri
						.parse(dayLink));
		fragment.startActivity(intent);
	}

}
