/*
 * Shows one month's sunrise and sunset times for three cities as a seven-column table, and moves
 * between months with a swipeable flipper. onCreateView sends an analytics screen view, applies
 * the saved theme and inflates the layout. onResume then sets up the ad footer, reads the table
 * colours from the theme, loads the year and month lists, stores the selected year in AppConfig
 * and builds the first table. loadTable rebuilds both header and body from TableDataLoader rows.
 * CalendarTablePageChangeListener calls it again on each page change, using this fragment's fields
 * such as yearCodes, rootView and adFooterLayout.
 */
package com.renvofen.mmc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import com.renvofen.mmc.calendardb.TableDataLoader;
import com.renvofen.mmc.helpers.NumberFormatter;
import com.renvofen.mmc.model.SunTimesRow;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.util.ArrayList;

public final class CalendarTableFragment extends Fragment {

    /**
     * Colours read from theme attributes in onResume; loadTable and the two cell builders paint
     * the header, sub-header and body with them, so they must be set before any table is built.
     */
    int tableStrokeColor, tableHeadBgColor, tableHeadTextColor,
            tableSubHeadTextColor, tableNormalBgColor, tableNormalTextColor;
    ImageView drawerButton;
    Drawable tableBackground;
    Typeface typeface = null;
    /**
     * Text of the sub-header cell above the date column, left blank.
     */
    private String emptyText = "";
    CalendarData dataLoader;

    /**
     * Each onResume replaces it.
     */
    DayFlipper monthFlipper;

    /**
     * One code per year; a page or month index divided by 12 picks the year, so index 14 reads
     * yearCodes[1].
     */
    Integer[] yearCodes;
    /**
     * Its length is the page count handed to the DayFlipper.
     */
    String[] monthNames;

    /**
     * Index of the shown month page, taken from the first entry of CalendarData's indexes and
     * raised to 0 if negative.
     */
    int currentIndex;

    AdView topAdView, bottomAdView;

    /**
     * Set in onCreateView and read later by onResume and the page listener to find the ad views.
     */
    View rootView;

    /**
     * Shared with CalendarTablePageChangeListener, which swaps its background when the month
     * changes.
     */
    LinearLayout adFooterLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        Log.i("methoddd===", "onCreateView");
        // Any failure while getting the tracker or sending the screen view is swallowed, so the
        // screen still builds.
        try {
            //Obtain the app tracker from the Application class on demand.
            ManoramaCalendar application = (ManoramaCalendar) getActivity().getApplication();
            Tracker mTracker = application.getTracker(TrackerId.APP_TRACKER);

            // Set a screen name for the current screen view.
            mTracker.a("Udayastamayangal 2018 Free");

            // Send a screen view.
            mTracker.a(new HitBuilders.AppViewBuilder().a());
        } catch (Exception e) {
        }

        // The theme is applied before the layout is inflated, and onResume later reads the table
        // colours from the activity theme.
        SettingsReader settingsReader = new SettingsReader(getActivity());
        ThemeApplier.apply(getActivity(), settingsReader.getTheme());

        rootView = inflater.inflate(R.layout.table, container, false);

        drawerButton = (ImageView) rootView.findViewById(R.id.img_drawer);
        drawerButton.setOnClickListener(new CalendarTableDrawerClickListener(this));

        ImageView helpButton = (ImageView) rootView.findViewById(R.id.helpshow_but);
        helpButton.setVisibility(View.GONE);


        return rootView;
    }


    @Override
    public final void onResume() {

        super.onResume();
        adFooterLayout = (LinearLayout) rootView.findViewById(R.id.adview_footer_layout);

        adFooterLayout.setOnClickListener(new OpenLinkClickListener(this));

        // The purchase flag defaults to false, so with no stored value the ad branches below run.
        final SharedPreferences prefs = getActivity().getSharedPreferences("PREFERENCE", Activity.MODE_PRIVATE);
        boolean inAppFlag = prefs.getBoolean("INAPPPURCHASE", false);
        if (inAppFlag) {
            adFooterLayout.setVisibility(View.GONE);
        } else {

            AppConfig.instance.isTablet(getActivity());
            // With ads enabled the banner is loaded and the footer background is cleared;
            // otherwise a static footer image is picked for tablet or phone.
            if (AppConfig.adsEnabled) {
                bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);

                AdLoader.loadAdRequest(bottomAdView);
                adFooterLayout.setVisibility(View.VISIBLE);
                adFooterLayout.setBackgroundResource(0);
            } else {
                if (bottomAdView != null)
                    bottomAdView.d();
                if (AppConfig.isTablet(getActivity())) {
                    adFooterLayout.setBackgroundResource(R.drawable.static_add_image_tab);
                } else {
                    adFooterLayout.setBackgroundResource(R.drawable.static_add_image_mob);
                }

            }

        }
        // A single-space icon name counts as no icon and leaves the footer background unchanged;
        // the drawable is also applied only on Jelly Bean and later.
        if (AppConfig.adsLoaded) {
            AppConfig.instance.isTablet(getActivity());

            String imgName = AppConfig.getMonthBottomIcon();
            Drawable d;
            if (!imgName.equals(" ")) {

                int idd = getResources().getIdentifier(imgName, "drawable", getActivity().getPackageName());
                d = getActivity().getResources().getDrawable(idd);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    adFooterLayout.setBackground(d);
                }
            }

            adFooterLayout.setVisibility(View.VISIBLE);

            bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
            bottomAdView.setVisibility(View.GONE);
        }


        // The font is recreated from assets on each resume and is used by every cell loadTable
        // makes.
        typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/PanchariUniN.ttf");

        Log.v("Udhaya samayam", "onCreate called");

        // Each attribute is resolved with references followed, so data holds the final colour
        // value.
        TypedValue value = new TypedValue();
        getActivity().getTheme().resolveAttribute(
                R.attr.namaskaramTableStroke, value, true);
        tableStrokeColor = value.data;

        TypedValue value1 = new TypedValue();
        getActivity().getTheme().resolveAttribute(
                R.attr.namaskaramTableHeadBG, value1, true);
        tableHeadBgColor = value1.data;

        TypedValue value2 = new TypedValue();
        getActivity().getTheme().resolveAttribute(
                R.attr.namaskaramTableHeadText, value2, true);
        tableHeadTextColor = value2.data;

        TypedValue value3 = new TypedValue();
        getActivity().getTheme().resolveAttribute(
                R.attr.namaskaramTableSubHeadText, value3, true);
        tableSubHeadTextColor = value3.data;

        TypedValue value4 = new TypedValue();
        getActivity().getTheme().resolveAttribute(
                R.attr.namaskaramTableNormalBG, value4, true);
        tableNormalBgColor = value4.data;

        TypedValue value5 = new TypedValue();
        getActivity().getTheme().resolveAttribute(
                R.attr.namaskaramTableNormalText, value5, true);
        tableNormalTextColor = value5.data;

        // This attribute points at a drawable, so its resourceId is used instead of data.
        TypedValue value6 = new TypedValue();
        getActivity().getTheme().resolveAttribute(
                R.attr.namaskaramTableBG, value6, true);
        tableBackground = getActivity().getResources().getDrawable(
                value6.resourceId);


        // CalendarData supplies the year codes, month names and starting index that the year
        // selection and the flipper below use.
        try {
            dataLoader = new CalendarData(getActivity());
            dataLoader.load();

            yearCodes = dataLoader.getYearCodes();
            monthNames = dataLoader.getMonthNames();
            Integer[] indexes = dataLoader.getIndexes();

            currentIndex = indexes[0];

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        // A negative starting index, such as -1, falls back to the first page.
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        // loadTable reads AppConfig.selectedYear, so the year is stored before it runs; a
        // currentIndex of 14 stores the code at yearCodes[1].
        AppConfig.setSelectedYear(yearCodes[currentIndex / 12] + "");
        // The month number is zero-padded to two digits, so 2 becomes "02", the form in which the
        // month is passed to TableDataLoader.
        String theText = String.format("%02d", CalendarData.getMonthNumber(currentIndex));

        loadTable(theText);
        // The flipper starts on currentIndex with one page per month name; the listener set below
        // reloads the table on each swipe.
        monthFlipper = new DayFlipper(getActivity(), monthNames.length,
                null, monthNames, currentIndex, "ഉദയാസ്തമയങ്ങൾ", dataLoader.getYearCodes());

        monthFlipper.getFlipper().setOnPageChangeListener(new CalendarTablePageChangeListener(this));


    }

    @Override
    public final void onPause() {

        super.onPause();
        // Clears the activity held in AppConfig's shared instance while the fragment is paused.
        AppConfig.instance.activity = null;
    }

    @Override
    public final void onDestroy() {
        if (topAdView != null)
            topAdView.d();
        if (bottomAdView != null)
            bottomAdView.d();
        super.onDestroy();
    }


    /**
     * Clears and rebuilds the header and body tables for the two-digit month and
     * AppConfig.selectedYear. Both tables are found through the activity, so the fragment's view
     * must already be attached. Clearing first keeps repeated calls from stacking rows.
     */
    @SuppressLint("NewApi")
    public final void loadTable(String month) {
        TableLayout table_header = (TableLayout) getActivity().findViewById(R.id.headerinner);
        table_header.removeAllViews();
        TableLayout table = (TableLayout) getActivity().findViewById(R.id.tablecontent);
        table.removeAllViews();

        String selectedYear = AppConfig.selectedYear;

        ArrayList<SunTimesRow> tableData = TableDataLoader.loadRows(getActivity(), month, selectedYear);
        // -1 is MATCH_PARENT for both sizes, and a span of 3 lets the sunrise and sunset titles
        // each cover three city columns: 1 + 3 + 3 gives the seven columns of the rows below.
        TableRow.LayoutParams spanParams = new TableRow.LayoutParams(-1, -1);
        spanParams.span = 3;

        TableRow row = new TableRow(getActivity());
        row.setBackgroundColor(tableHeadBgColor);
        TextView tv1, tv2, tv3;
        tv1 = new TextView(getActivity());
        tv1.setText("തീയതി");
        tv1.setTypeface(typeface);
         tv1.setTextSize(16);
        tv1.setTextColor(tableHeadTextColor);
        tv2 = new TextView(getActivity());
        tv2.setText("ഉദയം");
        tv2.setTypeface(typeface);
         tv2.setTextSize(16);
        tv2.setTextColor(tableHeadTextColor);
        tv2.setGravity(Gravity.CENTER);
        tv3 = new TextView(getActivity());
        tv3.setText("അസ്തമയം");
        tv3.setTypeface(typeface);
         tv3.setTextSize(16);
        tv3.setTextColor(tableHeadTextColor);
        tv3.setGravity(Gravity.CENTER);
        row.addView(tv1);
        row.addView(tv2, spanParams);
        row.addView(tv3, spanParams);

        // Sub-header: a blank cell over the date, then the three city labels under sunrise and
        // again under sunset.
        TableRow row2 = new TableRow(getActivity());
        row2.addView(createHeaderCell(emptyText));
        row2.addView(createHeaderCell("തിരു."));
        row2.addView(createHeaderCell("കൊച്ചി "));
        row2.addView(createHeaderCell("കോഴി."));
        row2.addView(createHeaderCell("തിരു. "));
        row2.addView(createHeaderCell("കൊച്ചി"));
        row2.addView(createHeaderCell("കോഴി."));


        table_header.addView(row);
        table_header.addView(row2);
        // The header gets its own copy: one drawable keeps one size and one view to redraw.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            table_header.setBackgroundDrawable(tableBackground.getConstantState().newDrawable());
        } else {
            table_header.setBackground(tableBackground.getConstantState().newDrawable());
        }

        // Each SunTimesRow becomes one seven-cell row: the formatted day number, three sunrise
        // times, then three sunset times, in the same city order as the sub-header. An empty list
        // leaves only the header.
        int tableDataSize = tableData.size();
        for (int i = 0; i < tableDataSize; i++) {
            Log.e("Length of table", tableDataSize + "  " + i);
            SunTimesRow currentRowData = tableData.get(i);
            row = new TableRow(getActivity());
            row.addView(createCell(NumberFormatter.format(currentRowData.getDayNumber())));
            row.addView(createCell(currentRowData.getSunriseTrivandrum()));
            row.addView(createCell(currentRowData.getSunriseKochi()));
            row.addView(createCell(currentRowData.getSunriseKozhikode()));
            row.addView(createCell(currentRowData.getSunsetTrivandrum()));
            row.addView(createCell(currentRowData.getSunsetKochi()));
            row.addView(createCell(currentRowData.getSunsetKozhikode()));

            table.addView(row);
            // The body background is set only inside the loop, so when no rows load the table
            // keeps whatever background it had.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                table.setBackgroundDrawable(tableBackground);
            } else {
                table.setBackground(tableBackground);
            }
        }
    }


    /**
     * Builds a sub-header cell: 16sp text in the sub-head colour, a fixed row height and one
     * seventh of the screen width.
     */
    private TextView createHeaderCell(String value) {

        TextView cell = new TextView(getActivity());
        cell.setBackgroundResource(R.drawable.text_background);
        cell.setTextColor(tableSubHeadTextColor);
        cell.setTextSize(16);
        cell.setHeight(computeRowHeight(getActivity()));
        cell.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // seven columns share the screen width
        cell.setWidth(metrics.widthPixels / 7);
        cell.setText(value);
        cell.setTypeface(typeface);

        return cell;
    }

    /**
     * Builds a body cell like createHeaderCell, but with 18sp text in the normal text colour.
     */
    private TextView createCell(String value) {

        TextView cell = new TextView(getActivity());
        cell.setBackgroundResource(R.drawable.text_background);
        cell.setTextColor(tableNormalTextColor);
        cell.setTextSize(18);
        cell.setHeight(computeRowHeight(getActivity()));
        cell.setGravity(Gravity.CENTER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            cell.setTypeface(typeface);
        } else {
            cell.setTypeface(typeface, Typeface.NORMAL);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Integer division drops the remainder: a screen 1080 pixels wide gives 154-pixel cells
        // and leaves 2 pixels over.
        cell.setWidth(metrics.widthPixels / 7);
        cell.setText(value);


        return cell;
    }

    // 45dp converted to pixels
    private static int computeRowHeight(Context context) {
        // densityDpi / 160 is the density scale: at 480 dpi the height is 45 × 3 = 135 px, and at
        // 240 dpi the 67.5 is truncated to 67.
        float dipValue = 45.0f * (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
        return (int) dipValue;
    }


    @Override
    public final void onStart() {
        super.onStart();
        GoogleAnalytics.a((Context) getActivity()).a(getActivity());
    }

    @Override
    public final void onStop() {
        super.onStop();
        GoogleAnalytics.a((Context) getActivity()).e();
    }

}
