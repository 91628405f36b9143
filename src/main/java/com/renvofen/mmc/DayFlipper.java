/*
 * Drives a ViewPager of day pages and the previous and next buttons beside it. A constructor
 * builds a DayPagerAdapter over this object, binds it to R.id.flipper in the activity, and sets
 * button listeners: clicks call back into showNextPage or showPrevPage, and long presses open
 * JumpToDate. The adapter reads pageCount, activity and defaultDate from this object, so those
 * fields are set before the adapter is created. Each step re-reads the purchase flag from shared
 * preferences, shows a toast at the first or last page, and then asks the pager to move.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.renvofen.mmc.helpers.ToastHelper;
import com.renvofen.mmc.organizer.DhinaphalamListedPage;
import com.renvofen.mmc.panchangam.PanchangamList;
import com.renvofen.mmc.year.R;

public final class DayFlipper {
	/**
	 * Starts as the constructor argument and is updated by goToPage to the item the pager settles
	 * on.
	 */
	int currentPage = 0;
	/**
	 * The adapter's getCount returns this value, and index pageCount-1 is treated as the last
	 * page.
	 */
	int pageCount;
	Activity activity;
	String[] dates;
	String[] titles;
	private DayPagerAdapter adapter;
	private ViewPager flipper;
	/**
	 * Shown on every page when dates is null.
	 */
	String defaultDate = "";
	String nextLabel = "";
	String prevLabel = "";
	/**
	 * Cached purchase flag, refreshed from preferences on every step.
	 */
	boolean purchased;

	public final ViewPager getFlipper() {
		return flipper;
	}

	/**
	 * yearCodes must hold at least one element, because its first and last values set the labels used
	 * when paging past either end.
	 */
	public DayFlipper(Activity activity, int pageCount, String[] dates,
			String[] titles, int currentPage, String date, Integer yearCodes[]) {

		this.pageCount = pageCount;
		this.activity = activity;
		this.dates = dates;
		this.titles = titles;
		this.currentPage = currentPage;
		this.defaultDate = date;
		// For example, yearCodes of {5, 6, 7} gives nextLabel "8" and prevLabel "4".
		this.nextLabel = (yearCodes[yearCodes.length - 1] + 1) + "";
		this.prevLabel = (yearCodes[0] - 1) + "";

		// All fields the adapter reads are assigned above, so this must stay after them.
		adapter = new DayPagerAdapter(this, this.dates, this.titles);

		flipper = (ViewPager) activity.findViewById(R.id.flipper);
		// If the layout has no R.id.flipper, findViewById returns null, and the resulting
		// NullPointerException is caught so that button setup still runs.
		try {
			flipper.setAdapter(adapter);
			flipper.setCurrentItem(currentPage);
		} catch (NullPointerException e) {
		}

		Button prev, next;
		prev = (Button) activity.findViewById(R.id.mleft);
		next = (Button) activity.findViewById(R.id.mright);

		// The flag comes from the private "PREFERENCE" file under "INAPPPURCHASE" and is false
		// when that key is absent.
		SharedPreferences sharedPreferences = activity.getSharedPreferences(
				"PREFERENCE", activity.MODE_PRIVATE);
		purchased = sharedPreferences.getBoolean("INAPPPURCHASE", false);

		next.setOnClickListener(new NextDayClickListener(this));
		prev.setOnClickListener(new PrevDayClickListener(this));
		next.setOnLongClickListener(new RightLongClickListener(this));
		prev.setOnLongClickListener(new LeftLongClickListener(this));
	}

	/**
	 * Uses a fixed 14 pages with no dates array, so every page shows the given date. nextLabel and
	 * prevLabel keep their empty defaults, and the purchase flag is not read here. The Alt
	 * listener classes are used for the buttons.
	 */
	public DayFlipper(Activity activity, String[] titles, int currentPage,
			String date) {

		this.pageCount = 14;
		this.activity = activity;
		this.dates = null;
		this.titles = titles;
		this.currentPage = currentPage;
		this.defaultDate = date;

		adapter = new DayPagerAdapter(this, this.dates, this.titles);

		flipper = (ViewPager) activity.findViewById(R.id.flipper);
		flipper.setAdapter(adapter);
		flipper.setCurrentItem(currentPage);

		Button prev, next;
		prev = (Button) activity.findViewById(R.id.mleft);
		next = (Button) activity.findViewById(R.id.mright);
		next.setOnClickListener(new NextDayClickAltListener(this));
		prev.setOnClickListener(new PrevDayClickAltListener(this));
		next.setOnLongClickListener(new RightLongClickAltListener(this));
		prev.setOnLongClickListener(new LeftLongClickAltListener(this));
	}

	/**
	 * The guard tests the pager's current item, not the requested page. ViewPager clamps
	 * out-of-range requests, so from item 11 of 12 a request for 12 leaves the pager at 11, and
	 * currentPage becomes 11.
	 */
	public final void goToPage(int page) {

		if (flipper.getCurrentItem() > pageCount
				|| flipper.getCurrentItem() < 0) {
		} else {
			flipper.setCurrentItem(page, true);
			currentPage = flipper.getCurrentItem();
		}
	}

	/**
	 * When the user has not purchased, this calls AppConfig.instance.isTablet(activity) and
	 * discards the result. It does not check adsEnabled first.
	 */
	public final void showNextPage() {

		SharedPreferences sharedPreferences = activity.getSharedPreferences(
				"PREFERENCE", activity.MODE_PRIVATE);
		this.purchased = sharedPreferences.getBoolean("INAPPPURCHASE", false);
		if (!purchased) {
			AppConfig.instance.isTablet(activity);
		}

		// On the last page a toast with nextLabel is shown first. PanchangamList substitutes a
		// fixed literal, and DhinaphalamListedPage gets no toast.
		if (flipper.getCurrentItem() == (pageCount-1)) {
			String next = nextLabel;
			if( activity.getClass() == PanchangamList.class)
			{
				next = "1194 (2019)";
			}
			if (activity.getClass() != DhinaphalamListedPage.class) {
				ToastHelper ts = new ToastHelper();
				ts.show(next + " \u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32 ", activity.getApplicationContext());
			}
		}
		// The step is still requested on the last page, where the pager keeps the current item.
		goToPage(flipper.getCurrentItem() + 1);
	}

	public final void showPrevPage() {

		SharedPreferences sharedPreferences = activity.getSharedPreferences(
				"PREFERENCE", activity.MODE_PRIVATE);
		this.purchased = sharedPreferences.getBoolean("INAPPPURCHASE", false);
		// Unlike showNextPage, this path also requires AppConfig.adsEnabled before calling
		// isTablet.
		if (!purchased) {
			if(AppConfig.adsEnabled==true)
			{
				AppConfig.instance.isTablet(activity);
			}

		}
		// On the first page a toast is shown with prevLabel, or with a fixed literal on
		// PanchangamList.
		if (flipper.getCurrentItem() == 0) {
			String prev = prevLabel;
			if( activity.getClass() == PanchangamList.class)
			{
				prev = "1193(2017)";
			}
			if (activity.getClass() != DhinaphalamListedPage.class) {
				ToastHelper ts = new ToastHelper();
				ts.show(prev + " \u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32 ", activity.getApplicationContext());
			}

		}
		goToPage(flipper.getCurrentItem() - 1);
	}
}
