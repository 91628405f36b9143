/*
 * Shows the calendar headings for one month position as a list, and sets up the screen's back
 * button, sync button, footer ad area and header gradient. onStart applies the saved theme and
 * sets the layout. It then reads the "month" extra, or AppConfig's selected month when the extra
 * is missing or blank, and calls loadEvents. loadEvents turns that position into a year from
 * YearRangeProvider and a month of that year, and loads per-date headings into a NoteListAdapter.
 * onResume wires the listeners and picks the footer's state from a stored purchase flag and
 * AppConfig's ad flags.
 */
package com.renvofen.mmc.sync;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.AdLoader;
import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.adapters.NoteListAdapter;
import com.renvofen.mmc.calendardb.SpecialHeadLoader;
import com.renvofen.mmc.model.CalendarItem;
import com.renvofen.mmc.model.CalendarMonth;
import com.renvofen.mmc.database.YearRangeProvider;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

@SuppressLint("SimpleDateFormat")
@SuppressWarnings("unchecked")
public class CalendarSync extends ListActivity
{
	String label = "";
	String month = "";
	ArrayList pendingItems = new ArrayList();
	/**
	 * Passed to NoteListAdapter along with the loaded items on each load.
	 */
	ArrayList selectedItems = new ArrayList();
	ArrayAdapter adapter;
	/**
	 * False when SpecialHeadLoader returned null for the month.
	 */
	boolean hasEvents;
	/**
	 * Starting hour and minute of the time picker; TimeSetHandler overwrites them with the chosen
	 * time.
	 */
	int hour = 0;
	int minute = 0;
	LinearLayout adFooterLayout;
	/**
	 * The only id onCreateDialog answers; any other id yields null.
	 */
	static final int TIME_DIALOG_ID = 999;
	SaveNotesTask saveNotesTask = null;
	protected TimePickerDialog.OnTimeSetListener onTimeSetListener =
			new TimeSetHandler(this);
	AdView adView;
	AdView adViewBottom;
	ProgressDialog progressDialog;

	/**
	 * Adds a leading zero below 10, so 7 gives "07" and 10 stays "10".
	 */
	protected static String padTwoDigits(int value)
	{
		return value >= 10 ? String.valueOf(value) : "0" + String.valueOf(value);
	}
	/**
	 * Screen density, read once in onCreate and handed to the list adapter.
	 */
	float density;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Requested here because window features must be set before content is added, and
		// setContentView only runs later in onStart.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		density = getResources().getDisplayMetrics().density;

		// Built once per activity; the user cannot dismiss it by tapping outside or pressing back.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("Saving..");
		progressDialog.setMessage("Create Event..");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);

	}

	@Override
	protected void onStart()
	{
		super.onStart();
		SettingsReader reader = new SettingsReader(this);
		String theme = reader.getTheme();
		ThemeApplier.applyTheme(this, theme);
		// The layout is set again on every start, so the views that onResume looks up come from
		// this fresh layout.
		setContentView(R.layout.calsync_list);

		Intent i = getIntent();
		month = i.getStringExtra("month");
		System.out.println("month  : " + month);

		ImageView help = (ImageView) findViewById(R.id.helpshow_but);
		help.setVisibility(View.GONE);

		if (month == null || month.trim().isEmpty())
		{
			month = AppConfig.getSelectedMonth();
		}

		// Loading runs on every start, so the list is rebuilt each time the activity becomes
		// visible.
		hasEvents = loadEvents();
	}

	private boolean loadEvents()
	{
		boolean events = true;
		String month = this.month;
		String selectedYear = AppConfig.getSelectedYear();

		YearRangeProvider provider = new YearRangeProvider(this);

		Integer[] years = provider.getYears();

		// Throws NumberFormatException if the month text is not a plain integer.
		int monthValue = Integer.parseInt(this.month);

		Log.e("Tag ", "monthValue " + monthValue);

		// map the month position to a calendar year and month: 1-12 the first year, 13-24 the next
		int year = years[(monthValue - 1) / 12];
		// For example, monthValue 14 gives years[1] and month 2, and monthValue 12 gives years[0]
		// and month 12.
		int monthOfYear = (monthValue - 1) % 12 + 1;

		System.out.println("Selected Month:::" + month + "Selected Year::" + selectedYear);

		CalendarMonth calendar = new CalendarMonth();
		calendar.setMonth(monthOfYear);
		calendar.setYear(year);

		TreeMap <String, ArrayList <String> > specialHeads = SpecialHeadLoader.getSpecialHeads
			(this, calendar);

		ArrayList <CalendarItem> sourceItems = new ArrayList <CalendarItem>();

		if (specialHeads != null)
		{
			// TreeMap keys come out in string order, which for yyyy-MM-dd keys is also date order.
			for (String key : specialHeads.keySet())
			{
				ArrayList <String> items = specialHeads.get(key);
				// If parsing fails, the empty catch leaves the raw key as the shown date;
				// otherwise day and year swap places, keeping zero padding.
				String strDate =
					key;
				try
				{
					SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
					Date date = sdfSource.parse(key);

					SimpleDateFormat sdfDestination = new SimpleDateFormat("dd-MM-yyyy");
					strDate = sdfDestination.format(date);
				}
				catch (ParseException parseException)
				{
				}

				// Each heading becomes its own item, and all the headings of one key share the
				// same date text.
				for (String item : items)
				{
					CalendarItem calendarItem =
						new CalendarItem(item, strDate);
					sourceItems.add(calendarItem);
				}
			}

			// Only set when headings exist; on a null result the list adapter is left as it was
			// and false is returned.
			adapter = new NoteListAdapter(this, sourceItems, density, selectedItems);
			setListAdapter(adapter);
		}

		else
		{
			events = false;

		}

		return events;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// A one-shot flag: the ad counter is reset once and the flag is cleared so the next resume
		// skips this.
		if (ManoramaCalendar.adResetPending)
		{
			AppConfig.instance.resetAdCounter();
			ManoramaCalendar.adResetPending = false;
		}

		ImageView back = (ImageView) findViewById(R.id.img_back);
		back.setOnClickListener(new BackClickListener(this));

		adFooterLayout = (LinearLayout) findViewById(R.id.adview_footer_layout);
		Context applicationContext = getApplicationContext();
		getApplicationContext();
		SharedPreferences sharedPreferences =
			applicationContext.getSharedPreferences("PREFERENCE", 0);
		// A stored true value hides the whole footer; otherwise the ad flags decide its content.
		boolean inapp = sharedPreferences.getBoolean("INAPPPURCHASE", false);

		if (inapp)
		{
			adFooterLayout.setVisibility(View.GONE);
		}
		else
		{
			if (AppConfig.adsEnabled)
			{
				adViewBottom = (AdView) findViewById(R.id.ad_view_bottom);
				AdLoader adloader = new AdLoader();
				adloader.loadAdRequest(adViewBottom);
				adFooterLayout.setVisibility(View.VISIBLE);
				adFooterLayout.setBackgroundResource(0);
			}
			else
			{
				if (adViewBottom != null)
				{
					adViewBottom.d();
				}

				// Without live ads, the footer shows a static image sized for tablet or phone.
				if (AppConfig.isTablet(CalendarSync.this))
				{
					adFooterLayout.setBackgroundResource(R.drawable.static_add_image_tab);

				}
				else
				{
					adFooterLayout.setBackgroundResource(R.drawable.static_add_image_mob);
				}
			}
		}

		// This check runs after the purchase check and does not depend on it, so it makes the
		// footer visible again even when the purchase flag hid it, and it hides the bottom AdView.
		if (AppConfig.adsLoaded)
		{
			String footerAds = AppConfig.getMonthBottomIcon();
			// A single space means no icon name is set; any other value is looked up by name as a
			// drawable in this package, and it is applied only on API 16 and up.
			if (!footerAds.equals(" "))
			{
				Resources res = getResources();
				int resID = res.getIdentifier(footerAds, "drawable", getPackageName());

				Drawable drawable = res.getDrawable(resID);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				{
					adFooterLayout.setBackground(drawable);
				}
			}
			adFooterLayout.setVisibility(View.VISIBLE);

			adViewBottom = (AdView) findViewById(R.id.ad_view_bottom);
			adViewBottom.setVisibility(View.GONE);
		}

		// Vertical gradient from dark grey to near-black with square corners, used as the header
		// row's background.
		GradientDrawable gd = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			new int[] {
				0xFF3F3F3F,
				0xFF131313
			});
		gd.setCornerRadius(0f);

		TableRow row = (TableRow) findViewById(R.id.tableRow3);

		// setBackground only exists from API 16, so older devices use the older setter.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			row.setBackgroundDrawable(gd);
		}
		else
		{
			row.setBackground(gd);
		}

		Button syncData = (Button) findViewById(R.id.syncdata);
		syncData.setOnClickListener(new SyncButtonListener(this));

	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Clears the shared activity reference while this screen is not in front.
		AppConfig.instance.activity = null;
	}

	@Override
	public void onDestroy()
	{
		// Ad views are handled before super.onDestroy; either may still be null if onResume never
		// assigned it.
		if (adView != null)
			adView.d();
		if (adViewBottom != null)
			adViewBottom.d();
		super.onDestroy();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
		case TIME_DIALOG_ID:
			// Opens at the stored hour and minute; the false argument selects the 12-hour picker.
			return new TimePickerDialog(this, onTimeSetListener, hour, minute,
				false);

		}
		return null;
	}
}
