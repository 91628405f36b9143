package com.renvofen.mmc;

import android.support.v4.view.ViewPager;

final class DayPageChangeListener implements ViewPager.OnPageChangeListener {

	final MonthViewFragment fragment;

	DayPageChangeListener(MonthViewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public void onPageScrollStateChanged(int arg0) {}
	@Override public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override public void onPageSelected(int arg0) {
		System.out.println("onPageSelected>>>>>>"+arg0);
		// Records the visible day page globally; MonthPageChangeListener resets it to 0 on a month
		// change.
		AppConfig.currentIndex=arg0;
		fragment.indicator.selectPage(arg0);
	}
}
