/*
 * Shows one month of panchangam rows in a single table and lets the user page through thirteen
 * months with a DayFlipper, while managing the footer ad area. The intent's month and year choose
 * the starting page. onStart builds the layout, fills the table through populateTable and attaches
 * a PanchangamPageListener, which calls populateTable and showFooterAd again for each page it
 * lands on. The theme field must be set before any populateTable call because it picks tithi
 * colours. AppConfig's selected month holds the current page index, written here and by the
 * listener.
 */
package com.renvofen.mmc.panchangam;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.AdLoader;
import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.DayFlipper;
import com.renvofen.mmc.SwipeActivity;
import com.renvofen.mmc.calendardb.PanchangamLoader;
import com.renvofen.mmc.model.PanchangamDay;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.util.ArrayList;

public class PanchangamList extends SwipeActivity {
    AdView headerAdView, bottomAdView;
    LinearLayout footerLayout;
    private DayFlipper pagerAdapter;
    private int theme;
    /**
     * month and year come from the launching intent and only set the starting page; paging
     * afterwards does not change them.
     */
    private int month;
    private int year;
    /**
     * Filled in onStart. PanchangamPageListener indexes it with page / 8, so pages 0 to 7 use the
     * first year and pages from 8 on use the second.
     */
    Integer[] malayalamYears;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, which here runs later, in onStart.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle extras = getIntent().getExtras();
        month = extras.getInt("month");
        year = extras.getInt("year");
        Log.i("monthv",""+month);
        // Any exception from the tracker calls is swallowed, so an analytics problem does not stop
        // the screen from opening.
        try {
            Tracker t = ((ManoramaCalendar)getApplication()).getTracker(TrackerId.APP_TRACKER);
            t.a("Panchangam Listing 2018 Free");
            t.a(new HitBuilders.AppViewBuilder().a());
        } catch (Exception e) {

        }}
    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.a((Context) this).a(this);
        // Everything from here down runs on each start. Returning to a stopped screen re-inflates
        // the layout, reloads the month given by month and year, and builds a new flipper.
        SettingsReader settings = new SettingsReader(this);
        // Kept in a field because populateTable reads it for the tithi colours.
        theme = settings.getSelectedTheme();
        ThemeApplier.applyTheme(this,theme);
        setContentView(R.layout.panchangam_list);
        ImageView back = (ImageView)findViewById(R.id.img_back);
        back.setOnClickListener(new BackClickListener(this));
        findViewById(R.id.helpshow_but).setVisibility(View.GONE);
        // One font from the assets is shared by the header labels, every table row and the page
        // listener.
        Typeface typefacepanc = Typeface.createFromAsset(getAssets(), "fonts/PanchariUniN.ttf");
        TextView panchamgam_week = (TextView)findViewById(R.id.txt_week_name);
        panchamgam_week.setTypeface(typefacepanc);
        TextView panchamgam_date = (TextView)findViewById(R.id.txt_date);
        panchamgam_date.setTypeface(typefacepanc);
        TextView panchamgam_date_eng = (TextView)findViewById(R.id.txt_date_eng);
        panchamgam_date_eng.setTypeface(typefacepanc);
        TextView panchamgam_date_mal = (TextView)findViewById(R.id.txt_date_mal);
        panchamgam_date_mal.setTypeface(typefacepanc);
        TextView txt_nakshathra = (TextView)findViewById(R.id.txt_nakshathra);
        txt_nakshathra.setTypeface(typefacepanc);
        TextView txt_nakshathra_naazhika = (TextView)findViewById(R.id.txt_nakshathra_naazhika);
        txt_nakshathra_naazhika.setTypeface(typefacepanc);
        TextView txt_nakshathra_vinazhika = (TextView)findViewById(R.id.txt_nakshathra_vinazhika);
        txt_nakshathra_vinazhika.setTypeface(typefacepanc);
        TextView txt_thidhi = (TextView)findViewById(R.id.txt_thidhi);
        txt_thidhi.setTypeface(typefacepanc);
        TextView txt_thidhi_naazhika = (TextView)findViewById(R.id.txt_thidhi_naazhika);
        txt_thidhi_naazhika.setTypeface(typefacepanc);
        TextView txt_thidhi_vinazhika = (TextView)findViewById(R.id.txt_thidhi_vinazhika);
        txt_thidhi_vinazhika.setTypeface(typefacepanc);
        // Fills the table for the intent's month before the flipper exists; later pages refill it
        // through the listener.
        populateTable(month, year, typefacepanc);
        final String[] monthNames = PanchangamLoader.getMonthNames(this);
        final String[] monthNamesEng = PanchangamLoader.getEnglishMonthNames(this);
        // Order matters: index 0 is the earlier year, matching the listener's position / 8.
        malayalamYears = new Integer[]{1193,1194};
        // Converts the month number to a 1-based page by adding 8 and wrapping past 12. This maps
        // month 5 to page 1, month 12 to page 8 and month 1 to page 9, the inverse of the
        // listener's position + 5 mapping.
        int monthPosition = month + 8;
        if (monthPosition > 12) {
            monthPosition = monthPosition - 12;
        }
        // Month 5 falls in both years. For the second year it goes to the last page, 13, instead
        // of page 1.
        if (month==5 && year==1194){
            monthPosition = 13;
        }
        // 0-based page index, handed to AppConfig and to the flipper as its start page; for
        // example month 9 gives 17, which wraps to 5 and gives index 4.
        int selectedPosition = monthPosition - 1;
        AppConfig.setSelectedMonth(String.valueOf(selectedPosition));
        footerLayout = (LinearLayout) findViewById(R.id.adview_footer_layout);
        // A true INAPPPURCHASE flag in the PREFERENCE preferences hides the footer. Otherwise an
        // ad attempt is recorded, and the footer gets either a banner request in ad_view_bottom or
        // a static image picked for tablet or phone.
        if (!getApplicationContext().getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("INAPPPURCHASE", false)) {
            AppConfig.instance.recordAdAttempt(PanchangamList.this);
            if (AppConfig.adsEnabled) {
                bottomAdView = (AdView) findViewById(R.id.ad_view_bottom);
                AdLoader adLoader = new AdLoader();
                adLoader.loadAdRequest(bottomAdView);
                footerLayout.setVisibility(View.VISIBLE);
                footerLayout.setBackgroundResource(0);
            } else {
                // On a first start bottomAdView is still null here; on later starts it can hold
                // the banner from an earlier start.
                if (bottomAdView!=null)
                    bottomAdView.d();
                if (AppConfig.isTablet(PanchangamList.this))
                    footerLayout.setBackgroundResource(R.drawable.static_add_image_tab);
                else
                    footerLayout.setBackgroundResource(R.drawable.static_add_image_mob);
            }
        } else footerLayout.setVisibility(View.GONE);
        // Runs after the branch above on every start, so when AppConfig.adsLoaded is set its
        // background and visibility replace what the branch chose.
        showFooterAd();
        Log.e("Tag1111 ", "flipper arg0 monthPosition " + monthPosition);
        // Thirteen pages, opening at selectedPosition. The page listener is attached after this
        // because the flipper comes from this new adapter.
        pagerAdapter = new DayFlipper(PanchangamList.this, 13, monthNames, monthNamesEng, selectedPosition, null, malayalamYears);
        pagerAdapter.getFlipper().setOnPageChangeListener(new PanchangamPageListener(this, typefacepanc));
        }

    /**
     * Clears the data rows and refills the table with one inflated row per day that
     * PanchangamLoader returns for the given month and year. Called from onStart and from
     * PanchangamPageListener on each page change, always with the shared font.
     */
    final void populateTable(int monthID, int yearID, Typeface typefacex) {
        TableLayout panchamgam_tblayout = (TableLayout) findViewById(R.id.panchangam_list_tblayout);
        //this to clear the table before adding rows
        if (panchamgam_tblayout.getChildCount() > 2)
            panchamgam_tblayout.removeViews(2, panchamgam_tblayout.getChildCount() - 2);
        //to load the Panchagam info in arraylist
        ArrayList<PanchangamDay> monthPanchangamDatasList;
        monthPanchangamDatasList = PanchangamLoader.getMonthPanchangam(this, monthID, yearID);
        // A null or empty month leaves only those first two rows.
        if (monthPanchangamDatasList != null && monthPanchangamDatasList.size() > 0) {
            for (PanchangamDay pd: monthPanchangamDatasList) {
                //for adding the panchangam data to the table
                TableRow rows;
                TextView txtValue;
                rows = (TableRow) View.inflate(this, R.layout.panchangam_list_row, null);
                txtValue = (TextView) rows.findViewById(R.id.panchangam_week_name);
                txtValue.setText(pd.getWeekName());
                txtValue.setTypeface(typefacex);
                txtValue = (TextView) rows.findViewById(R.id.txt_date_mal);
                txtValue.setTypeface(typefacex);
                txtValue.setText(pd.getMalayalamDate());
                txtValue = (TextView) rows.findViewById(R.id.txt_date_eng);
                txtValue.setTypeface(typefacex);
                txtValue.setText(pd.getEnglishDate());
                txtValue = (TextView) rows.findViewById(R.id.txt_nakshthra_name);
                txtValue.setTypeface(typefacex);
                txtValue.setText(pd.getNakshathraName());
                txtValue = (TextView) rows.findViewById(R.id.txt_nakshathra_naazhika);
                txtValue.setTypeface(typefacex);
                txtValue.setText(pd.getNakshathraNaazhika());
                txtValue = (TextView) rows.findViewById(R.id.txt_nakshathra_vinazhika);
                txtValue.setTypeface(typefacex);
                txtValue.setText(pd.getNakshathraVinazhika());
                txtValue = (TextView) rows.findViewById(R.id.txt_thidhi_name);
                String tithi = pd.getThidhiName();
                if (tithi.equals("D")) {
                    tithi = "D";
                    if (theme == 0)
                        txtValue.setTextColor(Color.DKGRAY);
                    else
                        txtValue.setTextColor(Color.BLACK);
                } else if (tithi.equals("\u00c0")) {
                    tithi = "D";
                    if (theme == 0)
                        txtValue.setTextColor(Color.WHITE);
                    else
                        txtValue.setTextColor(Color.parseColor("#C9C9C9"));
                }
                txtValue.setText(tithi);
                txtValue.setTypeface(typefacex);

                txtValue = (TextView) rows.findViewById(R.id.txt_thidhi_naazhika);
                txtValue.setTypeface(typefacex);
                txtValue.setText(pd.getThidhiNaazhika());

                txtValue = (TextView) rows.findViewById(R.id.txt_thidhi_vinazhika);
                txtValue.setTypeface(typefacex);
                txtValue.setText(pd.getThidhiVinazhika());

                panchamgam_tblayout.addView(rows);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing adResetPending makes the reset happen once per pending flag, not on every later
        // resume.
        if(ManoramaCalendar.adResetPending==true) {
            AppConfig.instance.resetAdCounter();
            ManoramaCalendar.adResetPending = false;
        }
    }
    /**
     * Does nothing unless AppConfig.adsLoaded is set. When it is, it records an ad attempt, sets
     * the footer background to the drawable named by AppConfig.getMonthBottomIcon, shows the
     * footer and hides the banner view. Called from onStart and after each page change.
     */
    final void showFooterAd() {
        if (AppConfig.adsLoaded) {
            AppConfig.instance.recordAdAttempt(PanchangamList.this);
            String imagename = AppConfig.getMonthBottomIcon();
            Log.i("bottom_image", imagename);
            // A single space is the value for no image, and it leaves the current background in
            // place.
            if (!imagename.equals(" ")) {
                // The image name is resolved as a drawable in this app's package at run time.
                int resID = getResources().getIdentifier(imagename,
                        "drawable", getPackageName());
                Drawable drawable = getResources().getDrawable(resID);
                footerLayout.setBackground(drawable);
            }
            footerLayout.setVisibility(View.VISIBLE);
            bottomAdView = (AdView) findViewById(R.id.ad_view_bottom);
            bottomAdView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onPause(){
        super.onPause(); // Always call the superclass method first
        // Drops the interstitial ad held in AppConfig whenever this screen pauses.
        AppConfig.instance.interstitialAd = null;
    }

    @Override
    public void onDestroy() {
        // Ad views are torn down before the superclass call.
        if (headerAdView!=null)
            headerAdView.d();
        if (bottomAdView!=null)
            bottomAdView.d();
        super.onDestroy();
    }

    @Override
    protected final void onSwipeNext() {
        pagerAdapter.showNextPage();
    }

    @Override
    protected final void onSwipePrevious() {
        pagerAdapter.showPrevPage();
    }
    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.a((Context) this).e();
    }
}
