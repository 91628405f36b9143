/*
 * Follows the day page's photo pager. Each selected page is stored as AppConfig.currentIndex,
 * which FullScreenCelebritySliderActivity uses as its starting page, and the page indicator is
 * moved to match. Scroll events are ignored.
 */
package com.renvofen.mmc;

import android.support.v4.view.ViewPager;

final class DayViewPageChangeListener implements ViewPager.OnPageChangeListener {
    DayViewPageChangeListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onPageSelected(int position) {
        // Prints each selected position to standard output.
        System.out.println("onPageSelected>>>>>>" + position);
        // Stores the page globally, then moves the indicator, so both agree on the selection.
        AppConfig.currentIndex = position;
        this.dayView.pageIndicator.setSelectedPage(position);
    }

    /**
     * Only page selection matters here; scroll progress and state are ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float position2, int n) {
    }

    private final DayView dayView;
}
