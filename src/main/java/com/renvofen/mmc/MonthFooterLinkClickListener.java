/*
 * Month view footer link listener; the intent is started from the fragment, not from its activity.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens AppConfig's current month link through an ACTION_VIEW intent, for whichever app handles
 * it.
 */
final class MonthFooterLinkClickListener implements View.OnClickListener{


	final MonthViewFragment fragment;

	MonthFooterLinkClickListener(MonthViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		String link = AppConfig.getMonthLink();
		// Uri.parse does not validate the text, and startActivity throws ActivityNotFoundException
		// if no installed app handles the intent.
		this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
