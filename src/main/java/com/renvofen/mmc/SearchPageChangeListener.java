/*
 * Keeps the search day view in step with its pager. Any scrolling raises the global touchMoving
 * flag, and selecting a page records its index in AppConfig and then syncs the indicator and
 * celebrity section.
 */
package com.renvofen.mmc;

final class SearchPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	
	
	final SearchDateDayView searchView;
	
	
	SearchPageChangeListener(SearchDateDayView searchView) {
		this.searchView = searchView;
	}
	
	
	/**
	 * Scroll state changes are ignored; only scroll progress and page selection do any work.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

		 
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Any scroll progress, even partial, marks touch movement.
		AppConfig.touchMoving = true;
	}

	@Override
	public void onPageSelected(int position) {
		System.out.println("onPageSelected>>>>>>" + position);
		// The page is stored globally first, then the indicator and the celebrity section are
		// synced to it.
		AppConfig.currentIndex = position;
		searchView.pageIndicator.setCurrentItem(position);
		searchView.updateCelebrity();
	}
	
}
