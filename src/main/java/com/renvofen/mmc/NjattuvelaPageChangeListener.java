/*
 * Page-change listener for the Njattuvela month pager; only onPageSelected acts. It stores the
 * selected year and has the host fragment populate its lines for the page's month, then stores
 * that month. When ads are loaded, it shows the footer with the month's icon in place of the
 * bottom banner.
 */
package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.year.R;

/**
 * Reacts to year-view page changes. Pages run twelve to a year, so a page index maps to a year
 * slot and a month.
 */
final class NjattuvelaPageChangeListener implements ViewPager.OnPageChangeListener {
	final NjattuvelaFragment host;

	NjattuvelaPageChangeListener(NjattuvelaFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int pos) {
		// Twelve pages per year, so pos / 12 picks the year slot: page 14 gives years[1].
		String year = String.valueOf(host.years[pos / 12]);
		// Both strings go through parseInt, so a non-numeric year throws NumberFormatException. A
		// slot holding any year other than currentYear still selects currentYear.
		String selYear = ((Integer.parseInt(year) != Integer
				.parseInt(AppConfig.currentYear)) ? AppConfig.currentYear
				: year);
		// Stored before populateLines, so AppConfig already holds the year when the lines are
		// built.
		AppConfig.setSelectedYear(selYear);
		host.populateLines(String.valueOf(CalendarData.getMonth(pos)));
		// Stored as the page's month, 1 to 12, so page 0 gives "1" and page 14 gives "3".
		AppConfig.setSelectedMonth("" + CalendarData.getMonth(pos));
		if (AppConfig.adsLoaded) {

			String iconName = AppConfig.getMonthBottomIcon();
			// A single space means no footer icon, and the current background is kept.
			if (iconName.equals(" ")) {

			} else {
				// An unknown icon name makes getIdentifier return 0, and getDrawable(0) then
				// throws Resources.NotFoundException.
				int resID = host.getResources().getIdentifier(iconName,
						"drawable", host.getActivity().getPackageName());
				Drawable drawable = host.getActivity().getResources()
						.getDrawable(resID);
				// View.setBackground exists only from API 16. Older devices keep their previous
				// footer background.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) // 16
				{
					host.footerLayout.setBackground(drawable);
				}
			}
			
			// The footer is shown while the bottom AdView is hidden.
			host.footerLayout.setVisibility(View.VISIBLE);
			host.bottomAdView = (AdView) host.rootView
					.findViewById(R.id.ad_view_bottom);
			host.bottomAdView.setVisibility(View.GONE);

		}
	}
}
