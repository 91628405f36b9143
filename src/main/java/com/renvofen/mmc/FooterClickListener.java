package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FooterClickListener  implements View.OnClickListener {

	final DinaphalamListFragment fragment;

	FooterClickListener(DinaphalamListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(View v) {				
		fragment.getActivity();
		String shareUrl = AppConfig.getMonthLink();			
		// Opens the month link with an ACTION_VIEW intent; if no app can handle it, startActivity
		// throws.
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
	}
}
