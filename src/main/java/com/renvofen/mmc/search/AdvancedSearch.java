/*
 * Runs a date search screen that finds calendar dates by one of four criteria: a naal, a thidhi, a
 * weekday, or free text matched against special days. The results are listed as checkbox rows.
 * onCreate fixes the starting year, typeface and screen density. onStart applies the theme,
 * inflates the layout and looks up every view, so onResume can then wire listeners and the ad
 * footer onto fresh views. Year, month and item pickers report back through onActivityResult,
 * which relabels buttons and may rerun the special-day search. selectedYear, dateList and
 * selectedEvents are static and shared with the listener classes. Ticked rows feed
 * addSelectedNotes or the note dialog.
 */
package com.renvofen.mmc.search;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.renvofen.mmc.AdLoader;
import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.DateTextClickListener;
import com.renvofen.mmc.NoteCancelClickListener;
import com.renvofen.mmc.NoteDialogCancelListener;
import com.renvofen.mmc.TimeClickListener;
import com.renvofen.mmc.calendardb.DateSearchLoader;
import com.renvofen.mmc.daynotes.DayNoteEntry;
import com.renvofen.mmc.daynotes.DayNotesManager;
import com.renvofen.mmc.model.DateQuery;
import com.renvofen.mmc.organizer.YearButtonClickListener;
import com.renvofen.mmc.database.YearRangeProvider;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.sync.CalendarAccountLoader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AdvancedSearch extends Activity {

	Button pradhanadisamYearButton;
	/**
	 * Holds the special-day selections; addSelectedNotes compares its values with note titles and
	 * removes keys built as special_head + "_" + characters 5–6 of special_date. onStart and every
	 * non-empty loadSpecialDays replace it with a new map.
	 */
	static HashMap selectedEvents;
	Button naalButton;
	Button malayalamMonthButton;
	Button yearButton;
	Button searchButton;
	RadioGroup searchNavGroup;
	RadioButton naalRadio, pradhanadivasamRadio;
	RadioButton thidhiRadio;
	RadioButton dayRadio;
	EditText pradhanadisamText;
	/** The watcher the last resume added to pradhanadisamText; the next resume replaces it. */
	SearchTextWatcher textWatcher;
	TableLayout searchResultLayout, pradhanadisamBlock;
	TableLayout ntaBlock, searchListLayout, selectAllLayout;
	CheckBox selectAllCheckBox = null;
	
	TextView resultsView, timeView;
	Button reminderButton;
	
	int monthFlag;
	int selectedIndex, initialIndex, rowCounter;
	Typeface manoramaTypeface;
	Toast toast;
	/**
	 * Year as text, clamped to the available range in onCreate and replaced when the year picker
	 * returns a valid index.
	 */
	static String selectedYear;
	/**
	 * onStart replaces it and each search clears it before querying.
	 */
	static ArrayList dateList;
	AdView bottomAdView;
	LinearLayout adFooterLayout;
	float displayDensity;
	
	CheckBox noteCheckBox = null;
	/**
	 * The values 1, 2 and 3 match the src codes that loadDates tests as literals; 4 is the
	 * special-day search, which loadSpecialDays handles instead.
	 */
	final int naalSearch = 1;
	final int thidhiSearch = 2;
	final int weekdaySearch = 3;
	final int specialDaySearch = 4;
	
	/**
	 * Starting values for the time picker; onTimeSet stores the last chosen time here.
	 */
	int timeHour, timeMinute, pendingIndex,pendingCount;
	
	int themeTextColor;
	
	/**
	 * 27 entries read at pickedIndex - 1, so the picker's valid indices run from 1 to 27.
	 */
	String []naalNames = {"അശ്വതി " ,"ഭരണി" , "കാർത്തിക" , "രോഹിണി ","മകയിരം" , "തിരുവാതിര", "പുണർതം", "പൂയം", "ആയില്യം", "മകം", 
			"പൂരം" , "ഉത്രം" , "അത്തം" , "ചിത്തിര","ചോതി" , "വിശാഖം", "അനിഴം" , 
			"തൃക്കേട്ട" , "മൂലം", "പൂരാടം" ,"ഉത്രാടം" , "തിരുവോണം", "അവിട്ടം", "ചതയം" , "പൂരുരുട്ടാതി", "ഉതൃട്ടാതി","രേവതി"};
	 
	 	
	/**
	 * Both month arrays begin with the same extra entry before the twelve month names, so
	 * selectedIndex indexes them directly and 1 to 12 are months.
	 */
	String []malayalamMonthNames = {"എല്ലാ മാസങ്ങളിലും","ചിങ്ങം","കന്നി","തുലാം","വൃശ്ചികം","ധനു","മകരം","കുംഭം",
		 "മീനം","മേടം","ഇടവം","മിഥുനം", "കർക്കിടകം"};  
	 
	 	
	 /**
	  * 16 entries, also read at pickedIndex - 1.
	  */
	 String []thidhiNames = {"പ്രഥമ","ദ്വിതീയ","തൃതീയ","ചതുർഥി","പഞ്ചമി","ഷഷ്ഠി","സപ്തമി","അഷ്ടമി",
			"നവമി","ദശമി","ഏകാദശി","ദ്വാദശി","ത്രയോദശി","ചതുർദശി","അമാവാസി","\u0d2a\u0d57\u0d7c\u0d23\u0d2e\u0d3f"};
	 
	 	
	/**
	 * Seven entries; a picked index of 1 shows the first entry.
	 */
	String []weekdayNames = {"ഞായർ","തിങ്കൾ","ചൊവ്വ","ബുധൻ","വ്യാഴം","വെള്ളി","ശനി"};	
	
	String []gregorianMonthNames = {"എല്ലാ മാസങ്ങളിലും","ജനുവരി","ഫെബ്രുവരി","മാർച്ച്","ഏപ്രിൽ","മേയ്","ജൂൺ","ജൂലൈ","ഓഗസ്റ്റ്","സെപ്റ്റംബർ","ഒക്ടോബർ","നവംബർ","ഡിസംബർ"};
	
	/**
	 * Dialog id that onCreateDialog answers with the time picker.
	 */
	protected static final int TIME_PICKER_DIALOG = 999;
	/**
	 * addSelectedNotes saves only those entries whose title equals a value in selectedEvents.
	 */
	ArrayList dayNotes = new ArrayList();
	DayNoteEntry dayNote;
	ArrayList selectedDates = new ArrayList();
	ArrayList selectedNotes = new ArrayList();
	/**
	 * Reused as the query when the year picker returns; an empty value makes loadSpecialDays clear
	 * the list rather than search.
	 */
	String searchQuery = "";  
	boolean isReady = true;
	
	/**
	 * Shows the dialog for adding notes to the given dates.
	 */
	void showNoteDialog(Activity activity, ArrayList notes, ArrayList dates, String source, CheckBox checkBox) {
		// Fixed size in dp converted to pixels with the density from onCreate; at density 2.0 this
		// gives 680 by 870 pixels.
		int dialogWidth = (int) (340.0F * displayDensity);
		int dialogHeight = (int) (435.0F * displayDensity);
		LinearLayout popupLayout = (LinearLayout) activity.findViewById(R.id.popup);
		View layout = ((LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.activity_viseshadivasom_note, popupLayout);
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.getWindow().setLayout(dialogWidth, dialogHeight);
		dialog.setCanceledOnTouchOutside(false);
		// The cancel listener gets the checkbox and source so it can react for the box that opened
		// the dialog.
		dialog.setOnCancelListener(new NoteDialogCancelListener(this, checkBox, source));
		dialog.show();
		// Replaces whatever lists an earlier dialog left on the activity.
		selectedDates = dates;
		selectedNotes = notes;
		EditText titleText = (EditText) layout.findViewById(R.id.titleEt);
		// An empty source means the first note carries its title before a '#', so "Title#rest"
		// fills the field with "Title" and locks it. Such a note must contain '#'. Any other
		// source hides the title field.
		if (source.equals("")) {
			titleText.setText(((String) notes.get(0)).substring(0, ((String) notes.get(0)).indexOf("#")));
			titleText.setEnabled(false);
		} else {
			titleText.setVisibility(View.GONE);
		}
		timeView = (TextView) layout.findViewById(R.id.timeEt);
		// The field always starts at "00:00", even if timeHour and timeMinute still hold an
		// earlier choice.
		timeView.setText(new StringBuilder().append(padTwoDigits(0)).append(":").append(padTwoDigits(0)));
		Button saveButton = (Button) layout.findViewById(R.id.saveBtn);
		Button cancelButton = (Button) layout.findViewById(R.id.cancelBtn);
		RadioGroup reminderGroup = (RadioGroup) layout.findViewById(R.id.reminder_radios);
		Spinner calendarSpinner = (Spinner) layout.findViewById(R.id.calNameSpn);
		HashMap savedNotes = new HashMap();
		HashMap calendars = CalendarAccountLoader.getCalendars(this);
		// Names are taken from the map's values in its iteration order, and the spinner positions
		// follow that order.
		String[] calendarNames = (String[]) calendars.values().toArray(new String[calendars.size()]);
		System.out.println("calendar number : " + calendarNames.length);
		TextView dialogTitle = (TextView) layout.findViewById(R.id.dialogTitle);
		// first date of the list is yyyy-MM-dd, shown as [dd-MM-yyyy]
		String[] dateParts = selectedDates.toString().substring(1, 11).split("-");
		String displayDate = "[" + dateParts[2] + "-" + dateParts[1] + "-" + dateParts[0] + "]";
		if (selectedDates.size() > 1) {
			dialogTitle.setText("Add Notes to selected dates");
		} else {
			dialogTitle.setText("Add Notes to " + displayDate);
		}
		calendarSpinner.setAdapter(new ArrayAdapter(this, R.layout.cal_name_row, calendarNames));
		timeView.setOnClickListener(new TimeClickListener(this));
		// The save listener receives the spinner, reminder radios, calendar map and dialog so it
		// can read the choices when it is clicked.
		saveButton.setOnClickListener(new SaveNoteClickListener(this, calendarSpinner, reminderGroup, calendars, savedNotes, dialog));
		cancelButton.setOnClickListener(new NoteCancelClickListener(this, dialog, checkBox, source));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/***** Use the current year, limited to the available year range *****/
		initialIndex = 0;
		selectedIndex = 0;
		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);
		selectedYear = String.valueOf(currentYear);
		YearRangeProvider yearRangeProvider = new YearRangeProvider(this);
		// The first and last elements serve as the lower and upper bounds. With a range of 2015 to
		// 2030 and a current year of 2031, selectedYear becomes "2030".
		Integer[] yearRange = yearRangeProvider.getYears();
		if(currentYear<yearRange[0]){
			selectedYear = yearRange[0]+"";
		}
		if(currentYear>yearRange[yearRange.length-1]){
			selectedYear = yearRange[yearRange.length-1]+"";
		}
		// Stored so that onActivityResult can turn a picked year index back into a year.
		AppConfig.setYearRange(yearRange);
		manoramaTypeface = Typeface.createFromAsset( getAssets(), "fonts/Manorama.otf");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Only showNoteDialog uses the density, to size the note dialog.
		displayDensity = dm.density;
		

	}

	protected void onStart() {
		super.onStart();
		SettingsReader settings = new SettingsReader(this);
		int theme_id = settings.getThemeId();
		// The theme must be applied before setContentView so the inflated views pick up its
		// attributes. The layout is rebuilt on every start, which is why onResume rewires all
		// listeners.
		ThemeApplier.applyTheme(this, theme_id);
		setContentView(R.layout.activity_advanced_search);
		
		resultsView = (TextView) findViewById(R.id.results);
		
		pradhanadisamBlock = (TableLayout) findViewById(R.id.pradhanadisam_search_block);
		ntaBlock = (TableLayout) findViewById(R.id.nta_search_block);
		
		pradhanadisamText = (EditText) findViewById(R.id.pradhanadisam_txt);
		yearButton = (Button) findViewById(R.id.year_btn);
		pradhanadisamYearButton = (Button) findViewById(R.id.pd_year_btn);
		malayalamMonthButton = (Button) findViewById(R.id.mal_btn);
		naalButton = (Button) findViewById(R.id.naal_btn);
		searchButton = (Button) findViewById(R.id.search);
		searchNavGroup = (RadioGroup) findViewById(R.id.search_nav_group);
		naalRadio = (RadioButton) findViewById(R.id.nalSearchBtn);
		pradhanadivasamRadio = (RadioButton) findViewById(R.id.pradhanadivasmSearch);
		thidhiRadio = (RadioButton) findViewById(R.id.thidhiSearchBtn);
		dayRadio = (RadioButton) findViewById(R.id.daySearchBtn);
		searchListLayout = (TableLayout) findViewById(R.id.search_list_set);
		reminderButton = (Button) findViewById(R.id.btnReminder);
		// Stays hidden until a search returns rows.
		searchListLayout.setVisibility(TableLayout.INVISIBLE);
		// New containers on each start drop any dates and selections from before.
		dateList = new ArrayList();
		selectedEvents = new HashMap();
		searchResultLayout = (TableLayout)findViewById(R.id.search_list_set1);
		selectAllLayout = (TableLayout)findViewById(R.id.select_all);
		
		pradhanadivasamRadio.setTypeface(manoramaTypeface);
		naalRadio.setTypeface(manoramaTypeface);
		thidhiRadio.setTypeface(manoramaTypeface);
		dayRadio.setTypeface(manoramaTypeface);
		pradhanadisamYearButton.setTypeface(manoramaTypeface);
		yearButton.setTypeface(manoramaTypeface);
		malayalamMonthButton.setTypeface(manoramaTypeface);
		naalButton.setTypeface(manoramaTypeface);
		searchButton.setTypeface(manoramaTypeface);
		isReady = true;

	}

	public void onResume() {
		super.onResume();
		// The pending reset is consumed once, so later resumes skip it until the flag is set
		// again.
		if(ManoramaCalendar.adResetPending){
			AppConfig.instance.resetAdCounter();
			ManoramaCalendar.adResetPending = false;
		}
		adFooterLayout = (LinearLayout)findViewById(R.id.adview_footer_layout);
		
		//check for inapp
		boolean showInappMessage = getApplicationContext().getSharedPreferences("PREFERENCE", getApplicationContext().MODE_PRIVATE).getBoolean("INAPPPURCHASE", false);
		
		if(!showInappMessage){
		
				AppConfig.instance.recordAdAttempt(this);
				if(AppConfig.adsEnabled){
					bottomAdView = (AdView) findViewById(R.id.ad_view_bottom);
					AdLoader loader = new AdLoader();
					loader.loadAdRequest(bottomAdView);
					
					adFooterLayout.setVisibility(View.VISIBLE);
					adFooterLayout.setBackgroundResource(0);
				}else{
					if(bottomAdView!=null){
						bottomAdView.d();
					}
					if(AppConfig.isTablet(this)){
						adFooterLayout.setBackgroundResource(R.drawable.static_add_image_tab);
					}else{
						adFooterLayout.setBackgroundResource(R.drawable.static_add_image_mob);
					}
				}
		
		}else{
			adFooterLayout.setVisibility(View.GONE);
		}
		
		//first run ad
		if(AppConfig.adsLoaded){
			AppConfig.instance.recordAdAttempt(this);
			String imageName = AppConfig.getMonthBottomIcon();
			if(!imageName.equals(" ")){
				
				int resourceid = getResources().getIdentifier(imageName, "drawable", getPackageName());
				Drawable mDrawable = getResources().getDrawable(resourceid);
				if(Build.VERSION.SDK_INT>=(Build.VERSION_CODES.JELLY_BEAN)){
					adFooterLayout.setBackground(mDrawable);
				}
			}
			adFooterLayout.setVisibility(View.VISIBLE);
			bottomAdView = (AdView) findViewById(R.id.ad_view_bottom);
			bottomAdView.setVisibility(View.GONE);
		}
		
		
		// Resolved after the theme from onStart is in place, so the colour matches the current
		// theme.
		TypedValue typedValue = new TypedValue();
		getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
		themeTextColor = typedValue.data;
		
		
		resultsView.setTypeface(manoramaTypeface);
		yearButton.setText(selectedYear);
		pradhanadisamYearButton.setText(selectedYear);
		pradhanadisamText.setTextColor(themeTextColor);
			// assign the handler to each of the buttons
		
		SearchTypeClickListener searchTypeListener = new SearchTypeClickListener(this);
		pradhanadivasamRadio.setOnClickListener(searchTypeListener);
		naalRadio.setOnClickListener(searchTypeListener);
		thidhiRadio.setOnClickListener(searchTypeListener);
		dayRadio.setOnClickListener(searchTypeListener);
		yearButton.setOnClickListener(new YearButtonClickListener(this));
		pradhanadisamYearButton.setOnClickListener(new YearButtonClickListener(this));
		malayalamMonthButton.setOnClickListener(new MonthClickListener(this));
		naalButton.setOnClickListener(new NaalClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		reminderButton.setOnClickListener(new ReminderClickListener(this));
		pradhanadisamText.removeTextChangedListener(textWatcher);
		textWatcher = new SearchTextWatcher(this);
		pradhanadisamText.addTextChangedListener(textWatcher);
		
	}
	
	public void onPause() {
		super.onPause();
		// Drops the interstitial reference whenever the screen leaves the foreground.
		AppConfig.instance.interstitialAd = null;
	}
	
	/**
	 * Fills a DateQuery and chooses the loader by src: 1 for naal, 2 for thidhi, 3 for weekday.
	 * Any other src, or a weekday search with a monthFlag other than 0 or 1, leaves results null
	 * and ends in the "No Date found" toast.
	 */
	public final void loadDates(int naalvalue, int monthvalue, int year, int src, int monthFlag){
		System.out.println("naalvalue>>>"+naalvalue+">>>  monthvalue>>>"+monthvalue+">>> year>>>"+year+">>> src>>>"+src);
		TypedValue typedValue = new TypedValue();
		getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
		int textColor = typedValue.data;
		dateList.clear();
		DateQuery q = new DateQuery();
		
			// load the dates from the database
			ArrayList results = null;
			q.month = monthvalue;
			q.naal = naalvalue;
			q.year = year;
			q.monthFlag = monthFlag;
			if (src == 1) {
				DateSearchLoader loader = new DateSearchLoader();
				results = loader.findNaalDates(this,
						q);
			} else if (src == 3) {
				try {
					if(monthFlag == 0){
						results = new DateSearchLoader()
								.findWeekdayDates(this, q);
						
					}
					if(monthFlag == 1){
						results = new DateSearchLoader()
						.findWeekdayDates(this, q);
						}
				} catch (ParseException e) {

					// A parse failure is only printed; results stays null and the empty-result
					// toast follows.
					e.printStackTrace();
				}
			} else if(src == 2){
				results = new DateSearchLoader()
				.findThidhiDates(this, q);
			}
			
			// The select-all row is emptied before every search. A new select-all box is then
			// added only when more than one date is found.
			selectAllLayout.removeAllViews();
			selectAllCheckBox = null;
			if(results !=null && results.size() != 0){
				searchListLayout.setVisibility(View.VISIBLE);
				
				if(selectAllLayout.getChildCount() > 0){
					TableRow childRow = (TableRow) selectAllLayout
							.getChildAt(0);
					if(childRow.getChildAt(0) instanceof CheckBox){
						selectAllCheckBox =  (CheckBox) childRow
								.getChildAt(0);
					}
				}
				
				if(selectAllCheckBox == null && results.size()>1){
					
					selectAllCheckBox = new CheckBox( this);
					selectAllCheckBox.setTextColor(textColor);
					
					selectAllCheckBox.setText(" Select all ");
					// Id 222 marks the select-all box so it can be told apart from row boxes,
					// which are numbered from 1.
					selectAllCheckBox.setId(222);
					TableRow row = new TableRow(this);
					TableRow.LayoutParams tlp = new TableRow.LayoutParams(
							TableRow.LayoutParams.WRAP_CONTENT);
					row.setLayoutParams(tlp);
					row.addView(selectAllCheckBox);
					selectAllLayout.addView(row);
					}else if(selectAllCheckBox != null && selectAllCheckBox.getId() != 222){
						selectAllCheckBox = new CheckBox( this);
						selectAllCheckBox.setTextColor(textColor);
						
						selectAllCheckBox.setText(" Select all ");
						selectAllCheckBox.setId(222);
						TableRow row = new TableRow(this);
						TableRow.LayoutParams tlp = new TableRow.LayoutParams(
								TableRow.LayoutParams.WRAP_CONTENT);
						row.setLayoutParams(tlp);
						row.addView(selectAllCheckBox);
						selectAllLayout.addView(row);
					}
				TextView box;
				rowCounter = 0;
				searchResultLayout.removeAllViews();
				searchResultLayout.setVisibility(View.VISIBLE);
				searchListLayout.setVisibility(View.VISIBLE);
				try {		
					// Each result map supplies "engdate", used as the tag of both the checkbox and
					// the text, and "maldate", the shown label. Checkbox ids run 1, 2, 3 … in
					// result order.
					for (HashMap h : (ArrayList<HashMap>) results) {
						rowCounter++;
						TableRow row = new TableRow(this);
						TableRow.LayoutParams tlp = new TableRow.LayoutParams(
								TableRow.LayoutParams.WRAP_CONTENT);
						row.setLayoutParams(tlp);
						CheckBox noteCheckBox = new CheckBox(this);  
						noteCheckBox.setTag(h.get("engdate"));
						noteCheckBox.setId(rowCounter);
						noteCheckBox.setOnClickListener(new DateBoxClickListener(this));
						row.addView(noteCheckBox);

						

						box = new TextView(this);

						box.setTypeface(manoramaTypeface);
						box.setText((CharSequence) h.get("maldate"));
						box.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
						box.setTag(h.get("engdate"));
						box.setTextColor(textColor);

						box.setOnClickListener(new DateTextClickListener(this));

						row.addView(box);


						searchResultLayout.addView(row);

					}
					// Attached after all rows exist so the listener acts on the full list.
					selectAllCheckBox.setOnClickListener(new SelectAllListener(this));
				} catch (Exception e) {
					
					e.printStackTrace();
				}
				
			}else{
				// Both null and empty results hide the list and name the searched year in the
				// toast.
				searchListLayout.setVisibility(View.INVISIBLE);
				showToast("No Date found in year "+ year);
			}
			
		
		
	}
   
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String src ;
		// Without an intent nothing changes apart from the log line.
		if (data == null) {
			System.out.println("Intent is null");
		} else {
			// A missing "src" extra is treated as "", which matches none of the branches below.
			if (data.getStringExtra("src") == null) {
				src = "";
			} else {
				src = data.getStringExtra("src").toString();
			}
			// Request 1 carries the year or month picker results and request 2 carries the naal,
			// thidhi or weekday picker result, with src telling them apart.
			switch (requestCode) {
			case 1:
				if (resultCode == RESULT_OK) {
					selectedIndex = Integer.parseInt(data.getStringExtra(
							"Resultdata").toString());
					System.out.println("monthval:" + selectedIndex);

					if (src.equals("year")) {
						
						// A negative index means no selection, so both year buttons go back to
						// their placeholder label.
						if(selectedIndex < 0){
							yearButton.setText("വർഷം");
							pradhanadisamYearButton.setText("വർഷം");
						}else{
							yearButton.setText(AppConfig.yearRange[selectedIndex]
								+ "");
							pradhanadisamYearButton
							.setText(AppConfig.yearRange[selectedIndex]
									+ "");
						// The new year is stored and the special-day search rerun with the current
						// query; that method uses the year only in its no-result message.
						selectedYear = AppConfig.yearRange[selectedIndex] +"";
							loadSpecialDays(searchQuery, selectedYear);
						}
					} else if (src.equals("malmonth")) {
						
						// A negative month index returns early, before the monthFlag extra is
						// read, leaving the stored flag unchanged.
						if(selectedIndex < 0){
							malayalamMonthButton.setText("മലയാള മാസം");
							return ;
						}
						String monthflag =  data.getStringExtra("monthFlag").toString();
						// The stored flag later decides the query type: 0 labels the button from
						// the Malayalam names and 1 from the Gregorian names.
						monthFlag = Integer.parseInt(monthflag);
						if(monthFlag == 0){
							malayalamMonthButton.setText(malayalamMonthNames[selectedIndex] +""); 
						}
						if (monthFlag == 1){
							malayalamMonthButton.setText(gregorianMonthNames[selectedIndex] +""); 
						}
						
					}

				}
				break;
			case 2:
				if (resultCode == RESULT_OK) {
					String position = data.getStringExtra("Resultdata")
							.toString();
					System.out.println("src:" + src);
					int pickedIndex = Integer.parseInt(position);

					if (src.equals("thidhi")) {
						if (pickedIndex < 0) {
							naalButton.setText("തിഥി");
						} else {
							// The picker index is 1-based; for example, 1 shows thidhiNames[0].
							naalButton.setText(thidhiNames[pickedIndex - 1] + "");
						}

					} else if (src.equals("naal")) {
						if (pickedIndex < 0) {
							naalButton.setText("നാൾ ");
						} else {
							naalButton.setText(naalNames[pickedIndex - 1] + "");
						}
					} else if (src.equals("weekday")) {
						if (pickedIndex < 0) {
							naalButton.setText("ആഴ്ച്ച");
						} else {
							naalButton.setText(weekdayNames[pickedIndex - 1] + "");
						}
					}
				}
				break;

			}
		}
	}
	
	public final void loadSpecialDays(String queryString, String year){
		// A null or empty query clears the selections and the select-all row and removes the list
		// from the layout with GONE, not INVISIBLE.
		if (queryString == null || queryString.isEmpty()) {
			selectedEvents.clear();
			selectAllLayout.removeAllViews();
			searchListLayout.setVisibility(TableLayout.GONE);
		} else{
			TypedValue typedValue = new TypedValue();
			getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
			int textColor = typedValue.data;
			dateList.clear();
			// A fresh map on every non-empty search discards earlier ticks before the new rows are
			// built.
			selectedEvents.clear();
			selectedEvents = null;
			selectedEvents = new HashMap();
		
				// load the dates from the database
				ArrayList results = null;
				DateSearchLoader loader = new DateSearchLoader();
				// The lookup uses only the query text; the year is not passed to the loader.
				results = loader.findSpecialDays(this,
							queryString);
				selectAllLayout.removeAllViews();
				selectAllCheckBox = null;
				if(results !=null && results.size() != 0){
					searchListLayout.setVisibility(View.VISIBLE);
					
					if(selectAllLayout.getChildCount() > 0){
						TableRow childRow = (TableRow) selectAllLayout
								.getChildAt(0);
						if(childRow.getChildAt(0) instanceof CheckBox){
							selectAllCheckBox =  (CheckBox) childRow
									.getChildAt(0);
						}
					}
					
					if(selectAllCheckBox == null && results.size()>1){
						
						selectAllCheckBox = new CheckBox( this);
						selectAllCheckBox.setTextColor(textColor);
						
						selectAllCheckBox.setText(" Select all ");
						selectAllCheckBox.setId(222);
						TableRow row = new TableRow(this);
						TableRow.LayoutParams tlp = new TableRow.LayoutParams(
								TableRow.LayoutParams.WRAP_CONTENT);
						row.setLayoutParams(tlp);
						row.addView(selectAllCheckBox);
						selectAllLayout.addView(row);
						}else if(selectAllCheckBox != null && selectAllCheckBox.getId() != 222){
							selectAllCheckBox = new CheckBox( this);
							selectAllCheckBox.setTextColor(textColor);
							
							selectAllCheckBox.setText(" Select all ");
							selectAllCheckBox.setId(222);
							TableRow row = new TableRow(this);
							TableRow.LayoutParams tlp = new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT);
							row.setLayoutParams(tlp);
							row.addView(selectAllCheckBox);
							selectAllLayout.addView(row);
						}
					rowCounter = 0;
					searchResultLayout.removeAllViews();
					searchResultLayout.setVisibility(View.VISIBLE);
					searchListLayout.setVisibility(View.VISIBLE);
					try {		
						for (HashMap h : (ArrayList<HashMap>) results) {
							rowCounter++;
							TableRow row = new TableRow(this);
							TableRow.LayoutParams tlp = new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT);
							row.setLayoutParams(tlp);
							CheckBox noteCheckBox = new CheckBox(this);  
							noteCheckBox.setId(rowCounter);
							// Each row pairs a checkbox with a small table holding the heading and
							// the date. The table and both texts carry special_date as a tag, and
							// the table opens the date when tapped.
							TableLayout specialDayLayout = new TableLayout(this);
							TextView eventTxt = new TextView(this);
							eventTxt.setText((CharSequence) h.get("special_head"));
							eventTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
							eventTxt.setTag(h.get("special_date"));
							eventTxt.setTextColor(textColor);
							TextView dateTxt  = new TextView(this);
							dateTxt.setTypeface(manoramaTypeface);
							dateTxt.setText((CharSequence) h.get("maldate"));
							dateTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
							dateTxt.setTag(h.get("special_date"));
							dateTxt.setTextColor(textColor);
							specialDayLayout.addView(eventTxt);
							specialDayLayout.addView(dateTxt);
							specialDayLayout.setTag(h.get("special_date"));
							specialDayLayout.setOnClickListener(new DateTextClickListener(this));
							// The whole result map is the checkbox tag, so addSelectedNotes can
							// rebuild the selection key from special_head and special_date.
							noteCheckBox.setTag(h);
							noteCheckBox.setOnClickListener(new SpecialBoxClickListener(this));
							row.addView(noteCheckBox);
							row.addView(specialDayLayout);
							searchResultLayout.addView(row);

						}
						selectAllCheckBox.setOnClickListener(new SpecialSelectAllListener(this));
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					
				}else{
					searchListLayout.setVisibility(View.INVISIBLE);
					showToast("No Date found in year "+ year);
				}
				
		}
		
	}
	
	/**
	 * Pads single digits with a leading zero: 7 gives "07", while 12 stays "12".
	 */
	protected static String padTwoDigits(int number) {
		return (number >= 10) ? String.valueOf(number) : "0"
				+ String.valueOf(number);
	}
	
	public final void addSelectedNotes(){
		
		// With nothing selected, only a prompt is shown and nothing is saved.
		if (selectedEvents == null|| selectedEvents.isEmpty()) {
			
				showToast("Please select atleast one Event .");
			
		} else {
			
			DayNotesManager manager = new DayNotesManager();
			ArrayList specialNotes = new ArrayList();
			// Each note is kept once if its title equals any selected value. Matches keep the
			// order of dayNotes, and every note is checked against every selected entry.
			for (DayNoteEntry note : (ArrayList<DayNoteEntry>) dayNotes) {
				Boolean isNotePresent = false;
				Set s = selectedEvents.keySet();
				Iterator i = s.iterator();
				while(i .hasNext()){
					String key = (String) i.next();
					String value = (String) selectedEvents.get(key);
					if(value.equals(note.getTitle())){
						isNotePresent = true;
					}
				}
				if(isNotePresent){
					specialNotes.add(note);
				}
			}
			
			
			//save multiple notes at same time
			manager.saveNotes(this, specialNotes);
			
				// Afterwards every row checkbox is unticked and its key removed. For a heading H
				// and a date of the form yyyy-MM-dd, the key is "H_MM".
				for (int i = 0; i < searchResultLayout.getChildCount(); i++) {
					TableRow headRow = (TableRow) searchResultLayout.getChildAt(i);
					
					for (int j = 0; j < headRow.getChildCount(); j++) {
						if(headRow.getChildAt(j) instanceof CheckBox){
							CheckBox noteBox = (CheckBox) headRow.getChildAt(j);
							noteBox.setChecked(false);
							HashMap h = (HashMap) noteBox.getTag();
							selectedEvents.remove((String) h.get("special_head") + "_" + ((String) h.get("special_date")).substring(5, 7));
						}
					}
				}
				
		}
	}
	
	final void showToast(String str) {
		// One Toast is created on first use and then reused, so a new message replaces the text
		// instead of queuing another toast.
		if (toast == null)
			toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
		toast.setText(str);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	
	public void hideSoftKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Uses the given view's window token, so the view must be attached to the window holding
		// the keyboard focus.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	/**
	 * Returns the first key whose value equals the given one in the map's iteration order, or null
	 * if none does. The value must be non-null, and entries with null values never match.
	 */
	public static Object findKeyByValue(Map map, Object value) {

		    for (Object o : map.entrySet()) {
		        Map.Entry entry = (Map.Entry) o;
		        if (value.equals(entry.getValue())) {
		            return entry.getKey();
		        }
		    }

		    return null;

		}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.add_day_note, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}
	
	/**
	 * Keeps the chosen time in timeHour and timeMinute, which onCreateDialog uses as the picker's
	 * starting time.
	 */
	protected TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

		// Stores the chosen time and shows it in the note dialog's time field.
		public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
			timeHour = hourOfDay;
			timeMinute = minuteOfHour;
			timeView.setText(padTwoDigits(hourOfDay) + ":" + padTwoDigits(minuteOfHour));
		}
		
		
	};
	
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only TIME_PICKER_DIALOG builds a dialog, a 12-hour picker since the last argument is
		// false. Any other id returns null.
		switch (id) {
			
			case TIME_PICKER_DIALOG:
				dialog = new TimePickerDialog(this, timeSetListener,timeHour, timeMinute, false);
			
		        break;
		}
		return dialog;
	}
}
