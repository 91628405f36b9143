/*
 * Shows one week of calendar days as seven stacked cells, with a month image pager above them and
 * an ad or branding footer. onStart works out positionIndex from settings and navigation flags,
 * gets seven yyyy-MM-dd strings from DateUtils.getWeekDates and calls populateWeekDays.
 * populateWeekDays calls loadWeekData, which reads each day's row from the day database into
 * per-day arrays and builds the English and Malayalam titles; it then inflates one cell per day
 * with its header line and up to five device-calendar event rows. showNextWeek and
 * showPreviousWeek move positionIndex by one, save it and rebuild, and step back when the new week
 * leaves the range in years. The lifecycle callbacks register the accelerometer for a shake
 * gesture, set up ads and help overlays, and hand the fragment to the listener objects they
 * create.
 */
package com.renvofen.mmc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.AppViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.View.CloseLayout;
import com.renvofen.mmc.View.CloseLayout.LayoutParams;
import com.renvofen.mmc.adapters.MonthImagePagerAdapter;
import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.calendardb.ColorResolver;
import com.renvofen.mmc.calendardb.DayDataLoader;
import com.renvofen.mmc.calendardb.ThidhiListQuery;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.helpers.ToastHelper;
import com.renvofen.mmc.listener.ScrollListener;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.model.DataHelper;
import com.renvofen.mmc.model.ThidhiEntry;
import com.renvofen.mmc.scrollview.CustomScrollView;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.utils.DateParts;
import com.renvofen.mmc.utils.DateUtils;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Takes three callback roles. Page changes keep the indicator and AppConfig.currentIndex on the
 * selected month image. The scroll view reports reaching its bottom. The deprecated SensorListener
 * interface passes raw accelerometer values to the shake check. Most views the drawing code
 * touches are looked up in onCreateView and onStart, so methods that draw the week assume both
 * have already run.
 */
@SuppressLint("SimpleDateFormat")
public final class WeekViewFragment extends Fragment implements ViewPager.OnPageChangeListener, ScrollListener, SensorListener {

    /**
     * Seven date strings in yyyy-MM-dd form. Index 0 is drawn as the Sunday cell and index 6 as
     * Saturday. DateUtils.getWeekDates replaces the whole array on every week change, and each
     * per-day array below uses the same indexes.
     */
    public String weekDates[];

    /**
     * Scratch list for the day being drawn. populateWeekDays replaces it with loadDayEvents(i) for
     * each day whose tithe passes the integer check, so after a build it holds only the last
     * loaded day's events. Its entries are HashMap<String, String> with eventID and eventData
     * keys.
     */
    ArrayList eventsList = new ArrayList();
    Context context;
    StickyScrollView scrollLayout;
    /**
     * Title parts that loadWeekData reads: the start values come from the Sunday row and the end
     * values from the Saturday row. loadWeekData never clears them, so if a row is missing or a
     * read throws, the value from an earlier week stays and goes into the titles.
     */
    String startEnglishMonth = null;
    String endEnglishMonth = null;
    String startMalayalamYear = null;
    String endMalayalamYear = null;
    String startEnglishYear = null;
    String endEnglishYear = null;
    String startMalayalamMonth = null;
    String endMalayalamMonth = null;
    Dialog helpDialog;
    /**
     * API level below which loadWeekData draws the English month title bold. From this level up,
     * both title views use the normal style.
     */
    int typefaceMinSdk = 19;
    /**
     * Saturday's date parsed in populateWeekDays. It seeds startCalendar, which supplies the year
     * and month used for AppConfig.selectedMonth.
     */
    Date parsedDate = null;
    @SuppressWarnings({"rawtypes"})
    List eventSources = new ArrayList();
    /**
     * Read from the PREFERENCE file key INAPPPURCHASE on each onResume. When it is true, the
     * footer ad area is hidden in that branch.
     */
    boolean purchased;
    /**
     * When true, onResume rebuilds the week once and then sets it back to false.
     */
    boolean needsRefresh = false;
    /**
     * Copied from the isfromHome argument in onCreateView. onStart uses it to choose how
     * positionIndex is resolved and then clears it. onStop and openDayView also set it to false,
     * so it only affects the first onStart after the fragment is created.
     */
    boolean fromHome = false;
    /**
     * Week offset passed to DateUtils.getWeekDates. showNextWeek adds one and
     * showPreviousWeek subtracts one. It is saved through SettingsReader so onStart and the day view
     * can get the same week back.
     */
    int positionIndex = -1;
    int lastPosition = -1;
    /**
     * Years that have calendar data, from CalendarData.getYears in populateWeekDays, so it is null
     * until the first build. The week step methods, openDayView and the toasts treat years[0] - 1
     * and the last entry + 1 as the out-of-range years.
     */
    Integer years[];
    CalendarData calendarData;
    View rootView;
    TextView monthDisplay;
    TextView malayalamMonthText;
    CustomScrollView scrollView;
    LinearLayout weekContainer;
    Calendar startCalendar;
    String actionBarBackground;
    Button weekButton;
    Button monthButton;
    private TextView monthWeekSwitcherText;
    LinearLayout monthWeekSwitcher;
    private ImageButton addNoteButton;
    ImageView rightBrandIcon;
    ImageView leftBrandIcon;
    // ad related declarations
    AdView bottomAdView;
    LinearLayout footerLayout;
    LinearLayout poweredByLayout;
    LinearLayout celebrityLayout;
    TextView celebrityName;
    TextView aboutCelebrity;
    /**
     * Per-day arrays parallel to weekDates, recreated with length 7 by each loadWeekData call.
     * nakshatras holds the Malayalam month name from the row. dayColors holds the strip color key.
     * tithes holds the MAL_DATE value. moonPhases holds the phase code from ThidhiListQuery.
     */
    public String nakshatras[];
    public String dayColors[];
    public String tithes[];
    public String moonPhases[];
    /**
     * Only openDayView reads this array, and it uses its first entry for position 7.
     */
    public String disabledDates[];
    private CirclePageIndicator pageIndicator = null;
    /**
     * SPECIAL_HEAD text for each day. splitEvents turns each entry into the header line of its
     * cell.
     */
    String specialHeads[];
    EventHelper eventFilter;
    /**
     * Limits the pager and branding reload in loadWeekData to the first day whose year equals
     * AppConfig.currentYear. populateWeekDays and onResume reset it to false before each build.
     */
    boolean monthSelected = false;
    LinearLayout datePicker;
    Toast toast;
    AttendeeUtils eventStore;
    String selectedMonth;
    String malayalamMonth = null;
    String malayalamYear = null;
    SimpleDateFormat dateFormat;
    View currentDayView;
    /**
     * SPECIAL_HEAD of the latest row loadWeekData read. It starts as an empty string and is not
     * reset per day, so a day with no row copies the previous day's value into specialHeads.
     */
    String specialHead = "";
    Boolean isLoaded = false;
    /**
     * Checked by showNextWeek, which refuses to move and only shows a toast while it is true.
     * showPreviousWeek clears it.
     */
    Boolean reachedEnd = false;
    int scrollCount = 0;
    /**
     * FONT_COLOR of the latest row read. It is copied into dayColors, where a value equal to the
     * red string resource turns that day's strip red.
     */
    String fontColor;
    Typeface malayalamFont;
    Typeface englishFont;
    String selectedDay;
    /**
     * Pixel width an event title may fill before fitTitleText shortens it. onCreate sets it to
     * half the screen width minus 4, so a 1080-pixel-wide display gives 536. It is -1 until
     * onCreate runs.
     */
    private int cellWidth = -1;
    String selectedYear;
    /**
     * Year, zero-based month and day joined with hyphens in onStart, with no zero padding. For the
     * fifth day of month index 2 of year Y it is "Y-2-5".
     */
    String currentDateKey = null;
    // sponsor
    RelativeLayout sponsorTop;
    // HelpOverlay
    ImageButton helpButton;
    ImageView drawerButton;
    /**
     * Display density read in onCreateView. It scales the page indicator: density 2 gives a
     * 10-pixel radius and a 2-pixel stroke.
     */
    private float density = -1;
    /**
     * Month image pager. showHelpOverlay and onSensorChanged both compare its top edge on screen
     * against a 20-pixel cut.
     */
    ViewPager weekPager = null;
    private MonthImagePagerAdapter pagerAdapter = null;
    /**
     * English title built in loadWeekData and shown by populateWeekDays. If building it throws, it
     * keeps the previous week's text.
     */
    String monthTitle;
    /**
     * Day part of the Sunday date, stored while populateWeekDays draws Sunday. It is separate from
     * the local currentDate that method uses for the today check.
     */
    String currentDate;
    /**
     * Set by loadWeekData for some boundary weeks. While it is true, showPreviousWeek refuses to move
     * and only shows a toast. showNextWeek clears it.
     */
    Boolean atLimit = false;
    // sensor
    boolean suppressSlider = false;
    /**
     * Time of the last accelerometer sample taken into account. Samples that arrive within 100 ms
     * of it are ignored.
     */
    long lastSensorTime;
    /**
     * Axis values of the previous sample that was used. onSensorChanged compares their sum with
     * the sum of the new values.
     */
    float lastAccelX;
    float lastAccelY;
    float lastAccelZ;
    /**
     * Fetched in onCreateView, registered in onResume and unregistered in onPause, so shake
     * detection runs only while the fragment is resumed.
     */
    SensorManager sensorManager;

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW. Uri.parse does not validate the
     * string, and startActivity throws ActivityNotFoundException when no activity can handle it.
     */
    void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Picks the help overlay depending on whether the pager is scrolled out of view
    static void showHelpOverlay(WeekViewFragment fragment) {
        // After getGlobalVisibleRect the rect holds the pager's visible area in window
        // coordinates. A top at or under 20 pixels means the pager sits at or near the top of the
        // window, and overlayhelp_weekview_withadmob is used.
        Rect rect = new Rect();
        fragment.weekPager.getLocalVisibleRect(rect);
        fragment.weekPager.getGlobalVisibleRect(rect);
        if (rect.top <= 20) {
            fragment.helpDialog.setContentView(R.layout.overlayhelp_weekview_withadmob);
        } else {
            // Otherwise a HelpScrollTask is posted to the sticky scroll layout, so it runs on the
            // UI thread after the current work, and the viewpager overlay layout is set.
            fragment.scrollLayout.post(new HelpScrollTask(fragment));
            fragment.helpDialog.setContentView(R.layout.overlayhelp_weekview_with_viewpager_admob);
        }
        ((RelativeLayout) fragment.helpDialog.findViewById(R.id.help_overlay_one_layout))
                .setOnClickListener(new DismissClickListener(fragment, fragment.helpDialog));
        // The DismissClickListener on help_overlay_one_layout is given the same dialog, so tapping
        // the overlay's root closes it.
        fragment.helpDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Half the display width minus 4 pixels. fitTitleText shortens event titles to this width;
        // a 720-pixel-wide display gives 356.
        cellWidth = (metrics.widthPixels / 2) - 4;

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        Log.e("Tag ", "Week Fragment onCreateView");
        // The tracker calls are wrapped in a catch-all, so a missing tracker or a failing call
        // leaves the rest of onCreateView running.
        try {
            Tracker tracker = ((ManoramaCalendar) getActivity().getApplication()).getTracker(TrackerId.APP_TRACKER);
            tracker.a("Week View");
            tracker.a(new AppViewBuilder().a());
        } catch (Exception e) {
        }
        // The arguments Bundle must be set before the fragment is shown. getBoolean falls back to
        // false when isfromHome is absent, as in the instance onResume creates.
        Bundle bundle = getArguments();
        fromHome = bundle.getBoolean("isfromHome", false);
        SettingsReader settings = new SettingsReader(getActivity());
        ThemeApplier.apply(getActivity(), settings.getTheme());
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_weekview, container, false);
        scrollView = (CustomScrollView) rootView.findViewById(R.id.scrollView_weekview);
        scrollView.setScrollListener(this);
        LinearLayout monthButtonlayout = (LinearLayout) rootView.findViewById(R.id.week_month);
        helpDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        scrollLayout = (StickyScrollView) rootView.findViewById(R.id.scrolllayout);
        // The week/month button row is hidden, and the week button is disabled with a transparent
        // background. populateWeekDays enables both buttons again at the end of each build.
        monthButtonlayout.setVisibility(View.GONE);
        weekButton = (Button) rootView.findViewById(R.id.week);
        weekButton.setBackgroundResource(0);
        weekButton.setEnabled(false);
        weekButton.setBackgroundResource(R.color.transparent);
        // Drawable name for the sponsor bar, used in onStart. A single space means no drawable,
        // and the bar then gets plain white.
        actionBarBackground = AppConfig.getHolidayTheme();
        celebrityLayout = (LinearLayout) rootView.findViewById(R.id.celebritylayout);
        datePicker = (LinearLayout) rootView.findViewById(R.id.datepicker);
        Log.i("actionbar_theme", actionBarBackground);
        weekPager = (ViewPager) rootView.findViewById(R.id.pager);
        pageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
        pagerAdapter = new MonthImagePagerAdapter(getActivity());
        // AppConfig.currentIndex is reset to page 0 before the adapter is filled, and
        // onPageSelected keeps it in step after that.
        AppConfig.currentIndex = 0;
        // When the device year equals AppConfig.currentYear, the pager starts with the images of
        // AppConfig.getSelectedMonth. For any other year it starts with month 1. parseInt throws
        // if currentYear is not numeric.
        if (Calendar.getInstance().get(Calendar.YEAR) == Integer.parseInt(AppConfig.currentYear))
            pagerAdapter.loadMonthImages(AppConfig.getSelectedMonth());
        else
            pagerAdapter.loadMonthImages("1");
        weekPager.setAdapter(pagerAdapter);
        density = getResources().getDisplayMetrics().density;
        weekPager.setOnTouchListener(new WeekScrollTouchListener(this));
        // Indicator sizes are given in pixels, so they are scaled by density to keep the same
        // physical size on every screen.
        pageIndicator.setRadius(5 * density);
        pageIndicator.setPageColor(getResources().getColor(R.color.orange));
        pageIndicator.setFillColor(getResources().getColor(android.R.color.white));
        pageIndicator.setStrokeColor(getResources().getColor(R.color.bg_grey));
        pageIndicator.setStrokeWidth(1 * density);
        pageIndicator.setViewPager(weekPager);
        weekPager.addOnPageChangeListener(this);
        // The first accelerometer sample is measured against this moment and against zero axis
        // values. With a summed reading of 9.8 arriving 5000 ms later, speed is 9.8 / 5000 × 10000
        // = 19.6, well under the shake threshold.
        lastSensorTime = System.currentTimeMillis();
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        // The scroll-changed listener sits on the sticky scroll layout's tree observer and
        // receives the fragment.
        scrollLayout.getViewTreeObserver().addOnScrollChangedListener(
                new WeekScrollVisibilityListener(this));
        sponsorTop = (RelativeLayout) rootView.findViewById(R.id.sponsortop);
        return rootView;
    }

    public void onResume() {
        super.onResume();
        Log.e("Tag ", "Week Fragment onResume");
        // suppressSlider is cleared so a shake can open the slider again after returning from it.
        // SENSOR_DELAY_GAME asks for frequent samples, and onSensorChanged thins them to one every
        // 100 ms.
        suppressSlider = false;
        sensorManager.registerListener(this, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);
        // Reset so the next loadWeekData reloads the pager for the week's month.
        monthSelected = false;
        AppConfig.currentPageName = "WEEK_PAGE";
        purchased = getActivity().getSharedPreferences("PREFERENCE",
                Context.MODE_PRIVATE).getBoolean("INAPPPURCHASE", false);
        // The rebuild uses weekContainer, monthDisplay and the other views looked up in onStart,
        // which the lifecycle always runs before onResume.
        if (needsRefresh) {
            populateWeekDays();
            needsRefresh = false;
        }
        // First-visit overlay. The flag in the PREFERENCES file defaults to true and is committed
        // as false before the dialog is shown, so the overlay appears only once, even if the
        // dialog is never dismissed.
        boolean helppref = getActivity()
                .getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("firstweekview", true);
        if (helppref) {
            getActivity()
                    .getSharedPreferences("PREFERENCES",
                            Context.MODE_PRIVATE).edit()
                    .putBoolean("firstweekview", false).commit();
            final Dialog firstMonthHelp = new Dialog(getActivity(),
                    android.R.style.Theme_Translucent_NoTitleBar);
            firstMonthHelp.setContentView(R.layout.overlayhelp_monthview);
            // The second setContentView replaces the first, so the dialog shows
            // overlayhelp_weekview_with_viewpager_admob.
            firstMonthHelp
                    .setContentView(R.layout.overlayhelp_weekview_with_viewpager_admob);

            final RelativeLayout helpOne = (RelativeLayout) firstMonthHelp
                    .findViewById(R.id.help_overlay_one_layout);
            helpOne.setOnClickListener(new DismissClickListener(this, firstMonthHelp));
            firstMonthHelp.show();
        }
        // helpshow_but belongs to the activity layout, not to rootView. A new
        // WeekHelpClickListener is attached on every resume.
        helpButton = (ImageButton) getActivity().findViewById(R.id.helpshow_but);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setOnClickListener(new WeekHelpClickListener(this));

        // ADS
        footerLayout = (LinearLayout) rootView
                .findViewById(R.id.adview_footer_layout);
        poweredByLayout = (LinearLayout) rootView
                .findViewById(R.id.poweredbylayout);
        // Without the purchase flag, AppConfig.instance is bound to the activity. adsEnabled then
        // chooses between a live ad request in the footer and a static footer image picked by
        // AppConfig.isTablet. With the flag set, the footer is hidden.
        if (!purchased) {
            AppConfig.instance.attach(getActivity());
            if (AppConfig.adsEnabled) {
                bottomAdView = (AdView) rootView
                        .findViewById(R.id.ad_view_bottom);
                AdLoader.loadAdRequest(bottomAdView);
                footerLayout.setVisibility(View.VISIBLE);
                footerLayout.setBackgroundResource(0);
            } else {
                // bottomAdView is non-null here only if an earlier pass through onResume or
                // loadWeekData already looked it up.
                if (bottomAdView != null) {
                    bottomAdView.d();
                }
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
        // When adsLoaded is set, the footer ends up visible with the bottom ad view hidden,
        // whatever the branch above did. Its background then comes from getMonthBottomIcon.
        if (AppConfig.adsLoaded) {

            AppConfig.instance.attach(getActivity());
            String bottomIcon = AppConfig.getMonthBottomIcon();
            String rightBrandIconName = AppConfig.getRightBrandIcon();
            String celebrityDetails = AppConfig.getCaption();
            Log.i("celebrityDetails", celebrityDetails);
            // A caption of a single space means there is none. Otherwise it is split on " # ", and
            // the first piece goes to celebrityName, which onStart looked up.
            if (!celebrityDetails.equals(" ")) {
                String[] celebrityData = celebrityDetails.split(" # ");
                celebrityName.setText(celebrityData[0]);
            }
            Log.i("brandicon", rightBrandIconName);
            // The brand drawable is looked up by name. getIdentifier returns 0 for an unknown
            // name, and getDrawable(0) then throws Resources.NotFoundException.
            if (!rightBrandIconName.equals(" ")) {
                int resourceId = getResources().getIdentifier(
                        rightBrandIconName, "drawable",
                        getActivity().getPackageName());
                Drawable iconBottom = getActivity().getResources().getDrawable(
                        resourceId);
                rightBrandIcon.setImageResource(0);
                rightBrandIcon.setImageDrawable(iconBottom);
                // Months 1, 2, 6, 7, 8, 9, 10 and 12 get the large width and 3, 4, 5 and 11 the
                // small one, each with a tablet size and a phone size. A selected month above 12,
                // such as the 15 populateWeekDays can store, also falls in the small branch.
                if (Integer.parseInt(AppConfig.getSelectedMonth()) == 1
                        || Integer.parseInt(AppConfig.getSelectedMonth()) == 2
                        || Integer.parseInt(AppConfig.getSelectedMonth()) == 6
                        || Integer.parseInt(AppConfig.getSelectedMonth()) == 7
                        || Integer.parseInt(AppConfig.getSelectedMonth()) == 8
                        || Integer.parseInt(AppConfig.getSelectedMonth()) == 9
                        || Integer.parseInt(AppConfig.getSelectedMonth()) == 10
                        || Integer.parseInt(AppConfig.getSelectedMonth()) == 12) {
                    Log.i("largelogo", "largelogo");
                    if (AppConfig.isTablet(getActivity())) {
                        rightBrandIcon
                                .getLayoutParams()
                                .width = (int) getResources()
                                .getDimension(R.dimen.brand_widthlargetab);
                    } else {
                        rightBrandIcon
                                .getLayoutParams()
                                .width = (int) getResources().getDimension(R.dimen.brand_widthlarge);
                    }
                } else {
                    if (AppConfig.isTablet(getActivity())) {
                        rightBrandIcon
                                .getLayoutParams()
                                .width = (int) getResources()
                                .getDimension(R.dimen.brand_widthsmalltab);
                    } else {
                        rightBrandIcon
                                .getLayoutParams()
                                .width = (int) getResources().getDimension(R.dimen.brand_widthsmall);
                    }
                }
            }
            if (!bottomIcon.equals(" ")) {
                int resourceId = getResources().getIdentifier(bottomIcon,
                        "drawable", getActivity().getPackageName());
                Drawable iconBottom = getActivity().getResources().getDrawable(
                        resourceId);
                // View.setBackground exists only from API 16, so on older devices the footer keeps
                // its background.
                if (Build.VERSION.SDK_INT >= 16)
                    footerLayout.setBackground(iconBottom);

            }
            footerLayout.setVisibility(View.VISIBLE);
            bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
            bottomAdView.setVisibility(View.GONE);
        }
        // Coming back from an event screen replaces this fragment with a new WeekViewFragment on
        // the back stack. The source is set to "to" first, so the new instance's onResume does not
        // take this branch again. Its arguments carry no isfromHome, so it starts with fromHome
        // false.
        if (SettingsReader.getNavigationSource(getActivity()).equals(
                "fromevent")) {
            SettingsReader.setNavigationSource(
                    getActivity(), "to");
            Log.e("===--------due frag", "--------------------");
            Fragment fragment = new WeekViewFragment();
            Bundle args = new Bundle();
            // selectedDay, selectedMonth and selectedYear were copied from AppConfig in onStart,
            // where selectedMonth may have been folded into the range 1 to 12.
            args.putString("date", selectedDay);
            args.putString("month", selectedMonth);
            args.putString("year", selectedYear);
            fragment.setArguments(args);
            FragmentTransaction fragmentTransaction = getActivity()
                    .getFragmentManager().beginTransaction();
            fragmentTransaction.setReorderingAllowed(false).replace(R.id.content_frame, fragment);
            fragmentTransaction.addToBackStack(null);
            // commitAllowingStateLoss lets the replacement go through even after the activity
            // state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void onPause() {
        super.onPause();
        // Cancels any hint toast still showing, unbinds the activity from AppConfig.instance, and
        // stops the sensor callbacks registered in onResume.
        if (toast != null)
            toast.cancel();
        AppConfig.instance.activity = null;
        // Removes the sensor listener
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Rebuilds the seven day cells from weekDates. It first runs loadWeekData to fill the per-day
     * arrays and both titles, updates AppConfig.selectedMonth from Saturday's date, then inflates
     * one R.layout.weekview per day. Each cell gets its weekday label and day number. When
     * tithes[i] passes DateUtils.isInteger, it also gets a moon image, the month and tithe text, a
     * today marker, a header line and event rows. It needs weekDates set and the onStart views in
     * place.
     */
    @SuppressLint("ResourceAsColor")
    private void populateWeekDays() {
        monthSelected = false;
        loadWeekData();
        Log.e("Tag ", "monthTodisplay " + monthTitle);
        // Every "ë" in the English title becomes " -". The Malayalam month text gets the same
        // replacement below.
        monthDisplay.setText(monthTitle.replaceAll("ë", " -"));
        malayalamMonth = malayalamMonth.replaceAll("ë", " -");
        String mal_mth[] = malayalamMonth.split(" ");
        malayalamMonthText.setText("");
        // Rebuilds the Malayalam line from its space-separated words but skips the word at index
        // 2. For a value built from start year, start month and tithes[0], with single-word year
        // and month, that word is the day number: "Y M 5 - N" is shown as "Y M - N ".
        for (int i = 0; i < mal_mth.length; i++) {
            Log.e("Tag ", "mal_mth separated " + mal_mth[i]);
            if (i != 2) {
                try {
                    malayalamMonthText.append(mal_mth[i] + " ");
                } catch (Exception e) {

                }
            }
        }
        Log.e("Tag ", "mal_mth " + malayalamMonth);
        datePicker.setOnClickListener(new DatePickerClick(this));
        Calendar cal = Calendar.getInstance();
        // Today's parts are formatted to match the pieces DateParts returns from yyyy-MM-dd
        // strings. The day and the one-based month are padded to two digits, so the fifth of month
        // index 2 gives day "05" and month "03".
        String currentYear = cal.get(Calendar.YEAR) + "";
        String currentMonth = cal.get(Calendar.MONTH) + "";
        String currentDate = cal.get(Calendar.DATE) + "";
        if (Integer.parseInt(currentDate) < 10) {
            currentDate = 0 + currentDate;
        }
        String monthSingle = (Integer.parseInt(currentMonth) + 1) + "";
        if (Integer.parseInt(monthSingle) < 10) {
            monthSingle = 0 + monthSingle;
        }
        startCalendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Saturday's date decides the month. monthPart is the year's position in years times
            // 12, plus the one-based month. With years {Y, Y+1} and a Saturday in March of Y+1, it
            // is 1 × 12 + 3 = 15. A year not in years makes indexOf return -1, and the contains
            // check then leaves AppConfig.selectedMonth unchanged.
            parsedDate = dateFormat.parse(weekDates[6]);
            startCalendar.setTime(parsedDate);
            calendarData = new CalendarData(getActivity());
            years = calendarData.getYears();
            Calendar calvalue = Calendar.getInstance();
            calvalue.setTime(startCalendar.getTime());
            int monthPart = ((Arrays.asList(years).indexOf(calvalue.get(Calendar.YEAR)) * 12) + (calvalue.get(Calendar.MONTH) + 1));
            Log.e("===-----------set mnth=====", "----------------" + AppConfig.monthPart);
            if (Arrays.asList(years).contains(calvalue.get(Calendar.YEAR))) {
                AppConfig.selectedMonth = String.valueOf(monthPart);
            }
            Log.e("===-----------set mnth=====", monthPart + "----------------" + AppConfig.monthPart);
        } catch (ParseException e) {
            System.out.println("ParseException");
            e.printStackTrace();
        }

        /*UI*/
        weekContainer.removeAllViews();
        // Cells are built for i from 1 to 7, Sunday first, and appended in that order. Each cell's
        // view, weekday label, date label and both CloseLayouts all get id i, so ids repeat within
        // one cell.
        for (int i = 1; i <= 7; i++) {
            currentDayView = getActivity().getLayoutInflater().inflate(
                    R.layout.weekview, null);
            TextView tv_day = ((TextView) currentDayView
                    .findViewById(R.id.txv_weekday));
            TextView tv_date = ((TextView) currentDayView
                    .findViewById(R.id.txv_date));
            TextView tv_moon = ((TextView) currentDayView
                    .findViewById(R.id.txv_malayalam_day));
            ImageView img_moon = ((ImageView) currentDayView
                    .findViewById(R.id.img_moon));
            LinearLayout dayLayout = (LinearLayout) currentDayView.findViewById(R.id.darklayout);
            tv_moon.setTypeface(malayalamFont);
            ImageView indicatorImg = ((ImageView) currentDayView
                    .findViewById(R.id.txv_currentdayindicator));

            LinearLayout rootLayout = (LinearLayout) currentDayView.findViewById(R.id.weeklayout);
            CloseLayout eventlayout = ((CloseLayout) currentDayView.findViewById(R.id.event_layout));
            CloseLayout pradhanDisamLayout = ((CloseLayout) currentDayView.findViewById(R.id.pradhanadisam_layout));

            tv_day.setId(i);
            tv_date.setId(i);
            currentDayView.setId(i);
            eventlayout.setId(i);
            pradhanDisamLayout.setId(i);
            // Each cell's root layout gets its own WeekDayClickListener, holding that cell's event
            // layout.
            rootLayout.setOnClickListener(new WeekDayClickListener(this, eventlayout));
            switch (i) {
                case 1:
                    tv_day.setText("SUN");
                    // Only the Sunday case checks DateParts.getDay for null before parsing.
                    // parseInt drops the leading zero, so "05" is shown as 5.
                    String date = DateParts.getDay(weekDates[0]);

                    if (date != null) {
                        tv_date.setText(Integer
                                .parseInt(DateParts.getDay(weekDates[0]).trim())
                                + "");
                    }
                    // spead counts the header entries shown for the day. The event loop stops at 5
                    // - spead rows, so a cell shows at most five lines; with two header entries,
                    // at most three events appear.
                    int spead = 0;
                    // The moon image, text, today marker, header and events are drawn only when
                    // tithes[0] passes DateUtils.isInteger. Otherwise the cell shows only the
                    // weekday and the date.
                    if (DateUtils.isInteger(tithes[0])) {
                        eventsList = new ArrayList();
                        eventsList = loadDayEvents(0);
                        // Phase "15" shows blacktheme_newmoon and "16" shows blacktheme_fullmoon.
                        // Any other non-null value leaves the image visibility as it was inflated.
                        // Null hides the image but keeps its space.
                        if (moonPhases[0] != null) {
                            if (moonPhases[0].equals("15")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_newmoon);
                            } else if (moonPhases[0].equals("16")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_fullmoon);
                            }
                        } else {
                            img_moon.setVisibility(View.INVISIBLE);
                        }
                        // The cell text joins nakshatras[0], which loadWeekData fills with the
                        // Malayalam month name, and tithes[0], the MAL_DATE value.
                        String tithi = nakshatras[0] + " "
                                + tithes[0];
                        tv_moon.setText(tithi);

                        // The today marker needs the day, month and year to match the padded
                        // strings computed above. The comparison ignores case.
                        if (DateParts.getDay(weekDates[0]).equalsIgnoreCase(currentDate)
                                && DateParts.getMonth(weekDates[0]).equalsIgnoreCase(monthSingle)
                                && DateParts.getYear(weekDates[0]).equalsIgnoreCase(currentYear)) {
                            indicatorImg.setVisibility(View.VISIBLE);
                        } else {
                            indicatorImg.setVisibility(View.INVISIBLE);
                        }

                        // splitEvents packs the entries it keeps at the front and leaves nulls
                        // after them, so a null headers[0] means nothing was kept. The header line
                        // is shown only when the first entry is longer than 2 characters and the
                        // comma split gave at most 5 pieces.
                        String[] headers = splitEvents(specialHeads[0]);
                        if (headers[0] != null && headers[0].length() > 2 && headers.length <= 5) {
                            LayoutInflater headerInflate = getActivity().getLayoutInflater();
                            View headerView = headerInflate.inflate(
                                    R.layout.eventlist_text, null);
                            TextView headerText = (TextView) headerView.findViewById(R.id.data);
                            headerText.setTypeface(malayalamFont, Typeface.NORMAL);
                            String headerContent = null;
                            for (int x = 0; x < headers.length; x++) {
                                if (headers[x] != null) {
                                    // Non-null entries are joined with ", ", and a trailing space
                                    // is added after the loop. Entries [A, B, null] give "A, B "
                                    // and spead 2.
                                    headerContent = (headerContent == null) ? headers[x] : headerContent + ", " + headers[x];
                                    spead++;
                                }
                            }
                            headerContent += " ";
                            headerText.setText(headerContent);
                            // LayoutParams here is CloseLayout.LayoutParams, imported above, with
                            // 5-pixel top and bottom margins.
                            LayoutParams layoutParams = new LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 5, 0, 5);
                            headerView.setLayoutParams(layoutParams);
                            pradhanDisamLayout.addView(headerView);
                        }
                        // Stored only while drawing Sunday, and only when Sunday's tithe passes
                        // the integer check.
                        this.currentDate = DateParts.getDay(weekDates[0]);
                        if (eventsList.size() > 0) {
                            // Rows follow the order in which loadDayEvents sorted the events. Each
                            // title is fitted to cellWidth, its background comes from
                            // ColorResolver for the event's category, and its side strip comes
                            // from mapHighlightColor of that background.
                            for (int len = 0; len < eventsList.size() && len < (5 - spead); len++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map = (HashMap<String, String>) eventsList
                                        .get(len);
                                String valueEventNames = map.get("eventData");
                                String id = map.get("eventID");

                                LayoutInflater inflater1 = getActivity().getLayoutInflater();
                                View layout1 = inflater1.inflate(R.layout.textfile2, null);
                                TextView text1 = (TextView) layout1.findViewById(R.id.data);
                                // stripCalendarSuffix runs before fitting, so the width check
                                // measures the shortened title.
                                String actualTileText = DateUtils
                                        .stripCalendarSuffix(valueEventNames);
                                fitTitleText(text1, actualTileText);
                                TextView textColor1 = (TextView) layout1.findViewById(R.id.colrstrip);
                                String calendarEvents = AttendeeUtils.getCategoryId(id, getActivity());
                                // ColorResolver is asked twice for the same category: once for the
                                // strip mapping and once for the title background.
                                int backgroundColor = new ColorResolver().getColor(getActivity(), calendarEvents);
                                text1.setBackgroundColor(new ColorResolver().getColor(getActivity(), calendarEvents));
                                int lighterColor = mapHighlightColor(backgroundColor);
                                textColor1.setBackgroundColor(lighterColor);
                                // Row ids restart at 0 in each cell.
                                layout1.setId(len);
                                LayoutParams layoutParams = new LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 5, 0, 5);
                                layout1.setLayoutParams(layoutParams);
                                eventlayout
                                        .addView(layout1);

                            }
                        }

                    }
                    // The Sunday strip is always red_background, whatever dayColors[0] holds, and
                    // the cell background is stroke_white.
                    dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                            R.color.red_background));
                    currentDayView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                            R.color.stroke_white));
                    break;
                case 2:
                    // Monday to Saturday follow the Sunday steps using index i - 1. They differ in
                    // two ways: they parse the day number without a null check, and they choose
                    // the strip color from dayColors.
                    tv_day.setText("MON ");
                    tv_date.setText(Integer
                            .parseInt(DateParts.getDay(weekDates[1]).trim())
                            + "");
                    int spead1 = 0;
                    if (DateUtils.isInteger(tithes[1])) {
                        eventsList = new ArrayList();
                        eventsList = loadDayEvents(1);
                        if (moonPhases[1] != null) {
                            if (moonPhases[1].equals("15")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_newmoon);
                            } else if (moonPhases[1].equals("16")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_fullmoon);
                            }
                        } else {
                            img_moon.setVisibility(View.INVISIBLE);
                        }
                        String tithi1 = nakshatras[1] + " "
                                + tithes[1];
                        tv_moon.setText(tithi1);

                        if (DateParts.getDay(weekDates[1]).equalsIgnoreCase(currentDate)
                                && DateParts.getMonth(weekDates[1]).equalsIgnoreCase(monthSingle)
                                && DateParts.getYear(weekDates[1]).equalsIgnoreCase(currentYear)) {
                            indicatorImg.setVisibility(View.VISIBLE);
                        } else {
                            indicatorImg.setVisibility(View.INVISIBLE);
                        }

                        String[] headers = splitEvents(specialHeads[1]);
                        if (headers[0] != null && headers[0].length() > 2 && headers.length <= 5) {
                            LayoutInflater headerInflate = getActivity().getLayoutInflater();
                            View headerView = headerInflate.inflate(
                                    R.layout.eventlist_text, null);
                            TextView headerText = (TextView) headerView.findViewById(R.id.data);
                            headerText.setTypeface(malayalamFont, Typeface.NORMAL);
                            String headerContent = null;
                            for (int x = 0; x < headers.length; x++) {
                                if (headers[x] != null) {
                                    headerContent = (headerContent == null) ? headers[x] : headerContent + ", " + headers[x];
                                    spead1++;
                                }
                            }
                            headerContent += " ";
                            headerText.setText(headerContent);
                            LayoutParams layoutParams = new LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 5, 0, 5);
                            headerView.setLayoutParams(layoutParams);
                            pradhanDisamLayout.addView(headerView);
                        }
                        if (eventsList.size() > 0) {
                            for (int len1 = 0; len1 < eventsList.size() && len1 < 5 - spead1; len1++) {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1 = (HashMap<String, String>) eventsList
                                        .get(len1);
                                String valueEventNames1 = map1.get("eventData");
                                String id = map1.get("eventID");
                                LayoutInflater inflater1 = getActivity().getLayoutInflater();
                                View layout1 = inflater1.inflate(R.layout.textfile2, null);
                                TextView text1 = (TextView) layout1.findViewById(R.id.data);
                                String actualTileText = DateUtils
                                        .stripCalendarSuffix(valueEventNames1);
                                fitTitleText(text1, actualTileText);

                                // The category lookup here receives the application context, while
                                // Sunday passes the activity.
                                String calendarEvents = AttendeeUtils.getCategoryId(id, getActivity().getApplicationContext());
                                int backgroundColor = new ColorResolver().getColor(getActivity(), calendarEvents);
                                text1.setBackgroundColor(new ColorResolver().getColor(getActivity(), calendarEvents));
                                TextView textColor1 = (TextView) layout1.findViewById(R.id.colrstrip);
                                int lighterColor = mapHighlightColor(backgroundColor);
                                textColor1.setBackgroundColor(lighterColor);
                                layout1.setId(len1);
                                LayoutParams layoutParams = new LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 5, 0, 5);
                                layout1.setLayoutParams(layoutParams);
                                eventlayout.addView(layout1);

                            }
                        }

                    }
                    // A day color equal to the red string resource, ignoring case, gives
                    // red_background. Any other value, or null, gives dark_bg_gray.
                    if (dayColors[1] != null) {
                        if (dayColors[1].equalsIgnoreCase(getActivity().getResources()
                                .getString(R.string.red))) {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.red_background));
                        } else {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.dark_bg_gray));
                        }
                    } else {
                        dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                R.color.dark_bg_gray));
                    }
                    // Cell backgrounds alternate. Monday, Wednesday and Friday use
                    // note_title_black; Sunday, Tuesday, Thursday and Saturday use stroke_white.
                    currentDayView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                            R.color.note_title_black));
                    break;
                case 3:
                    // Tuesday draws from index 2. It calls splitEvents before the today check,
                    // which does not change the result.
                    tv_day.setText("TUE ");
                    tv_date.setText(Integer
                            .parseInt(DateParts.getDay(weekDates[2]).trim())
                            + "");
                    int spead2 = 0;
                    if (DateUtils.isInteger(tithes[2])) {
                        eventsList = new ArrayList();
                        eventsList = loadDayEvents(2);
                        if (moonPhases[2] != null) {
                            if (moonPhases[2].equals("15")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_newmoon);
                            } else if (moonPhases[2].equals("16")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_fullmoon);
                            }
                        } else {
                            img_moon.setVisibility(View.INVISIBLE);
                        }
                        String tithi2 = nakshatras[2] + " "
                                + tithes[2];
                        tv_moon.setText(tithi2);
                        String[] headers = splitEvents(specialHeads[2]);

                        if (DateParts.getDay(weekDates[2]).equalsIgnoreCase(currentDate)
                                && DateParts.getMonth(weekDates[2]).equalsIgnoreCase(monthSingle)
                                && DateParts.getYear(weekDates[2]).equalsIgnoreCase(currentYear)) {
                            indicatorImg.setVisibility(View.VISIBLE);
                        } else {
                            indicatorImg.setVisibility(View.INVISIBLE);
                        }
                        if (headers[0] != null && headers[0].length() > 2 && headers.length <= 5) {
                            LayoutInflater headerInflate = getActivity().getLayoutInflater();
                            View headerView = headerInflate.inflate(
                                    R.layout.eventlist_text, null);
                            TextView headerText = (TextView) headerView.findViewById(R.id.data);
                            headerText.setTypeface(malayalamFont, Typeface.NORMAL);
                            String headerContent = null;
                            for (int x = 0; x < headers.length; x++) {
                                if (headers[x] != null) {
                                    headerContent = (headerContent == null) ? headers[x] : headerContent + ", " + headers[x];
                                    spead2++;
                                }
                            }
                            headerContent += " ";
                            headerText.setText(headerContent);
                            LayoutParams layoutParams = new LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 5, 0, 5);
                            headerView.setLayoutParams(layoutParams);
                            pradhanDisamLayout.addView(headerView);
                        }
                        if (eventsList.size() > 0) {
                            for (int len2 = 0; len2 < eventsList.size() && len2 < 5 - spead2; len2++) {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1 = (HashMap<String, String>) eventsList
                                        .get(len2);
                                String valueEventNames1 = map1.get("eventData");
                                String id = map1.get("eventID");
                                LayoutInflater inflater1 = getActivity().getLayoutInflater();
                                View layout1 = inflater1.inflate(R.layout.textfile2, null);
                                TextView text1 = (TextView) layout1.findViewById(R.id.data);
                                String actualTileText = DateUtils
                                        .stripCalendarSuffix(valueEventNames1);
                                fitTitleText(text1, actualTileText);

                                String calendarEvents = AttendeeUtils.getCategoryId(id, getActivity().getApplicationContext());
                                int backgroundColor = new ColorResolver().getColor(getActivity(), calendarEvents);
                                text1.setBackgroundColor(new ColorResolver().getColor(getActivity(), calendarEvents));
                                TextView textColor1 = (TextView) layout1.findViewById(R.id.colrstrip);
                                int lighterColor = mapHighlightColor(backgroundColor);
                                textColor1.setBackgroundColor(lighterColor);
                                layout1.setId(len2);
                                LayoutParams layoutParams = new LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 5, 0, 5);
                                layout1.setLayoutParams(layoutParams);
                                eventlayout.addView(layout1);

                            }
                        }

                    }
                    if (dayColors[2] != null) {
                        if (dayColors[2].equalsIgnoreCase(getActivity().getResources()
                                .getString(R.string.red))) {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.red_background));
                        } else {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.dark_bg_gray));
                        }
                    } else {
                        dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                R.color.dark_bg_gray));
                    }
                    currentDayView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                            R.color.stroke_white));
                    break;
                case 4:
                    // Wednesday uses index 3 and the note_title_black cell background.
                    tv_day.setText("WED ");
                    tv_date.setText(Integer
                            .parseInt(DateParts.getDay(weekDates[3]).trim())
                            + "");
                    int spead3 = 0;
                    if (DateUtils.isInteger(tithes[3])) {
                        eventsList = new ArrayList();
                        eventsList = loadDayEvents(3);
                        if (moonPhases[3] != null) {
                            if (moonPhases[3].equals("15")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_newmoon);
                            } else if (moonPhases[3].equals("16")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_fullmoon);
                            }
                        } else {
                            img_moon.setVisibility(View.INVISIBLE);
                        }
                        String tithi3 = nakshatras[3] + " "
                                + tithes[3];
                        tv_moon.setText(tithi3);

                        if (DateParts.getDay(weekDates[3]).equalsIgnoreCase(currentDate)
                                && DateParts.getMonth(weekDates[3]).equalsIgnoreCase(monthSingle)
                                && DateParts.getYear(weekDates[3]).equalsIgnoreCase(currentYear)) {
                            indicatorImg.setVisibility(View.VISIBLE);
                        } else {
                            indicatorImg.setVisibility(View.INVISIBLE);
                        }
                        String[] headers = splitEvents(specialHeads[3]);
                        if (headers[0] != null && headers[0].length() > 2 && headers.length <= 5) {
                            LayoutInflater headerInflate = getActivity().getLayoutInflater();
                            View headerView = headerInflate.inflate(
                                    R.layout.eventlist_text, null);
                            TextView headerText = (TextView) headerView.findViewById(R.id.data);
                            headerText.setTypeface(malayalamFont, Typeface.NORMAL);
                            String headerContent = null;
                            for (int x = 0; x < headers.length; x++) {
                                if (headers[x] != null) {
                                    headerContent = (headerContent == null) ? headers[x] : headerContent + ", " + headers[x];
                                    spead3++;
                                }
                            }
                            headerContent += " ";
                            headerText.setText(headerContent);

                            LayoutParams layoutParams = new LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 5, 0, 5);
                            headerView.setLayoutParams(layoutParams);
                            pradhanDisamLayout.addView(headerView);
                        }
                        if (eventsList.size() > 0) {
                            for (int len3 = 0; len3 < eventsList.size() && len3 < 5 - spead3; len3++) {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1 = (HashMap<String, String>) eventsList
                                        .get(len3);
                                String valueEventNames1 = map1.get("eventData");
                                String id = map1.get("eventID");
                                LayoutInflater inflater1 = getActivity().getLayoutInflater();
                                View layout1 = inflater1.inflate(R.layout.textfile2, null);
                                TextView text1 = (TextView) layout1.findViewById(R.id.data);
                                String actualTileText = DateUtils
                                        .stripCalendarSuffix(valueEventNames1);
                                fitTitleText(text1, actualTileText);

                                String calendarEvents = AttendeeUtils.getCategoryId(id, getActivity().getApplicationContext());
                                int backgroundColor = new ColorResolver().getColor(getActivity(), calendarEvents);
                                text1.setBackgroundColor(new ColorResolver().getColor(getActivity(), calendarEvents));
                                TextView textColor1 = (TextView) layout1.findViewById(R.id.colrstrip);
                                int lighterColor = mapHighlightColor(backgroundColor);
                                textColor1.setBackgroundColor(lighterColor);
                                layout1.setId(len3);
                                LayoutParams layoutParams = new LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 5, 0, 5);
                                layout1.setLayoutParams(layoutParams);
                                eventlayout.addView(layout1);

                            }
                        }

                    }
                    if (dayColors[3] != null) {
                        if (dayColors[3].equalsIgnoreCase(getActivity().getResources()
                                .getString(R.string.red))) {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.red_background));


                        } else {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.dark_bg_gray));

                        }

                    } else {
                        dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                R.color.dark_bg_gray));
                    }
                    currentDayView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                            R.color.note_title_black));
                    break;
                case 5:
                    tv_day.setText("THU ");
                    tv_date.setText(Integer
                            .parseInt(DateParts.getDay(weekDates[4]).trim())
                            + "");
                    int spead4 = 0;
                    if (DateUtils.isInteger(tithes[4])) {
                        eventsList = new ArrayList();
                        eventsList = loadDayEvents(4);
                        if (moonPhases[4] != null) {
                            if (moonPhases[4].equals("15")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_newmoon);
                            } else if (moonPhases[4].equals("16")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_fullmoon);
                            }
                        } else {
                            img_moon.setVisibility(View.INVISIBLE);
                        }
                        String tithi4 = nakshatras[4] + " "
                                + tithes[4];
                        tv_moon.setText(tithi4);

                        // Thursday nests the today check. A day mismatch uses INVISIBLE, which
                        // keeps the marker's space. A month or year mismatch uses GONE, which
                        // removes the marker from the layout and can shift the cell's other views.
                        if (DateParts.getDay(weekDates[4]).equalsIgnoreCase(currentDate)) {
                            if (DateParts.getMonth(weekDates[4]).equalsIgnoreCase(monthSingle)) {
                                if (DateParts.getYear(weekDates[4]).equalsIgnoreCase(currentYear)) {
                                    indicatorImg.setVisibility(View.VISIBLE);
                                } else {
                                    indicatorImg.setVisibility(View.GONE);
                                }
                            } else {
                                indicatorImg.setVisibility(View.GONE);
                            }
                        } else {
                            indicatorImg.setVisibility(View.INVISIBLE);
                        }

                        String[] headers = splitEvents(specialHeads[4]);
                        if (headers[0] != null && headers[0].length() > 2 && headers.length <= 5) {
                            LayoutInflater headerInflate = getActivity().getLayoutInflater();
                            View headerView = headerInflate.inflate(
                                    R.layout.eventlist_text, null);
                            TextView headerText = (TextView) headerView.findViewById(R.id.data);
                            headerText.setTypeface(malayalamFont, Typeface.NORMAL);
                            String headerContent = null;
                            for (int x = 0; x < headers.length; x++) {
                                if (headers[x] != null) {
                                    headerContent = (headerContent == null) ? headers[x] : headerContent + ", " + headers[x];
                                    spead4++;
                                }
                            }
                            headerContent += " ";
                            headerText.setText(headerContent);

                            LayoutParams layoutParams = new LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 5, 0, 5);
                            headerView.setLayoutParams(layoutParams);
                            pradhanDisamLayout.addView(headerView);
                        }
                        if (eventsList.size() > 0) {
                            for (int len4 = 0; len4 < eventsList.size() && len4 < 5 - spead4; len4++) {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1 = (HashMap<String, String>) eventsList
                                        .get(len4);
                                String valueEventNames1 = map1.get("eventData");
                                String id = map1.get("eventID");
                                LayoutInflater inflater1 = getActivity().getLayoutInflater();
                                View layout1 = inflater1.inflate(R.layout.textfile2, null);
                                TextView text1 = (TextView) layout1.findViewById(R.id.data);
                                String actualTileText = DateUtils
                                        .stripCalendarSuffix(valueEventNames1);
                                fitTitleText(text1, actualTileText);

                                String calendarEvents = AttendeeUtils.getCategoryId(id, getActivity().getApplicationContext());
                                int backgroundColor = new ColorResolver().getColor(getActivity(), calendarEvents);
                                text1.setBackgroundColor(new ColorResolver().getColor(getActivity(), calendarEvents));
                                TextView textColor1 = (TextView) layout1.findViewById(R.id.colrstrip);
                                int lighterColor = mapHighlightColor(backgroundColor);
                                textColor1.setBackgroundColor(lighterColor);
                                layout1.setId(len4);
                                LayoutParams layoutParams = new LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 5, 0, 5);
                                layout1.setLayoutParams(layoutParams);
                                eventlayout.addView(layout1);

                            }
                        }

                    }
                    if (dayColors[4] != null) {
                        if (dayColors[4].equalsIgnoreCase(getActivity().getResources()
                                .getString(R.string.red))) {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.red_background));


                        } else {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.dark_bg_gray));

                        }

                    } else {
                        dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                R.color.dark_bg_gray));
                    }
                    currentDayView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                            R.color.stroke_white));
                    break;
                case 6:
                    // Friday sets the today marker before the moon image. The order has no effect,
                    // because they are separate views.
                    tv_day.setText("FRI ");
                    tv_date.setText(Integer
                            .parseInt(DateParts.getDay(weekDates[5]).trim())
                            + "");
                    int spead5 = 0;
                    if (DateUtils.isInteger(tithes[5])) {
                        eventsList = new ArrayList();
                        eventsList = loadDayEvents(5);
                        String tithi5 = nakshatras[5] + " "
                                + tithes[5];
                        tv_moon.setText(tithi5);
                        if (DateParts.getDay(weekDates[5]).equalsIgnoreCase(currentDate)
                                && DateParts.getMonth(weekDates[5]).equalsIgnoreCase(monthSingle)
                                && DateParts.getYear(weekDates[5]).equalsIgnoreCase(currentYear)) {
                            indicatorImg.setVisibility(View.VISIBLE);
                        } else {
                            indicatorImg.setVisibility(View.INVISIBLE);
                        }
                        if (moonPhases[5] != null) {
                            if (moonPhases[5].equals("15")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_newmoon);
                            } else if (moonPhases[5].equals("16")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_fullmoon);
                            }
                        } else {
                            img_moon.setVisibility(View.INVISIBLE);
                        }
                        String[] headers = splitEvents(specialHeads[5]);
                        if (headers[0] != null && headers[0].length() > 2 && headers.length <= 5) {
                            LayoutInflater headerInflate = getActivity().getLayoutInflater();
                            View headerView = headerInflate.inflate(
                                    R.layout.eventlist_text, null);
                            TextView headerText = (TextView) headerView.findViewById(R.id.data);
                            headerText.setTypeface(malayalamFont, Typeface.NORMAL);
                            String headerContent = null;
                            for (int x = 0; x < headers.length; x++) {
                                if (headers[x] != null) {
                                    headerContent = (headerContent == null) ? headers[x] : headerContent + ", " + headers[x];
                                    spead5++;
                                }
                            }
                            headerContent += " ";
                            headerText.setText(headerContent);

                            LayoutParams layoutParams = new LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 5, 0, 5);
                            headerView.setLayoutParams(layoutParams);
                            pradhanDisamLayout.addView(headerView);
                        }
                        if (eventsList.size() > 0) {
                            for (int len5 = 0; len5 < eventsList.size() && len5 < 5 - spead5; len5++) {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1 = (HashMap<String, String>) eventsList
                                        .get(len5);
                                String valueEventNames1 = map1.get("eventData");
                                String id = map1.get("eventID");
                                LayoutInflater inflater1 = getActivity().getLayoutInflater();
                                View layout1 = inflater1.inflate(R.layout.textfile2, null);
                                TextView text1 = (TextView) layout1.findViewById(R.id.data);
                                String actualTileText = DateUtils
                                        .stripCalendarSuffix(valueEventNames1);
                                fitTitleText(text1, actualTileText);

                                String calendarEvents = AttendeeUtils.getCategoryId(id, getActivity().getApplicationContext());
                                int backgroundColor = new ColorResolver().getColor(getActivity(), calendarEvents);
                                text1.setBackgroundColor(new ColorResolver().getColor(getActivity(), calendarEvents));

                                TextView textColor1 = (TextView) layout1.findViewById(R.id.colrstrip);
                                int lighterColor = mapHighlightColor(backgroundColor);
                                textColor1.setBackgroundColor(lighterColor);
                                layout1.setId(len5);
                                LayoutParams layoutParams = new LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 5, 0, 5);
                                layout1.setLayoutParams(layoutParams);
                                eventlayout.addView(layout1);

                            }
                        }

                    }
                    if (dayColors[5] != null) {
                        if (dayColors[5].equalsIgnoreCase(getActivity().getResources()
                                .getString(R.string.red))) {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.red_background));


                        } else {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.dark_bg_gray));

                        }

                    } else {
                        dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                R.color.dark_bg_gray));

                    }
                    currentDayView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                            R.color.note_title_black));
                    break;
                default:
                    // The default branch covers i = 7, Saturday, which reads index 6.
                    tv_day.setText("SAT ");
                    tv_date.setText(Integer
                            .parseInt(DateParts.getDay(weekDates[6]).trim())
                            + "");
                    int spead6 = 0;
                    if (DateUtils.isInteger(tithes[6])) {
                        eventsList = new ArrayList();
                        eventsList = loadDayEvents(6);
                        if (moonPhases[6] != null) {
                            if (moonPhases[6].equals("15")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_newmoon);
                            } else if (moonPhases[6].equals("16")) {
                                img_moon.setVisibility(View.VISIBLE);
                                img_moon.setImageResource(R.drawable.blacktheme_fullmoon);
                            }
                        } else {
                            img_moon.setVisibility(View.INVISIBLE);
                        }
                        String tithi6 = nakshatras[6] + " "
                                + tithes[6];
                        tv_moon.setText(tithi6);
                        if (DateParts.getDay(weekDates[6]).equalsIgnoreCase(currentDate)
                                && DateParts.getMonth(weekDates[6]).equalsIgnoreCase(monthSingle)
                                && DateParts.getYear(weekDates[6]).equalsIgnoreCase(currentYear)) {
                            indicatorImg.setVisibility(View.VISIBLE);
                        } else {
                            indicatorImg.setVisibility(View.INVISIBLE);
                        }
                        String[] headers = splitEvents(specialHeads[6]);
                        if (headers[0] != null && headers[0].length() > 2 && headers.length <= 5) {
                            LayoutInflater headerInflate = getActivity().getLayoutInflater();
                            View headerView = headerInflate.inflate(
                                    R.layout.eventlist_text, null);
                            TextView headerText = (TextView) headerView.findViewById(R.id.data);
                            headerText.setTypeface(malayalamFont, Typeface.NORMAL);
                            String headerContent = null;
                            for (int x = 0; x < headers.length; x++) {
                                if (headers[x] != null) {
                                    headerContent = (headerContent == null) ? headers[x] : headerContent + ", " + headers[x];
                                    spead6++;
                                }
                            }
                            headerContent += " ";
                            headerText.setText(headerContent);

                            LayoutParams layoutParams = new LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 5, 0, 5);
                            headerView.setLayoutParams(layoutParams);
                            pradhanDisamLayout.addView(headerView);
                        }
                        if (eventsList.size() > 0) {
                            for (int len6 = 0; len6 < eventsList.size() && len6 < 5 - spead6; len6++) {
                                HashMap<String, String> map1 = new HashMap<String, String>();
                                map1 = (HashMap<String, String>) eventsList
                                        .get(len6);
                                String valueEventNames1 = map1.get("eventData");
                                String id = map1.get("eventID");
                                LayoutInflater inflater1 = getActivity().getLayoutInflater();
                                View layout1 = inflater1.inflate(R.layout.textfile2, null);
                                TextView text1 = (TextView) layout1.findViewById(R.id.data);
                                String actualTileText = DateUtils
                                        .stripCalendarSuffix(valueEventNames1);
                                fitTitleText(text1, actualTileText);

                                String calendarEvents = AttendeeUtils.getCategoryId(id, getActivity().getApplicationContext());
                                int backgroundColor = new ColorResolver().getColor(getActivity(), calendarEvents);
                                text1.setBackgroundColor(new ColorResolver().getColor(getActivity(), calendarEvents));

                                TextView textColor1 = (TextView) layout1.findViewById(R.id.colrstrip);
                                int lighterColor = mapHighlightColor(backgroundColor);
                                textColor1.setBackgroundColor(lighterColor);
                                layout1.setId(len6);
                                LayoutParams layoutParams = new LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 5, 0, 5);
                                layout1.setLayoutParams(layoutParams);
                                eventlayout.addView(layout1);

                            }
                        }

                    }
                    // Saturday sets stroke_white in all three branches; only the strip color
                    // depends on dayColors[6].
                    if (dayColors[6] != null) {
                        if (dayColors[6].equalsIgnoreCase(getActivity().getResources()
                                .getString(R.string.red))) {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.red_background));
                            currentDayView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.stroke_white));
                        } else {
                            dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.dark_bg_gray));
                            currentDayView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                    R.color.stroke_white));

                        }
                    } else {
                        dayLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                R.color.dark_bg_gray));
                        currentDayView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                R.color.stroke_white));
                    }
                    break;

            }
            // The cell is added only after all its children are set, so the container fills from
            // Sunday down to Saturday.
            weekContainer.addView(currentDayView);

        }
        // Both buttons are enabled at the end of every build. onStart disables the month button
        // before its first build, so it stays off until that build finishes.
        monthButton.setEnabled(true);
        weekButton.setEnabled(true);
    }


    /**
     * Moves positionIndex up by one and rebuilds. If the new first date falls in the year after
     * the last entry of years, it shows the no-data toast and calls showPreviousWeek to step back.
     * showPreviousWeek does the mirror check against the year before years[0], so each one undoes the
     * other's overshoot.
     */
    protected void showNextWeek() {
        Log.e("===-----", "--------previous");
        //Next Week
        AppConfig.instance.attach(getActivity());
        if (toast != null) {
            toast.cancel();
        }
        // While reachedEnd is set, this call only shows the message carrying the year after the
        // last entry of years.
        if (reachedEnd) {

            new ToastHelper()
                    .show((years[years.length - 1] + 1) + " " +
                            "\u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32. ", getActivity());
        } else {
            // Moving this way clears the limit that showPreviousWeek checks.
            if (atLimit)
                atLimit = false;
            // The container and the event list are cleared before the index moves. The new index
            // is saved to settings before the range check, so a step back saves it again.
            weekContainer.removeAllViews();
            eventsList = new ArrayList();
            positionIndex++;
            Log.e("===---------positionIndex--", "=-----"
                    + positionIndex);
            SettingsReader.setPositionIndex(getActivity(), Integer.toString(positionIndex));
            weekDates = null;
            weekDates = DateUtils.getWeekDates(
                    getActivity().getApplicationContext(), positionIndex);
            // Only weekDates[0], the Sunday, is checked. atLimit was cleared just above, so the
            // showPreviousWeek call here does move the index back and rebuild.
            if (DateParts.getYear(weekDates[0]).equals(
                    Integer.toString(years[years.length - 1] + 1))) {
                new ToastHelper()
                        .show((years[years.length - 1] + 1) + " " +
                                "\u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32", getActivity());
                showPreviousWeek();

            } else {
                populateWeekDays();

            }


        }

    }

    /**
     * Fills the seven per-day arrays for weekDates and builds monthTitle and malayalamMonth. For
     * each day it reads one row through DayDataLoader.loadDay (MAL_DATE, SPECIAL_HEAD, FONT_COLOR
     * and the English and Malayalam month and year) and the moon phase through ThidhiListQuery. It
     * also reloads the month pager and footer branding once per build. Each stage catches and
     * drops its own errors, so slots may hold nulls or carried-over values; populateWeekDays draws
     * day details only where tithes[i] passes DateUtils.isInteger.
     */
    private void loadWeekData() {
        // Starting index for the search for the first non-null tithe in the Malayalam title step.
        int nullIndex = 0;
        // The arrays are new on each call. A day whose row is missing keeps null in tithes, and
        // null in moonPhases if the phase query also returns nothing. nakshatras, dayColors and
        // specialHeads take values carried over from the previous day.
        tithes = new String[7];
        specialHeads = new String[7];
        dayColors = new String[7];
        nakshatras = new String[7];
        moonPhases = new String[7];
        // ENG_YEAR of the last row read, usually Saturday's. It is the year shown in the
        // single-year English titles.
        String engYear = null;
        for (int i = 0; i < 7; i++) {
            String str_date = weekDates[i];
            Log.e("===---weekday--", "" + weekDates[i]);
            DataHelper dataHelper = new DataHelper();

            try {
                dataHelper.date = str_date;
                String dateParts[] = dataHelper.date.split("-");
                // The first day whose year equals AppConfig.currentYear triggers the reload, and
                // monthSelected then blocks it for the other days. Months below 10 have their
                // zeros removed, so "03" becomes "3".
                if (dateParts[0].equalsIgnoreCase(AppConfig.currentYear) && !monthSelected) {
                    monthSelected = true;
                    AppConfig.currentIndex = 0;
                    if (Integer.parseInt(dateParts[1]) < 10) {
                        pagerAdapter.loadMonthImages(dateParts[1].replace("0", ""));
                        AppConfig.selectedIndex = dateParts[1].replace("0", "");
                    } else {
                        pagerAdapter.loadMonthImages(dateParts[1]);
                        AppConfig.selectedIndex = dateParts[1];
                    }
                    Log.e("Week_SelectedMonth ", AppConfig.selectedIndex);
                    // The adapter is set again and notified so the pager shows the new month's
                    // images. currentIndex was reset to 0 to match.
                    weekPager.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged();

                    String bottomIcon = AppConfig.getMonthBottomIcon(AppConfig.selectedIndex);
                    String rightBrandIconName = AppConfig
                            .getRightBrandIcon(AppConfig.selectedIndex);
                    String celebrityDetails = AppConfig.getCaption(AppConfig.selectedIndex);
                    Log.i("celebrityDetails", celebrityDetails);
                    // The caption also needs a second piece after " # ". A non-blank caption
                    // without that separator throws at celebrityData[1], and the catch below skips
                    // the rest of this block for that day.
                    if (!celebrityDetails.equals(" ")) {
                        String[] celebrityData = celebrityDetails.split(" # ");
                        celebrityName.setText(celebrityData[0]);
                        aboutCelebrity.setText(celebrityData[1]);
                    }
                    Log.i("brandicon", rightBrandIconName);
                    if (!rightBrandIconName.equals(" ")) {
                        int resourceId = getResources().getIdentifier(
                                rightBrandIconName, "drawable",
                                getActivity().getPackageName());
                        Drawable iconBottom = getActivity().getResources()
                                .getDrawable(resourceId);
                        rightBrandIcon.setImageResource(0);
                        rightBrandIcon.setImageDrawable(iconBottom);
                        // Same large or small width rule as in onResume. It is keyed by
                        // AppConfig.getSelectedMonth, not by selectedIndex.
                        if (Integer.parseInt(AppConfig.getSelectedMonth()) == 1
                                || Integer.parseInt(AppConfig.getSelectedMonth()) == 2
                                || Integer.parseInt(AppConfig.getSelectedMonth()) == 6
                                || Integer.parseInt(AppConfig.getSelectedMonth()) == 7
                                || Integer.parseInt(AppConfig.getSelectedMonth()) == 8
                                || Integer.parseInt(AppConfig.getSelectedMonth()) == 9
                                || Integer.parseInt(AppConfig.getSelectedMonth()) == 10
                                || Integer.parseInt(AppConfig.getSelectedMonth()) == 12) {
                            Log.i("largelogo", "largelogo");
                            if (AppConfig.isTablet(getActivity())) {
                                rightBrandIcon
                                        .getLayoutParams()
                                        .width = (int) getResources()
                                        .getDimension(R.dimen.brand_widthlargetab);
                            } else {
                                rightBrandIcon
                                        .getLayoutParams()
                                        .width = (int) getResources().getDimension(R.dimen.brand_widthlarge);
                            }
                        } else {
                            if (AppConfig.isTablet(getActivity())) {
                                rightBrandIcon
                                        .getLayoutParams()
                                        .width = (int) getResources()
                                        .getDimension(R.dimen.brand_widthsmalltab);
                            } else {
                                rightBrandIcon
                                        .getLayoutParams()
                                        .width = (int) getResources().getDimension(R.dimen.brand_widthsmall);
                            }
                        }
                    }
                    if (!bottomIcon.equals(" ")) {
                        int resourceId = getResources().getIdentifier(bottomIcon,
                                "drawable", getActivity().getPackageName());
                        Drawable iconBottom = getActivity().getResources().getDrawable(
                                resourceId);
                        if (Build.VERSION.SDK_INT >= 16)
                            footerLayout.setBackground(iconBottom);
                    }
                    // As in onResume's adsLoaded branch, the footer is shown and the ad view
                    // hidden.
                    footerLayout.setVisibility(View.VISIBLE);
                    bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
                    bottomAdView.setVisibility(View.GONE);

                }
            } catch (Exception e) {
            }
            String dataTitle = null;
            try {
                // A null cursor leaves every value for this day unread, so its slots fall back to
                // nulls or carried-over fields.
                Cursor weekCursor = DayDataLoader.loadDay(
                        getActivity(), dataHelper);
                if (weekCursor == null) {
                    Log.e("TAG", "Cursor null ");
                } else {
                    // Only the phase of the last ThidhiEntry in the list is kept, because each
                    // entry overwrites moonPhases[i].
                    ArrayList moonPhaseList = ThidhiListQuery.query(getActivity(),
                            dataHelper);
                    if (moonPhaseList != null) {

                        for (int j = 0; j < moonPhaseList.size(); j++) {
                            ThidhiEntry eventRecord = (ThidhiEntry) moonPhaseList
                                    .get(j);
                            moonPhases[i] = eventRecord.getMoonPhase();

                        }
                    }
                    try {
                        // moveToFirst runs before the count check. With zero rows, the else branch
                        // shows the "No data found." toast once for that day.
                        weekCursor.moveToFirst();
                        if (weekCursor.getCount() > 0) {
                            dataTitle = weekCursor.getString(weekCursor
                                    .getColumnIndex("MAL_DATE")).trim();
                            specialHead = weekCursor.getString(weekCursor
                                    .getColumnIndex("SPECIAL_HEAD")).trim();
                            Log.e("===---------------113--", "" + specialHead);
                            fontColor = weekCursor.getString(weekCursor
                                    .getColumnIndex("FONT_COLOR")).trim();
                            // Sunday's row supplies the start English month and the English and
                            // Malayalam start years. getColumnIndex returns -1 for an absent
                            // column, getString(-1) throws, and the inner catch then keeps the
                            // earlier values.
                            if (i == 0) {
                                try {
                                    startEnglishMonth = weekCursor.getString(weekCursor
                                            .getColumnIndex("ENG_MONTH_NAME")).trim();
                                    Log.e("Tag ", "Month name startmonthAndYearEnglish--------3--" + startEnglishMonth + "i- " + i);
                                    startEnglishYear = weekCursor.getString(weekCursor
                                            .getColumnIndex("ENG_YEAR")).trim();
                                    Log.e("Tag ", " startYearEnglish----------4--" + startEnglishYear);
                                    startMalayalamYear = weekCursor.getString(weekCursor
                                            .getColumnIndex("MAL_YEAR")).trim();
                                    Log.e("Tag ", "startMalayalamYear----------5--" + startMalayalamYear);
                                } catch (Exception e) {
                                    Log.e("Tag ", "Month name Exception " + e);
                                }
                                // When Saturday's date starts with "2018", the end fields are set
                                // from the start values known at this point. The Saturday row read
                                // later overwrites them unless that row is missing.
                                if (weekDates[6].startsWith("2018")) {

                                    Log.e("===-----------111----in 2019", "-----------");
                                    endEnglishYear = "2018";
                                    endEnglishMonth = startEnglishMonth;
                                    endMalayalamMonth = startMalayalamMonth;
                                    endMalayalamYear = startMalayalamYear;
                                }
                            } else if (i == 6) {

                                endEnglishMonth = weekCursor
                                        .getString(weekCursor
                                                .getColumnIndex("ENG_MONTH_NAME")).trim();
                                Log.e("Tag ", " Month name endmonthAndYearEnglish-------6--" + endEnglishMonth + " i- " + i);
                                endEnglishYear = weekCursor.getString(weekCursor
                                        .getColumnIndex("ENG_YEAR")).trim();
                                Log.e("Tag", " endYearEnglish------7--" + endEnglishYear);
                                endMalayalamYear = weekCursor.getString(weekCursor
                                        .getColumnIndex("MAL_YEAR")).trim();
                                Log.e("Tag ", "-endMalayalamYear-----8--" + endMalayalamYear);
                                // Here the start month is taken from the end, and atLimit is set
                                // so showPreviousWeek stops at this week.
                                if (!weekDates[0].startsWith("2017")) {
                                    Log.e("Tag", " week day start with 2017");
                                } else {
                                    startEnglishMonth = endEnglishMonth;
                                    Log.e("Tag", "week day not  start with 2017------------" + startEnglishMonth);
                                    atLimit = true;
                                }

                            }
                            // This second Sunday block reads the start Malayalam month, and the
                            // Saturday block after it reads the end Malayalam month.
                            if (i == 0) {
                                try {
                                    startMalayalamMonth = weekCursor.getString(weekCursor
                                            .getColumnIndex("MAL_MONTH_NAME")).trim();
                                    Log.e("Tag ", "startMalayalamMonth-----10--" + startMalayalamMonth);

                                } catch (Exception e) {

                                }
                                if (weekDates[6].startsWith("2019")) {
                                    Log.e("===-------------------------in 2019", "-----------");
                                    endEnglishYear = "2018";
                                    endMalayalamMonth = startMalayalamMonth;
                                    endMalayalamYear = startMalayalamYear;
                                }
                            } else if (i == 6) {
                                endMalayalamMonth = weekCursor
                                        .getString(weekCursor.getColumnIndex("MAL_MONTH_NAME"))
                                        .trim();
                                Log.e("Tag ", " endMalayalamMonth------11--" + endMalayalamMonth);
                                // Also sets atLimit, so showPreviousWeek refuses to go further from
                                // this week.
                                if (weekDates[0].startsWith("2014")) {
                                    startEnglishYear = "2018";
                                    startMalayalamMonth = endMalayalamMonth;
                                    atLimit = true;
                                }
                                if (weekDates[6].startsWith("2019")) {
                                    Log.e("===-------------------------in 2019", "-----------");
                                    endEnglishYear = "2018";
                                    endMalayalamMonth = startMalayalamMonth;
                                    endMalayalamYear = startMalayalamYear;
                                }
                            }

                            // These three fields are overwritten by every row, so after the loop
                            // they hold the last row read. malayalamMonth is also copied into
                            // nakshatras[i] just below.
                            malayalamMonth = weekCursor
                                    .getString(weekCursor.getColumnIndex("MAL_MONTH_NAME"))
                                    .trim();
                            Log.e("Tag ", "Malayalam month " + malayalamMonth);
                            malayalamYear = weekCursor.getString(weekCursor
                                    .getColumnIndex("MAL_YEAR")).trim();
                            engYear = weekCursor.getString(weekCursor
                                    .getColumnIndex("ENG_YEAR")).trim();
                        } else {
                            Toast.makeText(getActivity(),
                                    "No data found.", Toast.LENGTH_SHORT)
                                    .show();

                        }

                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {

                        }
                    } finally {
                        weekCursor.close();
                    }

                }
            } catch (Exception e) {
            }
            // These slots are written even when the reads above failed, so they take whatever the
            // shared fields hold at that point.
            nakshatras[i] = malayalamMonth;
            tithes[i] = dataTitle;
            // Dates starting with "2018" always get "BLACK"; other days use the FONT_COLOR of the
            // row.
            if (weekDates[i].startsWith("2018"))
                dayColors[i] = "BLACK";
            else
                dayColors[i] = fontColor;
            if (!specialHead.equals(null))
                specialHeads[i] = specialHead;
        }
        // English title rules. Same year and same month gives "Month Year". Same year with
        // different months gives "Start -  End Year". Different years gives "Start Y1 -  End Y2",
        // apart from two year-prefix cases that keep only one side. A null start year throws here,
        // and monthTitle keeps the value set before it.
        try {
            // Example: start March and end April in the same year E gives "March -  April E", with
            // two spaces after the dash. A null start month falls back to the end month with
            // engYear.
            monthTitle = startEnglishMonth + " " + engYear;
            Log.e("===-------------monthTodisplay initial----12--", "" + monthTitle);

            if (startEnglishMonth == null) {
                monthTitle = endEnglishMonth + " " + engYear;
                Log.e("===-----------------13--", "" + monthTitle);
            }

            Log.e("===-------------4444", (startEnglishYear) + "-----------" + endEnglishYear);
            // A null startEnglishYear throws here and skips the rest of this block. When the start
            // and end years are equal, only the months are compared.
            if (startEnglishYear.equals(endEnglishYear)) {

                if (startEnglishMonth == null) {
                    monthTitle = endEnglishMonth + " " + engYear;
                    Log.e("===-----------------14--", "" + monthTitle);
                } else if (startEnglishMonth.equals(endEnglishMonth)) {
                    monthTitle = startEnglishMonth + " " + engYear;
                    Log.e("===-----------------15--", "" + monthTitle);
                } else {
                    monthTitle = startEnglishMonth + " -  " + endEnglishMonth + " "
                            + engYear;
                    Log.e("===-----------------16--", "" + monthTitle);

                }
            } else {
                if (startEnglishYear.equalsIgnoreCase("2014")) {
                    monthTitle = endEnglishMonth + " " + endEnglishYear;
                    Log.e("===-----------------100--", "" + monthTitle);
                    Log.e("===-----------------100--", "" + startEnglishYear);
                } else if (endEnglishYear.equalsIgnoreCase("2018")) {
                    monthTitle = startEnglishMonth + " " + startEnglishYear;
                    Log.e("===-----------------101--", "" + monthTitle);
                    Log.e("===-----------------101--", "" + endEnglishYear);
                } else {
                    monthTitle = startEnglishMonth + " " + startEnglishYear + " -  "
                            + endEnglishMonth + " " + endEnglishYear;
                    Log.e("===-----------------17--", "" + monthTitle);
                    Log.e("===-----------------17--", startEnglishYear + "=========" + endEnglishYear);

                }

            }
        } catch (Exception e) {
        }
        try {
            // Four cases. No start month gives end year, end month and first day number. Equal
            // months give one year, one month and the day. Different months in different Malayalam
            // years give start year, month and day, a dash, then end year and month. Different
            // months in the same year give start year, month and day, a dash and the end month,
            // cut back to the start part when the English years differ.
            if (startMalayalamMonth == null) {

                if (!DateUtils.isInteger(tithes[0])) {
                    Log.e("===-----------------11111-", "----mal");
                    // The loop runs while tithes[nullIndex] is null and reads the next slot, so
                    // its last pass picks the first non-null tithe. With tithes [null, null, 5,
                    // ...] it runs for 0 and 1 and the title ends in 5. If tithes[0] is non-null
                    // but not an integer, the body never runs and malayalamMonth keeps the last
                    // row's month name.
                    for (; tithes[nullIndex] == null; nullIndex++) {
                        Log.e("===---------------222-", "----mal");
                        malayalamMonth = endMalayalamYear + " "
                                + endMalayalamMonth + " " + tithes[nullIndex + 1];
                    }
                } else {
                    Log.e("===-----------------33-", "----mal");
                    malayalamMonth = endMalayalamYear + " " + endMalayalamMonth
                            + " " + tithes[0];
                }

            } else {
                if (startMalayalamMonth.equals(endMalayalamMonth)) {
                    if (startMalayalamYear == null) {
                        Log.e("===-----------------4-", "----mal");
                        if (!DateUtils.isInteger(tithes[0])) {
                            for (; tithes[nullIndex] == null; nullIndex++) {
                                malayalamMonth = endMalayalamYear + " "
                                        + endMalayalamMonth + " " + tithes[nullIndex + 1];
                            }
                        } else {
                            malayalamMonth = endMalayalamYear + " " + endMalayalamMonth
                                    + " " + tithes[0];
                        }
                    } else {
                        Log.e("===----------------5", "----mal");
                        if (!DateUtils.isInteger(tithes[0])) {
                            Log.e("===----------------55-", "----mal");
                            for (; tithes[nullIndex] == null; nullIndex++) {
                                malayalamMonth = startMalayalamYear + " "
                                        + startMalayalamMonth + " " + tithes[nullIndex + 1];
                            }
                        } else {
                            Log.e("===---------------5111", "----mal");
                            malayalamMonth = startMalayalamYear + " " + startMalayalamMonth
                                    + " " + tithes[0];
                        }

                    }
                } else {

                    // A null startMalayalamYear throws here. The catch then leaves malayalamMonth
                    // unchanged and skips loading the fonts for this pass.
                    if (!startMalayalamYear.equals(endMalayalamYear)) {
                        Log.e("===----------------6-", "----mal");
                        if (!DateUtils.isInteger(tithes[0])) {

                            for (; tithes[nullIndex] == null; nullIndex++) {
                                malayalamMonth = startMalayalamYear + " "
                                        + startMalayalamMonth + " " + tithes[nullIndex + 1]
                                        + " - " + endMalayalamYear + " "
                                        + endMalayalamMonth;
                            }
                        } else {
                            malayalamMonth = startMalayalamYear + " " + startMalayalamMonth
                                    + " " + tithes[0] + " - " + endMalayalamYear + " "
                                    + endMalayalamMonth;
                        }

                    } else {
                        Log.e("===-----------------7-", "----mal");
                        if (!DateUtils.isInteger(tithes[0])) {
                            Log.e("===-----------------711-", "----mal");
                            // Uses a local index that starts at 0 instead of nullIndex. Both start
                            // at 0, so the search is the same.
                            for (int index = 0; tithes[index] == null; index++) {
                                malayalamMonth = startMalayalamYear + " "
                                        + startMalayalamMonth + " " + tithes[index + 1]
                                        + " -  " + endMalayalamMonth;
                            }
                        } else {
                            Log.e("===-----------------722-", "----mal");
                            malayalamMonth = startMalayalamYear + " " + startMalayalamMonth
                                    + " " + tithes[0] + " -  " + endMalayalamMonth;
                        }
                        // When the English years differ, the Malayalam title is cut back to the
                        // start year, month and day.
                        if (!startEnglishYear.equals(endEnglishYear)) {
                            Log.e("===-----------------733-", "----mal");
                            if (!DateUtils.isInteger(tithes[0])) {
                                Log.e("===-----------------744-", "----mal");
                                for (int index = 0; tithes[index] == null; index++) {
                                    malayalamMonth = startMalayalamYear + " "
                                            + startMalayalamMonth + " " + tithes[index + 1];
                                }
                            } else {
                                Log.e("===-----------------755-", "----mal");
                                malayalamMonth = startMalayalamYear + " "
                                        + startMalayalamMonth + " " + tithes[0];
                            }
                        }
                    }
                }
            }
            // Both typefaces are loaded from assets on every call. malayalamFont is then used for
            // both title views and for the day cells built in populateWeekDays.
            malayalamFont = Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/PanchariUniN.ttf");
            englishFont = Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/Manorama.otf");
            // Below API level typefaceMinSdk (19), the English title is drawn bold.
            if (Build.VERSION.SDK_INT < typefaceMinSdk) {
                monthDisplay.setTypeface(malayalamFont,
                        Typeface.BOLD);
                malayalamMonthText.setTypeface(
                        malayalamFont, Typeface.NORMAL);
            } else {
                monthDisplay.setTypeface(malayalamFont,
                        Typeface.NORMAL);
                malayalamMonthText.setTypeface(
                        malayalamFont, Typeface.NORMAL);
            }
            if (tithes.length <= 0) {
                new ToastHelper()
                        .show(" " +
                                "\u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32.",
                                getActivity());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Moves positionIndex down by one and rebuilds. If both Sunday and Monday of the new week fall
     * in the year before years[0], it shows the no-data toast and calls showNextWeek to step
     * back.
     */
    protected void showPreviousWeek() {

        Log.e("Tag", "next");
        //Previous Week
        AppConfig.instance.attach(getActivity());
        if (toast != null) {
            toast.cancel();
        }
        // atLimit is set by loadWeekData. While it is set, this call only shows the message
        // carrying the year before years[0].
        if (atLimit) {
            new ToastHelper()
                    .show((years[0] - 1) + " " +
                            "\u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32. ", getActivity());
            Log.e("Tag ", "next ..week 1891 " + (years[0] - 1));
        } else {
            // Moving this way clears the flag that showNextWeek checks.
            if (reachedEnd)
                reachedEnd = false;
            weekContainer.removeAllViews();
            weekContainer.removeAllViews();
            eventsList = new ArrayList();
            // The index is decremented and saved before the range check, as in showNextWeek.
            positionIndex--;
            Log.e("===---------positionIndex--", "=-----"
                    + positionIndex);
            SettingsReader.setPositionIndex(getActivity(), Integer.toString(positionIndex));
            weekDates = null;
            weekDates = DateUtils.getWeekDates(
                    getActivity().getApplicationContext(), positionIndex);
            Log.e("Tag ", "next ..week 1919 " + DateParts.getYear(weekDates[0]) + "(calanders[0] - 1)) " + (years[0] - 1));
            // Both Sunday and Monday must fall in the year before years[0] to step back, so a week
            // with only Sunday there is still drawn. reachedEnd was cleared just above, so the
            // showNextWeek call moves forward.
            if (DateParts.getYear(weekDates[0]).equals(
                    Integer.toString(years[0] - 1))
                    && DateParts.getYear(weekDates[1]).equals(
                    Integer.toString(years[0] - 1))) {
                new ToastHelper()
                        .show((years[0] - 1) + " " +
                                "\u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32. ", getActivity());
                Log.e("Tag ", "next ..week 1919 " + (years[0] - 1));
                showNextWeek();
            } else {
                // Previous Week
                Log.e("Tag ", "next ..week days loading");
                populateWeekDays();


            }


        }
    }

    // Splits the special-day header and drops the bank holiday entries
    private static String[] splitEvents(String headers) {

        // headers must be non-null. The output has one slot per comma piece. Kept tokens are
        // trimmed and packed at the front, and the slots of dropped tokens stay null at the end.
        // Any token that starts with the first two characters of the matched phrase is dropped
        // too. Example: "A, X, B" with X dropped gives [A, B, null].
        String list[];
        int i = 0;
        list = headers.split(",");
        String listArray[] = new String[list.length];
        for (String token : list) {
            token = token.trim();
            if (!token.equals("\u0d2c\u0d3e\u0d19\u0d4d\u0d15\u0d4d \u0d05\u0d35\u0d27\u0d3f")
                    && !token.equals("\u0d2c\u0d3e\u0d19\u0d4d\u0d15\u0d4d \u0d05\u0d35\u0d27\u0d3f")
                    && !token.equals("\u0d2c\u0d3e\u0d19\u0d4d\u0d15\u0d4d \u0d05\u0d35\u0d27\u0d3f")
                    && !token.equals(" \u0d2c\u0d3e\u0d19\u0d4d\u0d15\u0d4d \u0d05\u0d35\u0d27\u0d3f")
                    && !token.startsWith("\u0d2c\u0d3e")) {
                listArray[i] = token.trim();
                i++;
            }
        }
        return listArray;
    }

    // Maps an event background color to the darker color of its side strip
    private static int mapHighlightColor(int backgroundColor) {
        // Exact match on ten ARGB ints, each mapped to one fixed strip color. Any other input
        // returns 0, which as a color int is fully transparent.
        int lighterColor = 0;
        if (backgroundColor == -6585183) {
            lighterColor = -9620868;
        } else if (backgroundColor == -544091) {
            lighterColor = -1683405;
        } else if (backgroundColor == -344474) {
            lighterColor = -1077760;
        } else if (backgroundColor == -7497610) {
            lighterColor = -11047385;
        } else if (backgroundColor == -11499872) {
            lighterColor = -16688763;
        } else if (backgroundColor == -4370834) {
            lighterColor = -5570511;
        } else if (backgroundColor == -5525672) {
            lighterColor = -9473255;
        } else if (backgroundColor == -5992566) {
            lighterColor = -6987950;
        } else if (backgroundColor == -745853) {
            lighterColor = -2335178;
        } else if (backgroundColor == -11171602) {
            lighterColor = -13474877;
        }
        return lighterColor;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one openDayView uses to start the day view, so returning from it
        // redraws the week whatever the result code. Other codes are ignored.
        switch (requestCode) {
            case 0:
                weekContainer.removeAllViews();
                populateWeekDays();
                break;
        }
    }

    /**
     * Returns events for weekDates[i] among the organizer events AttendeeUtils.getOrganizerEventIds lists.
     * Each entry is a map with "eventID" and "eventData" keys, which populateWeekDays reads. A
     * SecurityException, for example without calendar permission, is caught, and the day simply
     * has no events.
     */
    private ArrayList loadDayEvents(int i) {
        ArrayList localEventList = new ArrayList();
        ArrayList<CalendarEvent> events = new ArrayList<CalendarEvent>();
        // The organizer event id list is fetched again for every day drawn.
        eventSources = AttendeeUtils.getOrganizerEventIds(getActivity());
        HashMap<String, CalendarEvent> instances = new HashMap<String, CalendarEvent>();
        try {
            // Start and end are the same date string, which asks for that single day. On
            // SecurityException, instances stays the empty map.
            instances = EventHelper.getInstances(getActivity(), weekDates[i],
                    weekDates[i]);
        } catch (SecurityException ex) {
        }
        events = EventHelper.filterByCalendars(instances, this.eventSources);
        // Sorted with WeekViewEventComparator, so the rows a day shows come from the front of this order.
        Collections.sort(events, new WeekViewEventComparator(this));
        // Each event becomes a map holding its id and title, in sorted order. No events gives an
        // empty list, never null.
        if (events.size() > 0) {
            for (CalendarEvent eventsInfo : events) {
                HashMap<String, String> eventDetails = new HashMap<String, String>();
                eventDetails.put("eventID", eventsInfo.getId());
                eventDetails.put("eventData", eventsInfo.getTitle());
                localEventList.add(eventDetails);
            }
        }
        return localEventList;
    }

    /**
     * Sets the text and, when its natural width exceeds cellWidth, cuts it to fit and ends it with
     * "...". measure(0, 0) uses UNSPECIFIED specs, so getMeasuredWidth returns the full
     * single-line width plus padding. Empty text leaves the view unchanged.
     */
    @SuppressWarnings("deprecation")
    private void fitTitleText(TextView textTileView, String text) {
        if (text.length() > 0) {
            textTileView.setText(text);
            textTileView.measure(0, 0);
            Paint paint = textTileView.getPaint();
            float pendingTextWidth = paint.measureText(text);
            System.out.println(textTileView.getMeasuredWidth()
                    + " <<<<<textWidthtextWidth>>>>" + pendingTextWidth);
            Log.e("Tag ", "text chk " + text);
            Log.e("Tag ", "text.getMeasuredWidth() "
                    + textTileView.getMeasuredWidth() + "mInnerCellWidth "
                    + cellWidth);
            if (textTileView.getMeasuredWidth() > cellWidth) {
                System.out.println("pendingTextWidth>>>>"
                        + (textTileView.getMeasuredWidth() - pendingTextWidth));
                // This is an integer division, then cast to float. Example: measured width 800 for
                // 40 characters gives 20. With cellWidth 536, maxCharAllowed is 26 - 1 = 25, and
                // the text becomes 22 characters plus "...". That is 25 characters, at least 23,
                // so it is cut again to 13 characters plus "...".
                float oneCharacterWidth = textTileView.getMeasuredWidth()
                        / text.length();
                int maxCharAllowed = (int) (cellWidth / oneCharacterWidth) - 1;
                System.out.println(maxCharAllowed + "<<<<<<split>>>>"
                        + text.substring(0, maxCharAllowed - 2));
                Log.e("Tag ", "text oneCharWidth " + oneCharacterWidth);
                Log.e("Tag ", "text maxCharAllowed " + maxCharAllowed);
                text = text.substring(0, maxCharAllowed - 3).trim() + "...";
                // The second cut runs only when the first result reached 23 characters. That means
                // maxCharAllowed is at least 23, so its end index is at least 11.
                if (text.length() >= 23) {
                    text = text.substring(0, maxCharAllowed - 12).trim()
                            + "...";
                }
            }
            Log.e("Tag ", "text title " + text);
            textTileView.setText(text);
        }
    }


    @Override
    public void onScroll(CustomScrollView scrollView) {
        // Gives the last child's bottom minus the bottom of the visible area; 0 means the view is
        // scrolled to its end. Each time that happens, the previous toast is cancelled and a new
        // one with the previous/next hint is shown, so repeated hits at the end do not queue
        // toasts.
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                .getScrollY()));
        if (diff == 0) {
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_SHORT);
            TableRow rowLayoutOne = new TableRow(getActivity());
            rowLayoutOne
                    .setBackgroundResource(R.drawable.search_list_border);
            TextView txvScrollDown = new TextView(getActivity());
            txvScrollDown.setText("<<Previous  Next>>");
            txvScrollDown.setTextSize(17f);
            txvScrollDown.setGravity(Gravity.CENTER);
            txvScrollDown.setTextColor(Color.WHITE);
            txvScrollDown.setPadding(5, 5, 5, 5);
            rowLayoutOne.addView(txvScrollDown);
            toast.setView(rowLayoutOne);
            toast.show();
        }
    }


    public void onStart() {
        super.onStart();
        Log.e("Tag ", "Week Fragment OnStart");
        GoogleAnalytics.a((Context) getActivity()).a(getActivity());
        Log.e("====------------", "---------onstart weel------------"
                + AppConfig.dayPart + "====" + AppConfig.monthPart
                + "====" + AppConfig.yearPart);
        Calendar calendar = Calendar.getInstance();
        // When the device year differs from AppConfig.currentYear, today is replaced by the first
        // of January of that year. currentMonth stays zero-based, which is why currentDateKey for
        // the fifth of month index 2 in year Y is "Y-2-5".
        if (calendar.get(Calendar.YEAR) != Integer
                .parseInt(AppConfig.currentYear)) {
            calendar.set(Calendar.YEAR,
                    Integer.parseInt(AppConfig.currentYear));
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DATE, 1);
        }
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DATE);
        currentDateKey = currentYear + "-" + currentMonth + "-" + currentDay;
        addNoteButton = (ImageButton) rootView
                .findViewById(R.id.img_add_note);
        sponsorTop = (RelativeLayout) getActivity().findViewById(R.id.sponsortop);
        addNoteButton.setVisibility(View.VISIBLE);
        addNoteButton.setOnClickListener(new NoteOpenClickListener(this));

        monthWeekSwitcherText = (TextView) rootView
                .findViewById(R.id.txt_month_week_switcher);

        // The brand icons, celebrity texts, footer and sponsor bar come from the activity layout,
        // not rootView. onResume and loadWeekData use these references.
        leftBrandIcon = (ImageView) getActivity().findViewById(R.id.leftbrandicon);
        rightBrandIcon = (ImageView) getActivity().findViewById(R.id.rightbrandicon);
        celebrityName = (TextView) getActivity().findViewById(R.id.celebrityname);
        aboutCelebrity = (TextView) getActivity().findViewById(R.id.aboutcelebrity);
        footerLayout = (LinearLayout) getActivity().findViewById(
                R.id.adview_footer_layout);
        sponsorTop = (RelativeLayout) getActivity().findViewById(
                R.id.sponsortop);
        // sponsor
        if (!actionBarBackground.equals(" ")) {
            int resourceId = getResources().getIdentifier(
                    actionBarBackground,
                    "drawable", getActivity().getPackageName());
            Drawable actionBackground = getActivity().getResources()
                    .getDrawable(resourceId);
            sponsorTop.setBackground(actionBackground);

        } else if (actionBarBackground.equals(" ")) {
            sponsorTop.setBackgroundResource(R.color.white);
        }
        footerLayout.setOnClickListener(new WeekFooterLinkClickListener(this));
        rightBrandIcon.setOnClickListener(new WeekBrandLinkClickListener(this));
        leftBrandIcon.setOnClickListener(new FashionLinkClickListener(this));
        monthWeekSwitcherText.setText("MONTH");
        monthWeekSwitcher = (LinearLayout) getActivity().findViewById(R.id.month_week_switcher);
        monthWeekSwitcher.setOnClickListener(new WeekSwitchToMonthClickListener(this));
        monthButton = (Button) rootView.findViewById(R.id.month);
        monthButton.setBackgroundResource(R.color.header_red);
        monthButton.setEnabled(false);
        monthButton.setOnClickListener(new WeekMonthButtonClickListener(this));
        drawerButton = (ImageView) rootView.findViewById(R.id.img_drawer);
        drawerButton.setOnClickListener(new DrawerOpenClickListener(this));
        // The prev and next buttons get WeekStepClickListener instances built with false and true.
        rootView.findViewById(R.id.week_prev).setOnClickListener(new WeekStepClickListener(this, false));
        rootView.findViewById(R.id.week_next).setOnClickListener(new WeekStepClickListener(this, true));
        // The stored position index must parse as an int. The branches below treat 1024 as
        // position 0.
        int selectedIndex = Integer.parseInt(SettingsReader.getPositionIndex(getActivity()));
        eventFilter = new EventHelper();
        eventStore = new AttendeeUtils();
        try {
            this.selectedDay = AppConfig.dayPart;
            this.selectedMonth = AppConfig.monthPart;
            // Folds a month number above 12 back into the range 1 to 12: 15 gives 3 and 24 gives
            // 12. If a parse fails, the catch keeps whatever fields were assigned before it.
            if (Integer.parseInt(this.selectedMonth) > 12) {
                int months = Integer.parseInt(this.selectedMonth) % 12;
                if (months == 0)
                    this.selectedMonth = "12";
                else
                    this.selectedMonth = String.valueOf(months);
            }

            this.selectedYear = AppConfig.yearPart;
        } catch (Exception ex) {
        }

        weekContainer = (LinearLayout) rootView.findViewById(R.id.oddlayout1);
        weekContainer.removeAllViews();
        malayalamMonthText = (TextView) rootView
                .findViewById(R.id.txt_malayalam_month);
        monthDisplay = (TextView) rootView.findViewById(R.id.txt_month_display);
        // From home: when the selected month and year equal currentMonth and currentYear above,
        // today's date is saved and the stored index is used. Otherwise the first of the selected
        // month is saved and the index is read from settings again. Both paths treat 1024 as 0,
        // build weekDates and clear fromHome.
        if (fromHome) {
            if (Integer.parseInt(this.selectedMonth) == currentMonth
                    && Integer.parseInt(this.selectedYear) == currentYear) {

                if (selectedIndex == 1024) {
                    positionIndex = 0;
                } else {
                    positionIndex = selectedIndex;
                }
                String dateKey = currentYear + "-" + currentMonth + "-" + currentDay;
                SettingsReader
                        .setDay(getActivity().getApplicationContext(), Integer.toString(currentDay));
                SettingsReader
                        .setMonth(getActivity().getApplicationContext(), Integer.toString(currentMonth));
                SettingsReader
                        .setYear(getActivity().getApplicationContext(), Integer.toString(currentYear));
                // AppConfig.setDateParts receives the key with the zero-based month.
                AppConfig.setDateParts(dateKey, getActivity());
                Log.e("===------------", positionIndex + "====monthsame-----------"
                        + fromHome);
                weekDates = DateUtils.getWeekDates(
                        getActivity().getApplicationContext(), positionIndex);
                fromHome = false;
            } else {
                Log.e("===------------", "====month different");
                int newMonth = Integer.parseInt(this.selectedMonth);
                int newYear = Integer.parseInt(this.selectedYear);
                SettingsReader
                        .setDay(getActivity().getApplicationContext(), Integer.toString(1));
                SettingsReader
                        .setMonth(getActivity().getApplicationContext(),
                                Integer.toString(newMonth));
                SettingsReader
                        .setYear(getActivity().getApplicationContext(),
                                Integer.toString(newYear));
                if (selectedIndex == 1024) {
                    positionIndex = 0;
                    Log.e("====---------------------isFromHome-552222",
                            positionIndex + " -----------" + fromHome);
                } else {
                    positionIndex = Integer.parseInt(SettingsReader.getPositionIndex(getActivity()));
                    Log.e("====---------------------isFromHome-555555555555222",
                            positionIndex + " -----------" + fromHome);
                }
                Log.e("====---------------------isFromHome-56666666666222222",
                        positionIndex + " -----------" + fromHome);
                weekDates = DateUtils.getWeekDates(
                        getActivity().getApplicationContext(), positionIndex);
                fromHome = false;
            }
        } else {
            // Not from home: the selected parts are written back unchanged, and positionIndex
            // keeps the value already in the field. It is forced to 0 when the stored index is
            // 1024 or the field is negative, so on a first start the field's -1 becomes 0.
            Log.e("===-------isFromHome false-----", this.selectedMonth + "=date fdigff-----"
                    + fromHome);
            SettingsReader
                    .setDay(getActivity().getApplicationContext(), this.selectedDay);
            SettingsReader
                    .setMonth(getActivity().getApplicationContext(), this.selectedMonth);
            SettingsReader
                    .setYear(getActivity().getApplicationContext(), this.selectedYear);
            if (selectedIndex == 1024) {
                positionIndex = 0;
            }
            Log.e("====---------------------5555555555555333333333333333",
                    positionIndex + " -----------" + fromHome);
            if (positionIndex < 0) {
                positionIndex = 0;
            }
            weekDates = DateUtils.getWeekDates(
                    getActivity().getApplicationContext(), positionIndex);
        }
        // Runs after weekContainer and both title views have been looked up above, since the build
        // needs them.
        populateWeekDays();

        LinearLayout weekLayout = (LinearLayout) rootView
                .findViewById(R.id.weeklayout);
        // findViewById returns the first view with R.id.weeklayout in rootView's tree, searched
        // after the day cells were added.
        weekLayout.setOnClickListener(new WeekScrollToTopClickListener(this));
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.e("===----------", "-------------------onstop");
        // Cleared so that a restart without new arguments takes the not-from-home path in onStart.
        fromHome = false;
        GoogleAnalytics.a((Context) getActivity()).e();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        System.out.println("onPageSelected>>>>>>" + position);
        // Keeps AppConfig.currentIndex and the indicator on the selected page. The other pager
        // callbacks do nothing.
        AppConfig.currentIndex = position;
        pageIndicator.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSensorChanged(int sensor, float[] values) {
        // Samples within 100 ms of the last one used are skipped. speed is the change in the
        // summed axes per millisecond, times 10000: a change of 50 over 200 ms gives 2500, which
        // is above 2250 and counts as a shake.
        if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
            long currentTime = System.currentTimeMillis();
            long gabOfTime = (currentTime - lastSensorTime);
            if (gabOfTime > 100) {
                lastSensorTime = currentTime;
                float speed = Math.abs(values[0] + values[1] + values[2]
                        - lastAccelX - lastAccelY - lastAccelZ)
                        / gabOfTime * 10000;
                lastAccelX = values[0];
                lastAccelY = values[1];
                lastAccelZ = values[2];
                if (speed > 2250) {
                    // A shake opens FullScreenCelebritySliderActivity only once per resume,
                    // because of suppressSlider. It also requires the pager's top to be at 21
                    // pixels or more, the opposite of showHelpOverlay's 20-pixel cut, and the
                    // application class to report no slider open. Any open help dialog is
                    // dismissed first.
                    if (!suppressSlider) {
                        Rect rect = new Rect();
                        weekPager.getLocalVisibleRect(rect);
                        weekPager.getGlobalVisibleRect(rect);
                        if (rect.top >= 21
                                && !ManoramaCalendar.sliderOpen) {
                            try {
                                suppressSlider = true;
                                try {
                                    if (helpDialog.isShowing())
                                        helpDialog.dismiss();
                                } catch (Exception e) {
                                }

                                // A failure to start the activity is swallowed. suppressSlider is
                                // already true by then, so no further shake opens it until the
                                // next onResume.
                                startActivity(new Intent(getActivity(),
                                        FullScreenCelebritySliderActivity.class));
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onAccuracyChanged(int sensor, int accuracy) {

    }

    // Opens the day view for the tapped cell unless its year is outside the available data
    static void openDayView(WeekViewFragment fragment, int position) {
        // Position 7 refers to disabledDates[0] and starts the day view with startActivity, so no
        // redraw follows. It is blocked only when that date falls in the year after the last entry
        // of years.
        if (position == 7) {
            if (!Integer.toString(fragment.years[fragment.years.length - 1] + 1)
                    .equals(DateParts.getYear(fragment.disabledDates[0]))) {
                Log.e("Tag ", "Call Day View callDayViewFromDiabledCell ");
                fragment.fromHome = false;
                SettingsReader.setNavigationSource(fragment.getActivity(), "from");
                Intent intent = new Intent(fragment.getActivity(), DayView.class);
                intent.putExtra("passdate", fragment.disabledDates[0]);
                fragment.startActivity(intent);
            }
        } else if (!Integer.toString(fragment.years[fragment.years.length - 1] + 1)
                .equals(DateParts.getYear(fragment.weekDates[position]))
                && !Integer.toString(fragment.years[0] - 1).equals(DateParts.getYear(fragment.weekDates[position]))) {
            // Positions 0 to 6 index weekDates, and dates in the year before years[0] or after the
            // last entry are ignored. Before the day view starts, the current positionIndex is
            // saved and the navigation source is set to "from".
            fragment.fromHome = false;
            SettingsReader.setPositionIndex(fragment.getActivity(), Integer.toString(fragment.positionIndex));
            Log.e("Tag ",
                    "Call Day View posIndex " + position + " SelectedWeekYear " + AppConfig.yearPart + " SelectedWeekMonth "
                            + AppConfig.monthPart + " SelectedWeekDay " + AppConfig.dayPart);
            SettingsReader.setNavigationSource(fragment.getActivity(), "from");
            Intent intent = new Intent(fragment.getActivity(), DayView.class);
            intent.putExtra("passdate", fragment.weekDates[position]);
            // Request code 0 makes onActivityResult rebuild the week when the day view returns.
            fragment.startActivityForResult(intent, 0);
        }
    }

    // Returns the first week date outside 2014 with a zero-based month
    static String getWeekStartKey(WeekViewFragment fragment) {
        String dateKey;
        // Example: "Y-03-05" gives "Y-2-05". The month becomes zero-based without padding, while
        // the day keeps its zeros. If all seven dates start with "2014", weekDates[0] is returned
        // as it is, still one-based and padded.
        for (int i = 0; i < fragment.weekDates.length; i++) {
            if (!fragment.weekDates[i].startsWith("2014")) {
                int month = Integer.parseInt(fragment.weekDates[i].split("-")[1]) - 1;
                dateKey = fragment.weekDates[i].split("-")[0] + "-" + month + "-" + fragment.weekDates[i].split("-")[2];
                return dateKey;
            }
        }
        dateKey = fragment.weekDates[0];
        return dateKey;
    }

}
