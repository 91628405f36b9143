package com.renvofen.mmc;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * Keeps the month title, the shared selected month and the day pager in step with the month
 * flipper.
 */
final class MonthPageChangeListener implements ViewPager.OnPageChangeListener {
    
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
		oldPos = fragment.selectedPage;
        System.out.println("cccccccccccc");
        
        fragment.selectedPage = arg0;
        fragment.showMonth(arg0, fragment.animateMonth);        
        // Pages are zero-based but the stored month is one-based, so page 0 stores "1".
        AppConfig.setSelectedMonth("" + (fragment.selectedPage + 1));
        // A new month starts again on the first day page.
        AppConfig.currentIndex = 0;
        Log.e("TAG ", "Global.getSelectedMonth() " + AppConfig.getSelectedMonth());
        fragment.monthPagerAdapter.setMonth(AppConfig.getSelectedMonth());
        // The adapter is set again after setMonth so the pager rebuilds its pages for the new
        // month.
        fragment.monthPager.setAdapter(fragment.monthPagerAdapter);
        fragment.monthPagerAdapter.notifyDataSetChanged();
        AppConfig.setSelectedYear(fragment.selectedYear);
        fragment.refreshMonthPager();
    }

	@Override public void onPageScrolled(final int arg0, float arg1, int arg2) {
		System.out.println(" onPageScrolled : flipper");
		// Runs on every scroll frame, so arg0 must stay within monthNames.
		fragment.monthTitle.setText(fragment.monthNames[arg0]);
		System.out.println("oldPos==arg0)" + oldPos + "==" + arg0);
		oldPos = arg0;
		fragment.monthPagerAdapter.setMonth(AppConfig.getSelectedMonth());
		fragment.monthPager.setAdapter(fragment.monthPagerAdapter);
		fragment.monthPagerAdapter.notifyDataSetChanged();	
		
		fragment.refreshMonthPager();
	}

	@Override public void onPageScrollStateChanged(int arg0) {
		System.out.println(" onPageScrollStateChanged : flipper");
	}
}
