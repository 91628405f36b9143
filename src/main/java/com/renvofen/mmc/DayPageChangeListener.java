/*
 * Tracks the month view's day pager: each page selection is written to AppConfig.currentIndex and
 * mirrored on the fragment's page indicator, while scroll events are ignored.
 */
package com.renvofen.mmc;

import android.support.v4.view.ViewPager;

final class DayPageChangeListener implements ViewPager.OnPageChangeListener {

	final MonthViewFragment fragment;

	DayPageChangeListener(MonthViewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public void onPageScrollStateChanged(int state) {}
	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	@Override public void onPageSelected(int position) {
		// MonthPageChangeListener sets AppConfig.currentIndex back to 0 when the month changes, so
		// this value only holds within one month.
		System.out.println("onPageSelected>>>>>>"+position);
		AppConfig.currentIndex=position;
		fragment.indicator.selectPage(position);
	}
}
