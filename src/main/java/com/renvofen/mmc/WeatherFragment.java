/*
 * Shows current weather for a place chosen in two steps, state then city. onCreateView reads the
 * state list from the local database, builds both pickers' adapters and computes a date header
 * string. onResume sets up the ad footer and restores the saved state and city from preferences.
 * Picking a state reloads the static cityList and clears the readings. Picking a city saves it and
 * calls loadWeather, which shows a progress dialog and hands the reply to WeatherResponseHandler;
 * the listener and handler classes read and write this fragment's package-private fields directly.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.adapters.WeatherAdapter;
import com.renvofen.mmc.adapters.WeatherCityAdapter;
import com.renvofen.mmc.database.DatabaseHelper;
import com.renvofen.mmc.callbacks.WeatherClickHandler;
import com.renvofen.mmc.model.WeatherCity;
import com.renvofen.mmc.model.WeatherItem;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is handed to both adapters as their third argument, and implements the
 * onStateSelected and onCitySelected callbacks of WeatherClickHandler.
 */
public final class WeatherFragment extends Fragment implements WeatherClickHandler {
    /**
     * A single ProgressDialog shared through a static field: loadWeather shows it and
     * WeatherResponseHandler dismisses it, so it must be created in onCreateView before any
     * weather load.
     */
    static ProgressDialog progressDialog;
    /**
     * Address of the weather server; tests and the start command point it at a loopback WeatherServer.
     */
    public static String weatherBaseUrl = "http://news-portal.example";
    /**
     * Static and shared: loadCities clears and refills this same object, and
     * CityDialogClickListener checks its size before opening the picker.
     */
    static List cityList = new ArrayList<>();
    View actionBar;
    View rootView;
    ImageView drawerImage;
    /**
     * Reused by both pickers; each listener points it at the list inside the dialog it has just
     * built.
     */
    RecyclerView recyclerView;
    WeatherAdapter stateAdapter;
    WeatherCityAdapter cityAdapter;
    private SQLiteDatabase database;
    ImageButton helpButton;
    ImageView noDataImage;
    TextView cityText;
    RelativeLayout stateSpinnerLayout;
    RelativeLayout citySpinnerLayout;
    /**
     * Set by the picker listeners each time they open a dialog; the selection callbacks dismiss
     * them, so a picker must have been opened first.
     */
    Dialog stateDialog;
    Dialog cityDialog;
    TextView stateText;
    TextView dateText;
    TextView degreeText;
    TextView descText;
    TextView humidityText;
    TextView cloudText;
    /**
     * Parts of the date header built in onCreateView. headerText joins the month and day with a
     * space, then adds the weekday and an h:mm a time after " - " separators.
     */
    String monthName;
    String daySuffix;
    String dayOfMonthText;
    String weekdayName;
    String headerText;
    ImageView degreeImage;
    ImageView weatherImage;
    LinearLayout footerLayout;
    AdView adView;
    TextView titleText;
    SharedPreferences preferences;
    View innerPage;
    /**
     * Filled by loadStates on each onCreateView and passed to stateAdapter.
     */
    private List stateList = new ArrayList<>();
    /**
     * elapsedRealtime in milliseconds of the last accepted picker tap. Because elapsedRealtime
     * counts from boot, the starting 0 lets the first tap pass.
     */
    long lastClickTime = 0L;
    /**
     * True when the fragment is created with the fromdayview argument, which shows innerpage and
     * hides actionbar.
     */
    Boolean fromDayView = false;

    /**
     * Hands url to whichever app handles ACTION_VIEW; OpenWeatherLinkClickListener calls it for
     * the footer.
     */
    void openLink(final String url) {
        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        final SettingsReader settingsReader = new SettingsReader(this.getActivity());
        ThemeApplier.apply(this.getActivity(), settingsReader.getTheme());
        this.rootView = inflater.inflate(R.layout.activity_weather, viewGroup, false);
        final Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/PanchariUniN.ttf");
        // The saved state and city live in this "PREFERENCES" file.
        this.preferences = this.getActivity().getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        // getArguments is null when the fragment is created without a Bundle, so fromDayView then
        // stays false.
        final Bundle args = this.getArguments();
        if (args != null) {
            this.fromDayView = args.getBoolean("fromdayview");
        }
        // Any exception here, including a missing view, is swallowed, so innerpage and actionbar
        // keep their visibility as inflated.
        try {
            this.innerPage = this.rootView.findViewById(R.id.innerpage);
            this.actionBar = this.rootView.findViewById(R.id.actionbar);
            if (this.fromDayView) {
                this.innerPage.setVisibility(View.VISIBLE);
                this.actionBar.setVisibility(View.GONE);
            }
            else {
                this.innerPage.setVisibility(View.GONE);
                this.actionBar.setVisibility(View.VISIBLE);
            }
        }
        catch (NullPointerException ex) {}
        catch (Exception ex2) {}
        this.stateText = (TextView)this.rootView.findViewById(R.id.txt_state);
        this.dateText = (TextView)this.rootView.findViewById(R.id.date_txt);
        this.humidityText = (TextView)this.rootView.findViewById(R.id.humidity);
        this.cloudText = (TextView)this.rootView.findViewById(R.id.cloudcover);
        this.cityText = (TextView)this.rootView.findViewById(R.id.txt_city);
        this.degreeText = (TextView)this.rootView.findViewById(R.id.txt_degree);
        this.descText = (TextView)this.rootView.findViewById(R.id.txt_desc);
        this.degreeImage = (ImageView)this.rootView.findViewById(R.id.img_degree);
        this.weatherImage = (ImageView)this.rootView.findViewById(R.id.img_weather);
        this.titleText = (TextView)this.rootView.findViewById(R.id.txt_title);
        this.stateSpinnerLayout = (RelativeLayout)this.rootView.findViewById(R.id.layout_spinner_state);
        this.citySpinnerLayout = (RelativeLayout)this.rootView.findViewById(R.id.layout_spinner_city);
        ((ImageView)this.rootView.findViewById(R.id.img_back)).setOnClickListener(new WeatherBackClickListener(this));
        this.noDataImage = (ImageView)this.rootView.findViewById(R.id.img_weather_no_data);
        // The no-data image shows until a city's weather is loaded; onResume hides it when a saved
        // city is restored.
        this.noDataImage.setVisibility(View.VISIBLE);
        (this.helpButton = (ImageButton)this.rootView.findViewById(R.id.helpshow_but)).setVisibility(View.GONE);
        this.drawerImage = (ImageView)this.rootView.findViewById(R.id.img_drawer);
        this.drawerImage.setOnClickListener(new DrawerButtonClickListener(this));
        this.titleText.setTypeface(typeface);
        // stateList is still empty here; loadStates fills it a few steps later, before the view is
        // returned.
        this.stateAdapter = new WeatherAdapter(this.stateList, this.getActivity(), this);
        this.cityAdapter = new WeatherCityAdapter(WeatherFragment.cityList, this.getActivity(), this);
        final Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence month + 1 below.
        final int month = calendar.get(Calendar.MONTH);
        final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // The time uses the calendar's own time zone and the h:mm a pattern, e.g. 9:05 AM.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
        simpleDateFormat.setTimeZone(calendar.getTimeZone());
        final String time = simpleDateFormat.format(calendar.getTime());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value has a branch, so
        // weekdayName is always set.
        if (Calendar.MONDAY == dayOfWeek) {
            this.weekdayName = "Monday";
        }
        else if (Calendar.TUESDAY == dayOfWeek) {
            this.weekdayName = "Tuesday";
        }
        else if (Calendar.WEDNESDAY == dayOfWeek) {
            this.weekdayName = "Wednesday";
        }
        else if (Calendar.THURSDAY == dayOfWeek) {
            this.weekdayName = "Thursday";
        }
        else if (Calendar.FRIDAY == dayOfWeek) {
            this.weekdayName = "Friday";
        }
        else if (Calendar.SATURDAY == dayOfWeek) {
            this.weekdayName = "Saturday";
        }
        else if (Calendar.SUNDAY == dayOfWeek) {
            this.weekdayName = "Sunday";
        }
        // Ordinal suffix for the day of the month (11th to 13th always take "th")
        String suffix;
        // For example, 1 gives st, 22 gives nd and 23 gives rd by the last digit, 12 gives th
        // through the else branch, and 30 gives th by default.
        if (dayOfMonth < 11 || dayOfMonth > 13) {
            switch (dayOfMonth % 10) {
                case 1: {
                    suffix = "st";
                    break;
                }
                case 2: {
                    suffix = "nd";
                    break;
                }
                case 3: {
                    suffix = "rd";
                    break;
                }
                default: {
                    suffix = "th";
                    break;
                }
            }
        }
        else {
            suffix = "th";
        }
        this.daySuffix = suffix;
        String monthAbbreviation;
        // Calendar.MONTH gives 0 to 11, so month + 1 picks one of the twelve names.
        switch (month + 1) {
            case 1: {
                monthAbbreviation = "Jan";
                break;
            }
            case 2: {
                monthAbbreviation = "Feb";
                break;
            }
            case 3: {
                monthAbbreviation = "Mar";
                break;
            }
            case 4: {
                monthAbbreviation = "Apr";
                break;
            }
            case 5: {
                monthAbbreviation = "May";
                break;
            }
            case 6: {
                monthAbbreviation = "Jun";
                break;
            }
            case 7: {
                monthAbbreviation = "Jul";
                break;
            }
            case 8: {
                monthAbbreviation = "Aug";
                break;
            }
            case 9: {
                monthAbbreviation = "Sep";
                break;
            }
            case 10: {
                monthAbbreviation = "Oct";
                break;
            }
            case 11: {
                monthAbbreviation = "Nov";
                break;
            }
            case 12: {
                monthAbbreviation = "Dec";
                break;
            }
            default: {
                monthAbbreviation = "";
                break;
            }
        }
        this.monthName = monthAbbreviation;
        this.dayOfMonthText = dayOfMonth + this.daySuffix;
        this.headerText = this.monthName + " " + this.dayOfMonthText + " - " + this.weekdayName + " - " + time;
        // Runs after stateAdapter is built around stateList, and loadStates fills that list in
        // place rather than replacing it.
        this.loadStates();
        // A new dialog replaces the static one for each created view. Because back and outside
        // touches cannot cancel it, only code can close it, which WeatherResponseHandler does.
        WeatherFragment.progressDialog = new ProgressDialog(this.getActivity());
        WeatherFragment.progressDialog.setMessage("Loading...");
        WeatherFragment.progressDialog.setCanceledOnTouchOutside(false);
        WeatherFragment.progressDialog.setCancelable(false);
        // Pickers are wired last, after progressDialog and both adapters exist, since their
        // dialogs use those adapters.
        this.stateSpinnerLayout.setOnClickListener(new StateDialogClickListener(this));
        this.citySpinnerLayout.setOnClickListener(new CityDialogClickListener(this));
        return this.rootView;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // The static adResetPending flag makes the interstitial counter reset once and is then
        // cleared, so later resumes skip it.
        if (ManoramaCalendar.adResetPending) {
            InterstitialAdManager.resetAdCounter();
            ManoramaCalendar.adResetPending = false;
        }
        (this.footerLayout = (LinearLayout)this.getActivity().findViewById(R.id.adview_footer_layout)).setOnClickListener(new OpenWeatherLinkClickListener(this));
        // INAPPPURCHASE, read from the PREFERENCE file rather than PREFERENCES, hides the footer.
        // Otherwise adsEnabled, which loadWeather sets from network state, chooses between a live
        // ad and a static image sized for tablet or phone.
        if (!this.getActivity().getApplicationContext().getSharedPreferences("PREFERENCE", 0).getBoolean("INAPPPURCHASE", false)) {
            AppConfig.instance.recordAdAttempt(this.getActivity());
            if (AppConfig.adsEnabled) {
                this.adView = (AdView)this.getActivity().findViewById(R.id.ad_view_bottom);
                AdLoader.loadAdRequest(this.adView);
                this.footerLayout.setVisibility(View.VISIBLE);
                this.footerLayout.setBackgroundResource(0);
            }
            else {
                // adView is assigned only on the ad branches, so it is null if neither has run
                // yet.
                if (this.adView != null) {
                    this.adView.d();
                }
                if (AppConfig.isTablet(this.getActivity())) {
                    this.footerLayout.setBackgroundResource(R.drawable.static_add_image_tab);
                }
                else {
                    this.footerLayout.setBackgroundResource(R.drawable.static_add_image_mob);
                }
            }
        }
        else {
            this.footerLayout.setVisibility(View.GONE);
        }
        // When adsLoaded is set, the month icon replaces the footer background and the bottom ad
        // view is hidden. A single space, or a name with no drawable, means no icon, and the
        // background is set only on API 16 and above.
        if (AppConfig.adsLoaded) {
            AppConfig.instance.recordAdAttempt(this.getActivity());
            final String monthBottomIcon = AppConfig.getMonthBottomIcon();
            if (!monthBottomIcon.equals(" ")) {
                final int identifier = this.getResources().getIdentifier(monthBottomIcon, "drawable", this.getActivity().getPackageName());
                final Drawable drawable = identifier == 0 ? null : this.getActivity().getResources().getDrawable(identifier);
                if (drawable != null && Build.VERSION.SDK_INT >= 16) {
                    this.footerLayout.setBackground(drawable);
                }
            }
            this.footerLayout.setVisibility(View.VISIBLE);
            (this.adView = (AdView)this.rootView.findViewById(R.id.ad_view_bottom)).setVisibility(View.GONE);
        }
        // Restore order matters: the saved state and its cities come before the city, so the city
        // picker lists that state's cities. A key never written makes getString return null, and
        // the NullPointerException from equals ends the restore, so with no saved state the city
        // is not checked either.
        try {
            if (!this.preferences.getString("stateName", null).equals("")) {
                this.stateText.setText(this.preferences.getString("stateName", null));
                this.loadCities(this.preferences.getString("stateId", null));
            }
            // onStateSelected stores an empty cityName, which skips this branch until a city is
            // picked.
            if (!this.preferences.getString("cityName", null).equals("")) {
                this.cityText.setText(this.preferences.getString("cityName", null));
                this.noDataImage.setVisibility(View.GONE);
                this.loadWeather(this.preferences.getString("repo", null));
            }
        }
        catch (NullPointerException ex) {}
    }
    
    /**
     * Replaces stateList with every state row as (name, parent_id) items.
     */
    private void loadStates() {
        this.stateList.clear();
        // Each load opens a fresh readable database and closes it at the end; database holds only
        // the latest handle.
        this.database = new DatabaseHelper(this.getActivity()).getReadableDatabase();
        final Cursor cursor = this.database.rawQuery("SELECT parent_id,name FROM WEATHER_PARENT", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Column 1 (name) goes first in the item and column 0 (parent_id) second. The
                    // "" + prefix turns a null column into the text null.
                    final WeatherItem stateItem = new WeatherItem("" + cursor.getString(1), "" + cursor.getString(0));
                    this.stateList.add(stateItem);
                } while (cursor.moveToNext());
            }
        }
        else {
            cursor.close();
            System.out.println("Cursor is null");
        }
        cursor.close();
        this.database.close();
    }
    
    /**
     * Clears the static cityList and refills it with name and req_param pairs for one parent_id,
     * so the city picker shows only that state's cities. An id with no rows leaves the list empty.
     */
    private void loadCities(final String stateId) {
        WeatherFragment.cityList.clear();
        this.database = new DatabaseHelper(this.getActivity()).getReadableDatabase();
        final String query = "SELECT name,req_param FROM Weather_child Where parent_id = ?";
        final Cursor cursor = this.database.rawQuery(query, new String[] { String.valueOf(stateId) });
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Same null-to-"null" rule as loadStates, with name first and req_param
                    // second.
                    final WeatherCity weatherCity = new WeatherCity("" + cursor.getString(0), "" + cursor.getString(1));
                    WeatherFragment.cityList.add(weatherCity);
                } while (cursor.moveToNext());
            }
        }
        else {
            cursor.close();
            System.out.println("Cursor is null");
        }
        cursor.close();
        this.database.close();
    }
    
    /**
     * A new state invalidates any weather on screen. The readings are cleared, the no-data image
     * returns and the choice is saved, with the saved city forgotten. stateDialog must be the open
     * picker, since it is dismissed here.
     */
    @Override
    public final void onStateSelected(final String stateId, final String stateName) {
        this.stateText.setText(stateName);
        this.loadCities(stateId);
        this.degreeText.setText("");
        this.descText.setText("");
        this.dateText.setVisibility(View.GONE);
        // INVISIBLE keeps the degree icon's space in the layout, while the others are GONE.
        this.degreeImage.setVisibility(View.INVISIBLE);
        this.humidityText.setVisibility(View.GONE);
        this.cloudText.setVisibility(View.GONE);
        this.weatherImage.setVisibility(View.GONE);
        this.noDataImage.setVisibility(View.VISIBLE);
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString("stateName", stateName);
        edit.putString("stateId", stateId);
        edit.putString("cityName", "");
        edit.commit();
        this.stateDialog.dismiss();
    }
    
    /**
     * Closes the city dialog first, then saves cityName and repo so onResume can restore them,
     * then loads weather for repo. cityDialog must be the open picker.
     */
    @Override
    public final void onCitySelected(final String repo, final String cityName) {
        this.cityDialog.dismiss();
        this.cityText.setText(cityName);
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString("cityName", cityName);
        edit.putString("repo", repo);
        edit.commit();
        this.loadWeather(repo);
    }
    
    /**
     * Checks connectivity and then either shows a no-network state or shows progressDialog and
     * requests weather for repo. The reply arrives later in WeatherResponseHandler, which updates
     * the views.
     */
    private void loadWeather(final String repo) {
        Log.e("Tag", "repo " + repo);
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // adsEnabled is overwritten with the connection state on every load, and that value also
        // decides the ad branch on the next onResume.
        AppConfig.adsEnabled = (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        if (!AppConfig.adsEnabled) {
            // Same reset as onStateSelected, except that date_txt stays visible to carry the
            // message.
            this.dateText.setVisibility(View.VISIBLE);
            this.dateText.setText("No Network Available");
            this.degreeText.setText("");
            this.descText.setText("");
            this.degreeImage.setVisibility(View.INVISIBLE);
            this.weatherImage.setVisibility(View.GONE);
            this.humidityText.setVisibility(View.GONE);
            this.cloudText.setVisibility(View.GONE);
            this.noDataImage.setVisibility(View.VISIBLE);
            return;
        }
        this.dateText.setVisibility(View.GONE);
        WeatherFragment.progressDialog.show();
        // repo goes into the city query parameter on weatherBaseUrl, and the handler holds this
        // fragment so it can fill its views.
        new com.a.a.a.a_2().a(weatherBaseUrl + "/malayalam/weather/getweatherforcity?city=" + repo, new WeatherResponseHandler(this));
    }
}
