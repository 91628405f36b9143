/*
 * Keeps the fragment's table and ad footer in step with the flipper. On each selected page it
 * stores the page's year in AppConfig and rebuilds the table for that month. When
 * AppConfig.adsLoaded is set, it also swaps the footer background for the month's icon and hides
 * the banner.
 */
package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.year.R;

final class CalendarTablePageChangeListener implements ViewPager.OnPageChangeListener {

    final CalendarTableFragment fragment;

    CalendarTablePageChangeListener(CalendarTableFragment calendarTableFragment) {
        this.fragment = calendarTableFragment;
    }

    /**
     * Scroll progress and scroll state are not used; only a settled page selection reloads the
     * table.
     */
    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int pos) {
        // pos counts months across years, so pos / 12 picks the year; it is stored before
        // loadTable, which reads it.
        AppConfig.setSelectedYear(fragment.yearCodes[pos / 12] + "");
        String theText = String.format("%02d", CalendarData
                .getMonthNumber(pos));
        fragment.loadTable(theText);
        // Stored as the page's month, 1 to 12: pos 0 gives "1", pos 13 gives "2". Set before the
        // footer icon is looked up.
        AppConfig.setSelectedMonth(CalendarData.getMonthNumber(pos) + "");
        if (AppConfig.adsLoaded) {

            String imgName = AppConfig.getMonthBottomIcon();
            Drawable d;
            // A single-space icon name means no icon and leaves the footer background as it was.
            if (!imgName.equals(" ")) {
                int idd = fragment.getResources().getIdentifier(imgName, "drawable",
                        fragment.getActivity().getPackageName());
                d = fragment.getActivity().getResources().getDrawable(idd);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.adFooterLayout.setBackground(d);
                }
            }

            fragment.adFooterLayout.setVisibility(View.VISIBLE);

            fragment.bottomAdView = (AdView) fragment.rootView.findViewById(R.id.ad_view_bottom);
            fragment.bottomAdView.setVisibility(View.GONE);

        }

    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

}
