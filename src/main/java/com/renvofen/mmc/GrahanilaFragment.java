/*
 * Shows one month's record from GrehanilaLoader as a grid of text cells sized from the screen, on
 * a screen with a drawer button and an ad footer. onCreateView inflates the layout and wires the
 * drawer button. onResume sets up the footer from the purchase flag and ad state, loads
 * CalendarData to find today's page, and builds a DayFlipper whose page changes go to
 * GrahanilaPageChangeListener; it then calls showMonth. showMonth looks its views up through the
 * activity, so it needs the fragment's view attached, as it is from onResume onward. AppConfig's
 * selected year is kept equal to AppConfig.currentYear.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.calendardb.GrehanilaLoader;
import com.renvofen.mmc.model.GrehanilaRecord;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

public final class GrahanilaFragment extends Fragment {

	// widgets
	TextView cell1;
	TextView cell2;
	TextView cell3;
	TextView cell4;
	TextView cell5;
	TextView cell6;
	TextView cell7;
	TextView cell8;
	TextView cell9;
	TextView cell10;
	TextView cell11;
	TextView cell12;
	TextView cellCenter;
	View rootView;
	ImageView drawerButton;
	AdView topAdView;
	AdView bottomAdView;
	LinearLayout footerLayout;
	
	
	/**
	 * Index of today's page, taken from CalendarData and never below 0. yearValues is indexed with
	 * startPage / 12, so each year covers twelve pages.
	 */
	int startPage;
	Integer[] yearValues;
	String[] names;
	Typeface typeface;
	DayFlipper dayFlipper;
	CalendarData calendarData;
	
	/**
	 * Screen size and derived cell size in pixels, recomputed on every showMonth call.
	 */
	public int sideSpacing = 0;
	public int topSpacing = 0;
	public int bottomSpacing = 0;
	public int screenWidth = 0;
	public int screenHeight = 0;
	public int cellWidth = 0;
	public int cellHeight = 0;
	/**
	 * Record currently shown. showMonth replaces a null result from the loader with an empty
	 * GrehanilaRecord, so the cell setters always have an object.
	 */
	GrehanilaRecord record = null;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
		Log.i("methoddd===","onCreateView");
			// Any exception during analytics setup, including a failed cast of the application, is
			// swallowed so the view is still built.
			try {
				Tracker t = ((ManoramaCalendar) getActivity().getApplication()).getTracker(TrackerId.APP_TRACKER);
		        t.a("Grahanila 2018 Free");
		        t.a(new HitBuilders.AppViewBuilder().a());
			} catch (Exception e) {
			}
        
	        Activity activity = getActivity();
	        SettingsReader settingsReader = new SettingsReader(activity);
	        ThemeApplier.apply(activity, settingsReader.getSelectedTheme());
	        rootView = inflater.inflate(R.layout.grahanila, container, false);


	        drawerButton = (ImageView)rootView.findViewById(R.id.img_drawer);
			drawerButton.setOnClickListener(new DrawerOpenListener(this));
			
			// This screen has no help overlay, so the help button in the shared layout is hidden.
			ImageView helpButton = (ImageView)rootView.findViewById(R.id.helpshow_but);
			helpButton.setVisibility(View.GONE);
	
	        return rootView;
	}
	

	@Override
	public void onResume() {
		super.onResume();
		
		// The footer and its listener are looked up again on every resume, from the view inflated
		// in onCreateView.
		footerLayout = (LinearLayout) rootView.findViewById(R.id.adview_footer_layout);
		footerLayout.setOnClickListener(new OpenUrlClickListener(this));
		
		
		// The purchase flag lives in the "PREFERENCE" file; a missing key counts as not purchased.
		boolean inAppPurchased = getActivity().getSharedPreferences("PREFERENCE",0).getBoolean("INAPPPURCHASE",false);
        if (!inAppPurchased) {
			InterstitialAdManager appConfig = AppConfig.instance;
			appConfig.setActivity(getActivity());
			// With ads enabled, the bottom ad is requested and the footer shows it on a cleared
			// background. Otherwise d() is called on any existing ad view, and the footer shows a
			// static image chosen for tablet or phone.
			if(AppConfig.adsEnabled){
				bottomAdView = (AdView)rootView.findViewById(R.id.ad_view_bottom);
				new AdLoader();
				AdLoader.loadAdRequest(bottomAdView);
				
				footerLayout.setVisibility(View.VISIBLE);
				footerLayout.setBackgroundResource(0);
			}else{
				if (bottomAdView != null) {
					bottomAdView.d();
				}
				if(AppConfig.isTablet(getActivity())){
					footerLayout.setBackgroundResource(R.drawable.static_add_image_tab);
				}else{
					footerLayout.setBackgroundResource(R.drawable.static_add_image_mob);
				}
				
			}
		} else {
			footerLayout.setVisibility(View.GONE);
		}
		
		// This block runs after the purchase branch and overrides it when AppConfig.adsLoaded is
		// true. The footer is made visible and gets the drawable named by getMonthBottomIcon(),
		// unless that name is a single space, and the bottom ad view is hidden.
		if (AppConfig.adsLoaded) {
			InterstitialAdManager appConfig = AppConfig.instance;
			appConfig.setActivity(getActivity());
			
			String getimage = AppConfig.getMonthBottomIcon();
			if (!getimage.equals(" ")){
				int drawableResourceId = this.getResources().getIdentifier(getimage, "drawable", getActivity().getPackageName());
				Drawable drawable = getActivity().getResources().getDrawable(drawableResourceId);
				// View.setBackground exists only from API 16; on older devices the footer keeps
				// the background set above.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					footerLayout.setBackground(drawable);}
			}
				footerLayout.setVisibility(View.VISIBLE);				
			
			bottomAdView = (AdView)rootView.findViewById(R.id.ad_view_bottom);
			bottomAdView.setVisibility(View.GONE);
		}

		
		// The font is loaded from assets on each resume and applied to every cell in showMonth.
		typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/PanchariUniN.ttf");
		// If CalendarData fails, the message is printed and startPage keeps its earlier value,
		// which is 0 on the first resume.
		try {
		calendarData = new CalendarData(getActivity());
		calendarData.initialize();
			startPage = calendarData.getTodayPosition()[0];
	 
 
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		// A negative today position, e.g. -1, is clamped to the first page.
		if (startPage < 0) {
			startPage = 0;
 
		}
		yearValues = calendarData.getYears();
		names = calendarData.getPageTitles();
		
		// dayFlipper is replaced on each resume.
		dayFlipper = new DayFlipper(getActivity(), names.length, null, names, startPage, "ഗൃഹനില", calendarData.getYears());
		// Page changes on the new flipper are routed to GrahanilaPageChangeListener with this
		// fragment.
		dayFlipper.getFlipper().setOnPageChangeListener(new GrahanilaPageChangeListener(this));
		// The year of today's page is yearValues[startPage / 12]; e.g. startPage 14 gives
		// yearValues[1]. If it differs from AppConfig.currentYear, the current year is used
		// instead. Both values are parsed as integers, so a non-numeric value throws
		// NumberFormatException.
		String temp = yearValues[startPage/12] + "";
		if(Integer.parseInt(temp) != Integer.parseInt(AppConfig.currentYear)){
			temp = AppConfig.currentYear;
		}
		AppConfig.setSelectedYear(temp);
		// The month to show is derived from the page position by CalendarData.getMonthForPosition.
		showMonth(CalendarData.getMonthForPosition(startPage));
		
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Clears the activity reference handed to the shared InterstitialAdManager in onResume, so
		// it is not held while the fragment is paused.
		InterstitialAdManager appConfig = AppConfig.instance;
		appConfig.activity = null;
	}

	@Override
	public void onDestroy() {
		if (topAdView != null) {
			topAdView.d();
		}
		if (bottomAdView != null) {
			bottomAdView.d();
		}
		super.onDestroy();
	}



	/**
	 * Fills the grid for the given month: it loads the record, sizes the rows and cells from the
	 * screen, and sets font and text on every cell. selectedYear is forced back to currentYear
	 * first, so the printed year always equals it.
	 */
	public void showMonth(int month) {
		
		if (Integer.parseInt(AppConfig.selectedYear) != Integer.parseInt(AppConfig.currentYear)) {
			AppConfig.selectedYear = AppConfig.currentYear;
		}

		String selectedYear = AppConfig.selectedYear;
		System.out.println("Selected year : " + selectedYear);
		System.out.println("Selected month : " + month);
		
		// trialYear and trialMonth are plain copies used only by the log lines below.
		String trialYear = selectedYear;
		int trialMonth = month;
		
		System.out.println("Trial year : " + trialYear);
		System.out.println("Trial month : " + trialMonth);

		// The loader receives only the activity and the month number; no year is passed.
		record = GrehanilaLoader.getGrehanila(getActivity(), month); 
		
		//----------- Initializing display 
		DisplayMetrics metrics = new DisplayMetrics();
				
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Integer division gives cells a quarter of the screen width and an eighth of its height;
		// e.g. 1080 x 1920 gives 270 x 240 pixels. The one-cell top row, two-cell middle block and
		// one-cell bottom row therefore take half the screen height.
		cellWidth = screenWidth/4;
		cellHeight = screenHeight/8;

		// ==================first row===============================
		LinearLayout firstRowLayout = (LinearLayout) getActivity().findViewById(R.id.firstrow);
		// The first row is wrap-content wide and one cell high. This same params object is reused
		// for the last row below, so both rows share one LayoutParams instance.
		LinearLayout.LayoutParams firstRowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, cellHeight);
		firstRowLayout.setLayoutParams(firstRowLayoutParams);
		
		if(record == null){
			record = new GrehanilaRecord();
		}
		Log.v("Gehanila----------",record.getRowCol1()+"");

		// Cells are found through the activity rather than rootView, so this only works once the
		// fragment's view is attached to the activity window.
		cell1 = (TextView) getActivity().findViewById(R.id.rowcol1);
		cell1.setWidth(cellWidth);
		cell1.setTypeface(typeface);
		cell1.setText(record.getRowCol1());
		
		cell2 = (TextView) getActivity().findViewById(R.id.rowcol2);
		cell2.setWidth(cellWidth);
		cell2.setTypeface(typeface);
		cell2.setText(record.getRowCol2());
		
		cell3 = (TextView) getActivity().findViewById(R.id.rowcol3);
		cell3.setWidth(cellWidth);
		cell3.setTypeface(typeface);	
		cell3.setText(record.getRowCol3());
		
		cell4 = (TextView) getActivity().findViewById(R.id.rowcol4);
		cell4.setWidth(cellWidth);
		cell4.setTypeface(typeface);
	    cell4.setText(record.getRowCol4());
	    //=============middle first row==============================
		cell5 = (TextView) getActivity().findViewById(R.id.rowcol5);
		cell5.setWidth(cellWidth);
		cell5.setHeight(cellHeight);
		cell5.setTypeface(typeface);
		cell5.setText(record.getRowCol5());
		
		cell6 = (TextView) getActivity().findViewById(R.id.rowcol6);
		cell6.setWidth(cellWidth);
		cell6.setHeight(cellHeight);
		cell6.setTypeface(typeface);
		cell6.setText(record.getRowCol6());
		
		//============Second middle row================================
		LinearLayout secondMiddleRow = (LinearLayout) getActivity().findViewById(R.id.secondmiddlerow);
		// The centre block is two cells wide and two cells high, e.g. 540 x 480 with the sizes
		// above.
		LinearLayout.LayoutParams secondMiddleRowParams = new LinearLayout.LayoutParams(cellWidth*2, cellHeight*2);
		secondMiddleRow.setLayoutParams(secondMiddleRowParams);
		cellCenter = (TextView) getActivity().findViewById(R.id.rowcolcenter);
		cellCenter.setWidth(cellWidth*2);
		cellCenter.setHeight(cellHeight*2);
		cellCenter.setTypeface(typeface);
		cellCenter.setText(record.getCenter());

		//==========last middle row========================================
		cell7 = (TextView) getActivity().findViewById(R.id.rowcol7);
		cell7.setWidth(cellWidth);
		cell7.setHeight(cellHeight);
		cell7.setTypeface(typeface);
		cell7.setText(record.getRowCol7());
		
		cell8 = (TextView) getActivity().findViewById(R.id.rowcol8);
		cell8.setWidth(cellWidth);
		cell8.setHeight(cellHeight);
		cell8.setTypeface(typeface);
		cell8.setText(record.getRowCol8());
		
		//===================last row========================
		LinearLayout lastRowLayout = (LinearLayout) getActivity().findViewById(R.id.lastrowlayout);
		// Reuses firstRowLayoutParams, so any later change to that object would resize both rows.
		lastRowLayout.setLayoutParams(firstRowLayoutParams);
		
		
		cell9 = (TextView) getActivity().findViewById(R.id.rowcol9);
		cell9.setWidth(cellWidth);
		cell9.setTypeface(typeface);
		cell9.setText(record.getRowCol9());
		
		cell10 = (TextView) getActivity().findViewById(R.id.rowcol10);
		cell10.setWidth(cellWidth);
		cell10.setTypeface(typeface);
		cell10.setText(record.getRowCol10());
		
		cell11 = (TextView) getActivity().findViewById(R.id.rowcol11);
		cell11.setWidth(cellWidth);
		cell11.setTypeface(typeface);
		cell11.setText(record.getRowCol11());
		
		
		cell12 = (TextView) getActivity().findViewById(R.id.rowcol12);
		cell12.setWidth(cellWidth);
		cell12.setTypeface(typeface);
		cell12.setText(record.getRowCol12());
		
		
	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.a((Context) getActivity()).a(getActivity());
		
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.a((Context) getActivity()).e();
	}
}
