/*
 * Drives a date search screen whose results can become reminders or saved notes. onCreate works
 * out the starting year within the range from YearRangeProvider and stores that range in
 * AppConfig. onStart looks up the screen's views, and onResume either redirects to
 * OrganizerFragment or wires the ad footer and the click listeners, each built with this fragment.
 * Picker results arrive in onActivityResult, which relabels buttons and, for a year, reruns
 * searchSpecialDates. searchDates and searchSpecialDates rebuild the result table whose checkbox
 * listeners fill the static selectedDates and selectedEventMap, which addReminders reads, while
 * the note dialog opens only after checkPermissionsAndShowNoteDialog or onRequestPermissionsResult
 * finds both permissions held.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.database.YearRangeProvider;
import com.renvofen.mmc.daynotes.DayNoteEntry;
import com.renvofen.mmc.daynotes.DayNotesManager;
import com.renvofen.mmc.model.DateQuery;
import com.renvofen.mmc.organizer.MonthButtonClickListener;
import com.renvofen.mmc.organizer.YearButtonClickListener;
import com.renvofen.mmc.search.SearchReminder;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.calendardb.DateSearchLoader;
import com.renvofen.mmc.sync.CalendarAccountLoader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Listener classes are constructed with this fragment and work on its package-visible fields. The
 * static fields selectedDates, selectedEventMap, timeView, yearText, monthIndex and dayIndex are
 * shared by every instance, so a new instance inherits or overwrites the previous one's values.
 */
public final class AdvancedSearchFragment extends Fragment {

    /**
     * Recreated in onStart and cleared at the start of each searchDates and searchSpecialDates
     * call. addReminders passes it to SearchReminder with putStringArrayListExtra, so its elements
     * must be Strings at that point.
     */
    public static ArrayList selectedDates;
    /**
     * saveSelectedEvents keeps eventList entries whose title equals one of this map's values, then
     * removes keys of the form special_head + "_" + two month digits. searchSpecialDates replaces
     * it with a fresh map on every non-empty query.
     */
    static HashMap selectedEventMap;
    /**
     * Points at the time field of the most recently opened note dialog; showNoteDialog resets it
     * to "00:00" each time it opens.
     */
    static TextView timeView;
    /**
     * searchDates compares its src argument with these ids. sourceYearId runs findNaalDates,
     * sourceMonthId runs findThidhiDates and sourceDayId runs findWeekdayDates. No branch in
     * searchDates tests sourceNaalId, so src 4, like any unmatched value, leaves the result null
     * and ends in the "No Date found" toast.
     */
    final int sourceYearId = 1;
    final int sourceMonthId = 2;
    final int sourceDayId = 3;
    final int sourceNaalId = 4;
    /**
     * Starts as the current year clamped to the provider's range in onCreate, and is replaced when
     * the year picker returns an index. onResume writes it onto both year buttons.
     */
    static String yearText;
    static int monthIndex = 0, dayIndex = 0;
    float density;
    TableLayout pradhanadisamSearchBlock, ntaSearchBlock, searchListSet, selectAllBlock;
    EditText pradhanadisamText;
    /** The watcher the last resume added to pradhanadisamText; the next resume replaces it. */
    PradhanadisamTextWatcher textWatcher;
    HashMap calendarNames;
    String[] calendarNameArray;
    Context activityContext;
    Toast toast;
    View rootView;
    /**
     * monthValue and monthFlag are set from the "malmonth" picker result. monthFlag picks which
     * month-name list labels the button.
     */
    int startIndex, monthValue, monthFlag;
    public int srcSearch;
    /**
     * Raw value from the request-code-2 picker. It counts from one, so 1 maps to the first entry
     * of the matching name list.
     */
    int searchValue;
    Button yearButton, malayalamMonthButton, naalButton, searchButton, pdYearButton, reminderButton;
    RadioGroup searchNavGroup;
    RadioButton naalRadio, thidhiRadio, dayRadio, pradhanadivasmRadio;
    TextView resultsText;
    Typeface malayalamTypeface;
    /**
     * Gives each result checkbox its view id. It restarts at 0 for every search, so a result of
     * three dates yields ids 1, 2 and 3.
     */
    int rowCounter = 0;
    ImageView drawerImage;
    /**
     * selectAllBox is rebuilt on every search with view id 222. It is created only when a search
     * returns more than one row.
     */
    CheckBox selectAllCheckBox = null, selectAllBox = null;
    int normalTextColor;
    /**
     * Set to true by every onStart. addReminders uses it to choose between starting SearchReminder
     * with selectedDates and saving the selected events.
     */
    boolean isFirstLoad = true;
    /**
     * Passed to searchSpecialDates when the year picker returns. An empty value makes that method
     * clear the results instead of querying.
     */
    String selectedDate = "";
    /**
     * The DayNoteEntry candidates that saveSelectedEvents filters by title before handing them to
     * DayNotesManager.
     */
    ArrayList eventList = new ArrayList();
    DayNoteEntry reminderHelper;
    /**
     * showNoteDialog replaces noteDates and noteTexts with the lists it receives. pendingTexts and
     * pendingDates hold clones kept by checkPermissionsAndShowNoteDialog, so the dialog can be
     * reopened after a permission grant.
     */
    ArrayList noteDates = new ArrayList(),
            noteTexts = new ArrayList(),
            pendingTexts,
            pendingDates;

    /**
     * Kept together with pendingCheckBox until onRequestPermissionsResult needs them. An empty
     * source makes showNoteDialog fill and lock the title field.
     */
    String pendingSource;
    CheckBox pendingCheckBox;   // checkbox reference to change checked status
    AdView topAdView;
    AdView bottomAdView;

    /**
     * Holds 27 entries. onActivityResult reads it as naalNames[value - 1] for a "naal" pick, so
     * picker values 1 to 27 map to indexes 0 to 26.
     */
    String[] naalNames = {"\u0d05\u0d36\u0d4d\u0d35\u0d24\u0d3f ", "\u0d2d\u0d30\u0d23\u0d3f",
            "\u0d15\u0d3e\u0d7c\u0d24\u0d4d\u0d24\u0d3f\u0d15", "\u0d30\u0d4b\u0d39\u0d3f\u0d23\u0d3f ",
            "\u0d2e\u0d15\u0d2f\u0d3f\u0d30\u0d02", "\u0d24\u0d3f\u0d30\u0d41\u0d35\u0d3e\u0d24\u0d3f\u0d30",
            "\u0d2a\u0d41\u0d23\u0d7c\u0d24\u0d02", "\u0d2a\u0d42\u0d2f\u0d02",
            "\u0d06\u0d2f\u0d3f\u0d32\u0d4d\u0d2f\u0d02", "\u0d2e\u0d15\u0d02", "\u0d2a\u0d42\u0d30\u0d02",
            "\u0d09\u0d24\u0d4d\u0d30\u0d02", "\u0d05\u0d24\u0d4d\u0d24\u0d02",
            "\u0d1a\u0d3f\u0d24\u0d4d\u0d24\u0d3f\u0d30", "\u0d1a\u0d4b\u0d24\u0d3f",
            "\u0d35\u0d3f\u0d36\u0d3e\u0d16\u0d02", "\u0d05\u0d28\u0d3f\u0d34\u0d02",
            "\u0d24\u0d43\u0d15\u0d4d\u0d15\u0d47\u0d1f\u0d4d\u0d1f", "\u0d2e\u0d42\u0d32\u0d02",
            "\u0d2a\u0d42\u0d30\u0d3e\u0d1f\u0d02", "\u0d09\u0d24\u0d4d\u0d30\u0d3e\u0d1f\u0d02",
            "\u0d24\u0d3f\u0d30\u0d41\u0d35\u0d4b\u0d23\u0d02", "\u0d05\u0d35\u0d3f\u0d1f\u0d4d\u0d1f\u0d02",
            "\u0d1a\u0d24\u0d2f\u0d02", "\u0d2a\u0d42\u0d30\u0d41\u0d30\u0d41\u0d1f\u0d4d\u0d1f\u0d3e\u0d24\u0d3f",
            "\u0d09\u0d24\u0d43\u0d1f\u0d4d\u0d1f\u0d3e\u0d24\u0d3f", "\u0d30\u0d47\u0d35\u0d24\u0d3f"};

    /**
     * Holds 13 entries and is indexed directly by the picked index, with no offset, when monthFlag
     * is 0. englishMonthNames has the same length and is used when monthFlag is 1.
     */
    String[] malayalamMonthNames = {"\u0d0e\u0d32\u0d4d\u0d32\u0d3e \u0d2e\u0d3e\u0d38\u0d19\u0d4d\u0d19\u0d33\u0d3f\u0d32\u0d41\u0d02",
            "\u0d1a\u0d3f\u0d19\u0d4d\u0d19\u0d02", "\u0d15\u0d28\u0d4d\u0d28\u0d3f",
            "\u0d24\u0d41\u0d32\u0d3e\u0d02", "\u0d35\u0d43\u0d36\u0d4d\u0d1a\u0d3f\u0d15\u0d02",
            "\u0d27\u0d28\u0d41", "\u0d2e\u0d15\u0d30\u0d02", "\u0d15\u0d41\u0d02\u0d2d\u0d02",
            "\u0d2e\u0d40\u0d28\u0d02", "\u0d2e\u0d47\u0d1f\u0d02", "\u0d07\u0d1f\u0d35\u0d02",
            "\u0d2e\u0d3f\u0d25\u0d41\u0d28\u0d02", "\u0d15\u0d7c\u0d15\u0d4d\u0d15\u0d3f\u0d1f\u0d15\u0d02"};

    /**
     * Holds 16 entries and is read as thidhiNames[value - 1] for a "thidhi" pick.
     */
    String[] thidhiNames = {"\u0d2a\u0d4d\u0d30\u0d25\u0d2e", "\u0d26\u0d4d\u0d35\u0d3f\u0d24\u0d40\u0d2f",
            "\u0d24\u0d43\u0d24\u0d40\u0d2f", "\u0d1a\u0d24\u0d41\u0d7c\u0d25\u0d3f",
            "\u0d2a\u0d1e\u0d4d\u0d1a\u0d2e\u0d3f", "\u0d37\u0d37\u0d4d\u0d20\u0d3f",
            "\u0d38\u0d2a\u0d4d\u0d24\u0d2e\u0d3f", "\u0d05\u0d37\u0d4d\u0d1f\u0d2e\u0d3f",
            "\u0d28\u0d35\u0d2e\u0d3f", "\u0d26\u0d36\u0d2e\u0d3f", "\u0d0f\u0d15\u0d3e\u0d26\u0d36\u0d3f",
            "\u0d26\u0d4d\u0d35\u0d3e\u0d26\u0d36\u0d3f", "\u0d24\u0d4d\u0d30\u0d2f\u0d4b\u0d26\u0d36\u0d3f",
            "\u0d1a\u0d24\u0d41\u0d7c\u0d26\u0d36\u0d3f", "\u0d05\u0d2e\u0d3e\u0d35\u0d3e\u0d38\u0d3f",
            "\u0d2a\u0d57\u0d7c\u0d23\u0d2e\u0d3f"};

    /**
     * Holds 7 entries and is read as weekdayNames[value - 1] for a "weekday" pick.
     */
    String[] weekdayNames = {"\u0d1e\u0d3e\u0d2f\u0d7c", "\u0d24\u0d3f\u0d19\u0d4d\u0d15\u0d7e",
            "\u0d1a\u0d4a\u0d35\u0d4d\u0d35", "\u0d2c\u0d41\u0d27\u0d7b", "\u0d35\u0d4d\u0d2f\u0d3e\u0d34\u0d02",
            "\u0d35\u0d46\u0d33\u0d4d\u0d33\u0d3f", "\u0d36\u0d28\u0d3f"};

    String[] englishMonthNames = {"\u0d0e\u0d32\u0d4d\u0d32\u0d3e \u0d2e\u0d3e\u0d38\u0d19\u0d4d\u0d19\u0d33\u0d3f\u0d32\u0d41\u0d02",
            "\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f", "\u0d2b\u0d46\u0d2c\u0d4d\u0d30\u0d41\u0d35\u0d30\u0d3f",
            "\u0d2e\u0d3e\u0d7c\u0d1a\u0d4d\u0d1a\u0d4d", "\u0d0f\u0d2a\u0d4d\u0d30\u0d3f\u0d7d",
            "\u0d2e\u0d47\u0d2f\u0d4d", "\u0d1c\u0d42\u0d7a", "\u0d1c\u0d42\u0d32\u0d48",
            "\u0d13\u0d17\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d",
            "\u0d38\u0d46\u0d2a\u0d4d\u0d31\u0d4d\u0d31\u0d02\u0d2c\u0d7c",
            "\u0d12\u0d15\u0d4d\u0d1f\u0d4b\u0d2c\u0d7c", "\u0d28\u0d35\u0d02\u0d2c\u0d7c",
            "\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c"};
    /**
     * Receives one TableRow per search result. saveSelectedEvents walks its rows to uncheck every
     * checkbox.
     */
    TableLayout resultRowsTable = null;

    // Stores the pending note data and opens the note dialog once the calendar permissions are granted
    static void checkPermissionsAndShowNoteDialog(AdvancedSearchFragment fragment, Activity act,
            ArrayList pendingTexts, ArrayList pendingDates, String pendingSource, CheckBox pendingCB) {
        // The clones let onRequestPermissionsResult reopen the dialog with the same data later.
        // When permission is already held, the original lists go straight to showNoteDialog and
        // the clones are not used.
        fragment.activityContext = act;
        fragment.pendingTexts = (ArrayList) pendingTexts.clone();
        fragment.pendingDates = (ArrayList) pendingDates.clone();
        fragment.pendingSource = pendingSource;
        fragment.pendingCheckBox = pendingCB;
        // Below API 23, permissions are granted at install time, so the dialog opens without a
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.e("Tag ", " Marshmallow");
            // Both permissions must be held. If either is missing, both are requested again.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Log.e("Tag ", " First permission ok");
                fragment.showNoteDialog(act, pendingTexts, pendingDates, pendingSource, pendingCB);
            } else {
                Log.e("Tag", " First permission deny");
                // Requesting through the fragment delivers the answer to this fragment's
                // onRequestPermissionsResult. Request code 200 tells it to reopen the note dialog
                // rather than call addReminders.
                fragment.requestPermissions(new String[]{"android.permission.READ_CALENDAR",
                        "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
            }
        } else {
            Log.e("Tag ", "below marshmallow");
            fragment.showNoteDialog(act, pendingTexts, pendingDates, pendingSource, pendingCB);
        }
    }

    static void openUrl(AdvancedSearchFragment fragment, String url) {
        // Hands the URL to whatever app handles ACTION_VIEW for it. startActivity throws
        // ActivityNotFoundException if no app can open it.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        startIndex = 0;
        monthValue = 0;
        // The first and last elements of the provider's array act as bounds. With years {2016,
        // 2017, 2018} and a current year of 2020, yearText becomes "2018". An empty array would
        // throw at highlights[0].
        int presentYear = Calendar.getInstance().get(Calendar.YEAR);
        yearText = String.valueOf(presentYear);
        Integer[] highlights = new YearRangeProvider(getActivity()).getYears();

        if(presentYear < highlights[0]){
            yearText = "" + highlights[0];
        }
        if(presentYear > highlights[highlights.length - 1 ]){
            yearText = "" + highlights[highlights.length - 1];
        }

        // The year picker's result (request code 1) is later read as an index into
        // AppConfig.yearRange.
        AppConfig.setYearRange(highlights);

        // Loaded once per fragment creation and applied to the radios and buttons in onStart and
        // to each result date label.
        malayalamTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/PanchariUniN.ttf");
        // Converts dp sizes to pixels in showNoteDialog. At density 2.0, the 340 dp dialog width
        // becomes 680 px.
        density = getResources().getDisplayMetrics().density;
    }

    LinearLayout footerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        Log.i("methoddd===", "onCreateView");

        String themeName = new SettingsReader(getActivity()).getTheme();
        // The theme read from settings is applied before inflation, so attributes such as
        // namaskaramTableNormalText resolve against it later.
        ThemeApplier.apply(getActivity(), themeName);

        rootView = inflater.inflate(R.layout.activity_advanced_search, container, false);
        drawerImage = (ImageView) rootView.findViewById(R.id.img_drawer);
        drawerImage.setOnClickListener(new DrawerClickListener(this));

        // Any exception from the application cast or the tracker calls is swallowed, so analytics
        // failures do not stop the view from being returned.
        try {
            ManoramaCalendar app = (ManoramaCalendar) getActivity().getApplication();
            Tracker mTrack = app.getTracker(TrackerId.APP_TRACKER);
            mTrack.a("Search Date 2018 Free");
            mTrack.a(new HitBuilders.AppViewBuilder().a());
        } catch (Exception e) {

        }

        ImageView manorama_calendar_helpshow_icon = (ImageView) rootView.findViewById(R.id.helpshow_but);
        manorama_calendar_helpshow_icon.setVisibility(View.GONE);
        return rootView;
    }

    public void onStart(){
        super.onStart();

        GoogleAnalytics.a((Context) getActivity()).a(getActivity());

        // Views are looked up through the activity, not rootView, so they are found only once this
        // fragment's view is attached. Repeating the lookups on each start refreshes the fields
        // after the view is recreated.
        resultsText = (TextView) getActivity().findViewById(R.id.results);

        pradhanadisamSearchBlock = (TableLayout) getActivity().findViewById(R.id.pradhanadisam_search_block);
        ntaSearchBlock          = (TableLayout) getActivity().findViewById(R.id.nta_search_block);
        pradhanadisamText       = (EditText) getActivity().findViewById(R.id.pradhanadisam_txt);
        yearButton              = (Button) getActivity().findViewById(R.id.year_btn);
        pdYearButton            = (Button) getActivity().findViewById(R.id.pd_year_btn);
        malayalamMonthButton    = (Button) getActivity().findViewById(R.id.mal_btn);
        naalButton              = (Button) getActivity().findViewById(R.id.naal_btn);
        searchButton            = (Button) getActivity().findViewById(R.id.search);

        searchNavGroup          = (RadioGroup) getActivity().findViewById(R.id.search_nav_group);
        naalRadio               = (RadioButton) getActivity().findViewById(R.id.nalSearchBtn);
        pradhanadivasmRadio     = (RadioButton) getActivity().findViewById(R.id.pradhanadivasmSearch);
        thidhiRadio             = (RadioButton) getActivity().findViewById(R.id.thidhiSearchBtn);
        dayRadio                = (RadioButton) getActivity().findViewById(R.id.daySearchBtn);
        searchListSet           = (TableLayout) getActivity().findViewById(R.id.search_list_set);
        reminderButton          = (Button) getActivity().findViewById(R.id.btnReminder);

        // Results stay hidden until a search fills them. Both selection containers are recreated
        // here, which discards any selections from before the fragment stopped.
        searchListSet.setVisibility(View.INVISIBLE);
        selectedDates        = new ArrayList();
        selectedEventMap     = new HashMap();
        resultRowsTable      = (TableLayout) getActivity().findViewById(R.id.search_list_set1);
        selectAllBlock       = (TableLayout) getActivity().findViewById(R.id.select_all);

        pradhanadivasmRadio.setTypeface(malayalamTypeface);
        naalRadio.setTypeface(malayalamTypeface);
        thidhiRadio.setTypeface(malayalamTypeface);
        dayRadio.setTypeface(malayalamTypeface);
        pdYearButton.setTypeface(malayalamTypeface);
        yearButton.setTypeface(malayalamTypeface);
        malayalamMonthButton.setTypeface(malayalamTypeface);
        naalButton.setTypeface(malayalamTypeface);
        searchButton.setTypeface(malayalamTypeface);

        isFirstLoad  = true;
    }

    public void onStop() {
        super.onStop();
        GoogleAnalytics.a((Context) getActivity()).e();
    }

    public void onResume(){
        super.onResume();

        // When the stored position_index_search preference is "Over", it is switched to "To" and
        // the screen is replaced by OrganizerFragment. The rest of the setup is skipped for that
        // resume.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if(sharedPreferences.getString("position_index_search","").equals("Over")){
            SettingsReader.setSearchPosition(getActivity(), "To");
            Fragment fragment = new OrganizerFragment();
            FragmentManager frgManager = getFragmentManager();
            frgManager.beginTransaction().setReorderingAllowed(false).replace(R.id.content_frame, fragment).commit();
        }else {
            footerLayout = (LinearLayout) rootView.findViewById(R.id.adview_footer_layout);
            footerLayout.setOnClickListener(new FooterClickListener(this));

            // A true INAPPPURCHASE flag in the "PREFERENCE" file hides the footer. Otherwise
            // AppConfig.adsEnabled decides between loading the bottom ad and showing a static
            // image chosen by tablet or phone.
            if (!getActivity().getSharedPreferences("PREFERENCE", getActivity().MODE_PRIVATE).getBoolean("INAPPPURCHASE", false)) {
                AppConfig.instance.attach(getActivity());
                if (AppConfig.adsEnabled) {
                    bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
                    AdLoader.loadAdRequest(bottomAdView);
                    footerLayout.setVisibility(View.VISIBLE);
                    footerLayout.setBackgroundResource(0);
                } else {
                    if (bottomAdView != null) {
                        bottomAdView.d();
                    }
                    if (AppConfig.isTablet(getActivity())) {
                        footerLayout.setBackgroundResource(R.drawable.static_add_image_tab);
                    } else {
                        footerLayout.setBackgroundResource(R.drawable.static_add_image_mob);
                    }
                }
            } else {
                footerLayout.setVisibility(View.GONE);
            }

            // When AppConfig.adsLoaded is set, the footer shows a drawable named by
            // getMonthBottomIcon and hides the ad view. A name of a single space means no image is
            // set, and setBackground is only called on API 16 and above, where it exists.
            if (AppConfig.adsLoaded) {
                AppConfig.instance.attach(getActivity());
                String name = AppConfig.getMonthBottomIcon();
                if (!name.equals(" ")) {
                    int resource = getResources().getIdentifier(name, "drawable", getActivity().getPackageName());
                    Drawable resImage = getActivity().getResources().getDrawable(resource);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        footerLayout.setBackground(resImage);
                    }
                }
                footerLayout.setVisibility(View.VISIBLE);
                bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
                bottomAdView.setVisibility(View.GONE);
            }

            TypedValue tv = new TypedValue();
            getActivity().getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, tv, true);
            // The theme colour is resolved again on each resume, so a theme change since the last
            // resume is picked up.
            normalTextColor = tv.data;

            resultsText.setTypeface(malayalamTypeface);
            // Both year buttons show the shared yearText, which the year picker may have changed
            // while this fragment was paused.
            yearButton.setText(yearText);
            pdYearButton.setText(yearText);
            pradhanadisamText.setTextColor(normalTextColor);

            // One listener instance serves all four search-type radio buttons.
            SearchTypeClickListener navigation = new SearchTypeClickListener(this);
            pradhanadivasmRadio.setOnClickListener(navigation);
            naalRadio.setOnClickListener(navigation);
            thidhiRadio.setOnClickListener(navigation);
            dayRadio.setOnClickListener(navigation);

            yearButton.setOnClickListener(new YearButtonClickListener(this));
            pdYearButton.setOnClickListener(new YearButtonClickListener(this));
            malayalamMonthButton.setOnClickListener(new MonthButtonClickListener(this));
            naalButton.setOnClickListener(new NaalButtonClickListener(this));
            searchButton.setOnClickListener(new SearchButtonClickListener(this));
            reminderButton.setOnClickListener(new ReminderButtonClickListener(this));
            // The watcher added on the previous resume is removed before a new one is added.
            // Without this, each resume would stack another watcher on the same field.
            pradhanadisamText.removeTextChangedListener(textWatcher);
            textWatcher = new PradhanadisamTextWatcher(this);
            pradhanadisamText.addTextChangedListener(textWatcher);
        }
    }

    public void onPause(){
        super.onPause();
        // Drops AppConfig's reference to the activity while paused. onResume calls attach again on
        // the paths that use AppConfig.
        AppConfig.instance.activity = null;
    }

    public void onDestroy(){
        // Destroy the AdViews before the fragment is destroyed.
        if (topAdView != null) {
            topAdView.d();
        }

        if (bottomAdView != null) {
            bottomAdView.d();
        }

        super.onDestroy();
    }

    public void searchDates(int naalValue, int monthValue, int year, int src, int flgMonth){
        // Queries dates for the picked value and rebuilds the result table with one checkbox and
        // one Malayalam date label per match. Each result map supplies "engdate", which becomes
        // the tag of both views so the listeners know the row's date, and "maldate" for the label.
        // For example, src 2 with year 2018 and no matches shows "No Date found in year 2018" and
        // hides the list.
        System.out.println("naalvalue>>>" +naalValue+ ">>>  monthvalue>>>"+ monthValue +">>> year>>>"+year+ ">>> src>>>"+src);

        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, tv, true);
        int searchResultTextColor = tv.data;

        // Clearing first means ticks from the previous result cannot be carried into the new one.
        selectedDates.clear();

        ArrayList resultList = null;
        DateQuery dateQuery = new DateQuery();
        dateQuery.month = monthValue;
        dateQuery.naal = naalValue;
        dateQuery.year = year;
        dateQuery.monthFlag = flgMonth;

        if (src == sourceYearId) {
            resultList = new DateSearchLoader().findNaalDates(getActivity(), dateQuery);

        } else if (src == sourceDayId) {
            try {

                // Flag values 0 and 1 both run findWeekdayDates on the same query. Any other flag
                // leaves resultList null, and a ParseException is printed with the same outcome.
                if (flgMonth == 0) {
                    resultList = new DateSearchLoader().findWeekdayDates(getActivity(), dateQuery);
                }
                if (flgMonth == 1) {
                    resultList = new DateSearchLoader().findWeekdayDates(getActivity(), dateQuery);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (src == sourceMonthId) {
            resultList = new DateSearchLoader().findThidhiDates(getActivity(), dateQuery);
        }

        // The select-all block is emptied and selectAllBox reset before the result check, so an
        // empty result leaves no select-all row behind.
        selectAllBlock.removeAllViews();
        selectAllBox = null;

        if (null == resultList || resultList.size() == 0) {
            searchListSet.setVisibility(View.INVISIBLE);
            showToast("No Date found in year " + year);
            return;
        }

        searchListSet.setVisibility(View.VISIBLE);

        if (selectAllBlock.getChildCount() > 0) {
            TableRow parentRow = (TableRow) selectAllBlock.getChildAt(0);
            if (parentRow.getChildAt(0) instanceof CheckBox) {
                selectAllBox = (CheckBox) (parentRow.getChildAt(0));
            }
        }

        // A select-all row appears only when there are at least two results. View id 222 marks it
        // as the select-all box.
        if (selectAllBox == null && resultList.size()  > 1) {
            selectAllBox = new CheckBox(getActivity());
            selectAllBox.setTextColor(searchResultTextColor);
            selectAllBox.setText(" Select all ");
            selectAllBox.setId(222);
            TableRow selectAllRow = new TableRow(getActivity());
            selectAllRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));
            selectAllRow.addView(selectAllBox);
            selectAllBlock.addView(selectAllRow);
        } else if(selectAllBox != null && selectAllBox.getId() != 222){
            selectAllBox = new CheckBox(getActivity());
            selectAllBox.setTextColor(searchResultTextColor);
            selectAllBox.setText(" Select all ");
            selectAllBox.setId(222);
            TableRow selectAllRow = new TableRow(getActivity());
            selectAllRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));
            selectAllRow.addView(selectAllBox);
            selectAllBlock.addView(selectAllRow);
        }

        // Resets rowCounter so checkbox ids run from 1 again.
        rowCounter = 0;
        resultRowsTable.removeAllViews();
        resultRowsTable.setVisibility(View.VISIBLE);
        searchListSet.setVisibility(View.VISIBLE);

        try {
            for (Iterator hmDates1 = resultList.iterator(); hmDates1.hasNext(); ) {

                rowCounter++;
                HashMap hmDateElement = (HashMap) hmDates1.next();
                TableRow tRowResultDate = new TableRow(getActivity());
                tRowResultDate.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));

                CheckBox cb = new CheckBox(getActivity());
                cb.setTag(hmDateElement.get("engdate"));
                cb.setId(rowCounter);
                // Each row's checkbox and text label carry the same engdate tag. The two listeners
                // read the row's date from that tag.
                cb.setOnClickListener(new DateCheckBoxClickListener(this));
                tRowResultDate.addView(cb);

                TextView txtViewMlDt = new TextView(getActivity());
                txtViewMlDt.setTypeface(malayalamTypeface);
                txtViewMlDt.setText((CharSequence) hmDateElement.get("maldate"));
                txtViewMlDt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                txtViewMlDt.setTag(hmDateElement.get("engdate"));
                txtViewMlDt.setTextColor(searchResultTextColor);
                txtViewMlDt.setOnClickListener(new DateTextClickListener(this));
                tRowResultDate.addView(txtViewMlDt);

                resultRowsTable.addView(tRowResultDate);
            }

            // The select-all listener is attached only after every row exists. An exception in the
            // loop is printed, and any rows already added stay visible.
            selectAllBox.setOnClickListener(new SelectAllDatesClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent in){
        // A null intent is ignored regardless of resultCode. A missing "src" extra becomes "",
        // which matches none of the branches below.
        if(in == null){
            System.out.println("Intent is null");
        }else {
            String src = "";
            if(in.getStringExtra("src") == null){
                src = "";
            }else {
                src = in.getStringExtra("src").toString();
            }

            switch (requestCode){
                case 1:
                    int pickedIndex;
                    if(resultCode == Activity.RESULT_OK){
                        // "Resultdata" carries the picked value as a string. A negative value
                        // means nothing was picked and puts back the button's default label.
                        pickedIndex = Integer.parseInt(in.getStringExtra ("Resultdata").toString());
                        System.out.println("monthval:"+pickedIndex);
                        if(src.equals("year")){
                            if(pickedIndex < 0){
                                yearButton.setText("\u0d35\u0d7c\u0d37\u0d02");
                                pdYearButton.setText("\u0d35\u0d7c\u0d37\u0d02");
                            }else{
                                // Here the value is an index into AppConfig.yearRange.
                                // Picking a year reruns the special-day search for the current
                                // selectedDate.
                                yearButton.setText("" + AppConfig.yearRange[pickedIndex]);
                                // With yearRange {2016, 2017, 2018}, a picked index of 2 labels
                                // both buttons "2018".
                                pdYearButton.setText("" + AppConfig.yearRange[pickedIndex]);
                                yearText = "" + AppConfig.yearRange[pickedIndex];
                                searchSpecialDates(selectedDate, yearText);
                            }
                        }else if(src.equals("malmonth")){
                            // monthValue is stored even when negative. monthFlag is read only for
                            // a real pick, and a flag other than 0 or 1 leaves the label
                            // unchanged.
                            monthValue  = pickedIndex;
                            if (monthValue < 0) {
                                malayalamMonthButton.setText("\u0d2e\u0d32\u0d2f\u0d3e\u0d33 \u0d2e\u0d3e\u0d38\u0d02");
                            } else {
                                monthFlag  = Integer.parseInt(in.getStringExtra("monthFlag").toString());
                                if (monthFlag == 0)
                                    malayalamMonthButton.setText("" + malayalamMonthNames[pickedIndex]);
                                if (monthFlag == 1)
                                    malayalamMonthButton.setText("" + englishMonthNames[pickedIndex]);
                            }
                        }
                    }
                    break;
                case 2:
                    int dayValueInt;
                    String daySelected;
                    if(resultCode == Activity.RESULT_OK){
                        daySelected = in.getStringExtra("Resultdata").toString();
                        System.out.println("src:" + src);
                        String daySrc = src;
                        // searchValue keeps the raw one-based value, while the label uses value -
                        // 1. A "thidhi" value of 1 therefore shows thidhiNames[0].
                        dayValueInt = Integer.parseInt(daySelected);
                        searchValue = dayValueInt;
                        if(daySrc.equals("thidhi")){
                            if(dayValueInt < 0){
                                naalButton.setText("\u0d24\u0d3f\u0d25\u0d3f");
                            }else {
                                naalButton.setText("" + thidhiNames[dayValueInt-1]);
                            }
                        }else if(daySrc.equals("naal")){
                            if(dayValueInt < 0){
                                naalButton.setText("\u0d28\u0d3e\u0d7e ");
                            }else {
                                naalButton.setText("" + naalNames[dayValueInt-1]);
                            }
                        }else if(daySrc.equals("weekday")){
                            if(dayValueInt < 0){
                                naalButton.setText("\u0d06\u0d34\u0d4d\u0d1a\u0d4d\u0d1a");
                            }else {
                                naalButton.setText("" + weekdayNames[dayValueInt-1]);
                            }
                        }
                    }
                    break;
            }
        }
    }

    public void searchSpecialDates(String naalValue, String yearText){
        // A non-empty naalValue queries findSpecialDays and builds rows whose checkbox tag is the
        // whole result map, with keys special_head, special_date and maldate. The yearText
        // argument only appears in the no-result toast. An empty or null value clears the event
        // map and hides the list with GONE rather than INVISIBLE.
        if(naalValue != null && !naalValue.isEmpty()){
            TypedValue tv = new TypedValue();
            getActivity().getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, tv, true);
            int themeNormalTextColor = tv.data;

            selectedDates.clear();
            selectedEventMap.clear();
            // The event map is replaced by a new instance, not just emptied, before the query
            // runs.
            selectedEventMap = null;
            selectedEventMap = new HashMap();
            ArrayList lDates = new DateSearchLoader().findSpecialDays(getActivity(), naalValue);

            selectAllBlock.removeAllViews();
            selectAllBox = null;

            if (null == lDates || lDates.size() == 0) {
                searchListSet.setVisibility(View.INVISIBLE);
                showToast("No Date found in year " + yearText);
            } else {
                searchListSet.setVisibility(View.VISIBLE);

                if (selectAllBlock.getChildCount() > 0) {
                    TableRow parentRow = (TableRow) selectAllBlock.getChildAt(0);
                    if (parentRow.getChildAt(0) instanceof CheckBox) {
                        selectAllBox = (CheckBox) (parentRow.getChildAt(0));
                    }
                }

                // As in searchDates, the select-all row is added only for two or more results and
                // carries view id 222.
                if (selectAllBox == null && lDates.size() > 1) {
                    selectAllBox = new CheckBox(getActivity());
                    selectAllBox.setTextColor(themeNormalTextColor);
                    selectAllBox.setText(" Select all ");
                    selectAllBox.setId(222);
                    TableRow selectAllRow = new TableRow(getActivity());
                    selectAllRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));
                    selectAllRow.addView(selectAllBox);
                    selectAllBlock.addView(selectAllRow);
                } else if(selectAllBox != null && selectAllBox.getId() != 222){
                    selectAllBox = new CheckBox(getActivity());
                    selectAllBox.setTextColor(themeNormalTextColor);
                    selectAllBox.setText(" Select all ");
                    selectAllBox.setId(222);
                    TableRow selectAllRow = new TableRow(getActivity());
                    selectAllRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));
                    selectAllRow.addView(selectAllBox);
                    selectAllBlock.addView(selectAllRow);
                }

                rowCounter = 0;
                resultRowsTable.removeAllViews();
                resultRowsTable.setVisibility(View.VISIBLE);
                searchListSet.setVisibility(View.VISIBLE);

                try {
                    for (Iterator hm1 = lDates.iterator(); hm1.hasNext();) {
                        rowCounter++;

                        HashMap hmDateElement = (HashMap)hm1.next();
                        TableRow tRowResultDate = new TableRow(getActivity());
                        tRowResultDate.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));

                        CheckBox cb = new CheckBox(getActivity());
                        cb.setId(rowCounter);

                        // The row's second cell is a nested TableLayout holding the heading above
                        // the Malayalam date. A click anywhere on it reaches DateTextClickListener
                        // with the special_date tag.
                        TableLayout dateNameTable = new TableLayout(getActivity());

                        TextView txtViewName = new TextView(getActivity());
                        txtViewName.setText((CharSequence) hmDateElement.get("special_head"));
                        txtViewName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                        txtViewName.setTag(hmDateElement.get("special_date"));
                        txtViewName.setTextColor(themeNormalTextColor);

                        TextView txtViewMlDt = new TextView(getActivity());
                        txtViewMlDt.setTypeface(malayalamTypeface);
                        txtViewMlDt.setText((CharSequence)hmDateElement.get("maldate"));
                        txtViewMlDt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                        txtViewMlDt.setTag(hmDateElement.get("special_date"));

                        txtViewMlDt.setTextColor(themeNormalTextColor);

                        dateNameTable.addView(txtViewName);
                        dateNameTable.addView(txtViewMlDt);
                        dateNameTable.setTag(hmDateElement.get("special_date"));
                        dateNameTable.setOnClickListener(new DateTextClickListener(this));

                        // Unlike searchDates, the checkbox tag here is the whole result map, so
                        // EventCheckBoxClickListener and saveSelectedEvents can read both
                        // special_head and special_date.
                        cb.setTag(hmDateElement);
                        cb.setOnClickListener(new EventCheckBoxClickListener(this));
                        tRowResultDate.addView(cb);
                        tRowResultDate.addView(dateNameTable );
                        resultRowsTable.addView(tRowResultDate);
                    }

                    selectAllBox.setOnClickListener(new SelectAllEventsClickListener(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        else{
            selectedEventMap.clear();
            selectAllBlock.removeAllViews();
            searchListSet.setVisibility(View.GONE);
        }
    }

    private void saveSelectedEvents(){
        // The screen switches to OrganizerFragment before the notes are saved. An empty or null
        // map saves nothing and only shows the "select atleast one" toast.
        Fragment fragment = new OrganizerFragment();
        FragmentManager frgManager = getFragmentManager();
        frgManager.beginTransaction().setReorderingAllowed(false).replace(R.id.content_frame, fragment).commit();
        if(selectedEventMap != null && !selectedEventMap.isEmpty()){
            DayNotesManager dayNotesManager = new DayNotesManager();
            ArrayList noteList = new ArrayList();
            for(Iterator<DayNoteEntry> it = eventList.iterator();it.hasNext();){
                DayNoteEntry tempRow = it.next();
                Boolean ifRowSelected = false;
                // An event is kept if its title equals any value in the map. The map's keys play
                // no part in matching, and duplicate values still add the entry only once.
                for(Iterator keyIt = selectedEventMap.keySet().iterator();keyIt.hasNext();){
                    String mkey = (String)keyIt.next();
                    String sname = (String)selectedEventMap.get(mkey);
                    if (sname.equals(tempRow.getTitle()))
                    {
                        ifRowSelected = true;
                    }
                }
                if(ifRowSelected)
                    noteList.add(tempRow);
            }
            dayNotesManager.saveNotes(getActivity(), noteList);
            // After saving, each result checkbox is unchecked and its key is removed from the map.
            // That key is rebuilt from the checkbox's tag, so it must match the way
            // EventCheckBoxClickListener stored it.
            for(int addNoteRowIndex=0;addNoteRowIndex<resultRowsTable.getChildCount();addNoteRowIndex++){
                TableRow row = (TableRow)resultRowsTable.getChildAt(addNoteRowIndex);
                for(int cellIndex=0;cellIndex<row.getChildCount();cellIndex++){
                    if(row.getChildAt(cellIndex) instanceof CheckBox){
                        CheckBox cb = (CheckBox)row.getChildAt(cellIndex);
                        cb.setChecked(false);
                        HashMap tagMap = (HashMap)cb.getTag();
                        // The key is special_head, "_", then characters 5 and 6 of special_date.
                        // For a yyyy-MM-dd date, that is the two-digit month.
                        selectedEventMap.remove((String)tagMap.get("special_head")+"_"+((String)tagMap.get("special_date")).substring(5,7));
                    }
                }
            }
        }else{
            showToast("Please select atleast one Event .");
        }
    }

    private void showToast(String msg) {
        // A single Toast is reused. Each call updates its text and shows it again, so a new
        // message takes over the toast currently on screen.
        if (toast == null) {
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void hideKeyboard(View v){
        // Hides the soft keyboard attached to the window of the given view.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void showNoteDialog(
            Activity act,
            ArrayList pendingTexts,
            ArrayList pendingDates,
            String pendingSource,
            CheckBox pendingCB
    ) {

        // The dialog is sized in dp converted with density. At density 1.5 it becomes 510 by 652
        // px.
        int popWidth = (int) (340 * density);
        int popHeight = (int) (435 * density);

        LinearLayout pL;
        View dialogLayout;
        LayoutInflater inflate;
        Dialog noteDialog;
        pL = (LinearLayout) act.findViewById(R.id.popup);
        inflate = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogLayout = inflate.inflate(R.layout.activity_viseshadivasom_note, pL);

        noteDialog = new Dialog(act);
        noteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noteDialog.setContentView(dialogLayout);
        noteDialog.getWindow().setLayout(popWidth, popHeight);
        // Touching outside does not close the dialog. A cancel, for example with the back key,
        // goes to NoteDialogCancelListener with the pending checkbox and source.
        noteDialog.setCanceledOnTouchOutside(false);

        noteDialog.setOnCancelListener(new NoteDialogCancelListener(this, pendingCB, pendingSource));

        noteDialog.show();
        // From here on, noteDates holds pendingDates and noteTexts holds pendingTexts. The save
        // listener reads these fields.
        this.noteDates = pendingDates;
        this.noteTexts = pendingTexts;
        final EditText titleEt = (EditText) dialogLayout.findViewById(R.id.titleEt);

        // An empty pendingSource shows the first text up to its "#" in a locked title field, so
        // "Meeting#details" shows "Meeting". Any other source hides the field.
        if(pendingSource.equals("")){
            titleEt.setText(((String)pendingTexts.get(0)).substring(0, ((String)pendingTexts.get(0)).indexOf("#")));
            titleEt.setEnabled(false);
        }else{
            titleEt.setVisibility(View.GONE);
        }

        int hour = 0;
        int minute = 0;
        timeView = (TextView)dialogLayout.findViewById(R.id.timeEt);
        // padTwoDigits formats the starting 0 and 0 as "00:00". TimeClickListener changes it
        // later.
        timeView.setText(padTwoDigits(hour) + ":" + padTwoDigits(minute));

        final  Button saveBtn = (Button)dialogLayout.findViewById(R.id.saveBtn);
        Button cancelBtn = (Button)dialogLayout.findViewById(R.id.cancelBtn);

        final RadioGroup reminder_radios = (RadioGroup)dialogLayout.findViewById(R.id.reminder_radios);
        final Spinner calNameSpn = (Spinner)dialogLayout.findViewById(R.id.calNameSpn);


        // An empty map is passed to the save listener along with the spinner and reminder radios.
        HashMap map = new HashMap();
        calendarNames = CalendarAccountLoader.getCalendars(getActivity());
        // Spinner rows show the map's values in the HashMap's iteration order. findKeyByValue can
        // map a chosen name back to its key.
        calendarNameArray = (String[])calendarNames.values().toArray(new String[calendarNames.size()]);
        TextView title = (TextView) dialogLayout.findViewById(R.id.dialogTitle);

        // noteDates.toString() has the form "[a, b]". Characters 1 to 10 are therefore the first
        // date, and a yyyy-MM-dd list ["2018-09-13"] displays as "[13-09-2018]". With more than
        // one date, the title uses the generic text instead.
        String dateString = noteDates.toString().substring(1, 11);
        String dates[] = dateString.split("-");

        String displayDate = "[" + dates[2] + "-" + dates[1] + "-" + dates[0] + "]";
        if (noteDates.size() > 1)
            title.setText("Add Notes to selected dates");
        else
            title.setText("Add Notes to " + displayDate);

        // A NullPointerException while building the adapter is ignored, leaving the spinner
        // without entries.
        try {
            calNameSpn.setAdapter(new ArrayAdapter(getActivity(), R.layout.cal_name_row, calendarNameArray));
        }catch (NullPointerException e) {

        }

        timeView.setOnClickListener(new TimeClickListener(this));

        saveBtn.setOnClickListener(new NoteSaveClickListener(this, calNameSpn, reminder_radios, map, noteDialog));
        cancelBtn.setOnClickListener(new NoteCancelClickListener(this, noteDialog, pendingCB, pendingSource));
    }

    public static Object findKeyByValue(Map map, Object value) {
        // Scans the entries in iteration order and returns the key of the first one whose value
        // equals the argument, or null when none does. With duplicate values in a HashMap, which
        // key comes back is not fixed. A null value throws, because equals is called on it.
        for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry) i.next();
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }

        }
        return null;

    }

    public static String padTwoDigits(int n) {
        // Pads only single-digit non-negative values: 7 gives "07" and 12 gives "12". A negative
        // number such as -3 gives "0-3".
        if (n >= 10)
            return String.valueOf(n);
        else
            return ("0" + String.valueOf(n));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions are checked again rather than reading grantResults, so the dialog opens
        // only when both are held. Code 200 reopens the note dialog from the state saved by
        // checkPermissionsAndShowNoteDialog, and any other code calls addReminders.
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            Log.e("Tag ", " second permission ok");
            if(requestCode == 200){
                showNoteDialog((Activity)activityContext, pendingTexts, pendingDates, pendingSource, pendingCheckBox);
            }else {
                addReminders();
            }
        } else
                {
                Log.e("Tag ", " second permission deny");
                Toast.makeText(getActivity(), "Need to allow permission for calendar events..", Toast.LENGTH_SHORT).show();
            }
    }

    public void addReminders(){

            // When isFirstLoad is false, the selected dates are sent to SearchReminder with "Pos"
            // set to "From search". When it is true, the selected events are saved through
            // saveSelectedEvents. An empty selection on either path only shows a toast.
            if(!isFirstLoad){
                if(selectedDates.size() <= 0){
                    showToast("No dates selected.");
                }else {
                    System.out.println("----------------------------------------------");
                    System.out.println("Reminding Dates :" + selectedDates.size());
                    System.out.println("srcSearch:"+srcSearch);
                    Intent reminderIntent = new Intent(getActivity(), SearchReminder.class);
                    reminderIntent.putStringArrayListExtra("dates", selectedDates);
                    reminderIntent.putExtra("Pos", "From search");
                    startActivity(reminderIntent);
                }
            }else {
                if(selectedEventMap.size() <= 0){
                    showToast("No Events selected.");
                }else {
                    saveSelectedEvents();
                }
            }

    }

}
