/*
 * Reacts to a page selection in TableFragment's month pager by reapplying the current-year
 * fallback, recording the new page on the adapter, rebuilding the table for that month and storing
 * the selected month, then refreshing the footer icon when ads are loaded. It reads and writes the
 * fragment's years, pagerAdapter, footerLayout, rootView and bottomAdView fields directly, so it
 * relies on onResume having set them.
 */
package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.year.R;

class TablePageChangeListener implements ViewPager.OnPageChangeListener {
	final TableFragment fragment;

	TablePageChangeListener(TableFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Scroll state and offsets are ignored; only a completed selection rebuilds the table.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

		// The year index is position / 12, and any year other than AppConfig.currentYear falls back
		// to it.
		String calyear = "" + fragment.years[(position) / 12];
		
		if (Integer.parseInt(calyear) != Integer
				.parseInt(AppConfig.currentYear)) {
			calyear = AppConfig.currentYear;
		}
		AppConfig.setSelectedYear(calyear);
		// currentPage must be set before the selected month is stored, since that month is
		// currentPage's month, 1 to 12; for example, pages 0 and 12 are stored as "1".
		fragment.pagerAdapter.currentPage = position;
	
		System.out.println("passing calyear>####>>" + (position)
				 + "passing calyear>>>" + calyear + "?????passing currentpos/12>>>"  + (position / 12));
		// The table is rebuilt for this page's month, zero-padded as in TableFragment.onResume.
		fragment.populateTable(String.format("%02d", CalendarData.getMonthNumber(position)));
		
		AppConfig.setSelectedMonth(CalendarData.getMonthNumber(fragment.pagerAdapter.currentPage) + "");

		// Same footer refresh as onResume: a named month icon replaces the background and the
		// banner view is hidden.
		if (AppConfig.adsLoaded )  {

				String month = AppConfig.getMonthBottomIcon();
				if (!month.equals(" ")) {
					int id = fragment.getResources().getIdentifier(month,
							"drawable", fragment.getActivity().getPackageName());
					Drawable drawable = fragment.getActivity().getResources()
							.getDrawable(id);
					if (Build.VERSION.SDK_INT >= 16) {
						fragment.footerLayout.setBackground(drawable);
					}

				}

				fragment.footerLayout.setVisibility(View.VISIBLE);
				fragment.bottomAdView = (AdView) fragment.rootView
						.findViewById(R.id.ad_view_bottom);
				fragment.bottomAdView.setVisibility(View.GONE);
		}
	}

}
