/*
 * A fragment that draws the month screen: a celebrity image pager at the top, a panel for today
 * with its weekday, Malayalam month, Malayalam date and special days, today's device calendar
 * events, and a month grid. The grid and today's details come from per-year SQLite databases;
 * events come from EventHelper and AttendeeUtils. onCreate builds the help dialog and onCreateView
 * inflates the layout and wires the pager. onStart looks up today's data, loads CalendarData and
 * calls showMonth, and onResume depends on the fields it sets. AppConfig carries the state shared
 * with other screens: currentYear, the selected month and year, the network flag and the branding
 * values.
 */
package com.renvofen.mmc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.adapters.MonthImagePagerAdapter;
import com.renvofen.mmc.adapters.MonthGridAdapter;
import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.calendardb.ColorResolver;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.database.DatabaseMapProvider;
import com.renvofen.mmc.database.YearRangeProvider;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.model.CalendarDay;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.EventIdRegistry;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

/**
 * Registered as a SensorListener in onResume and unregistered in onPause, so shake detection runs
 * only while the fragment is resumed. Many view fields are looked up from the activity's view tree
 * in onStart or showMonth, so they stay null until those methods have run.
 */
public final class MonthViewFragment extends Fragment implements SensorListener {
    /**
     * myPageNames and monthFlipper are static, so they are shared by all instances and
     * replaced on each onStart.
     */
    public static String[] myPageNames;
    static MonthFlipper monthFlipper;
    public static boolean isfirstrun = true;
    public static boolean isHelpVisible = false;
    TextView celebrityNameText, aboutCelebrityText;
    View rootView;
    ImageView drawerImg;
    Context mContext;
    LinearLayout layoutAdfooter;
    LinearLayout layoutEventListMain;
    LinearLayout celebrityLayout;
    AdView adTop, adBottom;
    boolean appPurchased;
    TextView txtToday, txtDayOfWeek, txttodaymal;
    String malayalamMonth;
    String malayalamDate;
    LinearLayout linearEvents;
    EventHelper eventHelper, eventHelper1;
    AttendeeUtils attendeeUtils;
    Typeface malayalamFont;
    /**
     * Last accelerometer reading for each axis. onSensorChanged compares the new sum of the axes
     * with x + y + z and then overwrites all three; they start at 0, so the first sample is
     * measured against zero.
     */
    float x, y, z;
    Dialog dialog;
    RelativeLayout layoutSponser;
    Toast toast, toast1, toast2, toast3;
    private SQLiteDatabase _database;
    /**
     * Years the pager spans, refreshed from calendarData on each showMonth call; a pager position
     * divided by 12 indexes into it.
     */
    private Integer[] years;
    private float screenDensity;
    ArrayList eventList;
    TextView txtSpecialDay;
    LinearLayout datelayout;
    /**
     * Month number 1..12 used for the header title; showMonth forces it to 1 when the pager year
     * is not AppConfig.currentYear.
     */
    int headerMonth;
    TextView txtmalnomth, txtNoEvent, txt_specialday_noevent;
    FrameLayout mFlipBackgroundLayout;
    ImageButton addNote_but;
    LinearLayout layoutTodayEvent, layoutEventList;
    int day;
    int todayMonth;
    int yr;
    RelativeLayout layoutTop;
    /**
     * Set in onStart and read in onResume to build today's event date, so onResume relies on
     * onStart having run first.
     */
    Calendar today;
    String strYear;
    SensorManager sensorMgr;
    /**
     * Time of the last accelerometer sample that was processed. onResume resets it, so the first
     * interval after a resume is measured from the resume, not from an old sample.
     */
    long lastUpdate;
    CalendarData calendarData;
    TextView shakaTitle, hijraTitle;
    RelativeLayout sponsorTopLayout;
    ImageButton helpshow_but;
    ImageView logo_left, brandicon_right_showall;
    String curentDate;
    String curentMonth;
    String curentYear;
    String[] calendarNames;
    String[] malayalamMonths;
    String[] shakaMonths;
    String[] hijraMonths;
    StickyScrollView scroll;
    /**
     * Pager position of the month the grid shows, taken from CalendarData in onStart. onStart and
     * onResume reset it to 0 when the remembered year differs from AppConfig.currentYear.
     */
    int index;
    Button button_month;
    TextView montxt;
    LinearLayout week_month_switch;
    TextView txtMonMalayalam;
    String themeName;
    boolean hasHighLights = false;
    /**
     * Set in onStart when the second CalendarData index is positive, and passed to showMonth so
     * the grid can mark today's date.
     */
    boolean gridhighlight = false;
    /**
     * Cells handed to MonthGridAdapter: blank CalendarDay(0, 0, 0, 0, "") padding plus one dated
     * cell per day from the first Sunday to the last Saturday of the month. showMonth clears it
     * before rebuilding, so cells never carry over between months.
     */
    ArrayList monthCellArray = new ArrayList();
    /**
     * Year the grid was last built for. onStart sets it before onResume parses it; it must hold a
     * number by then, or Integer.parseInt throws.
     */
    String lastYear = "";
    /**
     * Number of comma-separated entries in today's special day text. showEvents counts them
     * against its limit of five rows.
     */
    int specialday_count = 0;
    List attendees = new ArrayList();
    /**
     * Today's special day text after trimming. When it is empty, onStart hides txtSpecialDay, and
     * loadEvents shows txtNoEvent if there are also no events.
     */
    String specialday = "";
    Boolean no_events = false, no_special_day = false;
    /**
     * When true, the next onResume rebuilds the grid once and clears the flag.
     */
    boolean refreshOnResume = false;
    /**
     * Set when a shake opens the full-screen slider so that further shakes do not start it again;
     * onResume clears it.
     */
    boolean clicked = false;
    /**
     * Display density read in onCreateView to scale the page indicator; it stays -1 until then.
     */
    private float density = -1.0F;
    ViewPager flipPager = null;
    CirclePageIndicator indicator = null;
    MonthImagePagerAdapter monthPagerAdapter = null;
    boolean hasResumed = false;

    /**
     * Uri.parse does no validation, so the handler resolved for ACTION_VIEW decides what to do
     * with the url; startActivity throws ActivityNotFoundException when no handler matches.
     */
    void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shows the help overlay matching the current scroll position of the celebrity pager.
     */
    static void showHelpOverlay(MonthViewFragment fragment) {
        // The second call overwrites rect, so only the global visible rectangle is used; its top
        // is where the visible part of the pager starts in global coordinates.
        Rect rect = new Rect();
        fragment.flipPager.getLocalVisibleRect(rect);
        fragment.flipPager.getGlobalVisibleRect(rect);
        String topOfView = String.valueOf(rect.top);
        Log.e("Tag ", "position home  " + topOfView);
        // A pager top of 20 px or less selects the first overlay layout. Otherwise a
        // ScrollResetRunnable is posted to the scroll view and the pager variant is used. The
        // shake handler is gated on the same boundary.
        if (Integer.parseInt(topOfView) <= 20) {
            fragment.dialog.setContentView(R.layout.overlayhelp_monthview_withadmob);
        } else {
            // Posting defers ScrollResetRunnable to a later turn of the UI thread's message loop
            // instead of running it inside this call.
            fragment.scroll.post(new ScrollResetRunnable(fragment));
            fragment.dialog.setContentView(R.layout.overlayhelp_monthview_with_viewpager_admob);
        }
        ((RelativeLayout) fragment.dialog.findViewById(R.id.help_overlay_one_layout))
                .setOnClickListener(new MonthViewDialogDismissListener(fragment));
        // The dialog is the translucent, title-less one built in onCreate. A tap on its
        // help_overlay_one_layout root runs MonthViewDialogDismissListener.
        fragment.dialog.show();
    }

    /**
     * Applies the celebrity caption, brand icon and footer background of the selected month.
     */
    static void applyBrandingForSelectedMonth(MonthViewFragment fragment) {
        // Runs only while AppConfig.brandingEnabled is set. Each AppConfig value uses a single space " " for
        // none, and that part is then skipped.
        if (AppConfig.brandingEnabled) {
            // Each value is read from AppConfig on every call, so the branding follows whichever
            // month is selected at that moment.
            String strBgImg_monthview, strBrandIcon, celebrityDetails;

            strBgImg_monthview = AppConfig.getMonthBottomIcon();
            strBrandIcon = AppConfig.getRightBrandIcon();
            celebrityDetails = AppConfig.getMonthCaption();
            // The caption must have the form "name # about". Without the " # " separator the split
            // yields a single element and reading celeb_arr[1] throws
            // ArrayIndexOutOfBoundsException.
            if (!celebrityDetails.equals(" ")) {
                String[] celeb_arr = celebrityDetails.split(" # ");
                fragment.celebrityNameText.setText(celeb_arr[0]);
                fragment.aboutCelebrityText.setText(celeb_arr[1]);
            }

            int id;
            Drawable drawable;
            Log.i("brandicon", strBrandIcon);

            // The icon name is resolved at run time as a drawable in this package. An unknown name
            // makes getIdentifier return 0, and getDrawable(0) then throws
            // Resources.NotFoundException.
            if (!strBrandIcon.equals(" ")) {
                id = fragment.getResources().getIdentifier(strBrandIcon, "drawable",
                        fragment.getActivity().getPackageName());
                drawable = fragment.getActivity().getResources().getDrawable(id);
                // The image is cleared with resource 0 before the new drawable is set.
                fragment.brandicon_right_showall.setImageResource(0);
                fragment.brandicon_right_showall.setImageDrawable(drawable);
                // Months 1, 2, 6, 7, 8, 9, 10 and 12 take the large icon width; months 3, 4, 5 and
                // 11 take the small one. The selected month must parse as an integer.
                if (Integer.parseInt((AppConfig.getSelectedMonth())) == 1
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 2
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 6
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 7
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 8
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 9
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 10
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 12) {
                    Log.i("largelogo", "largelogo");
                    // AppConfig.isTablet picks the tablet dimension over the phone dimension for
                    // both widths.
                    if (AppConfig.isTablet(fragment.getActivity())) {
                        fragment.brandicon_right_showall.getLayoutParams().width = (int) fragment
                                .getResources().getDimension(
                                        R.dimen.brand_widthlargetab);
                    } else {
                        fragment.brandicon_right_showall.getLayoutParams().width = (int) fragment
                                .getResources().getDimension(
                                        R.dimen.brand_widthlarge);
                    }
                } else {
                    if (AppConfig.isTablet(fragment.getActivity())) {
                        fragment.brandicon_right_showall.getLayoutParams().width = (int) fragment
                                .getResources().getDimension(
                                        R.dimen.brand_widthsmalltab);
                    } else {
                        fragment.brandicon_right_showall.getLayoutParams().width = (int) fragment
                                .getResources().getDimension(
                                        R.dimen.brand_widthsmall);
                    }
                }
            }

            // The footer background is looked up by name the same way as the brand icon and has
            // the same failure on an unknown name.
            if (!strBgImg_monthview.equals(" ")) {
                id = fragment.getResources().getIdentifier(strBgImg_monthview,
                        "drawable", fragment.getActivity().getPackageName());
                drawable = fragment.getActivity().getResources().getDrawable(id);
                // View.setBackground exists only from API 16 (JELLY_BEAN); on older platforms the
                // drawable is resolved but never applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.layoutAdfooter.setBackground(drawable);
                }
            }
            // The footer is made visible whether or not a background image was set, and the bottom
            // ad view inside it is hidden.
            fragment.layoutAdfooter.setVisibility(View.VISIBLE);
            fragment.adBottom = (AdView) fragment.rootView.findViewById(R.id.ad_view_bottom);
            fragment.adBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context; it is non-null only between onAttach and onDetach.
        mContext = getActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // eventHelper is created only on API 14 and above, the same gate showMonth uses for
            // reading calendar events.
            eventHelper = new EventHelper();
        }
        // Screen density in pixels per dp, for example 2.0 on an xhdpi screen.
        screenDensity = getResources().getDisplayMetrics().density;
        strYear = "" + Calendar.getInstance().get(Calendar.YEAR);
        // The dialog is built once per fragment instance and reused by showHelpOverlay and by the
        // first-run overlay in onResume; onDestroy dismisses it.
        dialog = new Dialog(getActivity(),
                android.R.style.Theme_Translucent_NoTitleBar);

    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Any failure while sending the analytics screen hit is swallowed, so tracking never stops
        // the view from being built.
        try{
            Tracker t = ((ManoramaCalendar) getActivity().getApplication())
                    .getTracker(TrackerId.APP_TRACKER);
            t.a("Month View 2018 Free");
            t.a(new HitBuilders.AppViewBuilder().a());
        }catch(Exception e){

        }

        // The stored skin name is applied to the activity before month_view is inflated.
        SettingsReader settingsOpener = new SettingsReader(getActivity());
        String currentSkin = settingsOpener.getTheme();
        ThemeApplier.applyTheme(getActivity(), currentSkin);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.month_view, container, false);

        drawerImg = (ImageView) rootView.findViewById(R.id.img_drawer);
        mFlipBackgroundLayout = (FrameLayout) rootView.findViewById(R.id.stickyView);
        AppConfig.currentIndex = 0;

        flipPager = (ViewPager) rootView
                .findViewById(R.id.pager);
        // MonthPagerTouchListener gets this fragment, so it can read and change the fragment's
        // state on touch.
        flipPager.setOnTouchListener(new MonthPagerTouchListener(this));
        indicator = (CirclePageIndicator) rootView
                .findViewById(R.id.indicator);

        scroll = (StickyScrollView) rootView.findViewById(R.id.scrolllayout);

        layoutEventListMain = (LinearLayout) rootView
                .findViewById(R.id.poweredbylayout);
        celebrityLayout = (LinearLayout) rootView
                .findViewById(R.id.celebritylayout);

        celebrityNameText = (TextView) rootView.findViewById(R.id.celebrityname);
        aboutCelebrityText = (TextView) rootView
                .findViewById(R.id.aboutcelebrity);

        layoutAdfooter = (LinearLayout) rootView
                .findViewById(R.id.adview_footer_layout);
        sponsorTopLayout = (RelativeLayout) rootView.findViewById(R.id.sponsortop);
        brandicon_right_showall = (ImageView) rootView
                .findViewById(R.id.rightbrandicon);

        // One adapter is created per view creation and filled by loadMonthImages with the selected
        // month, or with month 1 when the year does not match.
        monthPagerAdapter = new MonthImagePagerAdapter(getActivity());
        AppConfig.currentIndex = 0;
        // The same branding steps as applyBrandingForSelectedMonth, run here on this instance's
        // own fields while the view is first built.
        if (AppConfig.brandingEnabled) {
            Log.i("Tag ", "setSwipe called onCreate 296");
            String strBgImg_monthview, strBrandIcon, celebrityDetails;

            strBgImg_monthview = AppConfig
                    .getMonthBottomIcon();
            strBrandIcon = AppConfig.getRightBrandIcon();
            celebrityDetails = AppConfig.getMonthCaption();
            Log.i("celebrityDetails", celebrityDetails);
            if (!celebrityDetails.equals(" ")) {
                String[] celeb_arr = celebrityDetails.split(" # ");
                celebrityNameText.setText(celeb_arr[0]);
                aboutCelebrityText.setText(celeb_arr[1]);
            }

            int id;
            Drawable drawable;
            Log.i("brandicon_onResume", strBrandIcon);

            if (!strBrandIcon.equals(" ")) {
                id = getResources().getIdentifier(strBrandIcon, "drawable",
                        getActivity().getPackageName());
                drawable = getActivity().getResources().getDrawable(id);
                brandicon_right_showall.setImageResource(0);
                brandicon_right_showall.setImageDrawable(drawable);
                if (Integer.parseInt((AppConfig.getSelectedMonth())) == 1
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 2
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 6
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 7
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 8
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 9
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 10
                        || Integer.parseInt((AppConfig.getSelectedMonth())) == 12) {
                    Log.i("largelogo", "largelogo");
                    if (AppConfig.isTablet(getActivity())) {
                        brandicon_right_showall.getLayoutParams().width = (int) this
                                .getResources().getDimension(
                                        R.dimen.brand_widthlargetab);
                    } else {
                        brandicon_right_showall.getLayoutParams().width = (int) this
                                .getResources().getDimension(
                                        R.dimen.brand_widthlarge);
                    }
                } else {
                    if (AppConfig.isTablet(getActivity())) {
                        brandicon_right_showall.getLayoutParams().width = (int) this
                                .getResources().getDimension(
                                        R.dimen.brand_widthsmalltab);
                    } else {
                        brandicon_right_showall.getLayoutParams().width = (int) this
                                .getResources().getDimension(
                                        R.dimen.brand_widthsmall);
                    }
                }
            }

            if (!strBgImg_monthview.equals(" ")) {
                id = getResources().getIdentifier(strBgImg_monthview,
                        "drawable", getActivity().getPackageName());
                drawable = getActivity().getResources().getDrawable(id);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    layoutAdfooter.setBackground(drawable);
                }
            }
            layoutAdfooter.setVisibility(View.VISIBLE);
            adBottom = (AdView) rootView.findViewById(R.id.ad_view_bottom);
            adBottom.setVisibility(View.GONE);

        }
        // The variable named month holds the device's current calendar year here; it is compared
        // with AppConfig.currentYear.
        Calendar monthCal = Calendar.getInstance();
        int month = monthCal.get(Calendar.YEAR);
        if (month != (Integer.parseInt(AppConfig.currentYear))) {
            Log.i("hello ", "hello");
            // Outside AppConfig.currentYear the pager shows month 1's images and the selected
            // month is set to "1", so the caption, footer image and brand icon are all set to
            // fixed month 1 values.
            monthPagerAdapter.loadMonthImages("1");
            AppConfig.setSelectedMonth("1");
            celebrityNameText.setText("MAMMOOTTY");
            aboutCelebrityText.setText("Versatile, evergreen superhero");
            layoutAdfooter.setBackgroundResource(R.drawable.bottom_mob_2);
            brandicon_right_showall.setImageResource(0);
            brandicon_right_showall.setImageResource(R.drawable.rightbrand_icon_13);
            // The selected month was set to "1" just above, so this test always takes the
            // large-width branch here.
            if (Integer.parseInt((AppConfig.getSelectedMonth())) == 1
                    || Integer.parseInt((AppConfig.getSelectedMonth())) == 2
                    || Integer.parseInt((AppConfig.getSelectedMonth())) == 6
                    || Integer.parseInt((AppConfig.getSelectedMonth())) == 7
                    || Integer.parseInt((AppConfig.getSelectedMonth())) == 8
                    || Integer.parseInt((AppConfig.getSelectedMonth())) == 9
                    || Integer.parseInt((AppConfig.getSelectedMonth())) == 10
                    || Integer.parseInt((AppConfig.getSelectedMonth())) == 12) {
                Log.i("largelogo", "largelogo");
                if (AppConfig.isTablet(getActivity())) {
                    brandicon_right_showall.getLayoutParams().width = (int) this
                            .getResources()
                            .getDimension(R.dimen.brand_widthlargetab);
                } else {
                    brandicon_right_showall.getLayoutParams().width = (int) this
                            .getResources().getDimension(R.dimen.brand_widthlarge);
                }
            } else {
                if (AppConfig.isTablet(getActivity())) {
                    brandicon_right_showall.getLayoutParams().width = (int) this
                            .getResources().getDimension(
                                    R.dimen.brand_widthsmalltab);
                } else {
                    brandicon_right_showall.getLayoutParams().width = (int) this
                            .getResources()
                            .getDimension(R.dimen.brand_widthsmall);
                }

            }
            layoutAdfooter.setVisibility(View.VISIBLE);
        } else {
            // In the matching year the pager loads the images of the selected month stored in
            // AppConfig.
            monthPagerAdapter.loadMonthImages(AppConfig.getSelectedMonth());

        }

        flipPager.setAdapter(monthPagerAdapter);
        density = getActivity().getResources().getDisplayMetrics().density;
        // The indicator dimensions are in pixels scaled by density; at density 2.0 the dots have a
        // 10 px radius and a 2 px stroke.
        indicator.setRadius(5 * density);
        indicator.setPageColor(getResources().getColor(R.color.orange));
        indicator.setFillColor(getResources().getColor(android.R.color.white));
        indicator.setStrokeColor(getResources().getColor(R.color.bg_grey));
        indicator.setStrokeWidth(1 * density);
        // setViewPager binds the indicator to the pager after the adapter is set.
        indicator.setViewPager(flipPager);
        // DayPageChangeListener holds this fragment and is told of each page change in the
        // celebrity pager.
        flipPager.addOnPageChangeListener(new DayPageChangeListener(this));

        // ScrollVisibilityListener is called on every scroll change of the sticky scroll view.
        scroll.getViewTreeObserver().addOnScrollChangedListener(
                new ScrollVisibilityListener(this));
        LinearLayout sub_monthview = (LinearLayout) rootView
                .findViewById(R.id.week_month);
        // The week_month sub-view inside this layout is hidden.
        sub_monthview.setVisibility(View.GONE);

        drawerImg.setOnClickListener(new OpenDrawerListener(this));

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the activity held by the screen tracker; onResume sets it again, so the tracker
        // holds the activity only while the fragment is resumed.
        AppConfig.screenTracker.activity = null;
        // sensorMgr is first set in onResume, so it is null if the fragment pauses before it ever
        // resumed.
        if (sensorMgr != null) {
            sensorMgr.unregisterListener(this);
        }
        // Toasts are cancelled so that hints queued in onResume do not keep showing after the user
        // leaves the screen.
        if (toast != null)
            toast.cancel();
        if (toast1 != null)
            toast1.cancel();
        if (toast2 != null)
            toast2.cancel();
        if (toast3 != null)
            toast3.cancel();
    }

    @Override
    public final void onDestroy() {
        // d() is called on each ad view that was created; an ad view that was never assigned is
        // skipped.
        if (adTop != null) {
            adTop.d();
        }
        if (adBottom != null) {
            adBottom.d();
        }
        // The help overlay may still be showing; its window goes with the activity.
        dialog.dismiss();

        super.onDestroy();
    }

    /**
     * Shows the given month in the calendar grid.
     *
     * @param pagerPosition pager position of the month to show
     * @param gridhighlight whether today's date is highlighted
     */
    @SuppressLint("ResourceAsColor")
    public final void showMonth(final int pagerPosition,
                                final boolean gridhighlight) {

        // The Shaka and Hijra titles follow the field index, not pagerPosition.
        shakaTitle.setText(shakaMonths[index] + ",");

        hijraTitle.setText(hijraMonths[index]);
        // These views are looked up in the activity's view tree on every call, so showMonth needs
        // the activity layout to be in place and onStart to have set the title views and arrays.
        helpshow_but = (ImageButton) getActivity().findViewById(
                R.id.helpshow_but);
        logo_left = (ImageView) getActivity().findViewById(R.id.leftbrandicon);
        brandicon_right_showall = (ImageView) getActivity().findViewById(
                R.id.rightbrandicon);
        helpshow_but.setVisibility(View.VISIBLE);

        // MonthHelpClickListener holds this fragment and is reattached on every call.
        helpshow_but.setOnClickListener(new MonthHelpClickListener(this));

        addNote_but = (ImageButton) getActivity().findViewById(
                R.id.img_add_note);
        addNote_but.setVisibility(View.VISIBLE);
        addNote_but.setOnClickListener(new OpenNoteListener(this));

        // The right brand icon opens its link through MonthBrandLinkClickListener, and the left
        // logo uses LeftBrandClickListener.
        brandicon_right_showall.setOnClickListener(new MonthBrandLinkClickListener(this));

        logo_left.setOnClickListener(new LeftBrandClickListener(this));

        montxt = (TextView) getActivity().findViewById(
                R.id.txt_month_week_switcher);
        // The label reads WEEK because this screen offers switching to the week view through
        // MonthSwitchToWeekClickListener.
        montxt.setText("WEEK");
        week_month_switch = (LinearLayout) getActivity().findViewById(
                R.id.month_week_switcher);

        week_month_switch.setOnClickListener(new MonthSwitchToWeekClickListener(this));
        button_month = (Button) getActivity().findViewById(R.id.month);
        button_month.setBackgroundResource(R.color.transparent);

        System.out.println("Flipper position" + pagerPosition);

        // Pager positions span several years at 12 per year. The 1-based month wraps into 1..12
        // and years[pagerPosition / 12] picks the year. Position 13 gives month 2 of years[1];
        // position 23 gives 24 % 12 = 0, which becomes 12.
        int monthNumber = pagerPosition + 1;

        System.out.println("Month index befoer modification : " + monthNumber);

        if (monthNumber > 12) {
            monthNumber = monthNumber % 12;
            if (monthNumber == 0) {
                monthNumber = 12;
            }
        }
        System.out.println("Month index after modification : " + monthNumber);
        // Years are read from calendarData again, so onStart must have loaded it before the first
        // call.
        years = calendarData.getYears();
        String selected_year = "" + years[pagerPosition / 12];
        // monthfirstDate has a zero-padded month, for example month 3 gives year + "-03-01".
        String monthfirstDate = selected_year + "-"
                + String.format("%02d", monthNumber) + "-01";

        curentDate = "-01";

        // curentMonth is the two-digit month, "01" to "12".
        curentMonth = String.format("%02d", monthNumber);

        curentYear = selected_year;

        // curentMonth is "01".."12", so headerMonth is already 1..12 and the % 10 step leaves 1..9
        // unchanged.
        headerMonth = Integer.parseInt(curentMonth);
        if (headerMonth < 10) {
            headerMonth = headerMonth % 10;
        }

        // When the pager year differs from AppConfig.currentYear, the header falls back to January
        // of currentYear. The grid below still uses selected_year and monthNumber.
        if (Integer.parseInt(curentYear) != (Integer
                .parseInt(AppConfig.currentYear))) {
            headerMonth = 1;
            curentYear = AppConfig.currentYear;
        }

        // Month name for the header
        int monthId = headerMonth;
        String EYear = curentYear;
        String emonth = null;


        String straYear1 = "";
        Calendar engtoday = Calendar.getInstance();
        straYear1 += engtoday.get(Calendar.YEAR);

        // A fresh database map is built to look up the English month name; the entry is keyed by
        // AppConfig.currentYear + ".db", not by selected_year.
        HashMap YearDatabaseMap = new DatabaseMapProvider(
                getActivity(), new YearRangeProvider(getActivity())).getDatabaseMap();
        // The month ID is spliced into the SQL text; monthId is an int in 1..12.
        String query21 = "SELECT  MONTH_NAME  FROM ENG_MONTH_MASTER WHERE ID = '" + monthId + "'";
        System.out.println("query 123  : " + query21);
        AppDatabaseHelper databaseHelper = (AppDatabaseHelper) YearDatabaseMap.get(AppConfig.currentYear
                + ".db");
        _database = databaseHelper.getReadableDatabase();
        Cursor cursor2 = _database.rawQuery(query21, null);
        if (cursor2 != null) {
            if (cursor2.moveToFirst()) {

                emonth = cursor2.getString(0);
                // The header shows the English month name followed by the year, for example the
                // name for ID 3, then a space, then curentYear.
                txttodaymal.setText(emonth + " " + EYear);
            }
        } else {
            cursor2.close();
            System.out.println("Cursor is null");
        }
        cursor2.close();
        // The database is closed after each lookup and opened again for the grid query below.
        _database.close();

        System.out.println("monthfirstDate : " + monthfirstDate);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date monthFirstDate = null;
        // The cells are cleared before the dates are parsed, so a failed parse still leaves no
        // cells from the previous month.
        monthCellArray.clear();
        try {
            // On a ParseException the trace is printed and monthFirstDate stays null.
            monthFirstDate = formatter.parse(monthfirstDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendarFirstDay = Calendar.getInstance();
        Calendar calendarLastDay = Calendar.getInstance();
        calendarFirstDay.setTime(monthFirstDate);
        calendarLastDay.setTime(monthFirstDate);

        // Move the first cell back to the Sunday of the first week
        int firstDay = calendarFirstDay.get(Calendar.DAY_OF_WEEK);
        // numDays is the length of the month, such as 28 or 29 for February and 31 for December.
        int numDays = calendarLastDay.getActualMaximum(Calendar.DATE);
        System.out.println("firstDay day count  : " + firstDay);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so daysToAdd is 1 - firstDay; a month
        // starting on Wednesday (4) gives -3 and the grid starts three days earlier.
        int daysToAdd = firstDay - 1;
        daysToAdd = daysToAdd * -1;
        System.out.println("Prev day count  : " + daysToAdd);
        calendarFirstDay.add(Calendar.DAY_OF_YEAR, daysToAdd);
        Date newFirstDate = calendarFirstDay.getTime();

        // Move the last cell forward to the Saturday of the last week
        String lastDate = selected_year + "-" + monthNumber + "-" + numDays;
        Date monthLastDate = null;
        try {
            monthLastDate = formatter.parse(lastDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendarLastDay.setTime(monthLastDate);
        int lastDay = calendarLastDay.get(Calendar.DAY_OF_WEEK);
        // Moves forward to Saturday: a last day on Thursday (5) adds 2 days, and on Saturday (7)
        // adds none.
        int daysToAddLast = 7 - lastDay;
        calendarLastDay.add(Calendar.DAY_OF_YEAR, daysToAddLast);
        Date newLastDate = calendarLastDay.getTime();

        // The range runs from the Sunday before the 1st to the Saturday after the last day. The
        // joined rows can repeat a date once for each thidhi row it has.
        String queryString = "SELECT THIDHI_TABLE.THIDHI_ID ,"
                + "DATE_TABLE.DATE_ID,DATE_TABLE.ENG_DATE,"
                + "DATE_TABLE.MAL_DATE,DATE_TABLE.FONT_COLOR,DATE_TABLE.ENG_MONTH, "
                + "DATE_TABLE.ENG_YEAR FROM THIDHI_TABLE, DATE_TABLE"
                + " WHERE DATE_TABLE.DATE_ID = THIDHI_TABLE.DATE_ID "
                + " AND DATE_TABLE.DATE_ID    BETWEEN    '"
                + formatter.format(calendarFirstDay.getTime()) + "' and '" + formatter.format(calendarLastDay.getTime()) + "' ";

        System.out.println("query  : " + queryString);

        // The map now comes from calendarData, still keyed by AppConfig.currentYear + ".db".
        YearDatabaseMap = calendarData.getYearDatabases();
        String dbName = AppConfig.currentYear + ".db";
        System.out.println("dbName  : " + dbName);

        databaseHelper = (AppDatabaseHelper) YearDatabaseMap.get(dbName);
        _database = databaseHelper.getReadableDatabase();

        // todayDate stays 0 unless highlighting is on and the shown month is the current month.
        int todayDate = 0;

        if (gridhighlight) {

            System.out.println("INSIDE TODAYS");

            Calendar calToday = Calendar.getInstance(TimeZone.getDefault());

            // monthNumber is 1-based and Calendar.MONTH is 0-based, hence the -1; only the month
            // is compared.
            int monthToCompare = monthNumber - 1;
            if (monthToCompare == calToday.get(Calendar.MONTH)) {
                todayDate = calToday.get(Calendar.DATE);
            }
        }

        // Index of the last filled cell
        int lastCell = 0;
        // Only January gets blank leading cells, one for each day before the 1st: a 1st on
        // Wednesday gives blanks at 0..2 and lastCell 2. For other months the days before the 1st
        // come from the range query's rows and are greyed below.
        if (monthNumber - 1 == 0) {
            for (int i = 0; i < (daysToAdd * -1); i++) {
                monthCellArray.add(i, new CalendarDay(0, 0, 0, 0, ""));
                lastCell = i;
            }
        }

        Cursor _cursor = _database.rawQuery(queryString, null);
        if (_cursor != null) {
            System.out.println("Cursor size : " + _cursor.getCount());

            if (_cursor.moveToFirst()) {
                int nextCell;
                // nextCell is where the first dated cell is inserted. It is 0 when no blank cell was
                // added, and one past the last blank in January: 3 blanks at 0..2 give 3.
                if (monthCellArray.isEmpty()) {
                    nextCell = lastCell;
                } else {
                    nextCell = lastCell + 1;
                }
                // prevEngDate starts at 100, larger than any day of the month, so the first row
                // always opens a new cell.
                int prevThidhiId = 0;
                int prevEngDate = 100;
                do {
                    String color_code;
                    int eng_month = _cursor.getInt(_cursor
                            .getColumnIndex("ENG_MONTH"));
                    // Days outside the shown month, from the leading or trailing week, get the
                    // colour code "GRAY" instead of their stored FONT_COLOR.
                    if (monthNumber == eng_month) {
                        color_code = _cursor.getString(_cursor
                                .getColumnIndex("FONT_COLOR"));
                    } else {
                        color_code = "GRAY";
                    }

                    // A new ENG_DATE starts a new cell at nextCell, which then advances; lastCell
                    // remembers the cell just added so that later rows for the same date can
                    // replace it.
                    if (prevEngDate != _cursor.getInt(_cursor
                            .getColumnIndex("ENG_DATE"))) {
                        prevEngDate = _cursor.getInt(_cursor
                                .getColumnIndex("ENG_DATE"));
                        CalendarDay currentDay = new CalendarDay(prevEngDate,
                                _cursor.getInt(_cursor
                                        .getColumnIndex("MAL_DATE")),
                                _cursor.getInt(_cursor
                                        .getColumnIndex("ENG_MONTH")), _cursor
                                .getInt(_cursor.getColumnIndex("ENG_YEAR")),
                                color_code);
                        prevThidhiId = _cursor.getInt(_cursor
                                .getColumnIndex("THIDHI_ID"));
                        currentDay.setThidhiId(prevThidhiId);
                        monthCellArray.add(nextCell, currentDay);
                        lastCell = nextCell;
                        nextCell++;
                    } else if (prevThidhiId != 15 || prevThidhiId != 16) {
                        int thidhiId = _cursor.getInt(_cursor
                                .getColumnIndex("THIDHI_ID"));
                        if ((thidhiId == 15) || (thidhiId == 16)) {
                            CalendarDay currentDay = new CalendarDay(prevEngDate,
                                    _cursor.getInt(_cursor
                                            .getColumnIndex("MAL_DATE")),
                                    _cursor.getInt(_cursor
                                            .getColumnIndex("ENG_MONTH")), _cursor
                                    .getInt(_cursor.getColumnIndex("ENG_YEAR")),
                                    color_code);
                            currentDay.setThidhiId(thidhiId);
                            // set(lastCell) swaps the cell built for this date in place, so the
                            // cell count does not change when a date has several thidhi rows.
                            monthCellArray.set(lastCell, currentDay);
                            lastCell = nextCell - 1;
                            System.out
                                    .println("Setting new thidhi in month cells position : "
                                            + lastCell);
                            prevThidhiId = thidhiId;
                        }
                    }
                } while (_cursor.moveToNext());
                // After the loop lastCell points one past the last dated cell, which is where
                // December's trailing blanks go.
                lastCell = nextCell;
            }

        } else {
            // Only reached when rawQuery returns null.
            _cursor.close();
            System.out.println("Cursor is null");
        }
        _cursor.close();
        _database.close();

        System.out.println("Month index : " + monthNumber);
        // December gets trailing blanks up to Saturday because the days after the 31st fall in the
        // next year. It adds 7 - lastDay cells, so a 31st on a Monday (2) adds 5. They are
        // inserted at lastCell, which the loop left at the index after the last dated cell.
        if ((monthNumber - 1) == 11) {
            for (int i = 0; i < (7 - lastDay); i++) {
                System.out.println("Adding cell " + i);
                monthCellArray.add(lastCell++, new CalendarDay(0, 0, 0, 0,
                        ""));
            }
        }

        System.out.println("Month cells size : " + monthCellArray.size());

        SimpleDateFormat rangeFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String date_first_day = rangeFormatter.format(newFirstDate);
        String date_after_last_day = rangeFormatter.format(newLastDate);

        // eventSet holds the dates that have device calendar events in the visible range. It is
        // null below API 14 or when reading the calendar throws SecurityException. The grid view
        // is stored in EventIdRegistry.monthGridView and given a new MonthGridAdapter with
        // todayDate, the cells and this set.
        HashSet eventSet;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {

                Context context = getActivity().getApplicationContext();
                Log.e("Tag ", "get events month view");

                // The range covers the whole visible grid, from 00:00:00 on the first Sunday to
                // 23:59:59 on the last Saturday.
                String from = date_first_day + " 00:00:00";
                String to = date_after_last_day + " 23:59:59";
                eventSet = EventHelper.getEventDates(
                        EventHelper.getInstances(context, from, to),
                        AttendeeUtils.getOrganizerEventIds(context));
            } catch (SecurityException e) {
                e.printStackTrace();
                eventSet = null;
            }
        } else {
            eventSet = null;
        }

        (EventIdRegistry.monthGridView = (GridView) getActivity().findViewById(R.id.gridView1))
                .setAdapter(new MonthGridAdapter(getActivity(), todayDate, monthCellArray, eventSet));
        Log.e("Tag ", "gridView");
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Clearing clicked lets a shake open the slider again after the user returns from it.
        clicked = false;
        hasResumed = true;
        AppConfig.currentPageName = "HOME_PAGE";

        // Pairs with the null assignment in onPause.
        AppConfig.screenTracker.setActivity(getActivity());

        // toastValue is read only for logging; the toast limit below reads the preference again.
        int toastValue = getIntPref("CELEBRITY_TOAST", getActivity());
        Log.e("Tag ", "CELEBRITY_TOAST " + toastValue);

        SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("PREFERENCE", Activity.MODE_PRIVATE);
        // firstRun keeps the value from before it is cleared below, so in this pass it both shows
        // the overlay and keeps the hint toasts off.
        boolean firstRun = sharedPreferences2.getBoolean("firstrun", true);

        lastUpdate = System.currentTimeMillis();
        sensorMgr = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        // Registering in onResume and unregistering in onPause keeps one registration per resume;
        // SENSOR_DELAY_GAME gives samples often enough for the 100 ms check in onSensorChanged.
        sensorMgr.registerListener(this, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);

        if (refreshOnResume) {
            refreshOnResume = false;

            // If the year changed while the fragment was away, the grid goes back to position 0
            // before it is rebuilt.
            if (Integer.parseInt(lastYear) != (Integer
                    .parseInt(AppConfig.currentYear))) {
                lastYear = AppConfig.currentYear;
                index = 0;
            }
            showMonth(index, gridhighlight);
        }

        // GridHeightRunnable runs 150 ms later on this thread's Looper, the main thread in
        // onResume.
        new Handler().postDelayed(new GridHeightRunnable(this), 150L);

        final SharedPreferences sharedPreferences1 = getActivity()
                .getSharedPreferences("PREFERENCE", Activity.MODE_PRIVATE);

        // Only the purchase flag decides whether ads are loaded below.
        appPurchased = sharedPreferences1.getBoolean("INAPPPURCHASE", false);

        // The flag is written with commit(), so the overlay appears on the first resume only and
        // never again, even if the process dies soon after.
        if (firstRun) {
            getActivity()
                    .getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                    .edit().putBoolean("firstrun", false).commit();
            dialog.setContentView(R.layout.overlayhelp_monthview_with_viewpager_admob);
            final RelativeLayout overlay_one_layout = (RelativeLayout) dialog
                    .findViewById(R.id.help_overlay_one_layout);
            overlay_one_layout.setOnClickListener(new OverlayDismissClickListener(this));

            dialog.show();
        }

        // These layouts are looked up again from rootView on every resume.
        layoutAdfooter = (LinearLayout) rootView
                .findViewById(R.id.adview_footer_layout);
        layoutEventListMain = (LinearLayout) rootView
                .findViewById(R.id.poweredbylayout);
        celebrityLayout = (LinearLayout) rootView
                .findViewById(R.id.celebritylayout);
        sponsorTopLayout = (RelativeLayout) rootView
                .findViewById(R.id.sponsortop);

        layoutSponser = (RelativeLayout) rootView
                .findViewById(R.id.layout_sponser);
        // The sponsor area opens its link through SponsorLinkListener.
        layoutSponser.setOnClickListener(new SponsorLinkListener(this));

        // Check if device is connected to Internet or Not
        if (AppConfig.isNetworkEnabled == null) {
            ConnectivityManager mgr = (ConnectivityManager) getActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = mgr.getActiveNetworkInfo();
            if ((netInfo != null) && netInfo.isConnected()) {
                AppConfig.isNetworkEnabled = true; // Device connected to Internet
            } else {
                AppConfig.isNetworkEnabled = false; // Device disconnected to Internet
            }
        }

        // Ad handling runs only without a purchase; with one the footer is left as it is.
        if (!appPurchased) {
            Log.i("Tag ", "setSwipe called onResume 1021");

            AppConfig.screenTracker.setActivity(getActivity());

            // When online, a banner is requested into the bottom ad view and the footer background
            // is cleared so it does not show behind the ad.
            if (AppConfig.isNetworkEnabled) {
                adBottom = (AdView) rootView.findViewById(R.id.ad_view_bottom);
                new AdLoader();
                AdLoader.loadAdRequest(adBottom);

                layoutAdfooter.setVisibility(View.VISIBLE);
                layoutAdfooter.setBackgroundResource(0);
            } else {
                if (adBottom != null) {
                    adBottom.d();
                }
                // When offline, any ad view is destroyed and a static image sized for tablet or
                // phone fills the footer.
                if (AppConfig.isTablet(getActivity())) {
                    layoutAdfooter
                            .setBackgroundResource(R.drawable.static_add_image_tab);
                } else {
                    layoutAdfooter
                            .setBackgroundResource(R.drawable.static_add_image_mob);
                }
            }

        }

        // The same global-rectangle lookup as in showHelpOverlay; a non-negative top counts as the
        // pager being on screen.
        Rect rectf = new Rect();
        flipPager.getLocalVisibleRect(rectf);
        flipPager.getGlobalVisibleRect(rectf);

        int position2 = rectf.top;
        String topOfView = String.valueOf(position2);
        Log.e("Tag ", "position view " + topOfView);

        // The counter in default preferences goes up by one each time the hints show, so they
        // appear at most four times across runs (counts 0 to 3).
        if (getIntPref("CELEBRITY_TOAST", getActivity()) < 4 ) {

            // Hints need a non-first run, either AppConfig.isObservable or a pager top of at least
            // 0, and no dialog showing.
            if (!firstRun
                    && (AppConfig.isObservable || (Integer.parseInt(topOfView) >= 0))
                    && !dialog.isShowing()) {
                // isObservable is cleared so that a forced showing happens only once.
                AppConfig.isObservable = false;
                saveIntPref("CELEBRITY_TOAST",
                        getIntPref("CELEBRITY_TOAST", getActivity()) + 1,
                        getActivity());

                // Three toasts are built; the two with gravity are placed 300 px below the top and
                // 200 px above the centre.
                toast1 = Toast.makeText(getActivity(), "Swipe up to view the Calendar",
                        Toast.LENGTH_LONG);
                toast2 = Toast.makeText(getActivity(),
                        "Tap here to view celebrity images in full screen",
                        Toast.LENGTH_LONG);
                toast2.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
                toast3 = Toast.makeText(getActivity(),
                        "Swipe left to view more celebrity images",
                        Toast.LENGTH_LONG);
                toast3.setGravity(Gravity.CENTER, 0, -200);

                // Toasts queue one after another, so they show in the order toast2, toast3,
                // toast1.
                toast2.show();
                toast3.show();
                toast1.show();
                Log.e("Tag ", "toast trigger ");

            }
        }

        try {

            String eventDate = "";

            // today was set in onStart. Outside AppConfig.currentYear the date becomes month index
            // "0" and day "01", that is January 1.
            String year = "" + today.get(Calendar.YEAR);
            String month = "" + today.get(Calendar.MONTH);
            String date = "" + today.get(Calendar.DATE);

            if (Integer.parseInt(year) != Integer.parseInt(AppConfig.currentYear)) {
                year = AppConfig.currentYear;
                month = "0";
                date = "01";
            }
            // Calendar.MONTH is 0-based, so 1 is added; the month and day are not zero-padded, for
            // example year + "-3-5".
            month = (Integer.parseInt(month) + 1) + "";


            eventDate = (year + "-" + month + "-" + date);
            // A SecurityException from reading calendar events leaves the event list as it was.
            loadEvents(eventDate);


        } catch (java.lang.SecurityException e) {

        }
    }

    @Override
    public final void onStart() {
        String weekDay = null;
        Log.i("methoddd===", "onStart");

        super.onStart();

        // Starts analytics activity tracking for this activity; onStop ends it.
        GoogleAnalytics.a((Context) getActivity()).a(
                getActivity());

        try {
            // Malayalam month name of today
            Calendar engCalendar = Calendar.getInstance();

            // The lookup key is today's date as yyyy-MM-dd, or January 1 of AppConfig.currentYear
            // when today falls in another year.
            SimpleDateFormat formattedDateEng = new SimpleDateFormat(
                    "yyyy-MM-dd");
            String engMonthName = formattedDateEng.format(engCalendar.getTime());
            String strYear1 = engMonthName.split("-")[0];
            if (Integer.parseInt(strYear1) != Integer
                    .parseInt(AppConfig.currentYear)) {
                engMonthName = AppConfig.currentYear + "-01-01";
            }

            HashMap YearDatabaseMap = new DatabaseMapProvider(
                    getActivity(), new YearRangeProvider(getActivity())).getDatabaseMap();
            // The Malayalam month name is found through DATE_TABLE's MAL_MONTH for the key date.
            String query2 = "SELECT MONTH_NAME FROM MAL_MONTH_MASTER WHERE ID = (SELECT MAL_MONTH FROM DATE_TABLE WHERE DATE_ID = '"
                    + engMonthName + "')";
            System.out.println("query  : " + query2);
            AppDatabaseHelper databaseHelper = (AppDatabaseHelper) YearDatabaseMap.get(AppConfig.currentYear
                    + ".db");
            _database = databaseHelper.getReadableDatabase();
            Cursor _cursor = _database.rawQuery(query2, null);
            if (_cursor != null) {
                System.out.println("Cursor size : " + _cursor.getCount());
                if (_cursor.moveToFirst()) {

                    // malayalamMonth keeps its old value when no row matches.
                    malayalamMonth = _cursor.getString(0);

                }
            } else {
                _cursor.close();
                System.out.println("Cursor is null");
            }
            _cursor.close();
            _database.close();

            // The Malayalam date lookup has its own try, so a failure there still lets the special
            // day lookup run.
            try {
                // Malayalam date of today
                HashMap malDatabaseMap = new DatabaseMapProvider(
                        getActivity(), new YearRangeProvider(getActivity())).getDatabaseMap();
                String query3 = "SELECT MAL_DATE FROM DATE_TABLE WHERE DATE_ID = '"
                        + engMonthName + "'";
                System.out.println("query  : " + query3);
                AppDatabaseHelper malDatabaseHelper = (AppDatabaseHelper) malDatabaseMap.get(AppConfig.currentYear
                        + ".db");
                _database = malDatabaseHelper.getReadableDatabase();
                Cursor malCursor = _database.rawQuery(query3, null);
                if (malCursor != null) {
                    System.out.println("Cursor size : " + malCursor.getCount());
                    if (malCursor.moveToFirst()) {

                        malayalamDate = malCursor.getString(0);

                    }
                } else {
                    malCursor.close();
                    System.out.println("Cursor is null");
                }
                malCursor.close();
                _database.close();
            } catch (Exception e) {
            }

            Typeface unitale = Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/PanchariUniN.ttf");

            // Special days of today
            Calendar specialdayEngCalendar = Calendar.getInstance();

            SimpleDateFormat formatspecialEng = new SimpleDateFormat(
                    "yyyy-MM-dd");
            // The same year fallback decides which date's special days are read.
            String engSpecialMonthName = formatspecialEng.format(specialdayEngCalendar.getTime());
            String strspecialYear = engSpecialMonthName.split("-")[0];
            if (Integer.parseInt(strspecialYear) != Integer
                    .parseInt(AppConfig.currentYear)) {
                engSpecialMonthName = AppConfig.currentYear + "-01-01";
            }

            HashMap specialDatabaseMap = new DatabaseMapProvider(
                    getActivity(), new YearRangeProvider(getActivity())).getDatabaseMap();
            String query4 = "SELECT SPECIAL_HEAD  FROM DATE_TABLE WHERE DATE_ID ='"
                    + engSpecialMonthName + "'";
            System.out.println("query  : " + query4);
            AppDatabaseHelper specialDatabaseHelper = (AppDatabaseHelper) specialDatabaseMap.get(AppConfig.currentYear
                    + ".db");
            _database = specialDatabaseHelper.getReadableDatabase();
            Cursor cursor4 = _database.rawQuery(query4, null);
            if (cursor4 != null) {
                // No row for the date sets no_special_day and leaves specialday and
                // specialday_count unchanged.
                if (cursor4.getCount() > 0) {
                    no_special_day = false;

                    if (cursor4.moveToFirst()) {
                        specialday = cursor4.getString(0);
                        specialday = specialday.trim();
                        specialday_count = 0;

                        // A fixed phrase is removed first together with a leading comma and space,
                        // then on its own, and the text is trimmed after each step.
                        specialday = specialday.replaceAll(", \u0d2c\u0d3e\u0d19\u0d4d\u0d15\u0d4d \u0d05\u0d35\u0d27\u0d3f", "").trim();
                        specialday = specialday.replaceAll("\u0d2c\u0d3e\u0d19\u0d4d\u0d15\u0d4d \u0d05\u0d35\u0d27\u0d3f", "").trim();

                        // The count is the number of comma-separated parts: "A, B" gives 2. An
                        // empty result keeps the count at 0.
                        String[] c2 = specialday.split(",");

                        if (!specialday.equals("")
                                && !specialday.equals("\u0d2c\u0d3e\u0d19\u0d4d\u0d15\u0d4d \u0d05\u0d35\u0d27\u0d3f"))
                            specialday_count = c2.length;
                    }
                } else {
                    no_special_day = true;
                }
            } else {
                cursor4.close();
                System.out.println("Cursor is null");
            }
            cursor4.close();
            _database.close();
        } catch (Exception e) {
        }

        themeName = AppConfig.getHolidayTheme();
        layoutTop = (RelativeLayout) getActivity().findViewById(
                R.id.layout_top);
        scroll = (StickyScrollView) getActivity().findViewById(R.id.scrolllayout);
        // A single space " " means no holiday theme, and the top area is then painted white.
        if (!themeName.equals(" ")) {

            int layout_id = getResources().getIdentifier(themeName, "drawable",
                    getActivity().getPackageName());
            Drawable draw = getActivity().getResources().getDrawable(
                    layout_id);
            Log.i("actionbar_theme", themeName);
            sponsorTopLayout.setBackgroundResource(0);
            sponsorTopLayout.setBackground(draw);

        } else if (themeName.equals(" ")) {
            sponsorTopLayout.setBackgroundResource(R.color.white);
        }

        // today is refreshed on every start and later read by onResume.
        today = Calendar.getInstance();
        int intDayOfWeek = today.get(Calendar.DAY_OF_WEEK);
        day = today.get(Calendar.DATE);
        todayMonth = today.get(Calendar.MONTH);
        yr = today.get(Calendar.YEAR);

        // Outside AppConfig.currentYear the day shown falls back to 1 January, with its weekday.
        if (yr != Integer.parseInt(AppConfig.currentYear)) {
            yr = Integer.parseInt(AppConfig.currentYear);
            todayMonth = Integer.parseInt("01");
            day = Integer.parseInt("01");
            // GregorianCalendar takes a 0-based month, so Calendar.JANUARY gives the weekday of
            // January 1 in the fallback year.
            intDayOfWeek = new GregorianCalendar(yr, Calendar.JANUARY, 1).get(Calendar.DAY_OF_WEEK);

        }

        // Maps Calendar's 1..7, Sunday first, to three-letter names; the values are always 1..7,
        // so weekDay is always set.
        if (2 == intDayOfWeek) {
            weekDay = "Mon";
        } else if (3 == intDayOfWeek) {
            weekDay = "Tue";
        } else if (4 == intDayOfWeek) {
            weekDay = "Wed";
        } else if (5 == intDayOfWeek) {
            weekDay = "Thu";
        } else if (6 == intDayOfWeek) {
            weekDay = "Fri";
        } else if (7 == intDayOfWeek) {
            weekDay = "Sat";
        } else if (1 == intDayOfWeek) {
            weekDay = "Sun";
        }
        // Current Date
        shakaTitle = (TextView) getActivity().findViewById(
                R.id.shakaMonTitleView);
        hijraTitle = (TextView) getActivity().findViewById(R.id.hijraMonTitleView);
        txtToday = (TextView) getActivity().findViewById(R.id.txt_day);
        txtDayOfWeek = (TextView) getActivity().findViewById(
                R.id.txt_day_of_the_week);
        txtMonMalayalam = (TextView) getActivity().findViewById(
                R.id.txt_month_malayalam);

        txtSpecialDay = (TextView) getActivity().findViewById(
                R.id.txt_special_day);

        datelayout = (LinearLayout) getActivity().findViewById(
                R.id.datepicker);

        txttodaymal = (TextView) getActivity().findViewById(
                R.id.txt_month_display);

        txtmalnomth = (TextView) getActivity().findViewById(
                R.id.txt_malayalam_month);
        txtNoEvent = (TextView) getActivity().findViewById(
                R.id.tdy_no_event);
        txt_specialday_noevent = (TextView) getActivity().findViewById(
                R.id.txt_special_day_noevent);
        layoutTodayEvent = (LinearLayout) getActivity().findViewById(
                R.id.layout_current_event);
        layoutEventList = (LinearLayout) getActivity().findViewById(
                R.id.layout_eventlisting);

        layoutAdfooter = (LinearLayout) getActivity().findViewById(
                R.id.adview_footer_layout);
        // The current-day background is stored in EventIdRegistry, where other classes can reach
        // it.
        EventIdRegistry.currentDayBg = (LinearLayout) getActivity().findViewById(
                R.id.layout_current_day_bg);

        layoutAdfooter
                .setOnClickListener(new MonthFooterLinkClickListener(this));

        layoutTodayEvent.setOnClickListener(new TodayEventClickListener(this));

        txtToday.setText("" + day);
        txtDayOfWeek.setText(weekDay);

        txtSpecialDay.setVisibility(View.VISIBLE);
        txtSpecialDay.setText(specialday);
        // An empty special day hides the line instead of showing blank text.
        if (specialday.equals(""))
            txtSpecialDay.setVisibility(View.GONE);

        // The Malayalam font is loaded from the assets each time the fragment starts.
        malayalamFont = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/PanchariUniN.ttf");
        shakaTitle.setTypeface(malayalamFont);
        hijraTitle.setTypeface(malayalamFont);
        txtMonMalayalam.setTypeface(malayalamFont);
        txtSpecialDay.setTypeface(malayalamFont);
        txttodaymal.setTypeface(malayalamFont);
        txtmalnomth.setTypeface(malayalamFont);

        calendarData = new CalendarData(getActivity());

        datelayout.setOnClickListener(new OpenJumpToDateListener(this));

        // load() must run before the getters below, which read what it loaded.
        calendarData.load();

        calendarNames = CalendarData.names;
        malayalamMonths = calendarData.getMalayalamMonths();
        shakaMonths = calendarData.getShakaMonths();
        hijraMonths = calendarData.getHijraMonths();
        // myPageNames is static, so each start replaces it for every user of this class.
        myPageNames = calendarData.getPageNames();

        final Integer[] years = calendarData.getYears();

        Integer[] indexes = calendarData.getIndexes();
        // indexes[0] is the pager position to show and a positive indexes[1] turns on today's
        // highlight.
        index = indexes[0];
        if (indexes[1].intValue() > 0) {
            gridhighlight = true;
        }

        int monindex = Integer.parseInt(CalendarData.getTodayMonth().trim());

        // The selected month is 1-based: index 2 stores "3".
        AppConfig.setSelectedMonth("" + (index + 1));
        System.out.println("<<<<<<<<<<<" + CalendarData.getTodayMonth() + ">>>>>>>>>>>");

        // monthFlipper is static and rebuilt on every start with the page names, Malayalam months,
        // starting index and years; MonthPageChangeListener follows its page changes.
        monthFlipper = new MonthFlipper(getActivity(),
                myPageNames.length, myPageNames, malayalamMonths,
                index, years);
        lastYear = AppConfig.selectedYear;

        monthFlipper.getFlipper().addOnPageChangeListener(
                new MonthPageChangeListener(this));

        // lastYear holds AppConfig.selectedYear, and a mismatch with currentYear resets the grid
        // to position 0.
        if (Integer.parseInt(lastYear) != (Integer
                .parseInt(AppConfig.currentYear))) {
            lastYear = AppConfig.currentYear;
            index = 0;
        }
        // showMonth runs only after the views, arrays and calendarData above are in place.
        showMonth(index, gridhighlight);

        shakaTitle.setText(shakaMonths[index] + ",");
        hijraTitle.setText(hijraMonths[index]);
        // The panel shows the Malayalam month and date looked up earlier in this method.
        txtMonMalayalam.setText(malayalamMonth + " " + malayalamDate);
        try {

            String year = "" + today.get(Calendar.YEAR);
            String month = "" + today.get(Calendar.MONTH);
            String date = "" + today.get(Calendar.DATE);

            // Same date rules as in onResume: a 1-based month, no zero padding, and January 1 of
            // currentYear outside the current year.
            int eventmonth = Integer.parseInt(month) + 1;
            if (Integer.parseInt(year) != Integer.parseInt(AppConfig.currentYear)) {
                year = AppConfig.currentYear;
                date = "01";
                eventmonth = Integer.parseInt("1");
            }

            loadEvents(year + "-" + eventmonth + "-" + date);


        } catch (java.lang.SecurityException e) {

        }

        SharedPreferences pref = getActivity().getSharedPreferences(
                "BirthdayPreferences", Context.MODE_PRIVATE);
        Calendar currentDate = Calendar.getInstance();
        // The stored value defaults to 0, which never equals a day of the month (1..31), so the
        // popup call is made when nothing was stored.
        long lastTimeShown = pref.getLong("last_popup_shown_date", 0L);

        if (lastTimeShown != currentDate.get(Calendar.DATE)) {
            AppConfig.showBirthdayPopup(getActivity(), Boolean.valueOf(false));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Ends the analytics tracking started in onStart.
        GoogleAnalytics.a((Context) getActivity()).e();
    }

    private void loadEvents(String eventDate) {
        eventHelper1 = new EventHelper();
        attendeeUtils = new AttendeeUtils();
        // attendees holds the organizer event ids used to filter the day's instances.
        attendees = AttendeeUtils.getOrganizerEventIds(getActivity().getApplicationContext());

        HashMap events_onthe_date = new HashMap();

        // A SecurityException leaves the map empty, so filterByCalendars gets no events.
        try {
            // The from and to strings are the same date.
            events_onthe_date = EventHelper.getInstances(getActivity().getApplicationContext(),
                    eventDate, eventDate);
        } catch (SecurityException e) {
        }

        eventList = EventHelper.filterByCalendars(events_onthe_date, attendees);
        // The no-event text shows only when there are neither special days nor events.
        if (specialday.equals("") && eventList.size() <= 0) {
            txtNoEvent.setVisibility(View.VISIBLE);
        } else {
            txtNoEvent.setVisibility(View.GONE);
        }
        showEvents(eventList);
    }

    private void showEvents(ArrayList<CalendarEvent> loadEvents) {
        // Events are sorted by MonthViewEventComparator before the list is rebuilt from scratch.
        Collections.sort(loadEvents, new MonthViewEventComparator(this));
        linearEvents = (LinearLayout) getActivity().findViewById(
                R.id.linear_eventList);
        linearEvents.removeAllViews();

        if (loadEvents != null && loadEvents.size() > 0) {
            no_events = false;
            // Special days and events together fill at most five rows
            int eachEvent = 0;
            // Special days use up rows first: with specialday_count 2 at most three events are
            // shown, and with 5 or more none are.
            eachEvent += specialday_count;
            for (CalendarEvent element : loadEvents) {

                if (eachEvent < 5) {
                    eachEvent++;
                    String title = element.getTitle();
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(element.getStartMillis());
                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "hh:mm a");

                    String selecteddate = dateFormat.format(c.getTime());
                    // The category found from the event id decides the row's main colour through
                    // ColorResolver.
                    String categoryName = AttendeeUtils.getCategoryName(element.getId(), getActivity().getApplicationContext());
                    ColorResolver colorResolver = new ColorResolver();
                    int colorcode = colorResolver.resolveColor(getActivity().getApplicationContext(), categoryName);
                    LayoutInflater mInflater = (LayoutInflater) getActivity().getApplicationContext()
                            .getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE);
                    View mainView = mInflater.inflate(R.layout.current_day_event_item, null);
                    TextView txtEvent = (TextView) mainView.findViewById(R.id.txt_tdy_event);
                    RelativeLayout color = (RelativeLayout) mainView.findViewById(R.id.layout_today_event_title);
                    RelativeLayout left_color = (RelativeLayout) mainView.findViewById(R.id.layout_left_today_event);
                    selecteddate.replace("AM","am").replace("PM","pm");

                    // Removes a fixed parenthesised suffix from the title before showing it.
                    title = title.replaceAll(" \\(From Malayala Manorama Calendar 2018\\)","");
                    txtEvent.setText(title.trim());
                    color.setBackgroundColor(new ColorResolver().resolveColor(getActivity(), categoryName));
                    // Darker shade of the category colour for the left strip
                    int bgColor;
                    // Each of ten known category colours maps to a set colour for the left strip;
                    // any other colour gives 0, which as an ARGB int is fully transparent.
                    if (colorcode == -6585183) {
                        bgColor = -9620868;
                    } else if (colorcode == -544091) {
                        bgColor = -1683405;
                    } else if (colorcode == -344474) {
                        bgColor = -1077760;
                    } else if (colorcode == -7497610) {
                        bgColor = -11047385;
                    } else if (colorcode == -11499872) {
                        bgColor = -16688763;
                    } else if (colorcode == -4370834) {
                        bgColor = -5570511;
                    } else if (colorcode == -5525672) {
                        bgColor = -9473255;
                    } else if (colorcode == -5992566) {
                        bgColor = -6987950;
                    } else if (colorcode == -745853) {
                        bgColor = -2335178;
                    } else if (colorcode == -11171602) {
                        bgColor = -13474877;
                    } else {
                        bgColor = 0;
                    }
                    left_color.setBackgroundColor(bgColor);

                    linearEvents.addView(mainView);

                }
            }
        } else {
            // no_events is set only in this method.
            no_events = true;
        }
    }

    @Override
    public final void onSensorChanged(final int sensor, final float[] values) {
        if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
            long curTime = System.currentTimeMillis();

            // Samples arriving within 100 ms of the last processed one are skipped, so diffTime is
            // always over 100 and never zero.
            if ((curTime - lastUpdate) > 100) {
                long diffTime = (curTime - lastUpdate);
                lastUpdate = curTime;

                // Shake detection opens the full screen celebrity slider
                float speed = Math.abs(values[0] + values[1] + values[2] - this.x - this.y
                        - this.z) / diffTime * 10000;
                this.x = values[0];
                this.y = values[1];
                this.z = values[2];

                // speed is the change in the summed axes against x, y and z, per millisecond,
                // times 10000. A change of 25 over 110 ms gives about 2273, just above the 2250
                // threshold.
                if (speed > 2250 && !clicked) {

                    Rect rect = new Rect();
                    flipPager.getLocalVisibleRect(rect);
                    flipPager.getGlobalVisibleRect(rect);

                    int position2 = rect.top;
                    String topOfView = String.valueOf(position2);
                    // A pager top of 21 px or more, together with full screen not being disabled,
                    // allows the slider; showHelpOverlay uses the same 20 px boundary.
                    if (Integer.parseInt(topOfView) >= 21 && !ManoramaCalendar.isFullScreenDisabled) {

                        try {
                            // clicked is set before starting the activity, so any failure still
                            // blocks further shakes until the next onResume.
                            clicked = true;

                            try{
                                // Any help overlay is dismissed first so it is not left behind the
                                // slider.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }catch(Exception e){

                            }

                            Log.e("TAG ", "MONTH vIEW");

                            Intent imgActivity = new Intent(getActivity(), FullScreenCelebritySliderActivity.class);

                            startActivity(imgActivity);

                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(final int sensor, final int accuracy) {

    }

    /**
     * Writes to the default shared preferences with commit(); any exception is swallowed, so a
     * failed write is silent.
     */
    public static void saveIntPref(String key, int value, Context ctx) {
        try {
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(ctx);
            System.out.println(key + "SAVE INTEGER :" + value);
            SharedPreferences.Editor editor = preferences.edit();

            editor.putInt(key, value);
            editor.commit();
        } catch (Exception ex) {

        }
    }

    /**
     * Returns 0 when the key is missing or reading fails.
     */
    public static int getIntPref(String key, Context ctx) {
        int value = 0;
        try {
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(ctx);
            value = preferences.getInt(key, 0);
        } catch (Exception ex) {

        }
        return value;
    }

}
