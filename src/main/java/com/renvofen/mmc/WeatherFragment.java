package com.renvofen.mmc;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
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
 * Weather screen: pick a state, then a city, from the local database. The choice is saved in
 * preferences and restored on resume, and current conditions are then fetched over the network.
 */
public final class WeatherFragment extends Fragment implements WeatherClickHandler {
    /**
     * Static so WeatherResponseHandler can dismiss it. It is replaced on each onCreateView.
     */
    static ProgressDialog progressDialog;
    /**
     * Address of the weather server; tests and the start command point it at a loopback WeatherServer.
     */
    public static String weatherBaseUrl = "http://news-portal.example";
    /**
     * Static and shared by every instance. loadCities clears and refills it for the chosen state.
     */
    static List cityList = new ArrayList<>();
    View actionBar;
    View rootView;
    ImageView drawerImage;
    RecyclerView recyclerView;
    WeatherAdapter stateAdapter;
    WeatherCityAdapter cityAdapter;
    private SQLiteDatabase database;
    ImageButton helpButton;
    ImageView noDataImage;
    TextView cityText;
    RelativeLayout stateSpinnerLayout;
    RelativeLayout citySpinnerLayout;
    Dialog stateDialog;
    Dialog cityDialog;
    TextView stateText;
    TextView dateText;
    TextView degreeText;
    TextView descText;
    TextView humidityText;
    TextView cloudText;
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
    private List stateList = new ArrayList<>();
    /**
     * Shared by the state and city pickers for their one-second tap guard.
     */
    long lastClickTime = 0L;
    /**
     * True when the fragment is embedded in the day view, read from the "fromdayview" argument.
     */
    Boolean fromDayView = false;

    /**
     * Hands the URL to whatever app handles ACTION_VIEW.
     */
    void openLink(final String url) {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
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
        // Mode 0 is MODE_PRIVATE. The saved state and city live in this "PREFERENCES" file.
        this.preferences = this.getActivity().getSharedPreferences("PREFERENCES", 0);
        final Bundle args = this.getArguments();
        if (args != null) {
            this.fromDayView = args.getBoolean("fromdayview");
        }
        // In the day view the inner page header replaces the action bar. If either view is missing
        // from this layout, the catch leaves both as inflated.
        try {
            this.innerPage = this.rootView.findViewById(R.id.innerpage);
            this.actionBar = this.rootView.findViewById(R.id.actionbar);
            if (this.fromDayView) {
                this.innerPage.setVisibility(0);
                this.actionBar.setVisibility(8);
            }
            else {
                this.innerPage.setVisibility(8);
                this.actionBar.setVisibility(0);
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
        // The no-data image stays up until a city's weather has been loaded.
        this.noDataImage.setVisibility(0);
        (this.helpButton = (ImageButton)this.rootView.findViewById(R.id.helpshow_but)).setVisibility(8);
        this.drawerImage = (ImageView)this.rootView.findViewById(R.id.img_drawer);
        this.drawerImage.setOnClickListener(new DrawerButtonClickListener(this));
        this.titleText.setTypeface(typeface);
        // Both adapters receive this fragment as their click handler.
        this.stateAdapter = new WeatherAdapter(this.stateList, this.getActivity(), this);
        this.cityAdapter = new WeatherCityAdapter(WeatherFragment.cityList, this.getActivity(), this);
        final Calendar instance = Calendar.getInstance();
        // Calendar fields: 2 is MONTH, which is zero-based, hence value + 1 below. 5 is
        // DAY_OF_MONTH, and 7 is DAY_OF_WEEK, where 1 is Sunday.
        final int value = instance.get(2);
        final int value2 = instance.get(5);
        final int value3 = instance.get(7);
        // Time of day in the device zone, for example "9:05 AM".
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
        simpleDateFormat.setTimeZone(instance.getTimeZone());
        final String format = simpleDateFormat.format(instance.getTime());
        if (2 == value3) {
            this.weekdayName = "Monday";
        }
        else if (3 == value3) {
            this.weekdayName = "Tuesday";
        }
        else if (4 == value3) {
            this.weekdayName = "Wednesday";
        }
        else if (5 == value3) {
            this.weekdayName = "Thursday";
        }
        else if (6 == value3) {
            this.weekdayName = "Friday";
        }
        else if (7 == value3) {
            this.weekdayName = "Saturday";
        }
        else if (1 == value3) {
            this.weekdayName = "Sunday";
        }
        // Ordinal suffix for the day of the month (11th to 13th always take "th")
        String s;
        if (value2 < 11 || value2 > 13) {
            switch (value2 % 10) {
                case 1: {
                    s = "st";
                    break;
                }
                case 2: {
                    s = "nd";
                    break;
                }
                case 3: {
                    s = "rd";
                    break;
                }
                default: {
                    s = "th";
                    break;
                }
            }
        }
        else {
            s = "th";
        }
        this.daySuffix = s;
        String s2;
        switch (value + 1) {
            case 1: {
                s2 = "Jan";
                break;
            }
            case 2: {
                s2 = "Feb";
                break;
            }
            case 3: {
                s2 = "Mar";
                break;
            }
            case 4: {
                s2 = "Apr";
                break;
            }
            case 5: {
                s2 = "May";
                break;
            }
            case 6: {
                s2 = "Jun";
                break;
            }
            case 7: {
                s2 = "Jul";
                break;
            }
            case 8: {
                s2 = "Aug";
                break;
            }
            case 9: {
                s2 = "Sep";
                break;
            }
            case 10: {
                s2 = "Oct";
                break;
            }
            case 11: {
                s2 = "Nov";
                break;
            }
            case 12: {
                s2 = "Dec";
                break;
            }
            default: {
                s2 = "";
                break;
            }
        }
        this.monthName = s2;
        this.dayOfMonthText = value2 + this.daySuffix;
        // For example, March 22, a Monday, at 9:05 AM gives "Mar 22nd - Monday - 9:05 AM".
        this.headerText = this.monthName + " " + this.dayOfMonthText + " - " + this.weekdayName + " - " + format;
        // Fills stateList from the database before any picker can open.
        this.loadStates();
        // Created here, before onResume can call loadWeather, which shows it. It cannot be
        // cancelled, so only the response handler closes it.
        WeatherFragment.progressDialog = new ProgressDialog(this.getActivity());
        WeatherFragment.progressDialog.setMessage("Loading...");
        WeatherFragment.progressDialog.setCanceledOnTouchOutside(false);
        WeatherFragment.progressDialog.setCancelable(false);
        this.stateSpinnerLayout.setOnClickListener(new StateDialogClickListener(this));
        this.citySpinnerLayout.setOnClickListener(new CityDialogClickListener(this));
        return this.rootView;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Clears the interstitial counter once when the calendar has flagged a reset.
        if (ManoramaCalendar.adResetPending) {
            final InterstitialAdManager instance = AppConfig.instance;
            InterstitialAdManager.resetAdCounter();
            ManoramaCalendar.adResetPending = false;
        }
        (this.footerLayout = (LinearLayout)this.getActivity().findViewById(R.id.adview_footer_layout)).setOnClickListener(new OpenWeatherLinkClickListener(this));
        // The purchase flag lives in the "PREFERENCE" file, not this fragment's "PREFERENCES".
        // When it is set, the footer is hidden and no ad is requested.
        if (!this.getActivity().getApplicationContext().getSharedPreferences("PREFERENCE", 0).getBoolean("INAPPPURCHASE", false)) {
            AppConfig.instance.recordAdAttempt(this.getActivity());
            // adsEnabled is last written by loadWeather from connectivity. Offline, the footer
            // shows a static image sized for tablet or phone instead of a live ad.
            if (AppConfig.adsEnabled) {
                this.adView = (AdView)this.getActivity().findViewById(R.id.ad_view_bottom);
                new AdLoader();
                AdLoader.loadAdRequest(this.adView);
                this.footerLayout.setVisibility(0);
                this.footerLayout.setBackgroundResource(0);
            }
            else {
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
            this.footerLayout.setVisibility(8);
        }
        // When adsLoaded is set, the month icon replaces the footer background and the bottom ad
        // view is hidden. A single space, or a name with no drawable, means no icon, and the
        // background is set only on API 16 and above.
        if (AppConfig.adsLoaded) {
            AppConfig.instance.recordAdAttempt(this.getActivity());
            this.getActivity();
            final String monthBottomIcon = AppConfig.getMonthBottomIcon();
            if (!monthBottomIcon.equals(" ")) {
                final int identifier = this.getResources().getIdentifier(monthBottomIcon, "drawable", this.getActivity().getPackageName());
                final Drawable drawable = identifier == 0 ? null : this.getActivity().getResources().getDrawable(identifier);
                if (drawable != null && Build.VERSION.SDK_INT >= 16) {
                    this.footerLayout.setBackground(drawable);
                }
            }
            this.footerLayout.setVisibility(0);
            (this.adView = (AdView)this.rootView.findViewById(R.id.ad_view_bottom)).setVisibility(8);
        }
        // Restores the saved state, then the saved city. Before anything is chosen the stored
        // values are null, and the catch skips the rest. A stored state with no city still reloads
        // its cities.
        try {
            if (!this.preferences.getString("stateName", null).equals("")) {
                this.stateText.setText(this.preferences.getString("stateName", null));
                this.loadCities(this.preferences.getString("stateId", null));
            }
            if (!this.preferences.getString("cityName", null).equals("")) {
                this.cityText.setText(this.preferences.getString("cityName", null));
                this.noDataImage.setVisibility(8);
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
        this.database = new DatabaseHelper(this.getActivity()).getReadableDatabase();
        final Cursor rawQuery = this.database.rawQuery("SELECT parent_id,name FROM WEATHER_PARENT", null);
        if (rawQuery != null) {
            if (rawQuery.moveToFirst()) {
                do {
                    // Prefixing "" turns a null column into the text "null" rather than a null
                    // field.
                    final WeatherItem stateItem = new WeatherItem("" + rawQuery.getString(1), "" + rawQuery.getString(0));
                    this.stateList.add(stateItem);
                } while (rawQuery.moveToNext());
            }
        }
        else {
            rawQuery.close();
            System.out.println("Cursor is null");
        }
        rawQuery.close();
        this.database.close();
    }
    
    /**
     * Replaces cityList with the cities whose parent_id matches. An unknown id leaves it empty, so
     * the city picker shows its toast.
     */
    private void loadCities(final String s) {
        WeatherFragment.cityList.clear();
        this.database = new DatabaseHelper(this.getActivity()).getReadableDatabase();
        final String string = "SELECT name,req_param FROM Weather_child Where parent_id = ?";
        // String.valueOf turns a null id into "null" rather than a null bind argument.
        final Cursor cursor = this.database.rawQuery(string, new String[] { String.valueOf(s) });
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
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
    public final void onStateSelected(final String s, final String text) {
        this.stateText.setText(text);
        this.loadCities(s);
        this.degreeText.setText("");
        this.descText.setText("");
        this.dateText.setVisibility(8);
        // INVISIBLE (4) keeps the degree icon's space in the layout, while the others are GONE
        // (8).
        this.degreeImage.setVisibility(4);
        this.humidityText.setVisibility(8);
        this.cloudText.setVisibility(8);
        this.weatherImage.setVisibility(8);
        this.noDataImage.setVisibility(0);
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString("stateName", text);
        edit.putString("stateId", s);
        edit.putString("cityName", "");
        // commit writes synchronously, so the choice is stored before the dialog closes.
        edit.commit();
        this.stateDialog.dismiss();
    }
    
    /**
     * Saves the city label and its request value under "cityName" and "repo". onResume reloads the
     * weather from these.
     */
    @Override
    public final void onCitySelected(final String s, final String text) {
        this.cityDialog.dismiss();
        this.cityText.setText(text);
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString("cityName", text);
        edit.putString("repo", s);
        edit.commit();
        this.loadWeather(s);
    }
    
    /**
     * Offline, the readings are cleared and a message is shown, with no request made. Online, the
     * progress dialog stays up until WeatherResponseHandler dismisses it.
     */
    private void loadWeather(final String str) {
        Log.e("Tag", "repo " + str);
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.getActivity().getSystemService("connectivity")).getActiveNetworkInfo();
        // Connectivity is stored in AppConfig.adsEnabled, which onResume also reads to choose
        // between a live ad and the static footer.
        AppConfig.adsEnabled = (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        if (!AppConfig.adsEnabled) {
            this.dateText.setVisibility(0);
            this.dateText.setText("No Network Available");
            this.degreeText.setText("");
            this.descText.setText("");
            this.degreeImage.setVisibility(4);
            this.weatherImage.setVisibility(8);
            this.humidityText.setVisibility(8);
            this.cloudText.setVisibility(8);
            this.noDataImage.setVisibility(0);
            return;
        }
        this.dateText.setVisibility(8);
        WeatherFragment.progressDialog.show();
        new com.a.a.a.a_2().a(weatherBaseUrl + "/malayalam/weather/getweatherforcity?city=" + str, new WeatherResponseHandler(this));
    }
}
