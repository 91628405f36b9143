/*
 * Turns a flipper page index into a month and a Malayalam year, then updates the stored month, the
 * footer and the table of its PanchangamList.
 */
package com.renvofen.mmc.panchangam;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.renvofen.mmc.AppConfig;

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
    public final void onPageSelected(int position) {
        // Positions 0 to 7 give months 5 to 12 of malayalamYears[0], and 8 to 12 give months 1 to
        // 5 of malayalamYears[1]; for example 9 gives 14, which wraps to 2, with year index 1.
        int monthPosition = position + 1 + 4;
        if (monthPosition > 12)
            monthPosition = monthPosition - 12;
        int yearIndex = position/8;
        AppConfig.setSelectedMonth(String.valueOf(position));
        list.showFooterAd();
        Log.e("Tag ", "flipper arg0 " + position + " i " + yearIndex + " monthPosition " + monthPosition);
        list.populateTable(monthPosition, list.malayalamYears[yearIndex], typeface);
    }
    @Override
    public final void onPageScrollStateChanged(int i) {

    }


}
