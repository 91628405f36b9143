/*
 * Builds a month-by-month list of muhoortham entries for the current year as a table of group
 * headings and day rows. onCreateView only applies the saved theme, inflates the layout and hooks
 * up the drawer button. onResume does the real work each time the screen shows. It sets up the ad
 * footer from the purchase flag and ad settings, then resolves the table text color from the
 * theme. It then loads CalendarData to pick the month, calls loadMuhoorthamsForMonth, and creates
 * a DayFlipper whose page changes go to MuhoorthamPageChangeListener. The fields textColor and
 * previousGroup carry state between those steps, so textColor must be resolved before any table is
 * built.
 */
package com.renvofen.mmc;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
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
import com.renvofen.mmc.model.DataHelper;
import com.renvofen.mmc.model.MuhoorthamEntry;
import com.renvofen.mmc.calendardb.MuhoorthamLoader;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.helpers.NumberFormatter;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one month's muhoortham entries as a table with a heading per group. Paging between months
 * is handled by MuhoorthamPageChangeListener.
 */
public final class MuhoorthamFragment extends Fragment{

    /**
     * Holds the theme's namaskaramTableNormalText color. onResume sets it before calling
     * loadMuhoorthamsForMonth; until then it is 0.
     */
    private int textColor;
    Typeface typeface;
    DataHelper dataHelper = null;
    GradientDrawable background;
    HashMap cache = null;
    MuhoorthamEntry currentEntry = null;
    String displayText = "";
    /**
     * previousGroup holds the group id of the last row added. A heading is written whenever the
     * next entry's id differs from it.
     */
    String dayNumber = "",previousGroup = "";
    private String label = "";
    LinearLayout adFooterLayout;
    CalendarData calendarData;
    TableLayout detailsTable;
    TextView noDataView;
    AdView topAdView;
    AdView bottomAdView;
    /**
     * A flat month index across all years in yearValues: index / 12 picks the year, so index 14
     * means yearValues[1].
     */
    int selectedIndex;
    Integer[] yearValues;
    String monthNames[];
    View rootView;
    DayFlipper dayFlipper;
    ImageView drawerButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i("methoddd===", "onCreateView");

        // Analytics failures are caught and ignored so that the view is still inflated and
        // returned.
        try {
            ManoramaCalendar application =
                    (ManoramaCalendar) getActivity().getApplication();
            Tracker t = application.getTracker(TrackerId.APP_TRACKER);
            t.a("Muhoortham 2018 Free");
            t.a(new HitBuilders.AppViewBuilder().a());

        } catch (Exception e) {

        }
        ThemeApplier.applyTheme(getActivity(), new SettingsReader(getActivity()).getThemeId());
        rootView = inflater.inflate(R.layout.muhurtham, container, false);


        drawerButton = (ImageView) rootView.findViewById(R.id.img_drawer);
        drawerButton.setOnClickListener(new NavDrawerClickListener(this));

        final ImageView helpButton = (ImageView) rootView.findViewById(R.id.helpshow_but);
        // The help button exists in the shared layout but is always hidden on this screen.
        helpButton.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Rebuilds the table for a two-digit month such as "03". It looks views up through the
     * activity, so the fragment's view must already be attached. Each call starts from an empty
     * table and a reset previousGroup, so the first entry always gets a heading.
     */
    public final void  loadMuhoorthamsForMonth(String monthNum) {
        previousGroup = "";
        // Any selected year other than the current one is forced back, so yearNum always equals
        // AppConfig.currentYear. A non-numeric year string throws NumberFormatException here,
        // outside the try.
        if (Integer.parseInt(AppConfig.selectedYear) != Integer.parseInt(AppConfig.currentYear)) {
            AppConfig.selectedYear = AppConfig.currentYear;
        }

        String yearNum = AppConfig.selectedYear;
        System.out.println("monthval" + ">>>  " + monthNum +  "  >>>" + "yearval" + ">>>  " + yearNum);

        // size() is called on this list before the try block, so a failure here is not caught
        // below.
        ArrayList<MuhoorthamEntry>arrListMuhoortham = MuhoorthamLoader.getMuhoortham(getActivity(), monthNum);
        Log.e("Tag ", "muhoortham size " + arrListMuhoortham.size());
        detailsTable = (TableLayout) getActivity().findViewById(R.id.muhurtham_details);
        detailsTable.removeAllViews();
        noDataView = (TextView) getActivity().findViewById(R.id.no_data);
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/PanchariUniN.ttf");
        background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-12632257, -15527149});
        detailsTable.removeAllViews();
        background.setCornerRadius(0F);
        try {
            int muhoorthamCount = arrListMuhoortham.size();

            // An empty month shows the no-data view instead of rows.
            if (arrListMuhoortham.size() > 0) {
                noDataView.setVisibility(View.GONE);
                for (int i = 0; i < muhoorthamCount; i++) {
                    currentEntry = (MuhoorthamEntry) arrListMuhoortham.get(i);
                    // Headings appear only on group changes, so entries of a group must be
                    // adjacent. Groups A, A, B, A give headings before the first, third and fourth
                    // entries.
                    if(!previousGroup.equals(currentEntry.getGroupId()))
                    {
                        String title = currentEntry.getTitle();
                        TextView titleText = (TextView) getActivity().getLayoutInflater().inflate(R.layout.title_text, detailsTable, false);
                        // The "font" setting picks the style: "large" or "medium" choose those
                        // sizes, and any other value, including an unset one, falls back to small.
                        String fontdefault1 =SettingsReader.readString("font", getActivity().getApplicationContext());
                        if(fontdefault1.equals("large")){
                            titleText.setTextAppearance(getActivity().getApplicationContext(), R.style.txt_mal_normal_large);
                        }else if(fontdefault1.equals("medium")){
                            titleText.setTextAppearance(getActivity().getApplicationContext(), R.style.txt_mal_normal_medium);
                        }else{
                            titleText.setTextAppearance(getActivity().getApplicationContext(), R.style.txt_mal_normal_small);
                        }
                        titleText.setTextColor(textColor);
                        android.content.res.Resources.Theme theme1 = getActivity().getTheme();
                        TypedValue typedValue1 = new TypedValue();
                        // When the theme defines textNormal, that style is applied after the size
                        // style and color. Any attributes it defines therefore replace the earlier
                        // ones.
                        if (theme1.resolveAttribute(R.attr.textNormal, typedValue1, true)) {
                            titleText.setTextAppearance(getActivity(), typedValue1.data);
                        }
                        titleText.setText(title);
                        titleText.setTypeface(typeface);
                        titleText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));
                        detailsTable.addView(titleText);
                    }
                    // The padding depends on the formatted day length so the times line up. Day 5
                    // becomes "5നു" plus four spaces, and day 12 becomes "12നു" plus two spaces.
                    dayNumber = NumberFormatter.format(currentEntry.getDay());
                    if (dayNumber.toString().length()<2) {
                        displayText = dayNumber+"നു"+"    "+currentEntry.getTimeText();
                        // The end time is appended after a dash only when it is non-null and
                        // non-empty. With time text T and end time E, day 5 shows "5നു    T-E".
                        if(currentEntry.getEndTime()!=null && !currentEntry.getEndTime().equals(""))
                            displayText += "-"+currentEntry.getEndTime();

                    } else {
                        displayText = dayNumber+"നു"+"  "+currentEntry.getTimeText();
                        if(currentEntry.getEndTime()!=null && !currentEntry.getEndTime().equals(""))
                            displayText += "-"+currentEntry.getEndTime();
                    }
                    String dayText = displayText;
                    TableRow tableRowDay = new TableRow(getActivity());
                    final TextView dayTextView = new TextView(getActivity());
                    // Day rows use the same font-size and theme rules as the headings, but each
                    // row reads the setting again.
                    String fontdefault =SettingsReader.readString("font", getActivity().getApplicationContext());
                    if(fontdefault.equals("large")){
                        dayTextView.setTextAppearance(getActivity().getApplicationContext(),R.style.txt_mal_normal_large);
                    }else if(fontdefault.equals("medium")){
                        dayTextView.setTextAppearance(getActivity().getApplicationContext(), R.style.txt_mal_normal_medium);
                    }else{
                        dayTextView.setTextAppearance(getActivity().getApplicationContext(), R.style.txt_mal_normal_small);
                    }
                    dayTextView.setTextColor(textColor);
                    android.content.res.Resources.Theme theme = getActivity().getTheme();
                    TypedValue typedValue = new TypedValue();
                    if (theme.resolveAttribute(R.attr.textNormal, typedValue, true)) {
                        dayTextView.setTextAppearance(getActivity(), typedValue.data);
                    }
                    dayTextView.setText(dayText);
                    dayTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));
                    dayTextView.setPadding(5, 0, 5, 0);
                    dayTextView.setTypeface(typeface);
                    tableRowDay.setPadding(5, 0, 5, 0);
                    tableRowDay.addView(dayTextView);
                    detailsTable.addView(tableRowDay);
                    // This is updated only after the row is added, so the next entry compares
                    // against this entry's group.
                    previousGroup = currentEntry.getGroupId();
                }
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The table views keep their own text, so currentEntry is only working state and is
            // cleared after every build.
            currentEntry = null;
        }
    }

    @Override
    public final void onResume() {
        // The footer view is looked up again on each resume, and its listener opens the month
        // link.
        adFooterLayout = (LinearLayout) rootView.findViewById(R.id.adview_footer_layout);
        adFooterLayout.setOnClickListener(new AdFooterClickListener(this));
        //hide ads
        if (!getActivity().getSharedPreferences("PREFERENCE", 0).getBoolean("INAPPPURCHASE", false)) {
            AppConfig.instance.initAds(getActivity());
            if (AppConfig.adsEnabled) {
                bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
                new AdLoader();
                AdLoader.loadAdRequest(bottomAdView);
                adFooterLayout.setVisibility(View.VISIBLE);
                // Resource id 0 clears any static image left from an earlier resume, so only the
                // banner shows.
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
        } else {
            adFooterLayout.setVisibility(View.GONE);
        }

        // This block runs whatever the purchase flag says, and it makes the footer visible again
        // with the banner hidden. The icon name from getMonthBottomIcon is looked up as a drawable
        // resource, and a single space means keep the current background.
        if (AppConfig.adsLoaded) {
            AppConfig.instance.initAds(getActivity());
            String drawable = AppConfig.getMonthBottomIcon();
            if (!drawable.equals(" ")) {
                int resID = getResources().getIdentifier(drawable, "drawable", getActivity().getPackageName());
                Drawable ourDrawable = getActivity().getResources().getDrawable(resID);
                // Below JELLY_BEAN the icon is loaded but not applied, so the footer keeps its
                // previous background.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    adFooterLayout.setBackground(ourDrawable);
                }
            }
            adFooterLayout.setVisibility(View.VISIBLE);
            bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
            bottomAdView.setVisibility(View.GONE);
        }

        // Resolved here because loadMuhoorthamsForMonth, called further down, colors every heading
        // and row with it.
        android.content.res.Resources.Theme theme = getActivity().getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
        textColor = typedValue.data;

        dataHelper = new DataHelper();
        try {
            calendarData = new CalendarData(getActivity());
            calendarData.load();
            // Only the first of the stored indices is used, and a negative value is clamped to the
            // first month.
            selectedIndex = calendarData.getIndices()[0];
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            yearValues = calendarData.getYearValues();
            monthNames = calendarData.getMonthNames();
        } catch (Exception e) {
            // Only the message is printed; the year and month lookups below still run.
            System.out.println(e.getMessage());
        }
        String getYear = yearValues[selectedIndex / 12] + "";
        // As in loadMuhoorthamsForMonth, a flipped-to year other than the current one is replaced
        // by the current year before it is stored.
        if (Integer.parseInt(getYear) != Integer.parseInt(AppConfig.currentYear)) {
            getYear = AppConfig.currentYear;
        }
        AppConfig.setSelectedYear(getYear);
        int month = CalendarData.getMonthNumber(selectedIndex);
        // Pads the month to two digits, so 3 becomes "03", the form loadMuhoorthamsForMonth passes
        // to the loader.
        String monthKS=String.format("%02d",month);
        loadMuhoorthamsForMonth(monthKS);

        // The flipper gets one page per month name and starts at selectedIndex. It is rebuilt on
        // every resume, so the listener below is attached to the new flipper each time.
        dayFlipper = new DayFlipper(getActivity(), monthNames.length,
                null, monthNames, selectedIndex, "\u0d2e\u0d41\u0d39\u0d42\u0d7c\u0d24\u0d4d\u0d24\u0d02",
                calendarData.getYearValues());
        dayFlipper.getFlipper().setOnPageChangeListener(new MuhoorthamPageChangeListener( this));
        // super.onResume is called last, after the footer, table and flipper are set up.
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the activity reference held by the shared AppConfig instance while this screen is
        // paused.
        AppConfig.instance.activity = null;
    }

    @Override
    public final void onDestroy() {
        // Destroy the AdView.
        if (topAdView != null) {
            topAdView.d();
        }
        // bottomAdView is set only in onResume when ads are enabled or loaded, so it may be null
        // here.
        if (bottomAdView != null) {
            bottomAdView.d();
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        GoogleAnalytics.a((Context) getActivity())
                .a(getActivity());
    }

    @Override
    public final void onStop() {
        super.onStop();
        GoogleAnalytics.a((Context) getActivity()).e();
    }
}
