/*
 * Opens the link returned by AppConfig.getMonthLink with an ACTION_VIEW intent, started from
 * whichever fragment owns the tapped footer.
 */
package com.renvofen.mmc;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FooterClickListener  implements View.OnClickListener {

	final Fragment fragment;

	FooterClickListener(Fragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(View v) {				
		String shareUrl = AppConfig.getMonthLink();			
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
	}
}
