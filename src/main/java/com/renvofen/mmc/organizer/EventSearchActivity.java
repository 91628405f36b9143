/*
 * Lists organizer events for one month or a whole year and lets the user narrow the list by typed
 * text. onCreate picks the starting year and month and stores them in the static yearText and
 * selectedMonth fields. onStart applies the theme and inflates the layout, so onResume always
 * works on freshly found views. onResume sets up the footer ad area and turns the year and month
 * choice into a text date range. It then asks EventHelper for event instances in that range,
 * passes them with the organizer event ids to filterByCalendars, sorts the result and hands it to
 * showEvents, which binds the adapter and reattaches the search watcher.
 */
package com.renvofen.mmc.organizer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.AdLoader;
import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.SwipeActivity;
import com.renvofen.mmc.adapters.EventListAdapter;
import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.database.YearRangeProvider;
import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

// this page will perform search operation for organizer.
public class EventSearchActivity extends SwipeActivity {
	/**
	 * Index 0 means the whole year and indices 1 to 12 line up with month numbers, so the index of
	 * selectedMonth doubles as the month part of the date range built in onResume.
	 */
	static final String[] monthNames = { "All Months", "January", "February",
			"March", "April", "May", "June", "July", "August", "September",
			"October", "November", "December" };

	/**
	 * Static, so the chosen month and year outlive a single instance; onResume copies them onto
	 * the buttons and reads them back to build the query.
	 */
	public static String selectedMonth = "All Months", yearText;

	ImageButton helpButton;
	ListView listView;
	EditText searchEdit;
	Button monthButton, yearButton;
	String dayDate, monthIndexText = "";
	AdView topAdView;
	AdView bottomAdView;
	EventListAdapter listAdapter;
	SearchTextWatcher searchWatcher;
	LinearLayout footerLayout;
	ArrayList eventList;
	Integer[] yearValues;
	CalendarData calendarHelper;
	private int textColor;
	EventHelper eventHelper;
	AttendeeUtils eventRepository;
	Context context;
	private int settingsValue;
	/**
	 * Filled in onResume with the organizer event ids that filterByCalendars uses to pick matching
	 * instances.
	 */
	List allEvents = new ArrayList();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context= this;
		int yearInt=Calendar.getInstance().get(Calendar.YEAR);
		yearText=String.valueOf(yearInt);
		 Integer []availableYear=new YearRangeProvider(this).getYears();
		
		// Treats the first and last entries as the lowest and highest years, clamping the current
		// year into that span.
		if(yearInt<availableYear[0])
		{
			yearText=""+availableYear[0];
		}
		
		if(yearInt>availableYear[availableYear.length-1])
		{
			yearText=""+availableYear[availableYear.length-1];
		}
		calendarHelper = new CalendarData(this);
		Integer[] availableMonths = calendarHelper.getMonthOffsets();
		yearValues = calendarHelper.getYearValues();
		// Replaces the clamped year: dividing the first month offset by 12 gives an index into
		// yearValues, e.g. offset 14 picks yearValues[1].
		yearText=""+yearValues[availableMonths[0]/12];
		// Formatting with two digits and parsing back leaves the plain month number, which then
		// indexes monthNames, where 0 would select All Months.
		String paddedMonth = String.format("%02d", CalendarData
				.getMonthFromOffset(availableMonths[0]));
		selectedMonth = monthNames[Integer.valueOf(paddedMonth)];
		// SearchYearSelector later sizes its year button list from AppConfig.getYearRange().
		AppConfig.setYearRange(availableYear);
	}

	@Override
	protected void onStart() { 
		super.onStart();

		// apply theme
		SettingsReader settingsReader = new SettingsReader(this);
		settingsValue = settingsReader.getThemeId();
		ThemeApplier.applyTheme(this, settingsValue);
		
		// Inflated after applyTheme so the new views use that theme; each onStart replaces the
		// views with new ones.
		setContentView(R.layout.activity_event_search);

		dayDate = getIntent().getStringExtra("dayDate");

		// hiding help button
		helpButton = (ImageButton) findViewById(R.id.helpshow_but);
		helpButton.setVisibility(View.GONE);
		ImageView backImageView=(ImageView) findViewById(R.id.img_back);
		backImageView.setOnClickListener(new BackClickListener(this));

		eventHelper = new EventHelper();

		eventRepository = new AttendeeUtils();

		eventList = new ArrayList();

		listView = (ListView) findViewById(R.id.list_event);

		searchEdit = (EditText) findViewById(R.id.search);

		yearButton = (Button) findViewById(R.id.year_btn);


	}

	@Override
	protected void onResume() {
		super.onResume();
		// The pending flag is consumed once: the counter is reset and the flag cleared, so the
		// next resume does not reset it again.
		if (ManoramaCalendar.adResetPending) {
			AppConfig.instance.resetAdCounter();
			ManoramaCalendar.adResetPending = false;
		}
		
		// over lay the footer adview with the static ad image
		footerLayout = (LinearLayout) findViewById(R.id.adview_footer_layout);
		SharedPreferences appPreferences = getApplicationContext()
				.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
		boolean purchaseDone = appPreferences.getBoolean("INAPPPURCHASE", false);
		// Without the in-app purchase the footer shows a live ad, or a static image sized for
		// tablet or phone when ads are disabled; after purchase the footer is hidden.
		if (!purchaseDone) {
			if (AppConfig.adsEnabled) {
				bottomAdView = (AdView) findViewById(R.id.ad_view_bottom);
				AdLoader adLoader=new AdLoader();
				adLoader.loadAdRequest(bottomAdView);
				footerLayout.setVisibility(View.VISIBLE);
				// Clears any background set on an earlier resume so it does not show behind the
				// ad.
				footerLayout.setBackgroundResource(0);
			} else {
				if(bottomAdView != null){
				bottomAdView.d();
				}
				if (AppConfig.isTablet(this)) {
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

		// When adsLoaded is set, the footer gets the month icon instead, unless its name is a
		// single space, and the ad view is hidden; this runs after the purchase check and sets the
		// footer visible.
		if (AppConfig.adsLoaded) {
			String iconName = AppConfig.getMonthBottomIcon();
			if (!iconName.equals(" ")) {
				
				// getIdentifier finds the drawable by name at run time; setBackground exists only
				// from Jelly Bean on, so older devices keep the earlier background.
				int iconId = getResources().getIdentifier(iconName, "drawable", getPackageName());
				Drawable img =getResources().getDrawable( iconId);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					footerLayout.setBackground(img);
				}
			}
			footerLayout.setVisibility(View.VISIBLE);
			bottomAdView = (AdView) findViewById(R.id.ad_view_bottom);
			bottomAdView.setVisibility(View.GONE);
		}

		TypedValue typedValue = new TypedValue();
		getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
		textColor = typedValue.data;
		searchEdit.setTextColor(textColor);
		yearButton.setText(yearText);
		yearButton.setOnClickListener(new YearButtonClickListener(this));
		monthButton = (Button) findViewById(R.id.btn_month);
		monthButton.setText(selectedMonth);
		// indexOf maps the month name back to its position, e.g. March gives "3" and All Months
		// gives "0"; a name missing from the array gives "-1".
		this.monthIndexText = ""
				+ Arrays.asList(monthNames).indexOf(selectedMonth);
		monthButton.setOnClickListener(new MonthButtonClickListener(this));
		HashMap eventMap = new HashMap();

		ArrayList finalEventList = new ArrayList();

		allEvents = AttendeeUtils.getOrganizerEventIds(getApplicationContext());
		String firstDay = null;
		String lastDay = null;

		Context context = getApplicationContext();

		String year = yearText;

		String month = monthIndexText;

		SimpleDateFormat sdf = null;
		// All Months: month "0" followed by "1" makes firstDay Y-01-01 00:00:00. Setting month -1
		// rolls the calendar to December of the year before, so days is 31, and the December
		// calendar then formats as Y-12-31 23:59:59.
		if (month.equals("0")) {
			firstDay = (year + "-" + month + "1-01 00:00:00");
			Calendar calendar = Calendar.getInstance();
			calendar.set(Integer.parseInt(year),
					Integer.parseInt(month) - 1, 1);
			int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			calendar.set(Calendar.DAY_OF_MONTH, days);
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			Calendar calendarDec = Calendar.getInstance();
			calendarDec.set(Integer.parseInt(year), 11, 1);
			calendarDec.set(Calendar.DAY_OF_MONTH, days);

			lastDay = (sdf.format(calendarDec.getTime())) + " 23:59:59";
		} else {

			// One month: for month 11 of year Y the range runs from Y-11-01 00:00:00 to Y-11-30
			// 23:59:59, with the end day taken from getActualMaximum for that month.
			firstDay = (year + "-" + month + "-01 00:00:00");
			Calendar calendar = Calendar.getInstance();

			calendar.set(Integer.parseInt(year),
					Integer.parseInt(month) - 1, 1);
			int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			calendar.set(Calendar.DAY_OF_MONTH, days);
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			lastDay = (sdf.format(calendar.getTime())) + " 23:59:59";

		}

		eventMap = EventHelper.getInstances(context, firstDay,
				lastDay);

		// filterByCalendars runs only when the range holds events. Otherwise the list stays empty.
		if (!eventMap.isEmpty()) {
			finalEventList = EventHelper.filterByCalendars(eventMap, allEvents);
		}

		// showEvents also runs on an empty list, so any earlier result is replaced by an empty
		// adapter before the toast appears.
		if (!finalEventList.isEmpty()) {
			// The list is sorted before binding, so the adapter and the click listener both see
			// the same sorted order.
			Collections.sort(finalEventList,
					new EventDateComparator(this));
			showEvents(finalEventList);
		} else {
			showEvents(finalEventList);
			Toast.makeText(this, "No Events Available", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Drops the shared interstitial reference whenever this screen goes to the background.
		AppConfig.instance.interstitialAd = null;
	}

	@Override
	public void onDestroy() {
		// bottomAdView is assigned only in onResume, so either ad view may still be null here.
		if(topAdView != null){
		topAdView.d();
		}
		if(bottomAdView != null){
		bottomAdView.d();
		}
		super.onDestroy();
	}

	@SuppressLint("SimpleDateFormat")
	private void showEvents(ArrayList events) {
		// A new adapter is built on each call, so the list always shows exactly the events passed
		// in.
		this.listAdapter = new EventListAdapter(this, events);

		this.listView.setAdapter(this.listAdapter);

		// The current search text is lowercased with the default locale and, if not empty,
		// reapplied so a refreshed list keeps the user's filter.
		String text = this.searchEdit.getText().toString()
				.toLowerCase(Locale.getDefault());
		if (text != null && !text.equals("")) {
			this.listAdapter.filter(text);
		}

		// The click listener gets the same list object the adapter was built from.
		this.listView.setOnItemClickListener(new EventItemClickListener(this,
				events));

		// One watcher per field: a resume without a new layout replaces the one added before.
		EditText myFilter = (EditText) findViewById(R.id.search);
		myFilter.removeTextChangedListener(searchWatcher);
		searchWatcher = new SearchTextWatcher(this, myFilter);
		myFilter.addTextChangedListener(searchWatcher);
	}

	/**
	 * Empty final overrides: this screen does nothing for either swipe direction, and subclasses
	 * cannot change that.
	 */
	@Override
	protected final void blockSwipeLeft() {
	}

	@Override
	protected final void blockSwipeRight() {
	}

	

}
