/*
 * Keeps the organizer in step with its month pager. Each selected page sets AppConfig's selected
 * year and month and the host's currentMonth, then reloads the list through host.loadNotes with
 * the host's current categoryId. When AppConfig.adsLoaded is set, it also puts the configured
 * month icon on the footer and hides the bottom AdView. Scroll callbacks are ignored.
 */
package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.year.R;

final class OrganizerPageChangeListener implements ViewPager.OnPageChangeListener {

	final OrganizerFragment host;

	OrganizerPageChangeListener(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int arg0) {
		// Reloads the years array on every page change. arg0 / 12 picks the year slot, so page 13
		// gives index 1.
		host.years = host.calendarDataLoader.getYears();
		// years needs an entry at index page / 12, or this throws ArrayIndexOutOfBoundsException.
		AppConfig.setSelectedYear(""
				+ host.years[arg0 / 12]);
		// Stored as the page's month, 1 to 12, so page 13 gives "2".
		AppConfig.setSelectedMonth(""+CalendarData.getMonth(arg0));
		// Padded to two digits, so month 3 becomes "03". This is the month key passed to
		// loadNotes.
		host.currentMonth = String.format("%02d",
				CalendarData.getMonth((arg0)));
		Log.v("On Resume on Page ", "" + host.currentMonth);
		host.loadNotes(host.categoryId, host.currentMonth);

		if (AppConfig.adsLoaded) {

			String iconName = AppConfig.getMonthBottomIcon();
			// A single space means no footer icon, and the current background is kept.
			if (iconName.equals(" ")) {

			} else {
				// An unknown icon name gives id 0, and getDrawable(0) then throws
				// Resources.NotFoundException.
				int resID = host.getResources().getIdentifier(iconName,
						"drawable", host.getActivity().getPackageName());
				Drawable drawable = host.getActivity().getResources()
						.getDrawable(resID);
				// View.setBackground exists only from API 16. Older devices keep their previous
				// background.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) // 16
				{
					host.footerLayout.setBackground(drawable);
				}
			}
			
			// The footer is shown while the bottom AdView is hidden.
			host.footerLayout.setVisibility(View.VISIBLE);
			// onResume sets footerLayout and rootView before it attaches this listener, so both
			// are non-null here.
			host.bottomAdView = (AdView) host.rootView
					.findViewById(R.id.ad_view_bottom);
			host.bottomAdView.setVisibility(View.GONE);

		}
	}

}
