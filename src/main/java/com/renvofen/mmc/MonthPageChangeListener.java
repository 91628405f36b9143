/*
 * Drives the month view as its month pager moves. Selecting a page makes it the fragment's month,
 * stores it 1-based in AppConfig, resets the day index and reloads the pager's images and
 * branding. Scrolling updates the month title from myPageNames and repeats the reload on every
 * frame.
 */
package com.renvofen.mmc;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class MonthPageChangeListener implements ViewPager.OnPageChangeListener {
    
	/**
	 * Previous page; overwritten on both selection and scroll, and only logged.
	 */
	int oldPos;
	final MonthViewFragment fragment;
    
    MonthPageChangeListener(MonthViewFragment fragment)
    {
        this.fragment = fragment;
        this.oldPos = 0;
    }
	
	@Override
	public void onPageSelected(int arg0)
	{
		oldPos = fragment.index;
        System.out.println("cccccccccccc");
        
        fragment.index = arg0;
        fragment.showMonth(arg0, fragment.gridhighlight);        
        // Stored 1-based, so page 0 becomes "1"; loadMonthImages reads it back on the next line.
        AppConfig.setSelectedMonth("" + (fragment.index + 1));
        // Clears the day page index that DayPageChangeListener writes, so the new month starts at
        // index 0.
        AppConfig.currentIndex = 0;
        Log.e("TAG ", "Global.getSelectedMonth() " + AppConfig.getSelectedMonth());
        fragment.monthPagerAdapter.loadMonthImages(AppConfig.getSelectedMonth());
        // The adapter is set again after loadMonthImages so the pager rebuilds its pages for the
        // new month.
        fragment.flipPager.setAdapter(fragment.monthPagerAdapter);
        fragment.monthPagerAdapter.notifyDataSetChanged();
        AppConfig.setSelectedYear(fragment.curentYear);
        MonthViewFragment.applyBrandingForSelectedMonth(fragment);
    }

	@Override public void onPageScrolled(final int arg0, float arg1, int arg2) {
		System.out.println(" onPageScrolled : flipper");
		// Runs on every scroll frame, so arg0 must stay within myPageNames.
		fragment.txttodaymal.setText(MonthViewFragment.myPageNames[arg0]);
		System.out.println("oldPos==arg0)" + oldPos + "==" + arg0);
		oldPos = arg0;
		// The same reload as in onPageSelected, repeated for each frame of a swipe.
		fragment.monthPagerAdapter.loadMonthImages(AppConfig.getSelectedMonth());
		fragment.flipPager.setAdapter(fragment.monthPagerAdapter);
		fragment.monthPagerAdapter.notifyDataSetChanged();	
		
		MonthViewFragment.applyBrandingForSelectedMonth(fragment);
	}

	@Override public void onPageScrollStateChanged(int arg0) {
		System.out.println(" onPageScrollStateChanged : flipper");
	}
}
