/*
 * Click handler for the Grahanila screen's footer. It opens the link from AppConfig.getMonthLink()
 * in whichever app handles a VIEW intent for it.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener{

	final GrahanilaFragment fragment;

	OpenUrlClickListener(GrahanilaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {

		fragment.getActivity();
		String link = AppConfig.getMonthLink();
		fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
	}
}
