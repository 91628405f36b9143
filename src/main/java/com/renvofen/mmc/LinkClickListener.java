package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * On a footer tap, opens the current month's link from AppConfig with ACTION_VIEW. The link must
 * parse as a URI, and startActivity throws if no app can handle it.
 */
final class LinkClickListener implements View.OnClickListener
{
	
	LinkClickListener(PanchangamFragment panchangamFragment) {
		this.fragment = panchangamFragment;
	}

	@Override
	public final void onClick(View v)
	{
		String bottomAdLink = AppConfig.getMonthLink();

		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bottomAdLink));
		fragment.startActivity(webIntent);
	}

	final PanchangamFragment fragment;
}
