package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A footer click opens AppConfig.getMonthLink() in whichever app handles ACTION_VIEW for that URI.
 */
class NjattuvelaLinkClickListener implements View.OnClickListener {
	final NjattuvelaFragment fragment;

	NjattuvelaLinkClickListener(NjattuvelaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		fragment.getActivity();
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig
				.getMonthLink()));
		fragment.startActivity(i);

	}

}
