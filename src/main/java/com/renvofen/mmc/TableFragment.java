/*
 * Shows prayer times for six days of one month as a themed TableLayout, one month per page of a
 * pager. onCreateView applies the saved theme, inflates the layout, hides the help button, wires
 * the drawer button and sends an analytics screen hit. onResume sets up the footer for ads or a
 * static image, creates the typeface, resolves the theme colors, opens CalendarData for the
 * starting page, years and month names, builds the DayFlipper with a TablePageChangeListener, and
 * finally calls populateTable. populateTable and the two cell builders read the typeface and
 * colors, so they rely on onResume having run first.
 */
package com.renvofen.mmc;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.calendardb.NamaskaramLoader;
import com.renvofen.mmc.helpers.NumberFormatter;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.util.ArrayList;

public final class TableFragment extends Fragment {

	private String emptyText = "";
	View rootView;
	ImageView drawerButton;

	/**
	 * Hold the six DayInfo entries, one per table column, only while populateTable runs; it nulls
	 * them again at the end.
	 */
	com.renvofen.mmc.model.DayInfo firstColumn = null;
	com.renvofen.mmc.model.DayInfo secondColumn = null;
	com.renvofen.mmc.model.DayInfo thirdColumn = null;
	com.renvofen.mmc.model.DayInfo fourthColumn;
	com.renvofen.mmc.model.DayInfo fifthColumn;
	com.renvofen.mmc.model.DayInfo sixthColumn;
	/**
	 * Set in onResume and applied to every cell, so it is null until the first resume.
	 */
	Typeface typeface = null;


	/**
	 * TablePageChangeListener reaches the adapter through its fragment. Each onResume replaces it
	 * with a new adapter.
	 */
	DayFlipper pagerAdapter;
	int currentPosition;
	LinearLayout footerLayout;
	AdView topAdView;
	AdView bottomAdView;
	CalendarData dataLoader;
	String[] monthNames;
	/**
	 * Indexed by page / 12 here and in TablePageChangeListener, so it needs an entry for every
	 * year the pager can reach.
	 */
	Integer[] years;
	/**
	 * Theme colors resolved on each resume: head colors go to the date row and its cells, normal
	 * colors to the value cells.
	 */
	int headBgColor;
	int normalBgColor;
	int headTextColor;
	int normalTextColor;
	int strokeColor;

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

		rootView = inflater.inflate(R.layout.table, container, false);
		drawerButton = (ImageView) rootView.findViewById(R.id.img_drawer);
		drawerButton.setOnClickListener(new TableNavClickListener(this));
		ImageView helpShow = (ImageView) rootView
				.findViewById(R.id.helpshow_but);
		helpShow.setVisibility(View.GONE);
		// Analytics errors, the ManoramaCalendar cast included, are caught and ignored so the
		// inflated view is always returned.
		try {
				Tracker t = ((ManoramaCalendar) getActivity().getApplication()).getTracker(TrackerId.APP_TRACKER);
				t.a("Namaskara Samayangal 2018 Free");
				t.send(new HitBuilders.AppViewBuilder().build());
		} catch (Exception e) {

		}
		return rootView;

	}

	@Override
	public void onResume() {
		super.onResume();

			// Fetched and given a fresh TableLinkClickListener on each resume;
			// TablePageChangeListener also uses this field.
			footerLayout = (LinearLayout) rootView
					.findViewById(R.id.adview_footer_layout);
			footerLayout.setOnClickListener(new TableLinkClickListener(this));
			// Ads are shown only when the in-app purchase has not been made
			if (!getActivity().getSharedPreferences(
					"PREFERENCE", 0).getBoolean(
					"INAPPPURCHASE", false)) {
				AppConfig.instance.setActivity(getActivity());

				// When AppConfig.adsEnabled is set, a banner loads and the static footer image is
				// cleared. Otherwise any earlier banner gets d(), and a tablet or phone image
				// fills the footer.
				if (AppConfig.adsEnabled) {
					bottomAdView = (AdView) rootView
							.findViewById(R.id.ad_view_bottom);
					AdLoader.loadAdRequest(bottomAdView);
					footerLayout.setVisibility(View.VISIBLE);
					footerLayout.setBackgroundResource(0);
				} else {
					// bottomAdView can still hold the view from an earlier resume, though this
					// branch never assigns it.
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

		// Independent of the purchase check above: with AppConfig.adsLoaded set, the footer is
		// shown with the month icon as background and the banner view is hidden.
		if (AppConfig.adsLoaded ) {

				AppConfig.instance.setActivity(getActivity());
				String month = AppConfig.getMonthBottomIcon();
				// A single space means no month icon; otherwise the name is resolved as a drawable
				// of this package.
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

		// The typeface and the colors below must be ready before populateTable at the end of this
		// method, since every cell reads them.
		typeface = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/PanchariUniN.ttf");

		// Each attribute resolves into its own TypedValue, whose data field holds the color.
		TypedValue typedValue = new TypedValue();
		getActivity().getTheme().resolveAttribute(
				R.attr.namaskaramTableStroke, typedValue, true);
		strokeColor = typedValue.data;
		TypedValue typedValue2 = new TypedValue();
		getActivity().getTheme().resolveAttribute(R.attr.namaskaramTableHeadBG,
				typedValue2, true);
		headBgColor = typedValue2.data;
		TypedValue typedValue3 = new TypedValue();
		getActivity().getTheme().resolveAttribute(R.attr.namaskaramTableHeadText,
				typedValue3, true);
		headTextColor = typedValue3.data;
		TypedValue typedValue4 = new TypedValue();
		getActivity().getTheme().resolveAttribute(R.attr.namaskaramTableNormalBG,
				typedValue4, true);
		normalBgColor = typedValue4.data;
		TypedValue typedValue5 = new TypedValue();
		getActivity().getTheme().resolveAttribute(
				R.attr.namaskaramTableNormalText, typedValue5, true);
		normalTextColor = typedValue5.data;

		// A failure only prints its message; execution continues with whatever the fields already
		// hold.
		try {

			dataLoader = new CalendarData(getActivity());
			dataLoader.open();

			// Element 0 of getCurrentIndices gives the starting page; a negative value is clamped
			// to 0 below.
			currentPosition = dataLoader.getCurrentIndices()[0];
			years = dataLoader.getYears();
			monthNames = dataLoader.getMonthNames();

		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		if (currentPosition < 0) {
			currentPosition = 0;
		}

		// Twelve pages per year
		String calyear1 = "" + years[currentPosition / 12];

		// The year comes from position / 12; for example, position 14 gives years[1]. Any year
		// other than AppConfig.currentYear is replaced by it, so only current-year data is requested.
		if (Integer.parseInt(calyear1) != Integer.parseInt(AppConfig.currentYear)) {
			calyear1 = AppConfig.currentYear;
		} 
		// populateTable reads AppConfig.selectedYear, so the year is stored first.
		AppConfig.setSelectedYear(calyear1);
	
		System.out.println("passing calyear>####>>" + currentPosition
				+ "passing calyear>>>" + calyear1 + "?????passing currentpos/12>>>"  + (currentPosition / 12));
		// One page per month name, opening at currentPosition; the escaped string and the year
		// list go to DayFlipper unchanged.
		pagerAdapter = new DayFlipper(getActivity(), monthNames.length, null,
				monthNames, currentPosition,
				"\u0d28\u0d2e\u0d38\u0d4d\u200c\u0d15\u0d3e\u0d30\u0d38\u0d2e\u0d2f\u0d02", dataLoader.getYears());

		// Selecting another page calls TablePageChangeListener.onPageSelected, which rebuilds the
		// table and refreshes the footer.
		pagerAdapter.getFlipper().setOnPageChangeListener(
				
				new TablePageChangeListener(this));

		// The month is zero-padded to two digits, e.g. page 12 gives "01".
		populateTable(String.format("%02d", CalendarData.getMonthNumber(currentPosition)));
	}

	@Override
	public void onPause() {
		super.onPause();
			// Drops the activity reference held by AppConfig.instance while the fragment is
			// paused.
			AppConfig.instance.activity = null;

	}

	@Override
	public void onDestroy() {
		// Each ad view that was assigned goes through d() before super.onDestroy(); either may
		// still be null.
		if (topAdView != null) {
			topAdView.d();
		}
		if (bottomAdView != null) {
			bottomAdView.d();
		}
		super.onDestroy();
	}

	/**
	 * Rebuilds the table for one month: a date row plus six time rows, each led by a label cell
	 * and followed by one cell per day. NewApi lint is suppressed because setBackground is only
	 * reached after the SDK_INT check at the end.
	 */
	@SuppressLint("NewApi") 
	public void populateTable(String currentMonth) {
		// Looked up through the activity, so the fragment's view must be attached; old rows are
		// removed so repeated calls replace the table rather than add to it.
		TableLayout table = (TableLayout) getActivity().findViewById(
				R.id.tablecontent);
		table.removeAllViews();

		// Reapplies the current-year fallback to AppConfig.selectedYear itself before the year is
		// passed to NamaskaramLoader.
		int selectedYear = Integer.parseInt(AppConfig.selectedYear);
		if (selectedYear != Integer.parseInt(AppConfig.currentYear)) {
			AppConfig.selectedYear = AppConfig.currentYear;
		}
		String calyear1 = AppConfig.selectedYear;
	
		 System.out.println("2passing calyear>####>>" + currentPosition
				 + "passing calyear>>>" + calyear1 + "?????passing currentpos/12>>>"  + (currentPosition / 12));
		// The list needs at least six entries, since get(5) is read below; only the first six are
		// shown and any extra are ignored.
		ArrayList<com.renvofen.mmc.model.DayInfo> namaskaramList = NamaskaramLoader.getNamaskaram(getActivity(),currentMonth ,calyear1);

		// One shared LayoutParams with weight 1 gives the seven cells of each row equal shares of
		// the width.
		TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1);

		firstColumn = namaskaramList.get(0);
		secondColumn = namaskaramList.get(1);
		thirdColumn = namaskaramList.get(2);
		fourthColumn = namaskaramList.get(3);
		fifthColumn = namaskaramList.get(4);
		sixthColumn = namaskaramList.get(5);

		// Header row: the background color is set on the row, and each date goes through
		// NumberFormatter.format before display.
		TableRow row1 = new TableRow(getActivity());
		row1.setBackgroundColor(headBgColor);
		row1.addView(createHeadCell("തീയതി"), layoutParams);
		row1.addView(createHeadCell(NumberFormatter.format(firstColumn.getDate())),
				layoutParams);
		row1.addView(createHeadCell(NumberFormatter.format(secondColumn.getDate())),
				layoutParams);
		row1.addView(createHeadCell(NumberFormatter.format(thirdColumn.getDate())),
				layoutParams);
		row1.addView(createHeadCell(NumberFormatter.format(fourthColumn.getDate())),
				layoutParams);
		row1.addView(createHeadCell(NumberFormatter.format(fifthColumn.getDate())),
				layoutParams);
		row1.addView(createHeadCell(NumberFormatter.format(sixthColumn.getDate())),
				layoutParams);
		
		table.addView(row1, layoutParams);

		// Each following row is one time of day, its cells in the same column order as the dates
		// above.
		TableRow row2 = new TableRow(getActivity());
		row2.addView(createValueCell("സുഹർ"), layoutParams);
		row2.addView(createValueCell(firstColumn.getZuhr()), layoutParams);
		row2.addView(createValueCell(secondColumn.getZuhr()), layoutParams);
		row2.addView(createValueCell(thirdColumn.getZuhr()), layoutParams);
		row2.addView(createValueCell(fourthColumn.getZuhr()), layoutParams);
		row2.addView(createValueCell(fifthColumn.getZuhr()), layoutParams);
		row2.addView(createValueCell(sixthColumn.getZuhr()), layoutParams);
		table.addView(row2, layoutParams);

		TableRow row3 = new TableRow(getActivity());
		row3.addView(createValueCell("അസർ"), layoutParams);
		row3.addView(createValueCell(firstColumn.getAsr()), layoutParams);
		row3.addView(createValueCell(secondColumn.getAsr()), layoutParams);
		row3.addView(createValueCell(thirdColumn.getAsr()), layoutParams);
		row3.addView(createValueCell(fourthColumn.getAsr()), layoutParams);
		row3.addView(createValueCell(fifthColumn.getAsr()), layoutParams);
		row3.addView(createValueCell(sixthColumn.getAsr()), layoutParams);
		table.addView(row3, layoutParams);

		TableRow row4 = new TableRow(getActivity());
		row4.addView(createValueCell("\u0d2e\u0d17\u0d4d\u200c\u0d30\u0d3f\u0d2c\u0d4d"), layoutParams);
		row4.addView(createValueCell(firstColumn.getMaghrib()), layoutParams);
		row4.addView(createValueCell(secondColumn.getMaghrib()), layoutParams);
		row4.addView(createValueCell(thirdColumn.getMaghrib()), layoutParams);
		row4.addView(createValueCell(fourthColumn.getMaghrib()), layoutParams);
		row4.addView(createValueCell(fifthColumn.getMaghrib()), layoutParams);
		row4.addView(createValueCell(sixthColumn.getMaghrib()), layoutParams);
		table.addView(row4, layoutParams);

		TableRow row5 = new TableRow(getActivity());
		row5.addView(createValueCell("ഇശാഅ്"), layoutParams);
		row5.addView(createValueCell(firstColumn.getIsha()), layoutParams);
		row5.addView(createValueCell(secondColumn.getIsha()), layoutParams);
		row5.addView(createValueCell(thirdColumn.getIsha()), layoutParams);
		row5.addView(createValueCell(fourthColumn.getIsha()), layoutParams);
		row5.addView(createValueCell(fifthColumn.getIsha()), layoutParams);
		row5.addView(createValueCell(sixthColumn.getIsha()), layoutParams);
		table.addView(row5, layoutParams);

		TableRow row6 = new TableRow(getActivity());
		row6.addView(createValueCell("സുബ്ഹി"), layoutParams);
		row6.addView(createValueCell(firstColumn.getSubhi()), layoutParams);
		row6.addView(createValueCell(secondColumn.getSubhi()), layoutParams);
		row6.addView(createValueCell(thirdColumn.getSubhi()), layoutParams);
		row6.addView(createValueCell(fourthColumn.getSubhi()), layoutParams);
		row6.addView(createValueCell(fifthColumn.getSubhi()), layoutParams);
		row6.addView(createValueCell(sixthColumn.getSubhi()), layoutParams);
		table.addView(row6, layoutParams);

		TableRow row7 = new TableRow(getActivity());
		row7.addView(createValueCell("ഉദയം"), layoutParams);
		row7.addView(createValueCell(firstColumn.getSunrise()), layoutParams);
		row7.addView(createValueCell(secondColumn.getSunrise()), layoutParams);
		row7.addView(createValueCell(thirdColumn.getSunrise()), layoutParams);
		row7.addView(createValueCell(fourthColumn.getSunrise()), layoutParams);
		row7.addView(createValueCell(fifthColumn.getSunrise()), layoutParams);
		row7.addView(createValueCell(sixthColumn.getSunrise()), layoutParams);
		table.addView(row7, layoutParams);

		// namaskaramTableBG names a drawable, so resourceId is used here rather than data.
		TypedValue typedValue1 = new TypedValue();
		getActivity().getTheme().resolveAttribute(R.attr.namaskaramTableBG,
				typedValue1, true);
		Drawable drawable = getActivity().getResources().getDrawable(
				typedValue1.resourceId);

		// setBackgroundDrawable before API 16, setBackground from 16 on.
		if (Build.VERSION.SDK_INT < 16) {
			table.setBackgroundDrawable(drawable);
		} else {
			table.setBackground(drawable);
		}
		// Clearing the column fields drops the DayInfo references once the cells hold their text.
		firstColumn = null;
		secondColumn = null;
		thirdColumn = null;
		fourthColumn = null;
		fifthColumn = null;
		sixthColumn = null;
	}

	/**
	 * Value cells set their own normal background and text color, 18 sp text, a 40 dp height
	 * converted to pixels, centered text and the shared typeface.
	 */
	private TextView createValueCell(String text) {
		TextView cell = new ValueCellTextView(this, getActivity());
		cell.setBackgroundColor(normalBgColor);
		cell.setTextColor(normalTextColor);
		cell.setTextSize(18f);
		cell.setHeight(dpToPixels(40,getActivity()));
		cell.setGravity(Gravity.CENTER);
		cell.setTypeface(typeface);
		cell.setText(text);
		return cell;
	}

	/**
	 * Head cells differ from value cells in setting no background color of their own, using the
	 * head text color and a 45 dp height.
	 */
	private TextView createHeadCell(String text) {
		TextView cell = new HeadCellTextView(this, getActivity());
		cell.setTextColor(headTextColor);
		cell.setTextSize(18f);
		cell.setHeight(dpToPixels(45,getActivity()));
		cell.setGravity(Gravity.CENTER);
		cell.setTypeface(typeface);
		cell.setText(text);
		return cell;
	}

	/**
	 * Scales dp by densityDpi / 160 and truncates toward zero; e.g. 40 dp at 480 dpi is 120 px,
	 * and 45 dp at 240 dpi is 67.5, stored as 67.
	 */
	private static int dpToPixels(int dp, Context context) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		int px = (int) (dp * (displayMetrics.densityDpi / 160f));
		return px;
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
