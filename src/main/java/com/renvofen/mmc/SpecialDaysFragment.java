/*
 * Shows the special days of one month. onCreateView inflates the themed layout, wires the drawer
 * button and logs a screen view. onResume does the rest on each return: it sets up the footer and
 * ads from the purchase flag and AppConfig, shows a help overlay on first use, and loads calendar
 * data. It then fills the list for the selected month and builds the DayFlipper pager. onResume
 * reads rootView, so it relies on onCreateView having run first. onPause drops the activity from
 * AppConfig, and onDestroy releases the ad views.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.adapters.SpecialDayAdapter;
import com.renvofen.mmc.calendardb.SpecialDayListLoader;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;
import com.renvofen.mmc.theme.ThemeApplier;

import java.util.ArrayList;

/**
 * Lists the special days for one month. A DayFlipper pager changes the month, and
 * SpecialDaysPageChangeListener reloads the list.
 */
public class SpecialDaysFragment extends Fragment {
	private static final String TAG = SpecialDaysFragment.class
			.getSimpleName();

	/**
	 * A month index across all loaded years; dividing it by 12 gives the index into years.
	 */
	int selectedPosition;
	View rootView;
	ListView listView;
	/**
	 * The pager from this fragment's most recent onResume.
	 */
	DayFlipper dayFlipper;
	/**
	 * SpecialDayItemClickListener indexes this by list position, so it must be the same list the adapter
	 * on listView shows.
	 */
	ArrayList entries;
	Integer[] years;
	String[] months;
	CalendarData calendarData;
	AdView topAdView;
	AdView bottomAdView;
	Context context;
	ImageButton helpButton;
	LinearLayout footerLayout;
	ImageView drawerButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept for the help dialog, which is built from this context.
		context = getActivity();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Log.i("methoddd===", "onCreateView");

		SettingsReader reader = new SettingsReader(getActivity());
		String themeName = reader.getTheme();

		ThemeApplier.apply(getActivity(), themeName);
		rootView = inflater.inflate(R.layout.special_days, container, false);

		drawerButton = (ImageView) rootView.findViewById(R.id.img_drawer);
		drawerButton.setOnClickListener(new SpecialDaysDrawerClickListener(this));

		try {
			ManoramaCalendar application = (ManoramaCalendar) getActivity()
					.getApplication();
			Tracker mTracker = application.getTracker(TrackerId.APP_TRACKER);
			mTracker.a("Pradana Divasangal 2018 Free");
			mTracker.a(new HitBuilders.AppViewBuilder().a());
		} catch (Exception e) {
		}

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e("Tag ", "Global.SelectedWeekMonth " + AppConfig.monthPart);
		// Reset here and replaced below by the loaded list before the adapter is set.
		entries = new ArrayList();

		// Looked up in the activity's views, not in rootView, so the activity's layout must
		// contain listView1 when this runs.
		listView = (ListView) getActivity().findViewById(R.id.listView1);
		footerLayout = (LinearLayout) rootView
				.findViewById(R.id.adview_footer_layout);
		footerLayout.setOnClickListener(new FooterLinkListener(this));

		// Buyers get no footer. Other users get a live bottom ad when AppConfig.adsEnabled is set,
		// and otherwise a static image sized for tablet or phone.
		boolean isPurchased = getActivity()
				.getSharedPreferences("PREFERENCE", getActivity().MODE_PRIVATE)
				.getBoolean("INAPPPURCHASE", false);

		if (!isPurchased) {
			AppConfig.instance.attach(getActivity());

			if (AppConfig.adsEnabled) {

				bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);

				AdLoader loader = new AdLoader();
				loader.loadAdRequest(bottomAdView);

				footerLayout.setVisibility(View.VISIBLE);
				// Resource 0 clears the background, so the footer shows only the ad view.
				footerLayout.setBackgroundResource(0);
			} else {
				if (bottomAdView != null)
					bottomAdView.d();
				if (AppConfig.isTablet(getActivity()))
					footerLayout
							.setBackgroundResource(R.drawable.static_add_image_tab);
				else
					footerLayout
							.setBackgroundResource(R.drawable.static_add_image_mob);
			}
		} else {
			footerLayout.setVisibility(View.GONE);
		}

		// Runs after the purchase branch and overrides it. When ads are loaded, the footer is made
		// visible again, even for buyers, and the bottom ad view is hidden behind the month
		// drawable.
		if (AppConfig.adsLoaded) {
			AppConfig.instance.attach(getActivity());

			String monthBottom = AppConfig
					.getMonthBottomIcon();
			if (!monthBottom.equals(" ")) {
				int resId = getResources().getIdentifier(monthBottom,
						"drawable", getActivity().getPackageName());
				Drawable drawable = getActivity().getResources()
						.getDrawable(resId);
				// setBackground exists from API 16 on, so older devices skip the month drawable.
				if (Build.VERSION.SDK_INT >= 16) {
					footerLayout.setBackground(drawable);
				}
			}

			footerLayout.setVisibility(View.VISIBLE);

			bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
			bottomAdView.setVisibility(View.GONE);
		}

		// show help
		boolean firstlaunch = getActivity()
				.getSharedPreferences("PREFERENCES", getActivity().MODE_PRIVATE)
				.getBoolean("firstspecialday", true);
		// The flag is written false before the overlay appears, so the overlay shows only on the
		// first resume after the preference is created.
		if (firstlaunch) {
			getActivity()
					.getSharedPreferences("PREFERENCES", getActivity().MODE_PRIVATE)
					.edit().putBoolean("firstspecialday", false).commit();
			showHelpOverlay();
		}

		// This local hides the listView field. It comes from the same id lookup, and the help
		// button listener receives this copy.
		ListView listView = (ListView) getActivity().findViewById(
				R.id.listView1);

		helpButton = (ImageButton) getActivity().findViewById(
				R.id.helpshow_but);
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setOnClickListener(new SpecialDaysHelpOverlayClickListener(this,
				listView));

		calendarData = new CalendarData(getActivity());

		calendarData.load();
		calendarData.prepare();

		years = calendarData.getYears();
		months = calendarData.getMonths();

		if (selectedPosition < 0)
			selectedPosition = 0;

		// The first entry of getPositions chooses the month, and a negative value is clamped to 0,
		// the first month.
		selectedPosition = calendarData.getPositions()[0];

		if (selectedPosition < 0)
			selectedPosition = 0;

		// Example: selectedPosition 14 gives years[1], the second loaded year. If that year
		// differs from AppConfig.currentYear, the current year is used instead, so the list always
		// shows the current year's special days.
		String calYear = "" + years[selectedPosition / 12];

		if (Integer.parseInt(calYear) != Integer
				.parseInt(AppConfig.currentYear)) {
			calYear = AppConfig.currentYear;
		}

		AppConfig.setSelectedYear((calYear));
		Log.e("Tag ", "pradhana currentpos " + selectedPosition + " calYear "
				+ calYear);

		// Loaded for the month number of the selected position in calYear. The same list goes to
		// the adapter and stays in entries.
		entries = new SpecialDayListLoader()
				.getSpecialDays(
						getActivity(),
						calendarData.getMonthNumber(selectedPosition),
						calYear);

		SpecialDayAdapter adapter = new SpecialDayAdapter(getActivity(),
				entries);
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new SpecialDayItemClickListener(this));

		// The pager gets one page per entry in months and opens at selectedPosition, so that
		// position is read as an index into months.
		dayFlipper = new DayFlipper(getActivity(), months.length,
				null, months, selectedPosition, "\u0d2a\u0d4d\u0d30\u0d27\u0d3e\u0d28 \u0d26\u0d3f\u0d35\u0d38\u0d19\u0d4d\u0d19\u0d7e",
				calendarData.getYears());

		dayFlipper.getFlipper().setOnPageChangeListener(new SpecialDaysPageChangeListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Drops the activity that onResume attached to AppConfig.instance.
		AppConfig.instance.activity = null;
	}

	@Override
	public void onDestroy() {

		// Each ad view that exists is released with d() before the superclass teardown runs.
		if (topAdView != null)
			topAdView.d();

		if (bottomAdView != null)
			bottomAdView.d();

		super.onDestroy();
	}

	/**
	 * Shows a full-screen translucent help dialog. Users who have not bought the app and have ads
	 * enabled get the admob layout variant, and everyone else gets the plain one. A tap on the
	 * overlay's root layout dismisses it through SpecialDaysHelpDismissListener.
	 */
	final void showHelpOverlay() {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		boolean isPurchased = getActivity()
				.getSharedPreferences("PREFERENCE", getActivity().MODE_PRIVATE)
				.getBoolean("INAPPPURCHASE", false);

		if (!isPurchased && AppConfig.adsEnabled) {
			dialog.setContentView(R.layout.overlayhelp_tapdateview_withadmob);
		} else {
			dialog.setContentView(R.layout.overlayhelp_tapdateview);
		}

		RelativeLayout layout = (RelativeLayout) dialog
				.findViewById(R.id.help_overlay_day_layout);

		layout.setOnClickListener(new SpecialDaysHelpDismissListener(this, dialog));

		dialog.show();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Activity-level analytics reporting starts here and stops in onStop, so it covers the
		// time the fragment is started.
		GoogleAnalytics.a((Context) getActivity()).a(getActivity());
	}

	@Override
	public void onStop() {
		super.onStop();

		GoogleAnalytics.a((Context) getActivity()).e();
	}
}
