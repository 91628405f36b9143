/*
 * Shows a month picker: twelve month buttons and two year radio buttons, all wired to one
 * MonthClickListener that opens the chosen month in PanchangamList. onCreateView reads the theme
 * type, inflates the layout and resets year to 1193. onResume then finds the buttons through the
 * activity, applies the font and listener, and enables one group of months for the current year
 * with the style helpers. The footer shows a banner ad, a static image or nothing, depending on a
 * purchase flag and AppConfig state, and tapping it opens the month link. Ad views are released in
 * onDestroy.
 */
package com.renvofen.mmc;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

public final class PanchangamFragment extends Fragment {


	/**
	 * Inflated layout root; onResume reads the footer and ad view from it, so onCreateView must
	 * have set it first.
	 */
	View rootView;
	ImageView drawerButton;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{	Log.i("methoddd===", "onCreateView");
		// The theme type is read and applied before the layout is inflated, and the same value
		// picks which style helpers run on each resume.
		calendarType =  new SettingsReader(PanchangamFragment.this.getActivity()).getThemeType();
		ThemeApplier.apply(getActivity(), calendarType);

		rootView = inflater.inflate(R.layout.panchangam_detail, container, false);
		drawerButton = (ImageView) rootView.findViewById(R.id.img_drawer);
		// The drawer icon opens the shared navigation drawer, while the help icon is hidden on
		// this screen.
		drawerButton.setOnClickListener(new DrawerClickListener(PanchangamFragment.this));
		ImageView helpshbut =(ImageView) rootView.findViewById(R.id.helpshow_but);
		helpshbut.setVisibility(View.GONE);


		// Analytics is sent once per view creation. Any failure, such as an application object of
		// another type, is swallowed so that the screen still appears.
		try
		{
			ManoramaCalendar application = ((ManoramaCalendar) getActivity().getApplication());		
			Tracker t = application.getTracker(TrackerId.APP_TRACKER);
			t.a("Panchangam 2018 Free");
			t.a(new HitBuilders.AppViewBuilder().a());
		} catch (Exception e) {
		}

		// Each new view starts at year 1193, dropping a year chosen before the view was recreated;
		// onResume styles the months from this value.
		year = 1193;
		return rootView;
	}

	@Override
	public final void onResume(){
		super.onResume();


		// The font is loaded from assets on every resume and applied to the header and the twelve
		// month buttons, not to the year radio buttons.
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),"fonts/PanchariUniN.ttf");

		// Views are found through the activity rather than rootView, which relies on the
		// fragment's view already being attached, as it is by onResume.
		this.headerText = (TextView) getActivity().findViewById(R.id.txt_panchangam_main_head);
		this.chingamButton = (Button) getActivity().findViewById(R.id.btn_chingam);
		this.kanniButton  = (Button) getActivity().findViewById(R.id.btn_kanni);
		this.thulamButton  = (Button) getActivity().findViewById(R.id.btn_thulam);
		this.vrushchikamButton  = (Button) getActivity().findViewById(R.id.btn_vrushchikam);
		this.dhanuButton  = (Button) getActivity().findViewById(R.id.btn_dhanu);
		this.makaramButton  = (Button) getActivity().findViewById(R.id.btn_makaram);
		this.kumbhamButton  = (Button) getActivity().findViewById(R.id.btn_kumbham);
		this.meenamButton  = (Button) getActivity().findViewById(R.id.btn_meenam);
		this.medamButton  = (Button) getActivity().findViewById(R.id.btn_medam);
		this.idavamButton  = (Button) getActivity().findViewById(R.id.btn_idavam);
		this.midhunamButton  = (Button) getActivity().findViewById(R.id.btn_midhunam);
		this.karkkidakamButton  = (Button) getActivity().findViewById(R.id.btn_karkkidakam);
		this.year1193Button = (RadioButton) getActivity().findViewById(R.id.year1193);
		this.year1194Button = (RadioButton) getActivity().findViewById(R.id.year1194);

		this.headerText.setTypeface(typeFace);
		this.chingamButton.setTypeface(typeFace);
		this.kanniButton.setTypeface(typeFace);
		this.thulamButton.setTypeface(typeFace);
		this.vrushchikamButton.setTypeface(typeFace);
		this.dhanuButton.setTypeface(typeFace);
		this.makaramButton.setTypeface(typeFace);
		this.kumbhamButton.setTypeface(typeFace);
		this.meenamButton.setTypeface(typeFace);
		this.medamButton.setTypeface(typeFace);
		this.idavamButton.setTypeface(typeFace);
		this.midhunamButton.setTypeface(typeFace);
		this.karkkidakamButton.setTypeface(typeFace);

		// A new listener is created on each resume and shared by all fourteen buttons; it tells
		// them apart by view id.
		this.monthClickListener = new MonthClickListener(PanchangamFragment.this);
		chingamButton.setOnClickListener(monthClickListener);
		kanniButton.setOnClickListener(monthClickListener);
		thulamButton.setOnClickListener(monthClickListener);
		vrushchikamButton.setOnClickListener(monthClickListener);
		dhanuButton.setOnClickListener(monthClickListener);
		makaramButton.setOnClickListener(monthClickListener);
		kumbhamButton.setOnClickListener(monthClickListener);
		meenamButton.setOnClickListener(monthClickListener);
		medamButton.setOnClickListener(monthClickListener);
		idavamButton.setOnClickListener(monthClickListener);
		midhunamButton.setOnClickListener(monthClickListener);
		karkkidakamButton.setOnClickListener(monthClickListener);

		year1193Button.setOnClickListener(monthClickListener);
		year1194Button.setOnClickListener(monthClickListener);

		Log.e("Tag ", "panchangam year "+year);

		// Restores the enabled month group for the current year, mirroring MonthClickListener.
		// Type 0 uses white text with dark-gray disabled buttons, and type 1 uses black text with
		// white disabled buttons. Any other type or year leaves the buttons as inflated.
		if(year == 1193) {

			switch (calendarType) {
			case 0:
				this.styleLowerMonthsWhite();
				this.disableUpperMonthsGray();
				break;

			case 1:
				this.disableUpperMonthsWhite();
				this.styleLowerMonthsBlack();
				break;
			default:
				break;
			}
		} else if(year == 1194) {
			switch (calendarType) {
			case 0:
				this.styleUpperMonthsWhite();
				this.disableLowerMonthsGray();
				break;

			case 1:
				this.styleUpperMonthsBlack();
				this.disableLowerMonthsWhite();
				break;
			default:
				break;
			}
		}
		//ad manager
		footerLayout = (LinearLayout) rootView.findViewById(R.id.adview_footer_layout);
		// footerLayout is taken from rootView, and its click opens the current month link
		// whichever branch below runs.
		footerLayout.setOnClickListener(new LinkClickListener(PanchangamFragment.this));

		// The footer is hidden only when the INAPPPURCHASE flag is set in PREFERENCE. Otherwise,
		// when AppConfig.adsEnabled, a banner is loaded over a cleared background. If not, a
		// static image sized for tablet or phone is shown.
		if(!PanchangamFragment.this.getActivity().getSharedPreferences("PREFERENCE" ,PanchangamFragment.this.getActivity().MODE_PRIVATE).getBoolean("INAPPPURCHASE", false)){
			// attach is repeated on each resume because onPause clears
			// AppConfig.instance.activity; it runs before AppConfig flags are read here.
			AppConfig.instance.attach(getActivity());
			if(AppConfig.adsEnabled)
			{
				bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
				new AdLoader().loadAdRequest(bottomAdView);
				footerLayout.setVisibility(View.VISIBLE);
				// Background resource 0 removes a static image set on an earlier resume, so the
				// banner area has no background image.
				footerLayout.setBackgroundResource(0);
			}
			else
			{
				// Within this class bottomAdView is assigned only in the banner branch or the
				// adsLoaded block, so it is null here unless one of those ran on an earlier
				// resume.
				if(bottomAdView!=null)
					bottomAdView.d();

				if (AppConfig.isTablet(getActivity())){
					footerLayout.setBackgroundResource(R.drawable.static_add_image_tab);
				}
				else
				{
					footerLayout.setBackgroundResource(R.drawable.static_add_image_mob);
				}
			}
		}
		else
		{
			footerLayout.setVisibility(View.GONE);
		}

		// This runs after the purchase check and independently of it. Whenever AppConfig.adsLoaded
		// is true, the footer ends visible with the banner hidden.
		if(AppConfig.adsLoaded)
		{
			AppConfig.instance.attach(getActivity());		
			String bottomIconName = AppConfig.getMonthBottomIcon();
			// A single space means no icon. Any other value must name a drawable in this package,
			// since getIdentifier returns 0 for unknown names. The icon is applied only on API 16
			// and above, where setBackground exists.
			if(!bottomIconName.equals(" ")) {
				int resIDBottom = getResources().getIdentifier(bottomIconName, "drawable", getActivity().getPackageName()); 
				Drawable drawable = getActivity().getResources().getDrawable(resIDBottom);
				if(Build.VERSION.SDK_INT >= 16) {
					footerLayout.setBackground(drawable);
				}
			}

			footerLayout.setVisibility(View.VISIBLE);
			// The ad view is looked up again here because the banner branch may not have run on
			// this resume.
			bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
			bottomAdView.setVisibility(View.GONE);

		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The activity held by AppConfig is cleared while paused; onResume attaches it again
		// before reading AppConfig.
		AppConfig.instance.activity= null;
	}

	@Override
	public final void onDestroy() {
		// Each ad view is null-checked: bottomAdView is set only on some onResume paths, and
		// topAdView is not assigned in this class.
		if(topAdView!=null)
			topAdView.d();

		if(bottomAdView!=null)
			bottomAdView.d();
		super.onDestroy();
	}

	/**
	 * Enables the seven lower buttons, makaram to karkkidakam, with white text and plain icons; it
	 * is paired with disableUpperMonthsGray for type 0 in year 1193.
	 */
	final void styleLowerMonthsWhite() {
		this.makaramButton.setEnabled(true);
		this.makaramButton.setTextColor(Color.WHITE);
		this.kumbhamButton.setEnabled(true);
		this.kumbhamButton.setTextColor(Color.WHITE);
		this.meenamButton.setEnabled(true);
		this.meenamButton.setTextColor(Color.WHITE);
		this.medamButton.setEnabled(true);
		this.medamButton.setTextColor(Color.WHITE);
		this.idavamButton.setEnabled(true);
		this.idavamButton.setTextColor(Color.WHITE);
		this.midhunamButton.setEnabled(true);
		this.midhunamButton.setTextColor(Color.WHITE);
		this.karkkidakamButton.setEnabled(true);
		this.karkkidakamButton.setTextColor(Color.WHITE);

		this.makaramButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.makaram, 0, 0, 0);
		this.kumbhamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kumbom, 0, 0, 0);
		this.meenamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meenam, 0, 0, 0);
		this.medamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.medam, 0, 0, 0);
		this.idavamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idavam, 0, 0, 0);
		this.midhunamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.midhunam, 0, 0, 0);
		this.karkkidakamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.karkidakom, 0, 0, 0);
	}
	/**
	 * Type 1 counterpart for the same seven buttons, with black text and the _wh icons; it is
	 * paired with disableUpperMonthsWhite.
	 */
	final void styleLowerMonthsBlack() {
		this.makaramButton.setEnabled(true);
		this.makaramButton.setTextColor(Color.BLACK);
		this.kumbhamButton.setEnabled(true);
		this.kumbhamButton.setTextColor(Color.BLACK);
		this.meenamButton.setEnabled(true);
		this.meenamButton.setTextColor(Color.BLACK);
		this.medamButton.setEnabled(true);
		this.medamButton.setTextColor(Color.BLACK);
		this.idavamButton.setEnabled(true);
		this.idavamButton.setTextColor(Color.BLACK);
		this.midhunamButton.setEnabled(true);
		this.midhunamButton.setTextColor(Color.BLACK);
		this.karkkidakamButton.setEnabled(true);
		this.karkkidakamButton.setTextColor(Color.BLACK);

		this.makaramButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.makaram_wh, 0, 0, 0);
		this.kumbhamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kumbom_wh, 0, 0, 0);
		this.meenamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meenam_wh, 0, 0, 0);
		this.medamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.medam_wh, 0, 0, 0);
		this.idavamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idavam_wh, 0, 0, 0);
		this.midhunamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.midhunam_wh, 0, 0, 0);
		this.karkkidakamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.karkidakom_wh, 0, 0, 0);
	}

	/**
	 * Enables the five upper buttons, chingam to dhanu, with white text and plain icons for type 0
	 * in year 1194.
	 */
	final void styleUpperMonthsWhite() {
		this.chingamButton.setEnabled(true);
		this.chingamButton.setTextColor(Color.WHITE);
		this.kanniButton.setEnabled(true);
		this.kanniButton.setTextColor(Color.WHITE);
		this.thulamButton.setEnabled(true);
		this.thulamButton.setTextColor(Color.WHITE);
		this.vrushchikamButton.setEnabled(true);
		this.vrushchikamButton.setTextColor(Color.WHITE);
		this.dhanuButton.setEnabled(true);
		this.dhanuButton.setTextColor(Color.WHITE);

		this.chingamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chingam, 0, 0, 0);
		this.kanniButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kanni, 0, 0, 0);
		this.thulamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thulaam, 0, 0, 0);
		this.vrushchikamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vrishchikam, 0, 0, 0);
		this.dhanuButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dhanu, 0, 0, 0);
	}

	/**
	 * Type 1 counterpart for the five upper buttons, with black text and the _wh icons.
	 */
	final void styleUpperMonthsBlack() {
		this.chingamButton.setEnabled(true);
		this.chingamButton.setTextColor(Color.BLACK);
		this.kanniButton.setEnabled(true);
		this.kanniButton.setTextColor(Color.BLACK);
		this.thulamButton.setEnabled(true);
		this.thulamButton.setTextColor(Color.BLACK);
		this.vrushchikamButton.setEnabled(true);
		this.vrushchikamButton.setTextColor(Color.BLACK);
		this.dhanuButton.setEnabled(true);
		this.dhanuButton.setTextColor(Color.BLACK);

		this.chingamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chingam_wh, 0, 0, 0);
		this.kanniButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kanni_wh, 0, 0, 0);
		this.thulamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thulaam_wh, 0, 0, 0);
		this.vrushchikamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vrishchikam_wh, 0, 0, 0);
		this.dhanuButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dhanu_wh, 0, 0, 0);
	}

	/**
	 * Disables chingam, kanni, thulam and vrushchikam for type 0, using dark-gray text and the _wh
	 * icons; dhanu is left in whatever state it already had.
	 */
	final void disableUpperMonthsGray() {
		this.chingamButton.setEnabled(false);
		this.chingamButton.setTextColor(Color.DKGRAY);
		this.chingamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chingam_wh, 0, 0, 0);
		this.kanniButton.setEnabled(false);
		this.kanniButton.setTextColor(Color.DKGRAY);
		this.kanniButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kanni_wh, 0, 0, 0);
		this.thulamButton.setEnabled(false);
		this.thulamButton.setTextColor(Color.DKGRAY);
		this.thulamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thulaam_wh, 0, 0, 0);
		this.vrushchikamButton.setEnabled(false);
		this.vrushchikamButton.setTextColor(Color.DKGRAY);
		this.vrushchikamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vrishchikam_wh, 0, 0, 0);
	}

	/**
	 * Type 1 counterpart for the same four buttons, with white text and plain icons. A disabled
	 * button in either theme therefore uses the other theme's icon set.
	 */
	final void disableUpperMonthsWhite() {
		this.chingamButton.setEnabled(false);
		this.chingamButton.setTextColor(Color.WHITE);
		this.chingamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chingam, 0, 0, 0);
		this.kanniButton.setEnabled(false);
		this.kanniButton.setTextColor(Color.WHITE);
		this.kanniButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kanni, 0, 0, 0);
		this.thulamButton.setEnabled(false);
		this.thulamButton.setTextColor(Color.WHITE);
		this.thulamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thulaam, 0, 0, 0);
		this.vrushchikamButton.setEnabled(false);
		this.vrushchikamButton.setTextColor(Color.WHITE);
		this.vrushchikamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vrishchikam, 0, 0, 0);
	}

	/**
	 * Disables all seven lower buttons for type 0, using dark-gray text and the _wh icons, for
	 * year 1194.
	 */
	final void disableLowerMonthsGray() {
		this.makaramButton.setEnabled(false);
		this.makaramButton.setTextColor(Color.DKGRAY);
		this.makaramButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.makaram_wh, 0, 0, 0);
		this.kumbhamButton.setEnabled(false);
		this.kumbhamButton.setTextColor(Color.DKGRAY);
		this.kumbhamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kumbom_wh, 0, 0, 0);
		this.meenamButton.setEnabled(false);
		this.meenamButton.setTextColor(Color.DKGRAY);
		this.meenamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meenam_wh, 0, 0, 0);
		this.medamButton.setEnabled(false);
		this.medamButton.setTextColor(Color.DKGRAY);
		this.medamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.medam_wh, 0, 0, 0);
		this.idavamButton.setEnabled(false);
		this.idavamButton.setTextColor(Color.DKGRAY);
		this.idavamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idavam_wh, 0, 0, 0);
		this.midhunamButton.setEnabled(false);
		this.midhunamButton.setTextColor(Color.DKGRAY);
		this.midhunamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.midhunam_wh, 0, 0, 0);
		this.karkkidakamButton.setEnabled(false);
		this.karkkidakamButton.setTextColor(Color.DKGRAY);
		this.karkkidakamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.karkidakom_wh, 0, 0, 0);

	}

	/**
	 * Type 1 counterpart for the seven lower buttons, with white text and plain icons.
	 */
	final void disableLowerMonthsWhite() {
		this.makaramButton.setEnabled(false);
		this.makaramButton.setTextColor(Color.WHITE);
		this.makaramButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.makaram, 0, 0, 0);
		this.kumbhamButton.setEnabled(false);
		this.kumbhamButton.setTextColor(Color.WHITE);
		this.kumbhamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kumbom, 0, 0, 0);
		this.meenamButton.setEnabled(false);
		this.meenamButton.setTextColor(Color.WHITE);
		this.meenamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meenam, 0, 0, 0);
		this.medamButton.setEnabled(false);
		this.medamButton.setTextColor(Color.WHITE);
		this.medamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.medam, 0, 0, 0);
		this.idavamButton.setEnabled(false);
		this.idavamButton.setTextColor(Color.WHITE);
		this.idavamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.idavam, 0, 0, 0);
		this.midhunamButton.setEnabled(false);
		this.midhunamButton.setTextColor(Color.WHITE);
		this.midhunamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.midhunam, 0, 0, 0);
		this.karkkidakamButton.setEnabled(false);
		this.karkkidakamButton.setTextColor(Color.WHITE);
		this.karkkidakamButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.karkidakom, 0, 0, 0);

	}
	//Google analytics
	@Override
	public final void onStart()
	{
		super.onStart();
		// Obtains the GoogleAnalytics object for the hosting activity and passes that activity to
		// it; onStop makes the matching call when the fragment stops.
		GoogleAnalytics.a((Context) PanchangamFragment.this.getActivity()).a(PanchangamFragment.this.getActivity());
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		// The GoogleAnalytics object is looked up again from the activity rather than kept in a
		// field.
		GoogleAnalytics analytics = GoogleAnalytics.a((Context) PanchangamFragment.this.getActivity());
		getActivity();
		analytics.e();
	}


	/**
	 * Month buttons, numbered 1 to 12 by MonthClickListener in declaration order. Chingam to dhanu
	 * form the upper group and makaram to karkkidakam the lower group that the style helpers
	 * switch.
	 */
	private Button chingamButton;
	private Button kanniButton;
	private Button thulamButton;
	private Button vrushchikamButton;
	private Button dhanuButton;
	private Button makaramButton;
	private Button kumbhamButton;
	private Button meenamButton;
	private Button medamButton;
	private Button idavamButton;
	private Button midhunamButton;
	private Button karkkidakamButton;
	private TextView headerText;

	private RadioButton year1193Button;
	private RadioButton year1194Button;

	/**
	 * Selected year, 1193 or 1194. It is set in onCreateView and by MonthClickListener, read by
	 * onResume, and sent with each month tap.
	 */
	int year;
	private View.OnClickListener monthClickListener;
	AdView topAdView;
	AdView bottomAdView;

	/*Layout item*/

	LinearLayout footerLayout;

	/*Settings*/
	int calendarType; //0 - light text style, 1 - dark text style
}
