/*
 * On each page selection, stores the year and month in AppConfig and redraws the chart for that
 * month through showMonth. When ads are loaded, it also swaps the bottom banner for the month's
 * footer image. It reads the fragment's yearValues and writes the fragment's footer and banner
 * views.
 */
package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.year.R;

/**
 * Keeps AppConfig's selected year and month and the Grahanila chart in step with the page the
 * pager shows.
 */
final class GrahanilaPageChangeListener implements ViewPager.OnPageChangeListener {
	final GrahanilaFragment fragment;

	GrahanilaPageChangeListener(GrahanilaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageSelected(int index) {
		// Twelve pages make a year, so index/12 picks the year. Either branch ends with the
		// selected year equal to currentYear.
		String temp = (fragment.yearValues[index/12]) +"";
		// When yearValues[index/12] differs from currentYear, currentYear is used instead; for
		// example, page 14 reads yearValues[1].
		if(Integer.parseInt(temp) != Integer.parseInt(AppConfig.currentYear)){
			temp = AppConfig.currentYear;
		}
		AppConfig.setSelectedYear(temp);
		// The month is stored as the page's month, 1 to 12: page 0 gives "1", and page 13 gives
		// "2".
		temp = CalendarData.getMonthForPosition(index) +"";
		AppConfig.setSelectedMonth(temp);

		// showMonth gets the same 1 to 12 value that was stored just above.
		fragment.showMonth(CalendarData.getMonthForPosition(index));

		// Repeats the footer handling from onResume so each page shows that month's footer image
		// instead of the banner.
		if (AppConfig.adsLoaded) {
			String getimage = AppConfig.getMonthBottomIcon();
			// A single space marks a month with no footer image.
			if (!getimage.equals(" ")){
				int drawableResourceId = fragment.getResources().getIdentifier(getimage, "drawable", fragment.getActivity().getPackageName());
				Drawable drawable = fragment.getActivity().getResources().getDrawable(drawableResourceId);
				// setBackground needs API 16; older devices keep the previous background.
				if (android.os.Build.VERSION.SDK_INT >= 16) {
					fragment.footerLayout.setBackground(drawable);}
			}
	            fragment.footerLayout.setVisibility(View.VISIBLE);
				
			
			// The banner is looked up again from rootView and hidden whether or not an image was
			// set.
			fragment.bottomAdView = (AdView)fragment.rootView.findViewById(R.id.ad_view_bottom);
			fragment.bottomAdView.setVisibility(View.GONE);
        }
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

	@Override
	public final void onPageScrollStateChanged(int state) {

    }
}
