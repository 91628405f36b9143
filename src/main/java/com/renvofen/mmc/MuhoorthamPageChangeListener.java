/*
 * Page-change listener for the Muhoortham month pager; the two scroll callbacks are empty. On each
 * selected page it clears previousGroup and picks the year from the page's year slot. It then
 * loads the page's month into the fragment as a two-digit string and stores the month in
 * AppConfig. When ads are loaded, it also replaces the bottom banner with the month's footer icon.
 */
package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.year.R;

/**
 * Reloads the table and the footer icon whenever the user pages to another month.
 */
final class MuhoorthamPageChangeListener implements ViewPager.OnPageChangeListener {
    final MuhoorthamFragment fragment;

    MuhoorthamPageChangeListener(MuhoorthamFragment fragment) {
        this.fragment = fragment;
    }
    public final void onPageScrollStateChanged(final int state) {
    }

    public final void onPageScrolled(final int position, final float positionOffset,
                               final int positionOffsetPixels) {
    }

    public final void onPageSelected(final int position) {
        // loadMuhoorthamsForMonth resets this too, so the first entry of the new month always gets
        // a heading.
        fragment.previousGroup = "";
        // Twelve pages per year, as in onResume: position 14 uses yearValues[1], and only the
        // current year is ever loaded.
        String getYear = fragment.yearValues[position / 12] + "";
        // yearValues must hold an entry at position / 12, or the lookup above throws
        // ArrayIndexOutOfBoundsException. parseInt throws if either year is not numeric.
        if (Integer.parseInt(getYear) != Integer.parseInt(AppConfig.currentYear)) {
            getYear = AppConfig.currentYear;
        }
        // The year is stored before the month loads, so AppConfig already holds the page's year at
        // that point.
        AppConfig.setSelectedYear(getYear);
        int month = CalendarData.getMonthNumber(position);
        // Month 7 becomes "07", matching the loader's format.
        String m=String.format("%02d",month);
        fragment.loadMuhoorthamsForMonth(m);
        // Stored as the page's month, 1 to 12: position 0 gives "1" and position 13 gives "2".
        AppConfig.setSelectedMonth(month + "");
        // Same footer handling as onResume: a single space means no icon, and the banner is
        // hidden.
        if (AppConfig.adsLoaded) {
            String drawable = AppConfig.getMonthBottomIcon();
            if (!drawable.equals(" ")) {
                // getIdentifier returns 0 when no drawable has this name, and getDrawable(0) then
                // throws Resources.NotFoundException. The icon name must therefore name a drawable
                // in this package.
                int resID = fragment.getResources().getIdentifier(drawable, "drawable", fragment.getActivity().getPackageName());
                Drawable ourDrawable = fragment.getActivity().getResources().getDrawable(resID);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.adFooterLayout.setBackground(ourDrawable);
                }
            }
            fragment.adFooterLayout.setVisibility(View.VISIBLE);
            // The banner is looked up again on every page change and stored in bottomAdView.
            fragment.bottomAdView = (AdView) fragment.rootView.findViewById(R.id.ad_view_bottom);
            fragment.bottomAdView.setVisibility(View.GONE);
        }
    }
}
