/*
 * Shows one month's stored birth dates in a list inside a day flipper, with an inline ad row and a
 * footer banner that depend on purchase and network state. onCreate works out today's month as a
 * two-digit string, and onStart builds the flipper, fills the list through loadMonth and attaches
 * the listeners. onResume sets up the footer and shows the help overlay on the first visit only.
 * The purchase flag comes from shared preferences and the ad flags from AppConfig, and together
 * they decide both the inline ad row and the footer.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.organizer.BirthDateDao;
import com.renvofen.mmc.organizer.DhinaphalamEntry;
import com.renvofen.mmc.organizer.DhinaphalamListAdapter;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.util.ArrayList;

public final class DinaphalamListFragment extends Fragment {

	View rootView;
	CalendarData calendarHelper;
	/**
	 * Page index of today's month from CalendarData; it stays 0 when loading fails.
	 */
	int currentMonthPage;

	/**
	 * Set from CalendarData's page names in onCreate; static, so it keeps its last value if a
	 * later load throws.
	 */
	public static String dayNames[];
	private int themeId;
	/**
	 * Static so DinaphalamPageChangeListener can move the flipper; rebuilt on every onStart.
	 */
	public static DayFlipper flipper;
	boolean isPurchased;
	LinearLayout footerLayout;

	Context context;
	ImageButton helpButton;
	/**
	 * Two-digit month number set in onCreate, such as "03"; onStart passes it plus one to
	 * loadMonth.
	 */
	String monthIndex;
	ImageView drawerButton;

	AdView topAdView, bottomAdView;

	ListView listView;
	Typeface typeface;
	DhinaphalamListAdapter dayAdapter;
	DhinaphalamEntry noteItem = null;
	

	/**
	 * Holds 14 entries, one per flipper page index 0 to 13 that DinaphalamPageChangeListener handles.
	 */
	String monthNames[] = { "\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f ", "\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f",
			"\u0d2b\u0d46\u0d2c\u0d4d\u0d30\u0d41\u0d35\u0d30\u0d3f", "\u0d2e\u0d3e\u0d7c\u0d1a\u0d4d\u0d1a\u0d4d",
			"\u0d0f\u0d2a\u0d4d\u0d30\u0d3f\u0d7d", "\u0d2e\u0d47\u0d2f\u0d4d", "\u0d1c\u0d42\u0d7a",
			"\u0d1c\u0d42\u0d32\u0d48", "\u0d13\u0d17\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d",
			"\u0d38\u0d46\u0d2a\u0d4d\u0d31\u0d4d\u0d31\u0d02\u0d2c\u0d7c",
			"\u0d12\u0d15\u0d4d\u0d1f\u0d4b\u0d2c\u0d7c", "\u0d28\u0d35\u0d02\u0d2c\u0d7c",
			"\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c", "" };

	/**
	 * Query keys for BirthDateDao, 14 entries; loadMonth(n) uses monthKeys[n - 1], so monthIndex
	 * "03" leads to monthKeys[3].
	 */
	String monthKeys[] = {"\u00bc-\u00c8\u00e1-\u00d5-\u00f8\u00df ", "\u00bc-\u00c8\u00e1-\u00d5-\u00f8\u00df",
			"\u00e6\u00cb-d\u00cc\u00e1-\u00d5-\u00f8\u00df-", "\u00ce\u00deV-\u201a\u00ed", "\u00af-d\u00c9\u00dfW-",
			"\u00e6\u00ce-\u00cf\u00ed", "\u00bc\u00e2Y-", "\u00bc\u00e2-\u00e8\u00dc-",
			"\u00b3-\u00b7-\u00d8\u00edx\u00ed", "\u00e6\u00d8-\u00c9\u00edx\u00a2-\u00ccV-",
			"\u00b2-\u00b5\u00ed\u00e7\u00bf\u00de-\u00ccV", "\u00c8-\u00d5\u00a2-\u00ccV-",
			"\u00c1\u00df-\u00d8\u00a2-\u00ccV-", ""};

	@Override public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		context = getActivity();

		// Tracking failures are dropped so the screen still opens.
		try
		{
			Tracker t = ((ManoramaCalendar) getActivity().getApplication()).getTracker(TrackerId.APP_TRACKER);
			t.a("Janmadinavum Jeevithavun 2018 Free");
			t.a(new HitBuilders.AppViewBuilder().a());
		}
		catch(Exception e){}
		
		// If any step here throws, currentMonthPage and dayNames keep the values they had before.
		try 
		{
			calendarHelper = new CalendarData(getActivity());
			calendarHelper.load();
			int dateArr[] = calendarHelper.getTodayIndexes();
			currentMonthPage = dateArr[0];
			dayNames = calendarHelper.getPageNames(); 
		} 
		catch (Exception e) {
			System.out.println(e.getMessage());
		}
		// Covers both a failed load, which leaves currentMonthPage at 0, and a negative value from
		// getTodayIndexes.
		if(currentMonthPage<0)
		{
			currentMonthPage=0;
		}
		// The month number for the page is zero-padded to two digits, so 3 becomes "03".
		monthIndex=String.format("%02d", CalendarData.getMonthNumber(currentMonthPage));
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{		
		Log.i("methoddd===", "onCreateView");
		themeId = new SettingsReader(getActivity()).getThemeId();
		ThemeApplier.apply(getActivity(), themeId);
		rootView = inflater.inflate(R.layout.dhinaphalamlistedpage, container, false);
		drawerButton = (ImageView) rootView.findViewById(R.id.img_drawer);
		drawerButton.setOnClickListener(new DrawerButtonListener(this));
		return rootView;
	}

	@Override public final void onStart() 
	{
		super.onStart();
		GoogleAnalytics.a((Context) getActivity()).a(getActivity());
		// Read again on every start, and DayItemClickListener reads the same preference again on
		// each tap.
		isPurchased = getActivity().getSharedPreferences("PREFERENCE", 0).getBoolean("INAPPPURCHASE", false);

		typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/PanchariUniN.ttf");
		flipper = new DayFlipper(getActivity(), monthNames,  Integer.valueOf(monthIndex),
				"\u0d1c\u0d28\u0d4d\u0d2e\u0d26\u0d3f\u0d28\u0d35\u0d41\u0d02 \u0d1c\u0d40\u0d35\u0d3f\u0d24\u0d35\u0d41\u0d02");
		Log.e("Tag ", "janamdinam month "+monthIndex);
		if(Integer.parseInt(monthIndex)<0)
		{
			monthIndex="01";
		}
		Log.e("Tag ", "janamdinam month after"+monthIndex);
		// The argument is monthIndex plus one, so "03" becomes "4"; loadMonth also sets listView,
		// so it must run before the item click listener is attached below.
		loadMonth(String.valueOf((Integer.valueOf(monthIndex)+1)));
		flipper.getFlipper().setOnPageChangeListener(new DinaphalamPageChangeListener(this));
		listView.setOnItemClickListener(new DayItemClickListener(this));

		getActivity().findViewById(R.id.scrollView1);

		// The help button is looked up in the activity's layout, not in rootView.
		helpButton = (ImageButton) getActivity().findViewById(R.id.helpshow_but);
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setOnClickListener(new HelpButtonListener(this));
	}

	/**
	 * Returns false both when there is no active network and when it is not connected.
	 */
	public static boolean isNetworkConnected(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnected();
	}

	@Override public final void onPause() {
		super.onPause();
		// Detaches this screen from the shared ad manager whenever it is left.
		AppConfig.instance.activity = null;
	}

	@Override public final void onDestroy() 
	{
		// The ad views are only assigned in onResume, so either may still be null here.
		if (topAdView != null) {
			topAdView.d();
		}

		if (bottomAdView != null) {
			bottomAdView.d();
		}
		super.onDestroy();
	}

	void showHelpOverlay()
	{
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		// Picks the layout with the ad from the same purchase and ad flags that add the inline ad
		// row.
		if (!isPurchased && AppConfig.adsEnabled)
		{
			dialog.setContentView(R.layout.overlayhelp_janmadhinam_withadmob);
		}
		else 
		{
			dialog.setContentView(R.layout.overlayhelp_janmadhinam);
		}
		RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.help_overlay_day_layout);
		layout.setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	@Override public final void onResume() {
		super.onResume();

		// the help overlay is shown only on the first visit
		if(getActivity().getSharedPreferences("PREFERENCES", 0).getBoolean("firstrundhinaphalam", true))
		{
			// The flag is kept in the "PREFERENCES" file, separate from the "PREFERENCE" file
			// holding the purchase flag; commit() writes it before the overlay opens, so later
			// resumes skip it.
			getActivity().getSharedPreferences("PREFERENCES", 0).edit().putBoolean("firstrundhinaphalam", false).commit();
			showHelpOverlay();
		}
		footerLayout = (LinearLayout) rootView.findViewById(R.id.adview_footer_layout);		
		footerLayout.setOnClickListener(new FooterClickListener(this));

		// Not purchased with ads enabled loads the bottom ad and clears the background; not
		// purchased without ads shows a static image sized for tablet or phone; purchased hides
		// the footer.
		if (!isPurchased) 
		{
			AppConfig.instance.isTablet(getActivity());
			if (AppConfig.adsEnabled)
			{
				bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
				AdLoader.loadAdRequest(bottomAdView);
				footerLayout.setVisibility(View.VISIBLE);
				footerLayout.setBackgroundResource(0);
			} 
			else 
			{
				if (bottomAdView != null) 
				{
					bottomAdView.d();
				}
				if (AppConfig.isTablet(getActivity())) 
				{
					footerLayout
					.setBackgroundResource(R.drawable.static_add_image_tab);
				} 
				else
				{
					footerLayout
					.setBackgroundResource(R.drawable.static_add_image_mob);
				}
			}
		} 
		else 
		{
			footerLayout.setVisibility(View.GONE);
		}

		// When adsLoaded is set, this block runs after the branch above and overrides it: the
		// footer is shown, the bottom ad hidden, and the month's icon used as background unless
		// its name is a single space.
		if (AppConfig.adsLoaded) 
		{
			AppConfig.instance.isTablet(getActivity());
			String backGrnd = AppConfig.getMonthBottomIcon();
			
			if (!backGrnd.equals(" "))
			{
				int id = getResources().getIdentifier(backGrnd, "drawable",
						getActivity().getPackageName());
				@SuppressWarnings("deprecation")
				Drawable mImage = getActivity().getResources().getDrawable(id);
				// Below API 16 the drawable is loaded but the footer keeps its earlier background.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) 
				{
					footerLayout.setBackground(mImage);
				}
			}
			footerLayout.setVisibility(View.VISIBLE);
			bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
			bottomAdView.setVisibility(View.GONE);
		}
	}

	public final void loadMonth(String monthIndex)
	{
		Log.e("Tag ", "dianphalam monthIndex "+monthIndex);
		ArrayList<DhinaphalamEntry> birthDates;
		// The argument is 1-based: "4" queries with monthKeys[3], and anything outside 1 to 14
		// throws.
		birthDates = BirthDateDao.queryBirthDates(getActivity(), monthKeys[Integer.parseInt(monthIndex)-1]);
		// Looked up again on each call because the list lives in the activity's layout.
		listView = (ListView) getActivity().findViewById(R.id.list);
		// an inline ad row goes in at position 2
		if (AppConfig.adsEnabled && !isPurchased)
		{
			DhinaphalamEntry adItem = new DhinaphalamEntry();
			adItem.setType("InmobInlineadd");
			// ArrayList.add(2, ...) throws when fewer than two birth dates came back;
			// DayItemClickListener subtracts one from tapped ids above 2 to step over this row.
			birthDates.add(2, adItem);
		}
		// Each call replaces the list's adapter with a new one.
		dayAdapter = new DhinaphalamListAdapter(getActivity(), birthDates);
		listView.setAdapter(dayAdapter);
	}

	@Override public final void onStop() {
		super.onStop();
		// Paired with the analytics call on the same activity in onStart.
		GoogleAnalytics.a((Context) getActivity()).e();
	}
}
