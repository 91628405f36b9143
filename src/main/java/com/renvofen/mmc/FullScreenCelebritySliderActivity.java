/*
 * Shows a month's photos in a pager whose position is shared with other screens through
 * AppConfig.currentIndex. onCreate opens the pager at that index, and every page change writes it
 * back, so after closing the index is the last page shown. imageName builds the drawable names
 * from AppConfig's selected month.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.renvofen.mmc.year.R;

/**
 * The selected month's four photos full screen, from the page shown on the calling screen (AppConfig.currentIndex),
 * with the page dots, a close button and a button that offers the shown photo as wallpaper (CelebrityWallpaper).
 */
public class FullScreenCelebritySliderActivity extends Activity implements ViewPager.OnPageChangeListener {

	/**
	 * Indexes 0 to 11 map months 1 to 12 to the drawable name prefix.
	 */
	static final String[] MONTHS = { "jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov",
			"dec" };

	CirclePageIndicator indicator;

	/** The drawable name of a page of the selected month's photos, "jan_1" to "dec_4"; January for another month. */
	static String imageName(int page) {
		// getSelectedMonth must hold a number or parseInt throws; a month of "4" gives apr, so
		// page 2 is apr_3.
		int month = Integer.parseInt(AppConfig.getSelectedMonth());
		// A month outside 1 to 12, such as 0 or 13, falls back to index 0, which is jan.
		return MONTHS[month >= 1 && month <= 12 ? month - 1 : 0] + "_" + (page + 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.celebrity_slider);
		ViewPager pager = (ViewPager) findViewById(R.id.slider_pager);
		pager.setAdapter(new SliderPagerAdapter(this));
		indicator = (CirclePageIndicator) findViewById(R.id.slider_indicator);
		indicator.setViewPager(pager);
		pager.addOnPageChangeListener(this);
		pager.setCurrentItem(AppConfig.currentIndex);
		// The indicator is set to the same index so the dots match the starting page.
		indicator.setCurrentItem(AppConfig.currentIndex);
		findViewById(R.id.slider_close).setOnClickListener(new CloseSliderClickListener(this));
		findViewById(R.id.slider_wallpaper).setOnClickListener(new CelebrityWallpaperClickListener(this));
	}

	@Override
	public void onPageSelected(int position) {
		// Written back on every change so callers reading currentIndex see the last photo shown.
		AppConfig.currentIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
