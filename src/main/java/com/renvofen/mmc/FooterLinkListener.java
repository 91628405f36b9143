/*
 * On a tap, parses the month link from AppConfig into a Uri and starts an ACTION_VIEW intent from
 * the special-days fragment, so the system picks the app that opens it.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FooterLinkListener implements android.view.View.OnClickListener {

	FooterLinkListener(SpecialDaysFragment specialDaysFragment) {
		this.fragment = specialDaysFragment;
	}

	final SpecialDaysFragment fragment;

	@Override
	public void onClick(View v) {
		String dayLink = AppConfig
				.getMonthLink();
		Intent intent = new Intent(
				Intent.ACTION_VIEW, Uri.parse(dayLink));
		fragment.startActivity(intent);
	}

}
