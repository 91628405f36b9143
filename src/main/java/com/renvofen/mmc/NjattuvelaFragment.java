/*
 * Shows one month's list of text lines as bulleted rows inside a themed screen whose month pages
 * scroll in a pager. onCreateView applies the saved theme, inflates the layout, hides the help
 * button, wires the drawer button and sends an analytics screen hit. onResume sets up the footer
 * for ads or a static image, reads the font preference and text color, opens CalendarData for the
 * starting page, years and month names, and calls populateLines before building the DayFlipper.
 * populateLines reads fontSize and textColor, so onResume must set them before it runs.
 */
package com.renvofen.mmc;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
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
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.calendardb.NjattuvelaLoader;
import com.renvofen.mmc.model.NjattuvelaRecord;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.util.ArrayList;

public final class NjattuvelaFragment extends Fragment {
   
	LinearLayout footerLayout;
	AdView bottomAdView;
	/**
	 * Page index counted across years, twelve per year: position / 12 picks the entry in years,
	 * and CalendarData.getMonthNumber turns the position into a month from 1 to 12.
	 */
	int currentPosition;
	View rootView;
	/**
	 * Holds the "font" preference; populateLines compares it to "large" and "medium", so it must
	 * be set before that call.
	 */
	String fontSize;
	int textColor;
	LinearLayout contentLayout;
	Typeface typeface;
	CalendarData dataLoader;
	String[] months;
	Integer[] years;
	private String lastText = "";
	/**
	 * Each onResume replaces it with a new adapter.
	 */
	DayFlipper dayFlipper;
	ImageView drawerButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("methoddd===", "onCreateView");
		int themeNo = new SettingsReader(getActivity()).getThemeNumber();
		ThemeApplier.applyTheme(getActivity(), themeNo);
		rootView = inflater.inflate(R.layout.njattuvela, container, false);
		ImageView helpShow = (ImageView) rootView
				.findViewById(R.id.helpshow_but);
		helpShow.setVisibility(View.GONE);
		drawerButton = (ImageView) rootView
				.findViewById(R.id.img_drawer);
		drawerButton.setOnClickListener(new NjattuvelaNavClickListener(this));
		// Any exception from the analytics call, including the cast of the Application to
		// ManoramaCalendar, is swallowed so the view is still returned.
		try {
				Tracker t = ((ManoramaCalendar) getActivity().getApplication()).getTracker(TrackerId.APP_TRACKER);
				t.a("Njattuvela 2018 Free");
				t.send(new HitBuilders.AppViewBuilder().build());
		} catch (Exception e) {

		}
		return rootView;

	}

	@Override
	public void onResume() {
		super.onResume();
		
			// The footer is fetched and given a new NjattuvelaLinkClickListener on every resume,
			// so a tap opens the month link.
			footerLayout = (LinearLayout) rootView
					.findViewById(R.id.adview_footer_layout);
			footerLayout.setOnClickListener(new NjattuvelaLinkClickListener(
					this));
			// Ads are shown only when the in-app purchase has not been made
			if (!getActivity().getSharedPreferences(
					"PREFERENCE", 0).getBoolean(
					"INAPPPURCHASE", false)) {

				// AppConfig.instance keeps this activity while the fragment is resumed; onPause
				// sets it back to null.
				AppConfig.instance.setActivity(getActivity());

				if (AppConfig.adsEnabled) {

					bottomAdView = (AdView) rootView
							.findViewById(R.id.ad_view_bottom);
					AdLoader adLoader = new AdLoader();
					adLoader.loadAdRequest(bottomAdView);
					footerLayout.setVisibility(View.VISIBLE);
					footerLayout.setBackgroundResource(0);

				} else {
					// bottomAdView keeps whatever an earlier onResume assigned, so it can be
					// non-null here although this branch never assigns it.
					if (bottomAdView != null)
						bottomAdView.d();
					if (AppConfig.isTablet(getActivity())) {
						footerLayout
								.setBackgroundResource(R.drawable.static_add_image_tab);
					} else {
						footerLayout
								.setBackgroundResource(R.drawable.static_add_image_mob);
					}

				}
			

			} else {

				footerLayout.setVisibility(View.GONE);

			}

		// Runs whatever the purchase state: when AppConfig.adsLoaded is set, the footer is made
		// visible with the month icon and the banner view is hidden, after the branch above has
		// run.
		if (AppConfig.adsLoaded) {
				AppConfig.instance.setActivity(getActivity());
				getActivity();
				String month = AppConfig.getMonthBottomIcon();
				if (!month.equals(" ")) {
					int id = getResources().getIdentifier(month, "drawable",
							getActivity().getPackageName());
					Drawable drawable = getActivity().getResources().getDrawable(
							id);
					if (android.os.Build.VERSION.SDK_INT >= 16) {
						footerLayout.setBackground(drawable);
					}

				}

				footerLayout.setVisibility(View.VISIBLE);
				bottomAdView = (AdView) rootView
						.findViewById(R.id.ad_view_bottom);
				bottomAdView.setVisibility(View.GONE);
		}

	fontSize = SettingsReader.getPreference("font", getActivity()
			.getApplicationContext());
		TypedValue typedValue = new TypedValue();
		getActivity().getTheme().resolveAttribute(
				R.attr.namaskaramTableNormalText, typedValue, true);
		textColor = typedValue.data;

		try {

			dataLoader = new CalendarData(getActivity());
			dataLoader.open();

			// Element 0 of getCurrentIndices is the starting page; a negative value is clamped to
			// the first page below.
			currentPosition = dataLoader.getCurrentIndices()[0];
			years = dataLoader.getYears();
			months = dataLoader.getMonthNames();

		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

		
		if (currentPosition < 0) {
			currentPosition = 0;
		}

		// Twelve pages per year
		String calyear = "" + years[(currentPosition) / 12];

		// The year comes from currentPosition / 12, and any year other than AppConfig.currentYear is
		// replaced by it.
		if (Integer.parseInt(calyear) != Integer
				.parseInt(AppConfig.currentYear)) {
			calyear = AppConfig.currentYear;
		} 
		// populateLines reads AppConfig.selectedYear, so the year is stored before it is called.
		AppConfig.setSelectedYear(calyear);
		// The month goes in unpadded, e.g. page 12 passes "1", whereas TableFragment pads the same
		// month to "01".
		populateLines("" + CalendarData.getMonthNumber(currentPosition));
		dayFlipper = new DayFlipper(getActivity(), months.length, null,
				months, currentPosition,
				"\u0d1e\u0d3e\u0d31\u0d4d\u0d31\u0d41\u0d35\u0d47\u0d32",dataLoader.getYears());

		// Page changes reload the lines through NjattuvelaPageChangeListener.
		dayFlipper.getFlipper().setOnPageChangeListener(
				
				new NjattuvelaPageChangeListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
			AppConfig.instance.activity = null;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Rebuilds the linear_njattuvela layout for one month: it empties it, loads the
	 * NjattuvelaRecord lines for that month and AppConfig.selectedYear, and adds one row per line.
	 * The layout is found through the activity, so the fragment's view must be attached.
	 */
	public void populateLines(String currentMonth) {
		contentLayout = (LinearLayout) getActivity().findViewById(
				R.id.linear_njattuvela);
		contentLayout.removeAllViews();
		typeface = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/PanchariUniN.ttf");
																	
		// Reapplies the current-year fallback to AppConfig.selectedYear itself, so only
		// current-year lines are requested.
		int selectedYear = Integer.parseInt(AppConfig.selectedYear);

		if (selectedYear != Integer.parseInt(AppConfig.currentYear)) {
			AppConfig.selectedYear = AppConfig.currentYear;
		}

		String calyear = AppConfig.selectedYear;

		ArrayList<NjattuvelaRecord> lines = NjattuvelaLoader.getNjattuvela(
				getActivity(), currentMonth, calyear);

		// An empty list leaves the layout empty; each row is a horizontal pair of a bullet column
		// and the text view.
		for (int index = 0, listSize = lines.size(); index < listSize; index++) {
			lastText = lines.get(index).getText().trim();

			String text = lastText;

			LinearLayout layout = new LinearLayout(getActivity());
			LinearLayout layoutcolumn1 = new LinearLayout(getActivity());
			TextView textView2 = new TextView(getActivity());

			TextView tv = new TextView(getActivity());
			
			
			
			// The bullet always gets the small heading style; only the text's style follows
			// fontSize, and any value other than "large" or "medium" falls to the small style.
			if (fontSize.equals("large")) {
				textView2.setTextAppearance(getActivity().getApplicationContext(),
						R.style.txt_mal_normal_small_head);
				tv.setTextAppearance(getActivity().getApplicationContext(),
						R.style.txt_mal_normal_large);
			} else if (fontSize.equals("medium")) {
				textView2.setTextAppearance(getActivity().getApplicationContext(),
						R.style.txt_mal_normal_small_head);
				tv.setTextAppearance(getActivity().getApplicationContext(),
						R.style.txt_mal_normal_medium);
			} else {
				
				textView2.setTextAppearance(getActivity().getApplicationContext(),
						R.style.txt_mal_normal_small_head);
				tv.setTextAppearance(getActivity().getApplicationContext(),
						R.style.txt_mal_normal_small);
			}

			textView2.setText("◦ ");
			textView2.setTextColor(textColor);
			// The 18-pixel top padding, in raw pixels rather than dp, lowers the bullet relative
			// to the text.
			textView2.setPadding(0, 18, 0, 0);
			layoutcolumn1.addView(textView2);
			layout.addView(layoutcolumn1);
			tv.setText(text.trim());
			tv.setTypeface(typeface);
			tv.setPadding(5, 0, 5, 0);
			tv.setTextColor(textColor);
			layout.addView(tv);
			contentLayout.addView(layout);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	    GoogleAnalytics.getInstance(getActivity()).a(getActivity());

	}

	@Override
	public void onStop() {
		super.onStop();
	
	    GoogleAnalytics.getInstance(getActivity()).e();
	}

	
}
