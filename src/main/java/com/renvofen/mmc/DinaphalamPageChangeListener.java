/*
 * Turns each selection on the month flipper into a month load. The two end pages only jump inward.
 * Every other page sets the fragment's monthIndex, loads that month, stores the month in
 * AppConfig, and refreshes the footer when ads are loaded. The shared monthIndex is left one lower
 * than the value that was loaded.
 */
package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.year.R;

/**
 * Maps flipper pages to months; pages 0 and 13 only jump to pages 12 and 1.
 */
final class DinaphalamPageChangeListener implements ViewPager.OnPageChangeListener {

	final DinaphalamListFragment fragment;

	DinaphalamPageChangeListener(DinaphalamListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override public void onPageScrollStateChanged(int arg0) {}	
	@Override public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override public void onPageSelected(int arg0) {
		// Logs every selected page at error level.
		Log.e("Tag ", "janamdinam arg0"+arg0);
		// the first and last pages wrap around to the opposite end
		if(arg0==0)
		{
			DinaphalamListFragment.flipper.goToPage(12);
		}
		else if(arg0==13)
		{
			DinaphalamListFragment.flipper.goToPage(1);
		}
		else 

		{
			// Page 12 is set to "13" directly; the other pages go through
			// CalendarData.getMonthNumber.
			if(arg0!=12)
			{
				// The format pads to two digits, so month number 5 becomes "05".
				fragment.monthIndex=String.format("%02d", CalendarData.getMonthNumber(arg0));
			}
			else {
				fragment.monthIndex="13";
			}
			Log.v("On Resume on Page ", ""+fragment.monthIndex);
			// loadMonth gets the value before the decrement below, so "13" loads monthKeys[12].
			fragment.loadMonth(fragment.monthIndex);
			// Afterwards monthIndex is one less, the offset onStart uses before adding one back;
			// the leading zero is lost, so "05" becomes "4".
			fragment.monthIndex=String.valueOf(Integer.valueOf(fragment.monthIndex)-1);
			
			// After "05" is loaded, monthIndex is "4" and the selected month is stored as "4";
			// page 12 loads "13" and stores "12".
			AppConfig.setSelectedMonth(""+(Integer.valueOf(fragment.monthIndex)));
			// Same footer update as in DinaphalamListFragment.onResume.
			if (AppConfig.adsLoaded)
			{
				fragment.getActivity();
				// A single space means the month has no footer image, so the footer background is
				// left as it was.
				String backGrnd = AppConfig.getMonthBottomIcon();
				if (!backGrnd.equals(" "))
				{
					int id = fragment.getResources().getIdentifier(backGrnd, "drawable", fragment.getActivity().getPackageName());
					Drawable mImage = fragment.getActivity().getResources().getDrawable(id);
					// setBackground exists only from API 16 (Jelly Bean); older devices keep the
					// footer's previous background.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
					{
						fragment.footerLayout.setBackground(mImage);
					}
				}
				// When ads are loaded, the footer is shown and the bottom banner hidden, whether
				// or not an image was found.
				fragment.footerLayout.setVisibility(View.VISIBLE);
				// The banner view is looked up again from rootView each time before it is hidden.
				fragment.bottomAdView = (AdView) fragment.rootView.findViewById(R.id.ad_view_bottom);
				fragment.bottomAdView.setVisibility(View.GONE);
			}
		}
	}
}
