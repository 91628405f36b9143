/*
 * Drives a ViewPager of month pages and the previous and next buttons beside it. The constructor
 * binds a MonthPagerAdapter to R.id.flipper, derives the end labels from dataId, reads the
 * purchase flag, and wires clicks to showNextPage or showPrevPage and long presses to JumpToDate.
 * Each step refreshes the flag, shows a toast when already at either end unless the activity is
 * DhinaphalamListedPage, and then moves the pager through goToPage.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.Button;

import com.renvofen.mmc.helpers.ToastHelper;
import com.renvofen.mmc.organizer.DhinaphalamListedPage;
import com.renvofen.mmc.panchangam.PanchangamList;
import com.renvofen.mmc.year.R;

public final class MonthFlipper {

	int currentPage = 0;
	int pageCount;
	Activity activity;
	String[] dates;
	String[] titles;
	private MonthPagerAdapter adapter;
	private ViewPager flipper;
	String defaultDate="";
	String nextLabel="";
	String prevLabel="";
	boolean purchased;

	
	public final ViewPager getFlipper() {
		return flipper;
	}

	/**
	 * dataId must hold at least one element. For example, dataId {3, 4} gives nextLabel "5" and
	 * prevLabel "2".
	 */
	public MonthFlipper(Activity activity, int pageCount, String[] dates,
						String[] titles, int currentPage, Integer dataId[]) {

		this.pageCount = pageCount;
		this.activity = activity;
		this.dates = dates;
		this.titles = titles;
		this.currentPage = currentPage;
		// MonthPagerAdapter falls back to this value only when dates is null.
		this.defaultDate = null;
		this.nextLabel = (dataId[dataId.length - 1] + 1) +"";
		this.prevLabel = (dataId[0] - 1) +"";
		adapter = new MonthPagerAdapter(this, this.dates, this.titles); 

		flipper = ((ViewPager) activity.findViewById(R.id.flipper));
		// A NullPointerException from a missing pager is caught, so the button wiring below still
		// runs.
		try {
			flipper.setAdapter(adapter);
			flipper.setCurrentItem(currentPage);
		} catch(NullPointerException e) {
			
		}
		
		Button prev, next;
		prev = (Button) activity.findViewById(R.id.mleft);
		next = (Button) activity.findViewById(R.id.mright);

		SharedPreferences sharedPreferences = activity.getSharedPreferences(
				"PREFERENCE", activity.MODE_PRIVATE);
		this.purchased = sharedPreferences.getBoolean("INAPPPURCHASE", false);
		next.setOnClickListener(new NextMonthClickListener(this));
		prev.setOnClickListener(new PrevMonthClickListener(this));
		next.setOnLongClickListener(new RightMonthLongClickListener(this));
		prev.setOnLongClickListener(new LeftMonthLongClickListener(this));
	}

	/**
	 * The guard checks the pager's current item, not the requested page. ViewPager clamps the
	 * request to the adapter range, and currentPage records the result.
	 */
	private void goToPage(int page) {  
			if (flipper.getCurrentItem() > pageCount
					|| flipper.getCurrentItem() < 0) {

			} else {
				flipper.setCurrentItem(page, true);
				currentPage = flipper.getCurrentItem();
			}
		
	}

	public final void showNextPage() 
	{

		SharedPreferences sharedPreferences = activity.getSharedPreferences(
				"PREFERENCE", activity.MODE_PRIVATE);
		this.purchased = sharedPreferences.getBoolean("INAPPPURCHASE", false);
		// Without a purchase, this logs and calls isTablet without checking adsEnabled.
		if (!this.purchased)
		{
			Log.i("Tag ", "setSwipe called Flipper flipRight");
			AppConfig.instance.isTablet(activity);
		}
		
		// At the last page the toast uses nextLabel, or a fixed literal on PanchangamList.
		if (flipper.getCurrentItem() == pageCount-1) {
			String next = nextLabel;
			if( activity.getClass() == PanchangamList.class)
			{
				next = "1193 (2018)";
			}
			if (activity.getClass() != DhinaphalamListedPage.class) {
				ToastHelper ts = new ToastHelper();
				ts.show(next + " \u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32 ", activity.getApplicationContext());
			}
		}
		goToPage(flipper.getCurrentItem( ) + 1);

	}

	public final void showPrevPage() 
	{

		SharedPreferences sharedPreferences = activity.getSharedPreferences(
				"PREFERENCE", activity.MODE_PRIVATE);
		this.purchased = sharedPreferences.getBoolean("INAPPPURCHASE", false);
		if (!purchased)
		{
			// Only the backward path requires adsEnabled.
			if(AppConfig.adsEnabled==true)
			{
				Log.i("Tag ", "setSwipe called Flipper flipLeft");
				AppConfig.instance.isTablet(activity);
			}

		}
		
		
		// At the first page the toast uses prevLabel, or a fixed literal on PanchangamList.
		if (flipper.getCurrentItem() == 0)
		{
			String prev = prevLabel;
			if( activity.getClass() == PanchangamList.class)
			{
				prev = "1189(2013)";
			}
			if (activity.getClass() != DhinaphalamListedPage.class) {
				ToastHelper ts = new ToastHelper();
				ts.show(prev + " \u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32 ", activity.getApplicationContext());
			}

			
		}
		goToPage(flipper.getCurrentItem( ) - 1);
	}

}
