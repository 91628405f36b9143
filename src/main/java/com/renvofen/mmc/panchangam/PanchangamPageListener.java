package com.renvofen.mmc.panchangam;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.renvofen.mmc.AppConfig;

/**
 * Reloads the table and footer whenever the month pager settles on a page.
 */
final class PanchangamPageListener implements ViewPager.OnPageChangeListener {
    final PanchangamList list;
    final Typeface typeface;

    PanchangamPageListener(PanchangamList list, Typeface typeface) {
        this.list = list;
        this.typeface = typeface;
    }
    @Override
    public final void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public final void onPageSelected(int arg0) {
        // This is the inverse of the mapping in PanchangamList.onStart. Page 0 is month 5, page 7
        // is month 12, and page 8 wraps to month 1.
        int monthPosition = arg0 + 1 + 4;
        if (monthPosition > 12)
            monthPosition = monthPosition - 12;
        // Pages 0 to 7 use malayalamYears[0] (1193), and pages 8 to 12 use malayalamYears[1].
        int i = arg0/8;
        AppConfig.setSelectedMonth(String.valueOf(arg0));
        list.showFooterAd();
        Log.e("Tag ", "flipper arg0 " + arg0 + " i " + i + " monthPosition " + monthPosition);
        list.populateTable(monthPosition, list.malayalamYears[i], typeface);
    }
    @Override
    public final void onPageScrollStateChanged(int i) {

    }


}
