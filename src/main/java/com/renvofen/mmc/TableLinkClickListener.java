package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A footer click opens AppConfig.getMonthLink() in whichever app handles ACTION_VIEW for that URI.
 */
class TableLinkClickListener implements View.OnClickListener {
	final TableFragment fragment;

	TableLinkClickListener(TableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig
				.getMonthLink()));
		fragment.startActivity(i);

	}

}
