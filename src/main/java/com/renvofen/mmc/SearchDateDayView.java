/*
 * Displays one day across several calendars: the ENG, MAL, SHAKA and HIJRA date fields, nakshatra
 * and thidhi rows, and themed sections for raahu-guli, muhoortham, namaskaram, vishesham and
 * udayasthamayam data, all fetched from DayDataLoader for a "yyyy-MM-dd" string that first arrives
 * in the "passdate" intent extra. initDate turns that string into the shared Calendar cursor,
 * loadDayData rebuilds every day view for a date string, and nextDay and previousDay move the
 * cursor one day inside the years CalendarData reports before reloading. onStart re-inflates the
 * layout, and onResume reads the font size setting, wires the pager, listeners and ad footer, then
 * reloads requestedDate; loadDayData therefore depends on fontSize having been set by an earlier
 * resume. A shake picked up by the accelerometer opens a full-screen slider, and the footer
 * branding and caption are refreshed from AppConfig after each resume and each day step.
 */
package com.renvofen.mmc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.adapters.MonthImagePagerAdapter;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.calendardb.DayDataLoader;
import com.renvofen.mmc.helpers.ToastHelper;
import com.renvofen.mmc.model.DataHelper;
import com.renvofen.mmc.model.ThidhiEntry;
import com.renvofen.mmc.model.NakshatraEntry;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Extends SwipeActivity, whose onSwipeNext and onSwipePrevious hooks drive day stepping, and
 * implements the int-based android.hardware.SensorListener, so onSensorChanged receives raw value
 * arrays indexed by SensorManager.DATA_X, DATA_Y and DATA_Z. Most fields are package-private, so
 * other classes in the package can read them.
 */
public class SearchDateDayView extends SwipeActivity implements
SensorListener {

    /**
     * Looked up again and given a fresh adapter on every onResume; nextDay and previousDay reuse
     * it, so day stepping relies on a resume having run first.
     */
    ViewPager pager = null;
    CirclePageIndicator pageIndicator = null;
    /**
     * Created in onResume and reloaded with AppConfig.selectedMonth whenever the day moves,
     * including steps that are refused at the edge of the supported years.
     */
    private MonthImagePagerAdapter pagerAdapter = null;
    ImageButton helpButton;
    /**
     * Emptied at the start of each section build in loadDayData and refilled, so sections from the
     * previous day never remain under the new one.
     */
    private TableLayout dayDetailsTable;
    /**
     * Stays -1 until onResume reads the display density. The pager indicator radius is 5 times it
     * and the stroke width 1 times it; on a 2.0 density screen that gives a 10 px radius and a 2
     * px stroke.
     */
    private float density = -1;
    /**
     * The intent the date comes from: the launch intent, set in onCreate, or the newer one handed
     * to onNewIntent. initDate reads "passdate" from this field, not from getIntent().
     */
    private Intent intent;

    /**
     * The shown day as "yyyy-MM-dd". initDate takes it from the intent, loadDayData overwrites it
     * with its argument, and nextDay and previousDay format it from the moved calendar before
     * loading.
     */
    String dateString;

    /**
     * The day cursor. initDate sets it from the intent date, and nextDay and previousDay add one
     * day or subtract one; loadDayData never moves it, so it can differ from a date loaded by any
     * other route.
     */
    Calendar calendar;

    /**
     * Pattern "yyyy-MM-dd" in the default locale and time zone, used both to parse the incoming
     * date and to format the stepped cursor back into dateString, so both directions agree.
     */
    SimpleDateFormat dateFormat;

    CalendarData yearHelper;

    /**
     * Years with data, as CalendarData reports them. A step is allowed only when the target date's
     * year is in this array, and a year's position times 12 plus the month number gives
     * AppConfig.selectedMonth.
     */
    Integer[] years;

    /**
     * Read from the "font" setting in onResume. Every section compares it with "large" and
     * "medium"; any other value takes the small styles. It is null until the first resume.
     */
    String fontSize;

    /**
     * Last date handed to loadDayData. onResume reloads it, and when it is null or empty, as on
     * the first resume after onCreate, falls back to initDate and the "passdate" extra.
     */
    private String requestedDate;

    /**
     * Calendar year of the day last parsed; loadDayData passes it to AttendeeUtils.getEvents
     * together with month.
     */
    int year;

    /**
     * True from onCreate until the first loadDayData finishes. While true, onStart skips its own
     * load, and the first load may show the summary toast.
     */
    boolean firstLoad;

    /**
     * Set by onResume on the first run of this screen, when the help overlay opens. The next load
     * then skips the summary toast and clears the flag.
     */
    boolean welcomeToastPending;

    Context context;


    /**
     * The header strings below are assigned only when the day cursor has a row. A date with no row
     * leaves the values from the previous successful load in place, and on the very first load the
     * initial empty strings.
     */
    String engDate = "";
    String malDate = "";
    String shakaDate = "";
    String hijraDate = "";
    String specialHead = "";
    String fontColor = "";
    String spareText = "";
    String noteText = "";
    String infoText = "";
    String extraText = "";
    String malMonthName = "";
    String malYear = "";
    String shakaMonthName = "";
    String shakaYear = "";
    String hijraMonthName = "";
    String hijraYear = "";
    String engMonthName = "";
    String engYear = "";
    String moreText = "";
    /**
     * Zero-based Calendar.MONTH of the loaded day, January being 0; getEvents receives it in that
     * form.
     */
    int month;


    /**
     * Seven entries indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) selects index 0 and
     * Saturday (7) index 6; the order must follow Calendar's Sunday-first numbering.
     */
    String[] weekdayNames = { "\u0d1e\u0d3e\u0d2f\u0d7c", "\u0d24\u0d3f\u0d19\u0d4d\u0d15\u0d7e", "\u0d1a\u0d4a\u0d35\u0d4d\u0d35",
            "\u0d2c\u0d41\u0d27\u0d7b", "\u0d35\u0d4d\u0d2f\u0d3e\u0d34\u0d02", "\u0d35\u0d46\u0d33\u0d4d\u0d33\u0d3f",
            "\u0d36\u0d28\u0d3f" };

    /**
     * Day of month of the cursor as text, for example "5" for "2018-03-05", with no leading zero.
     */
    String dayText = "";

    /**
     * The Date parsed from the intent by initDate; it keeps its earlier value if a later parse
     * fails.
     */
    Date selectedDate = null;

    /**
     * Weekday text chosen from weekdayNames for the cursor, shown in the daynme view by
     * loadDayData.
     */
    String weekdayName = "";

    String subtitleText = "";

    /**
     * SDK level below which the custom toasts set the typeface with Typeface.BOLD; on SDK 18 the
     * text is bold, and on 19 and up it uses the plain face.
     */
    int minTypefaceSdk = 19;

    LinearLayout adFooterLayout;

    AdView bottomAdView;

    /**
     * True when the "PREFERENCE" file holds INAPPPURCHASE; it hides the ad footer and picks the
     * help overlay layout without the ad area.
     */
    boolean adFree;

    /**
     * The colour ints below are resolved from theme attributes on every loadDayData call, so a
     * theme change applied in onStart reaches the next load.
     */
    int normalTextColor;

    int shadedTextColor;

    int noteBoxColor;

    int noteDescColor;

    int noteTitleColor;

    int raahuBgColor;

    /**
     * The mal_dtl view of the loaded day; showTopToast places its toast at this view's vertical
     * position, so showTopToast needs a completed loadDayData.
     */
    private TextView anchorView;

    /**
     * The last centre toast. showCenterToast cancels it before showing a new one, and onPause
     * cancels it so it does not stay over another screen.
     */
    Toast toast;

    /**
     * Reset by initDate; onResume prints the time since then as a rough load timer.
     */
    long startTime;

    /**
     * Cleared on every resume and set when a shake opens the slider, so at most one slider starts
     * per resume.
     */
    boolean fullScreenShown = false;


    /**
     * Assigned from the scrolllayout view in onStart, which casts it to StickyScrollView; onStart
     * attaches a scroll-changed listener to its view tree.
     */
    ScrollView scrollLayout;

    /**
     * The day's organizer events, as the last loadDayData found them.
     */
    List events;

    // Opens the given address in an external viewer.
    static void openUrl(final SearchDateDayView activity, final String url) {
        // Any exception from startActivity, for example when no app handles the Uri, is not caught
        // here and reaches the caller.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Handles a new "passdate" intent for this running instance: the intent is stored first
     * because initDate reads this.intent, initDate moves the calendar cursor to the new date, and
     * loadDayData rebuilds the views and records it as requestedDate so a later onResume reloads
     * the same day. getExtras() must be non-null and hold "passdate".
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        this.intent = intent;
        this.initDate();
        this.loadDayData(this.intent.getExtras().getString("passdate"));
        super.onNewIntent(intent);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        this.context = this;
        this.firstLoad = true;
        this.welcomeToastPending = false;

        // Analytics setup is wrapped in a catch-all so a failure there never stops the screen from
        // opening; any exception is discarded.
        try {
            final Tracker tracker = ((ManoramaCalendar) this.getApplication()).getTracker(TrackerId.APP_TRACKER);
            tracker.a("Search Date 2018 Free");
            tracker.a(new HitBuilders.AppViewBuilder()
            .a());
        } catch (final Exception e) {

        }

        // Must come before setContentView, since Android refuses to change window features once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dayview);


        this.startTime = System.currentTimeMillis();



        // dateString and years are read here and again inside initDate, which overwrites both from
        // this.intent.
        this.dateString = this.getIntent().getStringExtra("passdate");


        this.yearHelper = new CalendarData(this);
        this.years = this.yearHelper.getYears();


        // initDate reads "passdate" from this field, so it has to be assigned before the call
        // below.
        this.intent = this.getIntent();

        this.initDate();


    }

    ImageView leftBrandIcon;
    ImageView rightBrandIcon;
    TextView celebrityName;
    TextView aboutCelebrity;
    LinearLayout poweredByLayout;
    LinearLayout celebrityLayout;

    @Override
    protected void onStart() {
        GoogleAnalytics.getInstance(this).a(this);

        // The theme must be set before setContentView so the inflated views and the attributes
        // loadDayData resolves later use the saved theme.
        ThemeApplier.apply(this, new SettingsReader(this).getThemeId());

        this.setContentView(R.layout.dayview);
        final ImageView img_back = (ImageView) this.findViewById(R.id.img_back);

        this.leftBrandIcon = (ImageView) this.findViewById(R.id.leftbrandicon);
        this.rightBrandIcon = (ImageView) this.findViewById(R.id.rightbrandicon);
        this.celebrityName = (TextView) this.findViewById(R.id.celebrityname);
        this.aboutCelebrity = (TextView) this.findViewById(R.id.aboutcelebrity);
        this.poweredByLayout = (LinearLayout) this.findViewById(R.id.poweredbylayout);
        this.celebrityLayout = (LinearLayout) this.findViewById(R.id.celebritylayout);
        this.scrollLayout = (StickyScrollView) this.findViewById(R.id.scrolllayout);
        this.adFooterLayout = (LinearLayout) this.findViewById(R.id.adview_footer_layout);

        img_back.setOnClickListener(new FinishClickListener(SearchDateDayView.this));

        // On the first start firstLoad is still true and onResume does the load; on later starts,
        // for example after returning from another screen, the new empty layout is filled here,
        // and onResume then loads requestedDate once more.
        if (!firstLoad) {
            loadDayData(dateString);
        }

        // The root RelativeLayout passes its taps to SearchDayToastCancelListener.
        final RelativeLayout popupLayout = (RelativeLayout) this.findViewById(R.id.RelativeLayout1);

        popupLayout.setOnClickListener(new SearchDayToastCancelListener(SearchDateDayView.this));



        // Branding from AppConfig, applied only once ads are loaded. A value of a single space
        // means nothing to show. The caption must hold " # ": "A # B" splits into "A" and "B", and
        // a caption without it has no second part for aboutCelebrity.
        if (AppConfig.adsLoaded) {

            AppConfig.instance.recordAdAttempt(this);

            final String bottomIcon = AppConfig.getMonthBottomIcon();
            final String rightBrandIcon = AppConfig.getRightBrandIcon();
            final String celebrityDetails = AppConfig.getMonthCaption();

            Log.i("celebrityDetails", celebrityDetails);

            if (!celebrityDetails.equals(" ")) {
                final String[] details = celebrityDetails.split(" # ");
                this.celebrityName.setText(details[0]);
                this.aboutCelebrity.setText(details[1]);
            }

            Log.i("brandicon", rightBrandIcon);

            if (!rightBrandIcon.equals(" ")) {
                // The icon name must match a drawable in this package; getIdentifier returns 0 for
                // an unknown name, and getDrawable has no resource to return for 0.
                final int resourceId = this.getResources().getIdentifier(rightBrandIcon, "drawable", this.getPackageName());
                final Drawable drawable = this.getResources().getDrawable(resourceId);
                this.rightBrandIcon.setImageResource(0); //this removes any existing image from ImageView
                this.rightBrandIcon.setImageDrawable(drawable);
            }

            if (!bottomIcon.equals(" ")) {
                final int resourceId = this.getResources().getIdentifier(bottomIcon, "drawable", this.getPackageName());
                final Drawable drawable = this.getResources().getDrawable(resourceId);
                // View.setBackground exists only from API 16, so on older versions the footer
                // keeps its current background.
                if (Build.VERSION.SDK_INT >= 16)
                    this.adFooterLayout.setBackground(drawable);
            }

            // The footer stays visible while the AdView inside it is hidden, so the branding image
            // stands in that space instead of a banner.
            this.adFooterLayout.setVisibility(View.VISIBLE);
            this.bottomAdView = (AdView) this.findViewById(R.id.ad_view_bottom);
            this.bottomAdView.setVisibility(View.GONE);
        }

        // Registered on the view tree of the layout inflated in this call; each start inflates a
        // new tree and registers a new listener on it.
        this.scrollLayout.getViewTreeObserver().addOnScrollChangedListener(new SearchScrollPositionListener(SearchDateDayView.this));

        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((SensorManager) this.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);

        if (this.toast != null)
            this.toast.cancel();

        AppConfig.instance.interstitialAd = null;
    }



    /**
     * Rebuilds the cursor from the "passdate" extra. For "2018-03-05" it sets dayText to "5",
     * month to 2 and year to 2018; DAY_OF_WEEK is Monday (2), so weekdayNames index 1 is used. The
     * extra must be in "yyyy-MM-dd" form; on a ParseException only the stack trace is printed and
     * selectedDate keeps its previous value.
     */
    private void initDate() {
        this.startTime = System.currentTimeMillis();
        this.dateString = this.intent.getStringExtra("passdate");

        this.yearHelper = new CalendarData(this);
        this.years = this.yearHelper.getYears();

        // A fresh Calendar in the default time zone, matching the zone dateFormat parses in, so
        // the day fields read back are the ones in the string.
        this.calendar = Calendar.getInstance();

        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            this.selectedDate = this.dateFormat.parse(this.dateString);
        } catch (final ParseException e) {
            System.out.println("ParseException");
            e.printStackTrace();
        }
        this.calendar.setTime(this.selectedDate);
        this.dayText = "" + this.calendar.get(Calendar.DAY_OF_MONTH);

        this.weekdayName = this.weekdayNames[this.calendar.get(Calendar.DAY_OF_WEEK) - 1];
        this.year = this.calendar.get(Calendar.YEAR);
        this.month = this.calendar.get(Calendar.MONTH);

    }

    /**
     * Builds a long-duration custom toast: white 22 sp text in the PanchariUniN asset font on a
     * bordered TableRow, centred horizontally and placed down from the top by anchorView's y
     * position in the window. The font is loaded from assets on every call. The toast is not
     * stored, so onPause does not cancel it.
     */
    public final void showTopToast(final String message) {

        final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/" + "PanchariUniN" + ".ttf");
        final Toast toast = new Toast(this);
        final TableRow row = new TableRow(this);
        row.setBackgroundResource(R.drawable.search_list_border);
        final TextView text = new TextView(this);
        text.setText(message);
        text.setIncludeFontPadding(false);

        if (Build.VERSION.SDK_INT < this.minTypefaceSdk)
            text.setTypeface(typeface, Typeface.BOLD);
        else
            text.setTypeface(typeface);

        text.setTextSize(22);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setPadding(5, 5, 5, 5);
        row.addView(text);

        // WRAP_CONTENT width with MATCH_PARENT height, plus 5 px side and 2 px vertical margins,
        // keeps the border close around the text.
        final TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        params.setMargins(5, 2, 5, 2);

        text.setLayoutParams(params);
        toast.setView(row);
        toast.setDuration(Toast.LENGTH_LONG);
        final int[] pos = new int[2];
        // pos[1] is the anchor's top within the window, used as the downward offset from the top
        // gravity.
        this.anchorView.getLocationInWindow(pos);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, pos[1]);
        toast.show();
    }

    @SuppressLint("NewApi")
    void loadDayData(final String selecteddate) {

        // Recording the date first lets onResume reload this same day after a pause, even if a
        // later step in this method throws.
        this.requestedDate = selecteddate;

        this.dateString = this.requestedDate;

        System.out.println("nwengdate:::;:" + selecteddate);

        final String param = selecteddate;

        final DataHelper dh = new DataHelper();

        // One DataHelper carries the date into every DayDataLoader query below, so all sections
        // describe the same day.
        dh.searchString = param;

        final Cursor data = DayDataLoader.getDayDetails(this, dh);

        try {
            // Only the first row of the day cursor is read, and only when it has one. An empty
            // cursor shows "No data found." and the header then uses the previous successful
            // load's values.
            data.moveToFirst();
            if (data.getCount() > 0) {
                this.engDate = data.getString(data.getColumnIndex("ENG_DATE")).trim();
                this.malDate = data.getString(data.getColumnIndex("MAL_DATE")).trim();
                this.shakaDate = data.getString(data.getColumnIndex("SHAKA_DATE")).trim();
                this.hijraDate = data.getString(data.getColumnIndex("HIJRA_DATE")).trim();
                this.specialHead = data.getString(data.getColumnIndex("SPECIAL_HEAD")).trim();
                SearchDateDayView.this.fontColor = data.getString(data.getColumnIndex("FONT_COLOR")).trim();
                this.malMonthName = data.getString(data.getColumnIndex("MAL_MONTH_NAME")).trim();
                this.malYear = data.getString(data.getColumnIndex("MAL_YEAR")).trim();
                this.shakaMonthName = data.getString(data.getColumnIndex("SHAKA_MONTH_NAME")).trim();
                this.shakaYear = data.getString(data.getColumnIndex("SHAKA_YEAR")).trim();
                this.hijraMonthName = data.getString(data.getColumnIndex("HIJRA_MONTH_NAME")).trim();
                this.hijraYear = data.getString(data.getColumnIndex("HIJRA_YEAR")).trim();
                engMonthName = data.getString(data.getColumnIndex("ENG_MONTH_NAME")).trim();
                engYear = data.getString(data.getColumnIndex("ENG_YEAR")).trim();
            } else {
                Toast.makeText(this, "No data found.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in every case, including after an exception.
            data.close();
        }

        System.out.println("eng_date : " + this.engDate + "mal_date : " + this.malDate);

        // The header row is emptied and a new dayview_child is added on every call, so repeated
        // loads do not stack copies; the findViewById calls below resolve inside this fresh child.
        final TableRow r = (TableRow) this.findViewById(R.id.relativeLayout2);
        r.removeAllViews();
        final View view = this.getLayoutInflater().inflate(
                R.layout.dayview_child,
                r,
                false);
        r.addView(view);



        final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/" + "PanchariUniN" + ".ttf");


        final TextView engdate = (TextView) this.findViewById(R.id.engdate);
        final TextView maldate = (TextView) this.findViewById(R.id.maldate);
        final TextView shaka = (TextView) this.findViewById(R.id.shaka);
        final TextView hijra = (TextView) this.findViewById(R.id.hijra);
        final TextView special = (TextView) this.findViewById(R.id.special);
        final ImageView leftbrandIcon = (ImageView) this.findViewById(R.id.leftbrandicon);
        final ImageView rightbrandIcon = (ImageView) this.findViewById(R.id.rightbrandicon);

        this.celebrityName = (TextView) this.findViewById(R.id.celebrityname);

        this.aboutCelebrity = (TextView) this.findViewById(R.id.aboutcelebrity);


        final TextView months_year = (TextView) this.findViewById(R.id.tv_mal_year_month);
        months_year.setText(this.malYear + " " + this.malMonthName);
        months_year.setTypeface(typeface);
        engdate.setText("" + this.engDate);

        // One instance serves maldate and every nakshatra and thidhi title below; the shaka-hijra
        // listener is likewise shared by tableRow5 and every vinazhika text.
        final MalDateToastClickListener malDateToastListener = new MalDateToastClickListener(SearchDateDayView.this);

        maldate.setOnClickListener(malDateToastListener);

        final TableRow detailView = (TableRow) this.findViewById(R.id.tableRow5);

        final ShakaHijraToastClickListener shakaHijraToastListener = new ShakaHijraToastClickListener(SearchDateDayView.this);

        detailView.setOnClickListener(shakaHijraToastListener);

        this.helpButton = (ImageButton) this.findViewById(R.id.helpshow_but);
        this.helpButton.setVisibility(View.VISIBLE);
        this.helpButton.setOnClickListener(new SearchHelpClickListener(SearchDateDayView.this));

        // The argument is parsed again to set month and year. If it fails to parse, cal keeps the
        // current time, so month and year become today's.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        try {
            cal.setTime(dateFormatter.parse(selecteddate));
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        this.month = cal.get(Calendar.MONTH);
        this.year = cal.get(Calendar.YEAR);

        // The first branch wins: a row marked "RED" or any Sunday gives a red date and black
        // special text, even when the row says "STROKE". "STROKE" on another weekday applies
        // strokestyle. Any other value leaves the date's layout colour and colours special text
        // #ad0000.
        if (this.fontColor.equals("RED")
                || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            engdate.setTextColor(Color.RED);
            special.setTextColor(Color.BLACK);
        } else if (this.fontColor.equals("STROKE")) {
            engdate.setTextAppearance(this.getApplicationContext(),
                    R.style.strokestyle);
            special.setTextColor(Color.BLACK);
        } else {
            System.out.println("No style");
            special.setTextColor(Color.parseColor("#ad0000"));
        }

        maldate.setText("" + this.malDate);
        shaka.setText("" + this.shakaDate);
        hijra.setText("" + this.hijraDate);
        TextView monthyear = (TextView) findViewById(R.id.month_year);
        TextView daynme = (TextView) findViewById(R.id.daynme);
        // weekdayName comes from the cursor set by initDate, nextDay or previousDay, not from the
        // argument of this call.
        daynme.setText(this.weekdayName);
        monthyear.setText(this.engMonthName + " " + this.engYear);
        daynme.setTypeface(typeface);
        monthyear.setTypeface(typeface);
        // Every comma in the special heading becomes a line break, so "A,B" shows as two lines.
        this.specialHead = this.specialHead.replaceAll(",", "\n");

        special.setText(this.specialHead);

        special.setTypeface(typeface);
        // Making the text background transparent
        special.setBackgroundColor(this.getResources().getColor(
                android.R.color.transparent));


        // A null list skips its loop. Nakshatra rows come first, then thidhi rows, both inflated
        // from nakshatra_thidhi_child into the same nalukal table.
        final ArrayList nalukalList = DayDataLoader.getNakshatraList(this, dh);
        final ArrayList nhList = DayDataLoader.getThidhiList(this, dh);

        final TableLayout nalukalLayout = (TableLayout) this.findViewById(R.id.nalukal);
        if (nalukalList != null) {
            for (int j = 0; j < nalukalList.size(); j++) {
                final NakshatraEntry data2 = (NakshatraEntry) nalukalList.get(j);
                final View child2 = this.getLayoutInflater().inflate(
                        R.layout.nakshatra_thidhi_child,
                        nalukalLayout,
                        false);
                final TextView nal_tit = (TextView) child2
                        .findViewById(R.id.naal_thidhi_title);
                final TextView nal_vin = (TextView) child2
                        .findViewById(R.id.na_vinazhika);


                nal_tit.setTypeface(typeface);
                nal_tit.getPaint().setAntiAlias(true);
                // Concatenating with "" turns the name into a String; a null name shows as the
                // text "null".
                nal_tit.setText("" + data2.getName());

                nal_vin.getPaint().setAntiAlias(true);
                nal_vin.setText(data2.getVinazhika() + "");
                nal_tit.setOnClickListener(malDateToastListener);
                nal_vin.setOnClickListener(shakaHijraToastListener);
                nalukalLayout.addView(child2);

            }
        }

        if (nhList != null) {
            for (int j = 0; j < nhList.size(); j++) {
                final ThidhiEntry data2 = (ThidhiEntry) nhList.get(j);
                final View child2 = this.getLayoutInflater().inflate(
                        R.layout.nakshatra_thidhi_child,
                        nalukalLayout,
                        false);

                final TextView nh_tit = (TextView) child2
                        .findViewById(R.id.naal_thidhi_title);
                final TextView nh_vin = (TextView) child2
                        .findViewById(R.id.na_vinazhika);
                nh_tit.setTypeface(typeface);
                nh_tit.getPaint().setAntiAlias(true);
                nh_tit.setText("" + data2.getName());

                nh_vin.getPaint().setAntiAlias(true);

                nh_vin.setText(data2.getVinazhika() + "");
                nh_tit.setOnClickListener(malDateToastListener);
                nh_vin.setOnClickListener(shakaHijraToastListener);
                nalukalLayout.addView(child2);

            }
        }


        final long afterNH = System.currentTimeMillis();

        // Stored in the field so showTopToast can place its toast at this view's position.
        this.anchorView = (TextView) this.findViewById(R.id.mal_dtl);

        final TextView shak_dtl = (TextView) this.findViewById(R.id.shak_dtl);
        final TextView hij_dtl = (TextView) this.findViewById(R.id.hij_dtl);

        this.anchorView.setTypeface(typeface);
        shak_dtl.setTypeface(typeface);
        hij_dtl.setTypeface(typeface);

        // Shown immediately, not posted, only on the first load and only when no help overlay is
        // pending; later loads come from nextDay and previousDay, which post their own summary
        // toasts. Each line is date, month name and year, in MAL, SHAKA and HIJRA order.
        if (this.firstLoad && !this.welcomeToastPending) {
            this.summaryToast(0, this.malDate + " " + this.malMonthName + " " + this.malYear + "\n" + this.shakaDate + " " + this.shakaMonthName + " " + this.shakaYear + "\n" + this.hijraDate + " " + this.hijraMonthName + " " + this.hijraYear).run();
        }

        // The pending welcome flag is consumed by one load, whether or not this load was the
        // first.
        if (this.welcomeToastPending)
            this.welcomeToastPending = false;

        // From here on onStart will reload the layout on each start, and this method will not show
        // the summary toast again.
        this.firstLoad = false;
        this.dayDetailsTable = (TableLayout) this.findViewById(R.id.day_details);
        this.dayDetailsTable.removeAllViews();

        final TypedValue outValue = new TypedValue();
        // resolveAttribute with resolveRefs true fills outValue with the attribute's target; the
        // drawable lookups need attributes that point at resources, while the colour attributes
        // below are read from the data field.
        this.getTheme().resolveAttribute(R.attr.textTitleBarBG, outValue, true);
        final Drawable titleBars = this.getResources().getDrawable(
                outValue.resourceId);

        final TypedValue outValue1 = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.textTitleBarBGwithAdd, outValue1, true);
        final Drawable titleBarwitbadd = this.getResources()
                .getDrawable(outValue1.resourceId);

        final TypedValue outValue2 = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.addButton, outValue2, true);
        final Drawable addButton = this.getResources().getDrawable(
                outValue2.resourceId);

        final TypedValue outValue3 = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.addButtonBGImage, outValue3, true);
        final Drawable addARBG = this.getResources().getDrawable(
                outValue3.resourceId);

        final TypedValue outValue4 = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, outValue4, true);
        this.normalTextColor = outValue4.data;
        final TypedValue outValue5 = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.noteTitle, outValue5, true);
        final TypedValue outValue6 = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.noteDesc, outValue6, true);
        final TypedValue outValue7 = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.noteBox, outValue7, true);
        this.noteDescColor = outValue6.data;
        this.noteTitleColor = outValue5.data;
        this.noteBoxColor = outValue7.data;
        final TypedValue outValue8 = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.raahuguliInfoBG, outValue8, true);
        this.raahuBgColor = outValue8.data;
        final TypedValue outValue9 = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.shadedTextColor, outValue9, true);
        this.shadedTextColor = outValue9.data;
        // Expected keys are "RAAHU_TIME" and "GULI_TIME"; a null map skips the whole section.
        final HashMap mutationData = DayDataLoader.getRaahuGuliTimes(this, dh);

        final long aftermutationbox = System.currentTimeMillis();
        if (mutationData != null) {

            // The section is three rows: a heading on the title bar drawable, the raahu_guli_child
            // times, and an explanatory note in shadedTextColor on raahuBgColor.
            final TableRow row = new TableRow(this);
            final TableRow row1 = new TableRow(this);
            final TextView col = new TextView(this);
            row.setGravity(Gravity.LEFT);
            // setBackgroundDrawable covers API levels below 16, where setBackground is missing;
            // the same split recurs for each section heading below.
            if (Build.VERSION.SDK_INT < 16) {

                row.setBackgroundDrawable(titleBars);
            } else {
                row.setBackground(titleBars);
            }

            row.setLayoutParams(new TableLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            final TableRow.LayoutParams rowlayoutParams = new TableRow.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // The heading size follows fontSize: "large", "medium", and every other value small.
            // setTextColor comes after setTextAppearance because a style that sets a text colour
            // would otherwise replace the theme colour.
            if (this.fontSize.equals("large")) {
                col.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large_head);
            } else if (this.fontSize.equals("medium")) {
                col.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium_head);

            } else {
                col.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small_head);
            }
            rowlayoutParams.setMargins(5, 0, 0, 0);
            col.setLayoutParams(rowlayoutParams);
            col.setTextColor(this.normalTextColor);
            col.setGravity(Gravity.LEFT);
            col.setText("\u0d30\u0d3e\u0d39\u0d41 - \u0d17\u0d41\u0d33\u0d3f\u0d15\u0d7b \u0d15\u0d3e\u0d32\u0d19\u0d4d\u0d19\u0d7e ");
            col.setTypeface(typeface);
            row.addView(col);

            final View child3 = this.getLayoutInflater().inflate(
                    R.layout.raahu_guli_child, null);
            final TextView raahu = (TextView) child3.findViewById(R.id.raahu);
            final TextView guli = (TextView) child3.findViewById(R.id.guli);
            final TextView raahu_utc = (TextView) child3
                    .findViewById(R.id.raahu_time);
            final TextView guli_utc = (TextView) child3.findViewById(R.id.guli_time);

            if (this.fontSize.equals("large")) {
                raahu.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large);
                guli.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large);
                raahu_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large);
                guli_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large);
            } else if (this.fontSize.equals("medium")) {
                raahu.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium);
                guli.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium);
                raahu_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                guli_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
            } else {
                raahu.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small);
                guli.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small);
                raahu_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                guli_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
            }

            raahu.setTextColor(this.normalTextColor);
            guli.setTextColor(this.normalTextColor);
            raahu_utc.setTextColor(this.normalTextColor);
            guli_utc.setTextColor(this.normalTextColor);

            raahu.setTypeface(typeface);
            guli.setTypeface(typeface);
            // A missing key yields null, which TextView shows as empty text.
            raahu_utc.setText((CharSequence) mutationData.get("RAAHU_TIME"));
            guli_utc.setText((CharSequence) mutationData.get("GULI_TIME"));
            row1.addView(child3);

            final TableRow row3 = new TableRow(this);
            row3.setBackgroundColor(this.raahuBgColor);
            final TextView info_title = new TextView(this);

            if (this.fontSize.equals("large")) {
                info_title.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_small_large);
            } else if (this.fontSize.equals("medium")) {
                info_title.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_small_medium);
            } else {
                info_title.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_small_small);
            }
            info_title
                    .setText("\u0d09\u0d26\u0d2f\u0d02 \u0d06\u0d31\u0d41 \u0d2e\u0d23\u0d3f\u0d15\u0d4d\u0d15\u0d4d  \u0d0e\u0d28\u0d4d\u0d28 \u0d05\u0d1f\u0d3f\u0d38\u0d4d\u0d25\u0d3e\u0d28\u0d24\u0d4d\u0d24\u0d3f\u0d32\u0d3e\u0d23\u0d4d \n\u0d30\u0d3e\u0d39\u0d41\u0d15\u0d3e\u0d32 , \u0d17\u0d41\u0d33\u0d3f\u0d15\u0d15\u0d3e\u0d32 \u0d38\u0d2e\u0d2f\u0d02 \u0d28\u0d7d\u0d15\u0d3f\u0d2f\u0d3f\u0d1f\u0d4d\u0d1f\u0d41\u0d33\u0d4d\u0d33\u0d24\u0d4d .\u0d09\u0d26\u0d2f\u0d38\u0d2e\u0d2f\u0d24\u0d4d\u0d24\u0d3f\u0d32\u0d46  \u0d35\u0d4d\u0d2f\u0d24\u0d4d\u0d2f\u0d3e\u0d38\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d28\u0d41\u0d38\u0d30\u0d3f\u0d1a\u0d4d\u0d1a\u0d41 \u0d30\u0d3e\u0d39\u0d41\u0d15\u0d3e\u0d32 , \u0d17\u0d41\u0d33\u0d3f\u0d15\u0d15\u0d3e\u0d32 \u0d38\u0d2e\u0d2f\u0d02 \u0d15\u0d23\u0d15\u0d4d\u0d15\u0d3e\u0d15\u0d4d\u0d15\u0d23\u0d02");
            info_title.setTypeface(typeface);
            final TableRow.LayoutParams infotitlelayoutParams = new TableRow.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            info_title.setLayoutParams(infotitlelayoutParams);
            info_title.getPaint().setAntiAlias(true);
            info_title.setTextColor(this.shadedTextColor);
            info_title.setGravity(Gravity.LEFT);
            // A 3 px bottom margin separates the note row from the next section.
            final TableLayout.LayoutParams rowlayoutParams3 = new TableLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            rowlayoutParams3.setMargins(0, 0, 0, 3);
            row3.setLayoutParams(rowlayoutParams3);

            final TableRow.LayoutParams infotitlelp2 = new TableRow.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            infotitlelp2.setMargins(5, 0, 3, 0);
            // This second set of parameters, with 5 px left and 3 px right margins, replaces the
            // ones set a few lines above.
            info_title.setLayoutParams(infotitlelp2);
            row3.addView(info_title);
            // The three rows are added together and in this order, so the heading never appears
            // without its times.
            this.dayDetailsTable.addView(row);
            this.dayDetailsTable.addView(row1);
            this.dayDetailsTable.addView(row3);

        }

        final long Muhoor_Start = System.currentTimeMillis();


        // A null cursor skips the muhoortham section. Rows are grouped by TYPE_NAME into
        // muhoorthamData, mapping type name to time text.
        final Cursor data1 = DayDataLoader.getMuhoorthams(this, dh);
        HashMap<String, String> muhoorthamData = null;

        if (data1 != null) {
            try {
                data1.moveToFirst();
                if (data1.getCount() > 0) {
                    String muh_name = "";
                    String tmp = "";
                    String muh_time = "";
                    String typnme = "";
                    muhoorthamData = new HashMap<String, String>();

                    // Rows (A, 6:00, 7:00), (A, 9:00, empty) and (B, 10:00, 11:00) become "A "
                    // mapped to "6:00 - 7:00\n9:00" and "B " mapped to "10:00 - 11:00". A group is
                    // stored when a new type begins, and the last row stores its own group. Keys
                    // keep the trailing space added here, and a type that reappears after another
                    // type replaces its earlier entry.
                    do {
                        typnme = data1.getString(data1.getColumnIndex("TYPE_NAME"))
                                .trim() + " ";

                        // FROM_TIME is used untrimmed; only TO_TIME is trimmed, and an empty
                        // TO_TIME leaves the start time on its own.
                        muh_time = data1.getString(data1.getColumnIndex("FROM_TIME"));
                        final String totime = data1.getString(
                                data1.getColumnIndex("TO_TIME")).trim();

                        System.out.println(totime);
                        if (totime != null && !totime.equals("")) {
                            muh_time = muh_time + " - " + totime;
                        }
                        System.out.println("datas::::muh_name::0:" + typnme + " muh_time" + muh_time);


                        // Consecutive rows of the same type are merged into one entry
                        if (muh_name.equals(typnme)) {
                            muh_time = tmp + "\n" + muh_time;
                            System.out.println("MUH_NAME EQUALS");
                        } else {
                            if (tmp != null && !tmp.equals("")) {

                                System.out.println("INSERTING muh_name::0:" + muh_name
                                        + " timeval" + tmp);

                                muhoorthamData.put(muh_name, tmp);
                            }

                        }
                        if (data1.isLast()) {
                            System.out.println("INSERTING typnme::0:" + typnme
                                    + " timeval" + muh_time);
                            muhoorthamData.put(typnme, muh_time);

                        }

                        muh_name = typnme;
                        tmp = muh_time;

                    } while (data1.moveToNext());
                } else {
                    Toast.makeText(this, "No data found.", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                data1.close();
            }
        }

        // The heading and rows are added only when the cursor had rows, which is also when
        // muhoorthamData was created.
        if ((data1 != null) && (data1.getCount() > 0)) {
            final TableRow row = new TableRow(this);
            final TextView col = new TextView(this);
            if (this.fontSize.equals("large")) {
                col.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large_head);

            } else if (this.fontSize.equals("medium")) {
                col.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium_head);

            } else {
                col.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small_head);
            }

            final TableLayout innerTable = new TableLayout(this);
            row.setGravity(Gravity.LEFT);

            if (Build.VERSION.SDK_INT < 16) {

                row.setBackgroundDrawable(titleBars);
            } else {
                row.setBackground(titleBars);
            }
            row.setLayoutParams(new TableLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            final TableRow.LayoutParams rowlayoutParams = new TableRow.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            rowlayoutParams.setMargins(5, 0, 0, 0);
            col.setLayoutParams(rowlayoutParams);
            col.setTextColor(this.normalTextColor);
            col.setGravity(Gravity.LEFT);
            col.setText("\u0d2e\u0d41\u0d39\u0d42\u0d7c\u0d24\u0d4d\u0d24\u0d19\u0d4d\u0d19\u0d7e");
            col.setTypeface(typeface);

            row.addView(col);

            this.dayDetailsTable.addView(row);

            for (final Map.Entry<String, String> entry : muhoorthamData.entrySet()) {
                System.out.println(entry.getKey() + "/" + entry.getValue());
            }
            // for inserting muhoor name with times

            for (final Map.Entry<String, String> entry : muhoorthamData.entrySet()) {
                final TableRow row2 = new TableRow(this);
                final TextView col1 = new TextView(this);
                final TextView col2 = new TextView(this);

                // On "large" the time column uses the medium English style, the same as "medium";
                // only the name column grows.
                if (this.fontSize.equals("large")) {
                    col1.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_mal_normal_large);
                    col2.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_eng_normal_medium);

                } else if (this.fontSize.equals("medium")) {
                    col1.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_mal_normal_medium);
                    col2.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_eng_normal_medium);
                } else {
                    col1.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_mal_normal_small);
                    col2.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_eng_normal_small);
                }

                col1.setText(entry.getKey());
                col1.setTypeface(typeface);

                final TableRow.LayoutParams entryLayoutParams = new TableRow.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                col1.setLayoutParams(entryLayoutParams);
                col1.setPadding(5, 0, 0, 0);
                col1.setTextColor(this.normalTextColor);
                col2.setText(entry.getValue());
                col2.setTextColor(this.normalTextColor);

                final TableRow.LayoutParams rowlayoutParams1 = new TableRow.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                col2.setLayoutParams(rowlayoutParams1);
                row2.setWeightSum(1);

                row2.addView(col1);
                row2.addView(col2);

                innerTable.addView(row2);

            }

            this.dayDetailsTable.addView(innerTable);
        }

        final long timeMuhoor1 = System.currentTimeMillis();
        System.out.println("MUHOORTHAMbox timer:::44444444444:::::::::::"
                + (timeMuhoor1 - Muhoor_Start));

        // Expected keys are "suhar", "azhar", "magrib", "ishag", "subhahi" and "udhayam"; a
        // missing key leaves that time empty and a null map skips the section.
        final HashMap namaskaramData = DayDataLoader.getNamaskaramTimes(this, dh);
        if (namaskaramData != null) {

            final TableRow row = new TableRow(this);
            final TableRow row1 = new TableRow(this);
            final TextView col = new TextView(this);
            if (this.fontSize.equals("large")) {
                col.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large_head);

            } else if (this.fontSize.equals("medium")) {
                col.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium_head);

            } else {
                col.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small_head);
            }
            row.setGravity(Gravity.LEFT);
            if (Build.VERSION.SDK_INT < 16) {

                row.setBackgroundDrawable(titleBars);
            } else {
                row.setBackground(titleBars);
            }
            row.setLayoutParams(new TableLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            final TableRow.LayoutParams rowlayoutParams = new TableRow.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            rowlayoutParams.setMargins(5, 0, 0, 0);
            col.setLayoutParams(rowlayoutParams);
            col.setTextColor(this.normalTextColor);
            col.setGravity(Gravity.LEFT);
            col.setText("\u0d28\u0d2e\u0d38\u0d4d\u200c\u0d15\u0d3e\u0d30\u0d38\u0d2e\u0d2f\u0d19\u0d4d\u0d19\u0d7e ");
            col.setTypeface(typeface);
            row.addView(col);

            final View child3 = this.getLayoutInflater().inflate(
                    R.layout.namaskaram_child, null);

            final TextView suhar = (TextView) child3.findViewById(R.id.suhur);
            final TextView azhar = (TextView) child3.findViewById(R.id.asar);
            final TextView magrib = (TextView) child3.findViewById(R.id.magrib);
            final TextView ishag = (TextView) child3.findViewById(R.id.ishah);
            final TextView subahi = (TextView) child3.findViewById(R.id.subhi);
            final TextView udhayam = (TextView) child3.findViewById(R.id.udayam);
            final TextView suhar_utc = (TextView) child3
                    .findViewById(R.id.suhur_time);
            final TextView azhar_utc = (TextView) child3.findViewById(R.id.asar_time);
            final TextView magrib_utc = (TextView) child3
                    .findViewById(R.id.magrib_time);
            final TextView ishah_utc = (TextView) child3
                    .findViewById(R.id.ishah_time);
            final TextView subhi_utc = (TextView) child3
                    .findViewById(R.id.subhi_time);
            final TextView udayam_utc = (TextView) child3
                    .findViewById(R.id.udayam_time);

            // On "large" the names take the large Malayalam style while every time column stays at
            // the medium English style.
            if (this.fontSize.equals("large")) {
                suhar.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large);
                suhar_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                azhar.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large);
                azhar_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                magrib.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large);
                magrib_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                ishag.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large);
                ishah_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                subahi.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large);
                subhi_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                udhayam.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large);
                udayam_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);

            } else if (this.fontSize.equals("medium")) {
                suhar.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium);
                suhar_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                azhar.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium);
                azhar_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                magrib.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium);
                magrib_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                ishag.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium);
                ishah_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                subahi.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium);
                subhi_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                udhayam.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium);
                udayam_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);

            } else {
                suhar.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small);
                suhar_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                azhar.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small);
                azhar_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                magrib.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small);
                magrib_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                ishag.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small);
                ishah_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                subahi.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small);
                subhi_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                udhayam.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small);
                udayam_utc.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);

            }
            suhar.setTextColor(this.normalTextColor);
            suhar_utc.setTextColor(this.normalTextColor);
            azhar.setTextColor(this.normalTextColor);
            azhar_utc.setTextColor(this.normalTextColor);
            magrib.setTextColor(this.normalTextColor);
            magrib_utc.setTextColor(this.normalTextColor);
            ishag.setTextColor(this.normalTextColor);
            ishah_utc.setTextColor(this.normalTextColor);
            subahi.setTextColor(this.normalTextColor);
            subhi_utc.setTextColor(this.normalTextColor);
            udhayam.setTextColor(this.normalTextColor);
            udayam_utc.setTextColor(this.normalTextColor);

            suhar.setTypeface(typeface);
            azhar.setTypeface(typeface);
            magrib.setTypeface(typeface);
            ishag.setTypeface(typeface);
            subahi.setTypeface(typeface);
            udhayam.setTypeface(typeface);
            suhar_utc.setText((CharSequence) namaskaramData.get("suhar"));
            azhar_utc.setText((CharSequence) namaskaramData.get("azhar"));
            magrib_utc.setText((CharSequence) namaskaramData.get("magrib"));
            ishah_utc.setText((CharSequence) namaskaramData.get("ishag"));
            subhi_utc.setText((CharSequence) namaskaramData.get("subhahi"));
            udayam_utc.setText((CharSequence) namaskaramData.get("udhayam"));

            row1.addView(child3);

            this.dayDetailsTable.addView(row);
            this.dayDetailsTable.addView(row1);

        }

        final long timeNamaskaram = System.currentTimeMillis();
        System.out.println("NAMASKARAMbox timer:::444444444:::::::::::"
                + (timeNamaskaram - timeMuhoor1));

        // A null array skips the section; an empty array still adds the heading with an empty
        // nested table.
        final String[] visheshamArray = DayDataLoader.getVisheshangal(this, dh);
        if (visheshamArray != null) {
            final TableRow rowVisheshas = new TableRow(this);
            final TableRow rowVisheshasMain = new TableRow(this);
            final TextView colVisheshas = new TextView(this);
            final TableLayout nesttedTblVisesha = new TableLayout(this);
            if (this.fontSize.equals("large")) {
                colVisheshas.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large_head);

            } else if (this.fontSize.equals("medium")) {
                colVisheshas.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium_head);

            } else {
                colVisheshas.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small_head);
            }
            rowVisheshas.setGravity(Gravity.LEFT);

            // One row per entry, each a marker column and a text column. For three entries the
            // bottom margins are 5, 5 and 11 px, so the last entry leaves more space before the
            // next section.
            for (int t = 0; t < visheshamArray.length; t++) {

                final TableRow rowTest = new TableRow(this);
                final TextView coldot = new TextView(this);
                final TextView colVssha = new TextView(this);

                if (this.fontSize.equals("large")) {
                    coldot.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_mal_normal_large);
                    colVssha.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_mal_normal_large);
                } else if (this.fontSize.equals("medium")) {
                    coldot.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_mal_normal_medium);
                    colVssha.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_mal_normal_medium);
                } else {
                    coldot.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_mal_normal_small);
                    colVssha.setTextAppearance(this.getApplicationContext(),
                            R.style.txt_mal_normal_small);
                }
                coldot.setTextColor(this.normalTextColor);
                coldot.setText("\u25e6 ");
                final TableRow.LayoutParams rowlayoutParams3 = new TableRow.LayoutParams();
                // Top gravity keeps the marker level with the first line when an entry wraps to
                // several lines.
                rowlayoutParams3.gravity = Gravity.TOP;

                coldot.setLayoutParams(rowlayoutParams3);
                coldot.setPadding(5, 0, 0, 0);

                colVssha.setText(visheshamArray[t] + "");
                colVssha.setTypeface(typeface);

                colVssha.getPaint().setAntiAlias(true);
                colVssha.setTextColor(this.normalTextColor);

                // Weight 1 lets the text column take the remaining width of the row, so long
                // entries wrap instead of widening the table.
                final TableRow.LayoutParams rowlayoutParams = new TableRow.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        (float) 1);

                if (t == visheshamArray.length - 1) {
                    rowlayoutParams.setMargins(0, 0, 0, 11);
                } else {
                    rowlayoutParams.setMargins(0, 0, 0, 5);
                }
                colVssha.setLayoutParams(rowlayoutParams);
                colVssha.setPadding(0, 0, 0, 3);
                rowTest.addView(coldot);
                rowTest.addView(colVssha);

                rowTest.setLayoutParams(new TableLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        (float) 1));

                nesttedTblVisesha.addView(rowTest);

            }

            if (Build.VERSION.SDK_INT < 16) {

                rowVisheshas.setBackgroundDrawable(titleBars);
            } else {
                rowVisheshas.setBackground(titleBars);
            }
            rowVisheshas.setLayoutParams(new TableLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

            final TableRow.LayoutParams rowlayoutParams = new TableRow.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

            rowlayoutParams.setMargins(5, 0, 0, 0);
            colVisheshas.setLayoutParams(rowlayoutParams);
            colVisheshas.setTextColor(this.normalTextColor);
            colVisheshas.setGravity(Gravity.LEFT);
            colVisheshas.setText("\u0d35\u0d3f\u0d36\u0d47\u0d37\u0d19\u0d4d\u0d19\u0d7e");
            colVisheshas.setTypeface(typeface);
            rowVisheshas.addView(colVisheshas);

            final TableRow.LayoutParams paramsVisheish = new TableRow.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            paramsVisheish.setMargins(0, 0, 10, 2);
            nesttedTblVisesha.setLayoutParams(paramsVisheish);
            rowVisheshasMain.addView(nesttedTblVisesha);
            // The nested table sits in a MATCH_PARENT row with 5 px side margins, indented under
            // the heading.
            final TableRow.LayoutParams paramsmain = new TableRow.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    (float) 1);
            paramsmain.setMargins(5, 0, 5, 0);
            rowVisheshasMain.setLayoutParams(paramsmain);
            this.dayDetailsTable.addView(rowVisheshas);
            this.dayDetailsTable.addView(rowVisheshasMain);

        }

        final long timeVisesham = System.currentTimeMillis();
        System.out.println("VISHESHAMbox timer:::55555555555:::::::::::"
                + (timeVisesham - timeNamaskaram));

        // Expected keys pair three places with "udhayam" and "asthahayam"; a null map skips the
        // section.
        final HashMap uthaiData = DayDataLoader.getUdayasthamayam(this, dh);
        if (uthaiData != null) {
            final TableRow row = new TableRow(this);
            final TableRow row1 = new TableRow(this);
            final TextView col1 = new TextView(this);

            if (this.fontSize.equals("large")) {
                col1.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_large_head);
            } else if (this.fontSize.equals("medium")) {
                col1.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_medium_head);
            } else {
                col1.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_mal_normal_small_head);
            }

            row.setGravity(Gravity.LEFT);
            if (Build.VERSION.SDK_INT < 16) {

                row.setBackgroundDrawable(titleBars);
            } else {
                row.setBackground(titleBars);
            }
            // A 2 px top margin separates this heading from the section above.
            final TableLayout.LayoutParams rowLayout = new TableLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            rowLayout.setMargins(0, 2, 0, 0);

            row.setLayoutParams(rowLayout);
            final TableRow.LayoutParams rowlayoutParams = new TableRow.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            rowlayoutParams.setMargins(5, 0, 0, 0);
            col1.setLayoutParams(rowlayoutParams);
            col1.setTextColor(this.normalTextColor);
            col1.setGravity(Gravity.LEFT);
            col1.setText("\u0d09\u0d26\u0d2f\u0d3e\u0d38\u0d4d\u0d24\u0d2e\u0d2f\u0d19\u0d4d\u0d19\u0d7e");
            col1.setTypeface(typeface);
            row.addView(col1);

            this.dayDetailsTable.addView(row);

            final TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

            row1.setLayoutParams(layoutParams);
            final RelativeLayout r1 = new RelativeLayout(this);

            row1.addView(r1);
            // Inflated against the header row r only to build layout parameters (attachToRoot is
            // false), then placed inside a RelativeLayout in row1.
            final View child3 = this.getLayoutInflater().inflate(
                    R.layout.udayasthamayam_child, r,
                    false);
            r1.addView(child3);
            r1.setLayoutParams(new TableRow.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            final TextView UdhyaamHead = (TextView) child3
                    .findViewById(R.id.udayam_head);
            final TextView AsthamayamHead = (TextView) child3
                    .findViewById(R.id.asthamayam_head);
            final TextView tvA_thiru = (TextView) child3
                    .findViewById(R.id.a_thiru_head);
            final TextView tvA_kochi = (TextView) child3
                    .findViewById(R.id.a_kochin_head);
            final TextView tvA_kozhi = (TextView) child3
                    .findViewById(R.id.a_kozhi_head);
            final TextView tvU_Thiru = (TextView) child3
                    .findViewById(R.id.u_thiru_head);
            final TextView tvU_Kochi = (TextView) child3
                    .findViewById(R.id.u_kochin_head);
            final TextView tvU_Kozhi = (TextView) child3
                    .findViewById(R.id.u_kozhi_head);

            if (this.fontSize.equals("large")) {
                UdhyaamHead.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large_head);
                AsthamayamHead.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large_head);
            } else if (this.fontSize.equals("medium")) {
                UdhyaamHead.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium_head);
                AsthamayamHead.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium_head);
            } else {
                UdhyaamHead.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small_head);
                AsthamayamHead.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small_head);
            }
            UdhyaamHead.setTextColor(this.normalTextColor);
            AsthamayamHead.setTextColor(this.normalTextColor);

            UdhyaamHead.setTypeface(typeface);
            AsthamayamHead.setTypeface(typeface);
            // The six place labels use a fixed 18 sp size that does not follow fontSize; only the
            // headings and times do.
            tvA_thiru.setTypeface(typeface);
            tvA_thiru.setTextSize(18);
            tvA_kochi.setTypeface(typeface);
            tvA_kochi.setTextSize(18);
            tvA_kozhi.setTypeface(typeface);
            tvA_kozhi.setTextSize(18);
            tvU_Thiru.setTypeface(typeface);
            tvU_Thiru.setTextSize(18);
            tvU_Kochi.setTypeface(typeface);
            tvU_Kochi.setTextSize(18);
            tvU_Kozhi.setTypeface(typeface);
            tvU_Kozhi.setTextSize(18);
            final TextView tvA_Thiru_Time = (TextView) child3
                    .findViewById(R.id.a_thiru_time);
            final TextView tvA_Kochi_Time = (TextView) child3
                    .findViewById(R.id.a_kochin_time);
            final TextView tvA_Kozhi_Time = (TextView) child3
                    .findViewById(R.id.a_kozhi_time);
            final TextView tvU_Thiru_Time = (TextView) child3
                    .findViewById(R.id.u_thiru_time);
            final TextView tvU_Kochi_Time = (TextView) child3
                    .findViewById(R.id.u_kochin_time);
            final TextView tvU_Kozhi_Time = (TextView) child3
                    .findViewById(R.id.u_kozhi_time);

            if (this.fontSize.equals("large")) {
                tvA_Thiru_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large);
                tvA_Kochi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large);
                tvA_Kozhi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large);
                tvU_Thiru_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large);
                tvU_Kochi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large);
                tvU_Kozhi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_large);

            } else if (this.fontSize.equals("medium")) {
                tvA_Thiru_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                tvA_Kochi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                tvA_Kozhi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                tvU_Thiru_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                tvU_Kochi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
                tvU_Kozhi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_medium);
            } else {
                tvA_Thiru_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                tvA_Kochi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                tvA_Kozhi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                tvU_Thiru_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                tvU_Kochi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
                tvU_Kozhi_Time.setTextAppearance(this.getApplicationContext(),
                        R.style.txt_eng_normal_small);
            }

            tvA_Thiru_Time.setTextColor(this.normalTextColor);
            tvA_Kochi_Time.setTextColor(this.normalTextColor);
            tvA_Kozhi_Time.setTextColor(this.normalTextColor);
            tvU_Thiru_Time.setTextColor(this.normalTextColor);
            tvU_Kochi_Time.setTextColor(this.normalTextColor);
            tvU_Kozhi_Time.setTextColor(this.normalTextColor);

            // The udhayam keys fill the U_ views and the asthahayam keys the A_ views.
            tvU_Thiru_Time.setText((CharSequence) uthaiData.get("thiru_udhayam"));
            tvU_Kochi_Time.setText((CharSequence) uthaiData.get("kochi_udhayam"));
            tvU_Kozhi_Time.setText((CharSequence) uthaiData.get("kozhi_udhayam"));
            tvA_Thiru_Time.setText((CharSequence) uthaiData.get("thiru_asthahayam"));
            tvA_Kochi_Time.setText((CharSequence) uthaiData.get("kochi_asthahayam"));
            tvA_Kozhi_Time.setText((CharSequence) uthaiData.get("kozhi_asthahayam"));
            final long final_time = System.currentTimeMillis() - timeVisesham;
            System.out.println("UDHAYASTHAMAYAMbox timer:::6666666666:::::::::::"
                    + final_time);




            this.dayDetailsTable.addView(row1);

        }


        final ImageView eventView = (ImageView) findViewById(R.id.eventView);
        // Cleared first, so a failed lookup leaves events null and the icon invisible.
        events = null;
        try {
            // engDate must be a plain day number; month is the 0-based field and year the field
            // set above from the loaded date. If the call throws, a toast is shown and the activity finishes.
            events = AttendeeUtils.getEvents(this.context, Integer.parseInt(this.engDate), this.month, this.year);
        } catch(Exception ex) {
            // finish() only schedules the close; the method carries on and sets the icon
            // visibility below.
            Toast.makeText(this.context, "Invalid Entry", Toast.LENGTH_SHORT).show();
            finish();
        }
        // INVISIBLE keeps the icon's space in the layout, so the header does not shift between
        // days with and without events.
        if (events != null && events.size() > 0)
            eventView.setVisibility(View.VISIBLE);
        else
            eventView.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();

        AppConfig.currentPageName = "DAY_PAGE";
        fullScreenShown = false;
        // A shake opens the full-screen slider (onSensorChanged); onPause stops listening.
        ((SensorManager) this.getSystemService(Context.SENSOR_SERVICE)).registerListener(this,
                SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);
        AppConfig.currentIndex = 0;

        pager = (ViewPager) this.findViewById(R.id.pager);
        pager.setOnTouchListener(new SearchPagerTouchListener(SearchDateDayView.this));

        pageIndicator = (CirclePageIndicator) this.findViewById(R.id.indicator);

        pagerAdapter = new MonthImagePagerAdapter(this);
        AppConfig.currentIndex = 0;
        // Loads with whatever selectedMonth holds at this point; the images are loaded again at
        // the end of this method once selectedMonth has been recomputed from the cursor.
        pagerAdapter.loadMonthImages(AppConfig.selectedMonth);
        pager.setAdapter(pagerAdapter);
        updateCelebrity();
        this.density = this.getResources().getDisplayMetrics().density;
        // With density 3.0 the indicator dots get a 15 px radius and a 3 px stroke.
        pageIndicator.setRadius(this.density * 5.0f);
        pageIndicator.setPageColor(this.getResources().getColor(R.color.orange));
        pageIndicator.setFillColor(this.getResources().getColor(android.R.color.white));
        pageIndicator.setStrokeColor(this.getResources().getColor(R.color.bg_grey));
        pageIndicator.setStrokeWidth(this.density * 1.0f);
        // A resume without a stop keeps the same pager; the listeners the last resume added go first.
        pager.clearOnPageChangeListeners();
        pageIndicator.setViewPager(pager);
        pager.addOnPageChangeListener(new SearchPageChangeListener(SearchDateDayView.this));

        // The reset flag is consumed once: the counter reset happens on the first resume after it
        // was set.
        if (ManoramaCalendar.adResetPending) {
            InterstitialAdManager.resetAdCounter();
            ManoramaCalendar.adResetPending = false;
        }


        // Must be read before loadDayData at the end of this method, since every section compares
        // it.
        this.fontSize = SettingsReader.getValue("font", this.getApplicationContext());
        final SharedPreferences prefs = this.getApplicationContext()
                .getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // The purchase flag lives in the "PREFERENCE" file, while the first-run flag below uses
        // "PREFERENCES".
        this.adFree = prefs.getBoolean("INAPPPURCHASE", false);
        // The flag is written with commit before the overlay opens, so the overlay shows once per
        // install. welcomeToastPending makes the load at the end of this method skip the summary
        // toast.
        if (this.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("firstrundayview", true)) {
            this.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
            .putBoolean("firstrundayview", false).commit();
            this.showHelpOverlay();
            this.welcomeToastPending = true;
        }


        this.adFooterLayout = (LinearLayout) this.findViewById(R.id.adview_footer_layout);


        this.leftBrandIcon = (ImageView) this.findViewById(R.id.leftbrandicon);
        this.rightBrandIcon = (ImageView) this.findViewById(R.id.rightbrandicon);
        this.celebrityName = (TextView) this.findViewById(R.id.celebrityname);
        this.aboutCelebrity = (TextView) this.findViewById(R.id.aboutcelebrity);

        this.adFooterLayout.setOnClickListener(new SearchFooterLinkClickListener(SearchDateDayView.this));
        this.rightBrandIcon.setOnClickListener(new SearchBrandLinkClickListener(SearchDateDayView.this));
        this.leftBrandIcon.setOnClickListener(new LeftBrandClickListener(SearchDateDayView.this));

        // Three footer states: adsEnabled without purchase loads a banner and clears the footer
        // background; ads disabled without purchase shows a static image chosen for tablet or
        // phone; a purchase hides the footer.
        if (!this.adFree) {
            AppConfig.instance.recordAdAttempt(this);

            if (AppConfig.adsEnabled) {
                this.bottomAdView = (AdView) this.findViewById(R.id.ad_view_bottom);
                new AdLoader();
                AdLoader.loadAdRequest(this.bottomAdView);
                this.adFooterLayout.setVisibility(View.VISIBLE);
                this.adFooterLayout.setBackgroundResource(0);
            } else {
                if (this.bottomAdView != null) this.bottomAdView.d();
                if (AppConfig.isTablet(this))
                    this.adFooterLayout.setBackgroundResource(R.drawable.static_add_image_tab);
                else
                    this.adFooterLayout.setBackgroundResource(R.drawable.static_add_image_mob);
            }
        } else
            this.adFooterLayout.setVisibility(View.GONE);

        // Runs whatever adFree holds and sets the footer visible with branding once AppConfig
        // reports ads loaded, after the footer state chosen above.
        if (AppConfig.adsLoaded) {
            AppConfig.instance.recordAdAttempt(this);

            final String bottomIcon = AppConfig.getMonthBottomIcon();
            final String rightBrandIcon = AppConfig.getRightBrandIcon();
            final String celebrityDetails = AppConfig.getMonthCaption();

            if (!bottomIcon.equals(" ")) {
                final int resourceId = this.getResources().getIdentifier(bottomIcon, "drawable", this.getPackageName());
                final Drawable drawable = this.getResources().getDrawable(resourceId);
                if (Build.VERSION.SDK_INT >= 16)
                    this.adFooterLayout.setBackground(drawable);
            }

            Log.i("celebrityDetails", celebrityDetails);

            if (!celebrityDetails.equals(" ")) {
                final String[] details = celebrityDetails.split(" # ");
                this.celebrityName.setText(details[0]);
                this.aboutCelebrity.setText(details[1]);
            }

            Log.i("brandicon_onResume", rightBrandIcon);

            if (!rightBrandIcon.equals(" ")) {
                final int resourceId = this.getResources().getIdentifier(rightBrandIcon, "drawable", this.getPackageName());
                final Drawable drawable = this.getResources().getDrawable(resourceId);
                this.rightBrandIcon.setImageResource(0); //this removes any existing image from ImageView
                this.rightBrandIcon.setImageDrawable(drawable);
            }

            this.adFooterLayout.setVisibility(View.VISIBLE);
            this.bottomAdView = (AdView) this.findViewById(R.id.ad_view_bottom);
            this.bottomAdView.setVisibility(View.GONE);
        }


        TableRow leftRow;
        TableRow rightRow;

        System.out.println("111111nwtime" + this.calendar.get(Calendar.DAY_OF_MONTH) + "-"
                + (this.calendar.get(Calendar.MONTH) + 1) + "-"
                + this.calendar.get(Calendar.YEAR) + "week:"
                + this.calendar.get(Calendar.DAY_OF_WEEK));
        final Calendar cal = Calendar.getInstance();
        cal.setTime(this.calendar.getTime());
        // A year's position in years times 12, plus the month number from 1. With years {2017,
        // 2018} and a cursor in March 2018 this gives 1 * 12 + 3 = 15. For a year not in years
        // indexOf is -1, but then the value is not stored.
        final int mondata = (Arrays.asList(this.years).indexOf(cal.get(Calendar.YEAR)))
                * 12 + (cal.get(Calendar.MONTH) + 1);

        if (Arrays.asList(this.years).contains(cal.get(Calendar.YEAR))) {
            AppConfig.selectedMonth = String.valueOf(mondata);

        }
        // The left row and its button step back, the right row and its button step forward, and
        // each long click is handed to a separate jump listener.
        leftRow = (TableRow) this.findViewById(R.id.lftrw);
        leftRow.setOnClickListener(new SearchPrevDayRowClickListener(SearchDateDayView.this));
        leftRow.setOnLongClickListener(new SearchDateJumpToDateLongClickListener(SearchDateDayView.this));
        rightRow = (TableRow) this.findViewById(R.id.rhtrw);
        rightRow.setOnClickListener(new SearchNextDayClickListener(SearchDateDayView.this));
        rightRow.setOnLongClickListener(new SearchJumpLongClickListener(SearchDateDayView.this));

        final Button btnPreviousDay = (Button) this.findViewById(R.id.button4);
        btnPreviousDay.setOnClickListener(new SearchPrevDayButtonClickListener(SearchDateDayView.this));
        btnPreviousDay
                .setOnLongClickListener(new DateJumpLongClickListener(SearchDateDayView.this));
        final Button btnNextDay = (Button) this.findViewById(R.id.button5);
        btnNextDay.setOnClickListener(new SearchNextDayClickListener(SearchDateDayView.this));
        btnNextDay.setOnLongClickListener(new CalendarJumpLongClickListener(SearchDateDayView.this));

        final long diff = System.currentTimeMillis() - this.startTime;
        System.out.println("FINAL TIME::::99999999999:::::::::"
                + diff);
        // requestedDate is null on the first resume because onCreate never sets it, so the date
        // comes from the intent here; isEmpty already covers equals("").
        if (this.requestedDate == null || this.requestedDate.isEmpty()
                || this.requestedDate.equals("")) {
            this.initDate();
            this.requestedDate = this.intent.getStringExtra("passdate");
        }
        // Reloads on every resume, so returning to the screen redraws the last requested day with
        // the current theme and font setting.
        this.loadDayData(this.requestedDate);

        // Reloads the month images with the selectedMonth recomputed above, then refreshes the
        // branding for it.
        AppConfig.currentIndex = 0;
        pagerAdapter.loadMonthImages(AppConfig.selectedMonth);
        pager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        this.updateCelebrity();

    }

    /**
     * Checks the next date on a copy first. When its year is in years it updates selectedMonth,
     * moves the cursor, loads the new day and posts the summary toast. Otherwise it shows a
     * message built from the last supported year plus one, so with years ending at 2018 a step
     * past 2018-12-31 reports 2019. The pager is reset in both cases.
     */
    public final void nextDay() {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(this.calendar.getTime());
        cal.add(Calendar.DATE, 1);
        System.out.println("cal.get(Calendar.YEAR)  : " + cal.get(Calendar.YEAR));
        System.out.println("nwyear : " + this.year);
        final int mondata = (Arrays.asList(this.years).indexOf(cal.get(Calendar.YEAR)))
                * 12 + (cal.get(Calendar.MONTH) + 1);
        if (Arrays.asList(this.years).contains(cal.get(Calendar.YEAR))) {
            AppConfig.selectedMonth = String.valueOf(mondata);
        }
        AppConfig.currentIndex = 0;
        this.pagerAdapter.loadMonthImages(AppConfig.selectedMonth);
        this.pager.setAdapter(this.pagerAdapter);
        this.pagerAdapter.notifyDataSetChanged();

        // The same year test as above; only a passing step moves this.calendar, so a refused step
        // leaves the cursor and the shown day unchanged.
        if (Arrays.asList(this.years).contains(cal.get(Calendar.YEAR))) {
            this.calendar.add(Calendar.DATE, 1);
            this.dateString = this.dateFormat.format(this.calendar.getTime());

            this.dayText = "" + this.calendar.get(Calendar.DAY_OF_MONTH);

            this.weekdayName = this.weekdayNames[this.calendar.get(Calendar.DAY_OF_WEEK) - 1];

            System.out.println(">>>>>nwtime" + this.calendar.get(Calendar.DAY_OF_MONTH) + "-"
                    + (this.calendar.get(Calendar.MONTH) + 1) + "-"
                    + this.calendar.get(Calendar.YEAR) + "week:"
                    + this.calendar.get(Calendar.DAY_OF_WEEK));

            final long afterTitle = System.currentTimeMillis();

            // The summary text is built after the load so it reads the new day's fields.
            this.loadDayData(this.dateString);
            final String malmonth = this.malDate + " " + this.malMonthName + " " + this.malYear + "\n" + this.shakaDate + " " + this.shakaMonthName + " " + this.shakaYear + "\n" + this.hijraDate + " " + this.hijraMonthName + " " + this.hijraYear;

            // Kind 1 selects SearchTextRunnable, posted to this thread's looper to run 10 ms later
            // instead of inline.
            new Handler().postDelayed(this.summaryToast(1, malmonth), 10);

            final long beforeMalmonth = System.currentTimeMillis();

            final long totaltime = beforeMalmonth - afterTitle;

            System.out.println(":::::::TOTAL TIME::::::::" + totaltime);
        }

        else
            new ToastHelper().show((this.years[this.years.length - 1] + 1) + " \u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32 ", this);

        // Branding below is refreshed only when AppConfig reports ads loaded, and is applied even
        // after a refused step.
        if (!AppConfig.adsLoaded) return;

        AppConfig.instance.recordAdAttempt(this);

        final Context context = this.getApplicationContext();
        final String bottomIcon = AppConfig.getMonthBottomIcon();
        final String rightBrandIcon = AppConfig.getRightBrandIcon();
        final String celebrityDetails = AppConfig.getMonthCaption();

        Log.i("celebrityDetails", celebrityDetails);

        if (!celebrityDetails.equals(" ")) {
            final String[] details = celebrityDetails.split(" # ");
            this.celebrityName.setText(details[0]);
            this.aboutCelebrity.setText(details[1]);
        }

        Log.i("brandicon", rightBrandIcon);

        if (!rightBrandIcon.equals(" ")) {
            final int resourceId = this.getResources().getIdentifier(rightBrandIcon, "drawable", context.getPackageName());
            final Drawable drawable = context.getResources().getDrawable(resourceId);
            this.rightBrandIcon.setImageResource(0); //this removes any existing image from ImageView
            this.rightBrandIcon.setImageDrawable(drawable);
        }

        if (!bottomIcon.equals(" ")) {
            final int resourceId = this.getResources().getIdentifier(bottomIcon, "drawable", this.getPackageName());
            final Drawable drawable = this.getResources().getDrawable(resourceId);
            if (Build.VERSION.SDK_INT >= 16)
                this.adFooterLayout.setBackground(drawable);
        }

        this.adFooterLayout.setVisibility(View.VISIBLE);
        this.bottomAdView = (AdView) this.findViewById(R.id.ad_view_bottom);
        this.bottomAdView.setVisibility(View.GONE);
    }

    /**
     * Mirrors nextDay one day back: the step is allowed only when the previous date's year is in
     * years, and a refused step reports the first supported year minus one, so with years starting
     * at 2017 a step before 2017-01-01 reports 2016.
     */
    public final void previousDay()
    {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(this.calendar.getTime());
        cal.add(Calendar.DATE, -1);
        final int mondata = (Arrays.asList(this.years).indexOf(cal.get(Calendar.YEAR)))
                * 12 + (cal.get(Calendar.MONTH) + 1);
        if (Arrays.asList(this.years).contains(cal.get(Calendar.YEAR))) {
            AppConfig.selectedMonth = String.valueOf(mondata);
        }
        AppConfig.currentIndex = 0;
        this.pagerAdapter.loadMonthImages(AppConfig.selectedMonth);
        this.pager.setAdapter(this.pagerAdapter);
        this.pagerAdapter.notifyDataSetChanged();

        if (Arrays.asList(this.years).contains(cal.get(Calendar.YEAR))) {
            this.calendar.add(Calendar.DATE, -1);
            this.dateString = this.dateFormat.format(this.calendar.getTime());

            this.dayText = "" + this.calendar.get(Calendar.DAY_OF_MONTH);

            this.weekdayName = this.weekdayNames[this.calendar.get(Calendar.DAY_OF_WEEK) - 1];

            System.out.println("<<<<<<nwtime" + this.calendar.get(Calendar.DAY_OF_MONTH) + "-"
                    + (this.calendar.get(Calendar.MONTH) + 1) + "-"
                    + this.calendar.get(Calendar.YEAR) + "week:"
                    + this.calendar.get(Calendar.DAY_OF_WEEK));

            final long afterTitle = System.currentTimeMillis();

            this.loadDayData(this.dateString);

            final String malmonth = this.malDate + " " + this.malMonthName + " " + this.malYear + "\n" + this.shakaDate + " " + this.shakaMonthName + " " + this.shakaYear + "\n" + this.hijraDate + " " + this.hijraMonthName + " " + this.hijraYear;

            // Kind 2 selects DelayedTextRunnable, posted to run 10 ms later on this thread's
            // looper.
            new Handler().postDelayed(this.summaryToast(2, malmonth), 10);

            final long beforeMalmonth = System.currentTimeMillis();

        } else {
            new ToastHelper().show((this.years[0] - 1)
                    + " \u0d32\u0d46 \u0d35\u0d3f\u0d35\u0d30\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d32\u0d4d\u0d32", this);
        }

        if (!AppConfig.adsLoaded) return;

        AppConfig.instance.recordAdAttempt(this);

        final Context context = this.getApplicationContext();
        final String bottomIcon = AppConfig.getMonthBottomIcon();
        final String rightBrandIcon = AppConfig.getRightBrandIcon();
        final String celebrityDetails = AppConfig.getMonthCaption();

        Log.i("celebrityDetails", celebrityDetails);

        if (!celebrityDetails.equals(" ")) {
            final String[] details = celebrityDetails.split(" # ");
            this.celebrityName.setText(details[0]);
            this.aboutCelebrity.setText(details[1]);
        }

        Log.i("brandicon", rightBrandIcon);

        if (!rightBrandIcon.equals(" ")) {
            final int resourceId = this.getResources().getIdentifier(rightBrandIcon, "drawable", context.getPackageName());
            final Drawable drawable = context.getResources().getDrawable(resourceId);
            this.rightBrandIcon.setImageResource(0); //this removes any existing image from ImageView
            this.rightBrandIcon.setImageDrawable(drawable);
        }

        if (!bottomIcon.equals(" ")) {
            final int resourceId = this.getResources().getIdentifier(bottomIcon, "drawable", this.getPackageName());
            final Drawable drawable = this.getResources().getDrawable(resourceId);
            if (Build.VERSION.SDK_INT >= 16)
                this.adFooterLayout.setBackground(drawable);
        }

        this.adFooterLayout.setVisibility(View.VISIBLE);
        this.bottomAdView = (AdView) this.findViewById(R.id.ad_view_bottom);
        this.bottomAdView.setVisibility(View.GONE);
    }

    @Override
    protected final void onSwipeNext() {
        // SwipeActivity calls this hook; it steps one day forward through nextDay.
        this.nextDay();
    }

    @Override
    protected final void onSwipePrevious() {
        // SwipeActivity calls this hook; it steps one day back through previousDay.
        this.previousDay();
    }

    /**
     * Opens a translucent full-screen help dialog. The layout variant with an ad area is used only
     * when ads are enabled and not purchased, so the overlay matches the footer. Tapping its root
     * layout closes it through DialogDismissClickListener.
     */
    void showHelpOverlay() {
        final Dialog mDialog = new Dialog(this.context, android.R.style.Theme_Translucent_NoTitleBar);
        if (!this.adFree && AppConfig.adsEnabled)
            mDialog.setContentView(R.layout.overlayhelp_dayview_withadmob);
        else
            mDialog.setContentView(R.layout.overlayhelp_dayview);

        final RelativeLayout helpLayout = (RelativeLayout) mDialog.findViewById(R.id.help_overlay_day_layout);
        helpLayout.setOnClickListener(new DialogDismissClickListener(SearchDateDayView.this, mDialog));
        mDialog.show();
    }

    /**
     * The centre toast of a day's dates: 0 on the first load, 1 after the next day, 2 after the
     * previous day. DayView shows it through its own runnables.
     */
    Runnable summaryToast(final int kind, final String text) {
        // Only kind 2 selects DelayedTextRunnable; kinds 0 and 1, and any other value, give
        // SearchTextRunnable.
        return kind == 2 ? new DelayedTextRunnable(this, text) : new SearchTextRunnable(this, text);
    }

    /**
     * Like showTopToast, but centred 120 px below the middle of the screen. The previous centre
     * toast is cancelled first, so quick day steps show only the latest date, and the new toast is
     * kept in the field for onPause to cancel.
     */
    public final void showCenterToast(final String message) {
        final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/" + "PanchariUniN" + ".ttf");
        if (this.toast != null)
            this.toast.cancel();
        this.toast = new Toast(this);
        final TableRow row = new TableRow(this);
        row.setBackgroundResource(R.drawable.search_list_border);
        final TextView text = new TextView(this);
        text.setText(message);

        if (Build.VERSION.SDK_INT < SearchDateDayView.this.minTypefaceSdk)
            text.setTypeface(typeface, Typeface.BOLD);
        else
            text.setTypeface(typeface);

        text.setTextSize(22);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setPadding(5, 5, 5, 5);
        row.addView(text);

        final TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        params.setMargins(5, 2, 5, 2);

        text.setLayoutParams(params);
        this.toast.setView(row);
        this.toast.setDuration(Toast.LENGTH_LONG);
        this.toast.setGravity(Gravity.CENTER, 0, 120);
        this.toast.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).e();
    }

    //ShakeDetection
    long lastSensorTime;
    /**
     * Last accepted accelerometer reading. lastSensorTime starts at 0, so the first reading's
     * elapsed time is huge and its computed speed is near zero.
     */
    float lastAccelX, lastAccelY, lastAccelZ;
    @Override
    public void onAccuracyChanged(final int sensor, final int accuracy) {

    }

    /**
     * Samples closer than 100 ms to the last accepted one are dropped. Speed is the change in the
     * sum of the three axes divided by the elapsed milliseconds, times 10000: a change of 40 over
     * 125 ms gives 40 / 125 * 10000 = 3200, above the 2500 threshold, while a change of 4 gives
     * 320. The stored axes are updated on every accepted sample, shake or not.
     */
    @Override
    public void onSensorChanged(final int sensor, final float[] values) {
        if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
            final long curTime = System.currentTimeMillis();
            // only allow one update every 100ms.
            if ((curTime - this.lastSensorTime) > 100) {
                final long diffTime = (curTime - this.lastSensorTime);
                this.lastSensorTime = curTime;
                final float x = values[SensorManager.DATA_X];
                final float y = values[SensorManager.DATA_Y];
                final float z = values[SensorManager.DATA_Z];

                final float speed = Math.abs(x + y + z - this.lastAccelX - this.lastAccelY
                        - this.lastAccelZ)
                        / diffTime * 10000;
                this.lastAccelX = x;
                this.lastAccelY = y;
                this.lastAccelZ = z;
                if (speed > 2500) {
                    if (!this.fullScreenShown) {
                        // getGlobalVisibleRect overwrites the local rectangle, so only the
                        // screen-coordinate result is tested. The slider opens only when the
                        // pager's visible top lies below y 0 and no ad reset is pending.
                        final Rect bounds = new Rect();
                        this.pager.getLocalVisibleRect(bounds);
                        this.pager.getGlobalVisibleRect(bounds);
                        if (Integer.parseInt(String.valueOf(bounds.top)) > 0 && !ManoramaCalendar.adResetPending) {
                            try
                            {
                                // Set before starting the activity so further shakes during the
                                // same resume do nothing; any exception from startActivity is
                                // discarded and the flag stays set.
                                this.fullScreenShown = true;
                                this.startActivity(new Intent(this, FullScreenCelebritySliderActivity.class));
                            }
                            catch (final Exception e){}
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until AppConfig reports ads loaded. It then takes selectedMonth from
     * AppConfig.getSelectedMonth() and applies that month's caption, right brand icon and footer
     * image, showing the footer with the banner hidden. The caption must contain " # " and the
     * icon names must match drawables in this package, as in onStart.
     */
    public final void updateCelebrity() {
        if (!AppConfig.adsLoaded) return;

        AppConfig.selectedMonth = AppConfig.getSelectedMonth();

        AppConfig.instance.recordAdAttempt(this);

        final Context context = this.getApplicationContext();
        final String bottomIcon = AppConfig.getMonthBottomIcon();
        final String rightBrandIcon = AppConfig.getRightBrandIcon();
        final String celebrityDetails = AppConfig.getMonthCaption();

        Log.i("celebrityDetails", celebrityDetails);

        if (!celebrityDetails.equals(" ")) {
            final String[] details = celebrityDetails.split(" # ");
            this.celebrityName.setText(details[0]);
            this.aboutCelebrity.setText(details[1]);
        }

        Log.i("brandicon", rightBrandIcon);

        if (!rightBrandIcon.equals(" ")) {
            final int resourceId = this.getResources().getIdentifier(rightBrandIcon, "drawable", context.getPackageName());
            final Drawable drawable = context.getResources().getDrawable(resourceId);
            this.rightBrandIcon.setImageResource(0); //this removes any existing image from ImageView
            this.rightBrandIcon.setImageDrawable(drawable);
        }

        if (!bottomIcon.equals(" ")) {
            final int resourceId = this.getResources().getIdentifier(bottomIcon, "drawable", this.getPackageName());
            final Drawable drawable = this.getResources().getDrawable(resourceId);
            if (Build.VERSION.SDK_INT >= 16)
                this.adFooterLayout.setBackground(drawable);
        }

        this.adFooterLayout.setVisibility(View.VISIBLE);
        this.bottomAdView = (AdView) this.findViewById(R.id.ad_view_bottom);
        this.bottomAdView.setVisibility(View.GONE);
    }
}
