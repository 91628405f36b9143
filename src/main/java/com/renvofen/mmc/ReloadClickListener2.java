package com.renvofen.mmc;

import android.view.View;

final class ReloadClickListener2 implements View.OnClickListener {

	final MonthViewFragment fragment;

	ReloadClickListener2(MonthViewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(View v)
	{
		// Hands the reload button over to the fragment's reloadPager.
		fragment.reloadPager();
	}
}
