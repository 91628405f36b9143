/*
 * Shows the holiday entries from HolidayListLoader in a list, with a drawer button, a help button
 * and an ad footer. onCreate keeps the activity as the context for the help dialog, and
 * onCreateView inflates the layout and sets up the heading and drawer button. onResume does the
 * rest each time: footer and ad state, a help overlay shown once, CalendarData loading, and a
 * fresh adapter. Row taps go to HolidayItemClickListener, which reads the entries field, and the
 * help button can call showHelpOverlay again.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.adapters.HolidayAdapter;
import com.renvofen.mmc.model.EventItem;
import com.renvofen.mmc.helpers.HolidayListLoader;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

import java.util.ArrayList;

public final class HolidayListFragment extends Fragment {
    Integer[] yearValues;
    String[] labels;
    CalendarData calendarData;
    int startIndex;
    ListView listView;
    AdView topAdView;
    AdView bottomAdView;
    boolean inAppPurchased;
    /**
     * Entries handed to the adapter in display order. HolidayItemClickListener indexes this list
     * by row position, so it must stay the same list the adapter holds.
     */
    ArrayList entries;
    LinearLayout footerLayout;
    View rootView;
    ImageView drawerButton;
    /**
     * Activity captured in onCreate and used as the context for the help dialog.
     */
    Context context;
    private static final String TAG = SpecialDaysFragment.class.getSimpleName();
    private TextView headingView;
    private ImageButton addNoteButton;
    Boolean showHelpFlag = true;
    private Typeface typeface;
    ImageButton helpButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because showHelpOverlay builds its Dialog from this context, and onCreate
        // runs before any resume can call it.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("methoddd===","onCreateView");

        Activity activity = getActivity();
        SettingsReader settingsReader = new SettingsReader(activity);
        ThemeApplier.apply(activity, settingsReader.getSelectedTheme());
        this.rootView = inflater.inflate(R.layout.holidaylist, container, false);
        this.drawerButton = (ImageView)this.rootView.findViewById(R.id.img_drawer);
        // The font is loaded from assets and applied to the heading.
        this.typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/PanchariUniN.ttf");

        this.addNoteButton = (ImageButton)this.rootView.findViewById(R.id.img_add_note);
        this.headingView = (TextView)this.rootView.findViewById(R.id.txv_heading_avadhi_divasangal);
        this.headingView.setTypeface(this.typeface);
        // The add-note button is part of the layout but hidden on this screen.
        this.addNoteButton.setVisibility(View.GONE);

        this.drawerButton.setOnClickListener(new HolidayDrawerClickListener(this));
        
        // Any exception during analytics setup is swallowed so the view is still returned.
        try {
			Tracker t = ((ManoramaCalendar) getActivity().getApplication()).getTracker(TrackerId.APP_TRACKER);
	        t.a("Avadhi Divasangal 2018 Free");
	        t.a(new HitBuilders.AppViewBuilder().a());
		} catch (Exception e) {
		}
        
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is reset here and replaced by the loaded entries further down.
        this.entries = new ArrayList();
        // The list is looked up through the activity, so the fragment's view must already be
        // attached, as it is by onResume.
        this.listView = (ListView)this.getActivity().findViewById(R.id.listView1);
        
    	this.footerLayout = (LinearLayout)this.rootView.findViewById(R.id.adview_footer_layout);
    	this.footerLayout.setOnClickListener(new HolidayOpenUrlClickListener(this));
    	
    	
        // The purchase flag comes from the "PREFERENCE" file, where a missing key means not
        // purchased. With ads enabled, the bottom ad is requested; otherwise a static tablet or
        // phone image fills the footer.
        this.inAppPurchased = this.getActivity().getSharedPreferences("PREFERENCE",0).getBoolean("INAPPPURCHASE",false);
        if (!this.inAppPurchased) {
			InterstitialAdManager appConfig = AppConfig.instance;
			appConfig.setActivity(getActivity());
			if(AppConfig.adsEnabled){
				this.bottomAdView = (AdView)rootView.findViewById(R.id.ad_view_bottom);
				new AdLoader();
				AdLoader.loadAdRequest(this.bottomAdView);
				
				this.footerLayout.setVisibility(View.VISIBLE);
				this.footerLayout.setBackgroundResource(0);
			}else{
				if (this.bottomAdView != null) {
					this.bottomAdView.d();
				}
				if(AppConfig.isTablet(getActivity())){
					this.footerLayout.setBackgroundResource(R.drawable.static_add_image_tab);
				}else{
					this.footerLayout.setBackgroundResource(R.drawable.static_add_image_mob);
				}
				
			}
		} else {
			this.footerLayout.setVisibility(View.GONE);
		}
		
        
		// This block runs after the purchase branch and overrides it when ads are loaded. The
		// footer is shown with the drawable named by getMonthBottomIcon(), unless that name is a
		// single space, and the ad view is hidden.
		if (AppConfig.adsLoaded) {
			InterstitialAdManager appConfig = AppConfig.instance;
			appConfig.setActivity(getActivity());
			
			String getimage = AppConfig.getMonthBottomIcon();
			if (!getimage.equals(" ")){
				int drawableResourceId = this.getResources().getIdentifier(getimage, "drawable", getActivity().getPackageName());
				Drawable drawable = getActivity().getResources().getDrawable(drawableResourceId);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					footerLayout.setBackground(drawable);}
			}
				footerLayout.setVisibility(View.VISIBLE);				
			
			bottomAdView = (AdView)rootView.findViewById(R.id.ad_view_bottom);
			bottomAdView.setVisibility(View.GONE);
		}

        Activity activity = this.getActivity();
        // The help flag is kept in a separate "PREFERENCES" file and defaults to true, so the
        // overlay appears on the first resume only. commit writes false synchronously before the
        // dialog opens.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        boolean showHelp = sharedPreferences.getBoolean("firstholiday", true);
        if(showHelp) {
            Activity activity1 = this.getActivity();
            SharedPreferences sharedPreferences1 = activity1.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
            sharedPreferences1.edit().putBoolean("firstholiday", false).commit();
            this.showHelpOverlay();
        }

        // This second lookup of the list view is handed to the help button, so the button can
        // scroll the list to the top before showing the overlay.
        ListView listView = (ListView)this.getActivity().findViewById(R.id.listView1);
        this.helpButton = (ImageButton)this.getActivity().findViewById(R.id.helpshow_but);
        this.helpButton.setVisibility(View.VISIBLE);
        this.helpButton.setOnClickListener(new HelpOverlayClickListener(this, listView));

        // CalendarData is initialised and opened before its years, titles and today position are
        // read.
        this.calendarData = new CalendarData(this.getActivity());
        this.calendarData.initialize();
        this.calendarData.open();
        this.yearValues = this.calendarData.getYears();
        this.labels = this.calendarData.getPageTitles();
        this.startIndex = this.calendarData.getTodayPosition()[0];
        // Entries are loaded again on every resume, replacing the empty list set at the top.
        this.entries = new HolidayListLoader().load(this.getActivity());

        // For users who see ads and have not purchased, a marker entry with a fixed title is
        // inserted at index 2. add(2, …) needs at least two loaded entries and throws
        // IndexOutOfBoundsException with fewer.
        if(AppConfig.adsEnabled && !this.inAppPurchased) {
            EventItem eventItem = new EventItem();
            eventItem.title = "InmobInlineadd";
            this.entries.add(2, eventItem);
        }

        // A new adapter is set on each resume, over the same entries list that the click listener
        // reads.
        this.listView.setAdapter(new HolidayAdapter(this.getActivity(), entries));
        this.listView.setOnItemClickListener(new HolidayItemClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        
        // Drops the activity reference handed to the shared InterstitialAdManager in onResume.
        InterstitialAdManager appConfig = AppConfig.instance;
        appConfig.activity = null;
    }

    @Override
    public void onDestroy() {
        if (this.topAdView != null) {
            this.topAdView.d();
        }
        if (this.bottomAdView != null) {
            this.bottomAdView.d();
        }
        super.onDestroy();
    }

    /**
     * Shows the help overlay as a translucent dialog without a title bar. The layout with an ad
     * slot is used only when the user has not purchased and ads are enabled. Tapping the day area
     * dismisses the dialog.
     */
    void showHelpOverlay() {
        Dialog dialog = new Dialog(this.context, android.R.style.Theme_Translucent_NoTitleBar);
        Activity activity = this.getActivity();
        boolean inAppPurchased = activity.getSharedPreferences("PREFERENCE", 0).getBoolean("INAPPPURCHASE", false);

        if (!inAppPurchased && AppConfig.adsEnabled) {
            dialog.setContentView(R.layout.overlayhelp_tapdateview_withadmob);
        } else {
            dialog.setContentView(R.layout.overlayhelp_tapdateview);
        }

        RelativeLayout dayLayout = (RelativeLayout)dialog.findViewById(R.id.help_overlay_day_layout);
        dayLayout.setOnClickListener(new DismissDialogClickListener(this, dialog));

        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.a((Context) getActivity()).a(getActivity());
        
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.a((Context) getActivity()).e();
    }
}
