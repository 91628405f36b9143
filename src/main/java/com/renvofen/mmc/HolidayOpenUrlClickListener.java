/*
 * Click handler for the holiday screen's footer. It opens the link returned by
 * AppConfig.getMonthLink() with a VIEW intent started from the fragment.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class HolidayOpenUrlClickListener implements View.OnClickListener{

	final HolidayListFragment fragment;

	HolidayOpenUrlClickListener(HolidayListFragment holidayListFragment) {
		this.fragment = holidayListFragment;
	}

	@Override
	public final void onClick(View view) {
		
		String link = AppConfig.getMonthLink();
		this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
