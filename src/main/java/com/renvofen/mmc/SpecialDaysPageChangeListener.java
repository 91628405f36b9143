/*
 * Ties the special-days month pager to the list below it. Each page selection works out the year
 * and month for that page, stores them in AppConfig, reloads that month's special days through the
 * loader and installs a new adapter. When ads have loaded, it also restyles the footer with the
 * month's icon.
 */
package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.adapters.SpecialDayAdapter;
import com.renvofen.mmc.calendardb.SpecialDayListLoader;
import com.renvofen.mmc.year.R;

/**
 * Reloads the special-day list for the selected month page, following the same steps as onResume.
 */
final class SpecialDaysPageChangeListener implements
		android.support.v4.view.ViewPager.OnPageChangeListener {

	SpecialDaysPageChangeListener(SpecialDaysFragment specialDaysFragment) {
		this.fragment = specialDaysFragment;
	}

	final SpecialDaysFragment fragment;

	/**
	 * Only page selection does any work; the scroll callbacks are empty.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// Uses the same year rule: position / 12 indexes years, so page 25 gives years[2], and any
		// year other than currentYear becomes currentYear.
		String calYear = "" + fragment.years[position / 12];

		// currentYear must be numeric, and years must hold an entry at position / 12, or this line
		// throws.
		if (Integer.parseInt(calYear) != Integer
				.parseInt(AppConfig.currentYear)) {
			calYear = AppConfig.currentYear;
		}

		AppConfig.setSelectedYear((calYear));
		// Replaced before the new adapter is set, so SpecialDayItemClickListener indexes the shown list.
		fragment.entries = new SpecialDayListLoader()
				.getSpecialDays(
						fragment.getActivity(),
						fragment.calendarData.getMonthNumber(position),
						calYear);

		// A new adapter is built for every page rather than the old one's data being updated.
		SpecialDayAdapter adapter = new SpecialDayAdapter(fragment.getActivity(),
				fragment.entries);
		fragment.listView.setAdapter(adapter);

		// Stored as the page's month, 1 to 12, in string form; pages 0 and 12 store "1".
		AppConfig.setSelectedMonth(fragment.calendarData.getMonthNumber(position) + "");

		// Same footer handling as onResume: month icon as background, footer visible, ad view
		// hidden.
		if (AppConfig.adsLoaded) {
			String monthBottom = AppConfig
					.getMonthBottomIcon();
			// A single space from getMonthBottomIcon means no icon, and the old background stays.
			if (!monthBottom.equals(" ")) {
				int resId = fragment
						.getResources()
						.getIdentifier(monthBottom, "drawable",
								fragment.getActivity().getPackageName());
				// If no drawable has that name, getIdentifier gives 0 and getDrawable throws
				// Resources.NotFoundException.
				Drawable drawable = fragment.getActivity().getResources()
						.getDrawable(resId);
				// setBackground exists only from API 16, so older devices keep their previous
				// footer background.
				if (Build.VERSION.SDK_INT >= 16) {
					fragment.footerLayout.setBackground(drawable);
				}
			}

			fragment.footerLayout.setVisibility(View.VISIBLE);

			fragment.bottomAdView = (AdView) fragment.rootView.findViewById(R.id.ad_view_bottom);
			fragment.bottomAdView.setVisibility(View.GONE);
		}

	}

}
