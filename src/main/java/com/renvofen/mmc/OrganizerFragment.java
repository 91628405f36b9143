/*
 * Builds the organizer screen and its month-by-month list of events. onCreateView inflates the
 * layout, attaches a listener object to each button and starts the native ad load. onResume sets
 * up the footer, resolves the selected category, builds the month pager on the first resume only,
 * and always ends in loadNotes. OrganizerPageChangeListener calls loadNotes again on every month
 * change, using the shared categoryId and currentMonth fields. Permission results and the attendee
 * picker's result come back through onRequestPermissionsResult and onActivityResult.
 */
package com.renvofen.mmc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.inmobi.ads.InMobiNative;
import com.renvofen.mmc.calendar.CalendarData;
import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.calendardb.ColorResolver;
import com.renvofen.mmc.database.DatabaseHelper;
import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.model.Attendee;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.model.EventCategory;
import com.renvofen.mmc.organizer.EventData;
import com.renvofen.mmc.organizer.EventStore;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.sync.CalendarAccountLoader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.EventIdRegistry;
import com.renvofen.mmc.year.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The organizer ("Notes"): the organizer's device-calendar events of one month, of every category or of the one
 * picked in CategorySelector, with add, open, share, attendees and delete per row, import of the device's events,
 * export of reminders to the calendar and a copy of mmcal.db.
 */
public class OrganizerFragment extends Fragment {

	/**
	 * Static, so every instance shares one dialog; each onCreateView replaces it with one tied to
	 * the current activity.
	 */
	static ProgressDialog syncProgressDialog;
	/** Set by CategorySelector; null shows every category. */
	public static String selectedCategoryName;

	/**
	 * Set in onCreateView; onResume and the listeners find views through it, so onCreateView must
	 * run first.
	 */
	View rootView;
	LinearLayout footerLayout;
	AdView bottomAdView;
	CalendarData calendarDataLoader;
	/** The years of the month pages, twelve pages a year. */
	Integer[] years;
	String currentMonth;
	/**
	 * -1 means every category; onResume resets it and looks it up again from selectedCategoryName
	 * each time.
	 */
	int categoryId = -1;
	ArrayList<String> categoryNames = new ArrayList<String>();
	boolean inAppPurchased;
	ProgressDialog loadingDialog;
	/**
	 * Fixed in onCreateView as yyyy-MM-dd, so it keeps the day on which the view was created.
	 */
	String todayDate;
	TextView messageView;
	View addNoteIcon;
	int textColor;
	ArrayList notes;
	LinearLayout notesContainer;
	List calendarIds;
	EventHelper eventHelper;
	EventStore organizerDb;
	EventDeleteState deleteState;
	int deleteType;
	/** The event whose attendees AttandeeSelector is choosing. */
	CalendarEvent attendeeEvent;
	InMobiNative nativeAd;
	View adContainer;
	ImageView imageView;
	Bitmap bitmap;
	TextView adTitleView, adDescriptionView;
	String adLandingUrl;
	/** The month pages, twelve a year; OrganizerPageChangeListener loads the month shown. */
	ViewPager monthPager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Comes before the layout is inflated and before the text colour is resolved, because both
		// read the activity's theme.
		ThemeApplier.applyTheme(getActivity(), new SettingsReader(getActivity()).getThemeId());
		rootView = inflater.inflate(R.layout.organizer, container, false);
		TypedValue typedValue = new TypedValue();
		getActivity().getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
		textColor = typedValue.data;
		todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		eventHelper = new EventHelper();
		organizerDb = new EventStore(getActivity());
		syncProgressDialog = new ProgressDialog(getActivity());
		syncProgressDialog.setMessage(getString(R.string.loading_msg));
		messageView = (TextView) rootView.findViewById(R.id.txt_organizer_message);
		addNoteIcon = rootView.findViewById(R.id.img_add_note_empty);
		addNoteIcon.setOnClickListener(new OrganizerAddNoteClickListener(this));
		rootView.findViewById(R.id.img_drawer).setOnClickListener(new NavButtonClickListener(this));
		rootView.findViewById(R.id.helpshow_but).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
				dialog.setContentView(R.layout.overlayhelp_organizer);
				dialog.findViewById(R.id.help_overlay_organizer_layout)
						.setOnClickListener(new OrganizerDialogDismissListener(OrganizerFragment.this, dialog));
				dialog.show();
			}
		});
		rootView.findViewById(R.id.btn_add_note).setOnClickListener(new AddNoteClickListener(this));
		rootView.findViewById(R.id.btn_note_to_calendar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), AddNoteFromKurippukal.class));
			}
		});
		rootView.findViewById(R.id.btn_today).setOnClickListener(new OrganizerTodayClickListener(this));
		rootView.findViewById(R.id.btn_category).setOnClickListener(new CategoryClickListener(this));
		rootView.findViewById(R.id.btn_import).setOnClickListener(new AddEventClickListener(this));
		rootView.findViewById(R.id.btn_export).setOnClickListener(new CalendarPermissionClickListener(this));
		rootView.findViewById(R.id.btn_copy_db).setOnClickListener(new DatabaseCopyClickListener(this));
		adContainer = rootView.findViewById(R.id.native_ad_card);
		adContainer.setOnClickListener(new OrganizerAdClickListener(this));
		imageView = (ImageView) rootView.findViewById(R.id.native_ad_icon);
		adTitleView = (TextView) rootView.findViewById(R.id.native_ad_title);
		adDescriptionView = (TextView) rootView.findViewById(R.id.native_ad_description);
		nativeAd = new InMobiNative(0L, new NativeAdListener(this));
		nativeAd.load();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Read on every resume, so a purchase made on another screen takes effect on return; mode
		// 0 is private.
		inAppPurchased = getActivity().getSharedPreferences("PREFERENCE", 0).getBoolean("INAPPPURCHASE", false);
		footerLayout = (LinearLayout) rootView.findViewById(R.id.adview_footer_layout);
		footerLayout.setOnClickListener(new OrganizerFooterLinkClickListener(this));
		// The footer has three states: a purchase hides it; enabled ads load the bottom AdView and
		// clear the background; otherwise a static image sized for tablet or phone fills it.
		if (inAppPurchased) {
			footerLayout.setVisibility(View.GONE);
		} else if (AppConfig.adsEnabled) {
			bottomAdView = (AdView) rootView.findViewById(R.id.ad_view_bottom);
			AdLoader.loadAdRequest(bottomAdView);
			footerLayout.setBackgroundResource(0);
		} else {
			footerLayout.setBackgroundResource(AppConfig.isTablet(getActivity()) ? R.drawable.static_add_image_tab
					: R.drawable.static_add_image_mob);
		}
		// When ads are loaded and the icon name is not a single space, the named drawable replaces
		// whatever background the branches above set. An unknown name gives id 0, and getDrawable
		// then throws.
		if (AppConfig.adsLoaded && !AppConfig.getMonthBottomIcon().equals(" ")) {
			Drawable icon = getResources().getDrawable(getResources().getIdentifier(AppConfig.getMonthBottomIcon(),
					"drawable", getActivity().getPackageName()));
			footerLayout.setBackground(icon);
		}

		// The category picked in CategorySelector, by name; an unknown or no name shows every category.
		categoryNames.clear();
		categoryId = -1;
		for (EventCategory category : new ColorResolver().loadCategories(getActivity())) {
			categoryNames.add(category.getName());
			if (category.getName().equals(selectedCategoryName))
				categoryId = category.getId();
		}
		((TextView) rootView.findViewById(R.id.txt_organizer_title))
				.setText(categoryId == -1 ? getString(R.string.organizer_title) : selectedCategoryName);

		// monthPager is null only on the first resume, so the pager, its arrows and currentMonth
		// are set up once. Later resumes keep the page the user left.
		if (monthPager == null) {
			calendarDataLoader = new CalendarData(getActivity());
			years = calendarDataLoader.getYears();
			// Index 0 of getCurrentIndices is used as the starting page; a negative value falls
			// back to the first page.
			int page = Math.max(calendarDataLoader.getCurrentIndices()[0], 0);
			monthPager = (ViewPager) rootView.findViewById(R.id.flipper);
			monthPager.setAdapter(new MonthTitleAdapter(calendarDataLoader.getMonthNames()));
			monthPager.setCurrentItem(page);
			monthPager.addOnPageChangeListener(new OrganizerPageChangeListener(this));
			rootView.findViewById(R.id.mleft).setOnClickListener(new MonthStepListener(-1));
			rootView.findViewById(R.id.mright).setOnClickListener(new MonthStepListener(1));
			// Two digits from the page's month, so month 3 gives "03". Later page changes set it
			// in OrganizerPageChangeListener.
			currentMonth = String.format("%02d", CalendarData.getMonth(page));
		}
		int page = monthPager.getCurrentItem();
		// There are twelve pages per year, so page 25 reads years[2]; years needs an entry for
		// every year slot the pager can reach.
		AppConfig.setSelectedYear("" + years[page / 12]);
		// Runs on every resume, so the list is reloaded after returning from the add or detail
		// screens.
		loadNotes(categoryId, currentMonth);
	}

	/**
	 * category is -1 when onResume found no selected category; month is the two-digit string built
	 * from the page, such as "03".
	 */
	void loadNotes(int category, String month) {
		new EventLoadTask(this, (byte) 0).execute(new LoadRequest[] { new LoadRequest(this, category, month) });
	}

	/** One row per event: title, date and time, description and category colour, with its buttons. */
	void showEventList(ArrayList events) {
		// Sorts the caller's list in place by sort key before the rows are built.
		Collections.sort(events, new OrganizerEventComparator(this));
		notesContainer = (LinearLayout) rootView.findViewById(R.id.linear_notes_details);
		// Cleared first, so each call replaces the rows instead of adding to them.
		notesContainer.removeAllViews();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		SimpleDateFormat time = new SimpleDateFormat("dd/MMM/yy  hh:mm a");
		ColorResolver colors = new ColorResolver();
		for (CalendarEvent event : (ArrayList<CalendarEvent>) events) {
			View row = inflater.inflate(R.layout.organizer_event_row, notesContainer, false);
			((TextView) row.findViewById(R.id.txt_note_title)).setText(event.getTitle());
			((TextView) row.findViewById(R.id.txt_note_date)).setText(time.format(new Date(event.getStartMillis())));
			TextView description = (TextView) row.findViewById(R.id.txt_note_description);
			description.setText(event.getDescription());
			// An empty or null description hides its view, so the row has no blank line.
			description.setVisibility(TextUtils.isEmpty(event.getDescription()) ? View.GONE : View.VISIBLE);
			// For each row, the category name is fetched from the event id and then mapped to a
			// colour.
			row.findViewById(R.id.view_note_category).setBackgroundColor(colors.resolveColor(getActivity(),
					AttendeeUtils.getCategoryName(event.getId(), getActivity())));
			// A tap on the row opens the event's detail; the delete, share and attendee buttons
			// each get their own listener bound to the same event.
			row.setOnClickListener(new OrganizerEventDetailClickListener(this, event, event.getDate()));
			row.findViewById(R.id.btn_note_delete).setOnClickListener(new EventDeleteClickListener(this, event));
			row.findViewById(R.id.btn_note_share).setOnClickListener(new ShareEventClickListener(this, event));
			row.findViewById(R.id.btn_note_attendees).setOnClickListener(new AttendeeSelectClickListener(this, event));
			notesContainer.addView(row);
		}
	}

	/** The organizer's event ids, so that an import skips the events it already has. Runs off the UI thread. */
	void loadEventIds() {
		// Cleared before filling, so ids from an earlier run do not stay in the shared static
		// collection.
		EventIdRegistry.eventIds.clear();
		EventIdRegistry.eventIds.addAll(AttendeeUtils.getOrganizerEventIds(getActivity()));
	}

	/** Drops the rows of the last import; the import then takes the device's events afresh. */
	void deleteSyncedEvents() {
		DatabaseHelper helper = new DatabaseHelper(getActivity());
		// Only rows whose Cal_event_rec is "1" are deleted; the helper is opened anew on each call
		// and closed right after.
		helper.getWritableDatabase().delete("Event", "Cal_event_rec=?", new String[] { "1" });
		helper.close();
	}

	/** Asks whether the listed notes go to the calendar with reminders or without. */
	void exportEvents() {
		// Without a device calendar, the no-calendar toast listener runs directly and no dialog is
		// built.
		if (CalendarAccountLoader.getCalendars(getActivity()).isEmpty()) {
			new NoCalendarToastListener(this).onClick(null);
			return;
		}
		CheckBox checkBox = new CheckBox(getActivity());
		checkBox.setText(R.string.export_with_reminders);
		new AlertDialog.Builder(getActivity()).setTitle(R.string.export_title).setView(checkBox)
				.setPositiveButton(R.string.export, new ReminderCheckListener(this, checkBox))
				.setNegativeButton(R.string.cancel, new DialogCancelListener(this)).show();
	}

	void onCurrentPeriodClick() {
		// Picks the same page as the first resume. If the page changes, ViewPager calls
		// onPageSelected, which reloads that month; if the pager is already there, nothing
		// reloads.
		monthPager.setCurrentItem(Math.max(calendarDataLoader.getCurrentIndices()[0], 0));
	}

	void loadUrl(String url) {
		// Uri.parse needs a non-null url, and startActivity throws ActivityNotFoundException when
		// no app handles it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** Copies the database srcDbName to destFileName in the app's external files folder. */
	static void exportDatabase(Context ctx, String srcDbName, String destFileName) {
		File dest = new File(ctx.getExternalFilesDir(null), destFileName);
		// The lock is held for the whole copy, so other code that locks AppConfig.lock waits until
		// the copy ends.
		synchronized (AppConfig.lock) {
			try {
				InputStream in = new FileInputStream(ctx.getDatabasePath(srcDbName));
				OutputStream out = new FileOutputStream(dest);
				byte[] buffer = new byte[8192];
				// Copies in 8 KB chunks; read returns -1 at the end of the file, which stops the
				// loop.
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
				in.close();
				out.close();
				Toast.makeText(ctx, ctx.getString(R.string.database_copied, dest.getPath()), Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(ctx, R.string.database_copy_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A single denied permission ends the method without running any action.
		for (int result : grantResults)
			if (result != PackageManager.PERMISSION_GRANTED)
				return;
		// Codes 201, 202 and 203 rerun import, category and export. Their listeners get a null
		// view, so their onClick must not use it.
		if (requestCode == 201)
			new AddEventClickListener(this).onClick(null);
		else if (requestCode == 202)
			new CategoryClickListener(this).onClick(null);
		else if (requestCode == 203)
			exportEvents();
	}

	/** The attendees chosen in AttandeeSelector replace those of attendeeEvent, in the calendar and mmcal.db. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the attendee picker's result (request 1) with RESULT_OK counts, and only while
		// attendeeEvent is set.
		if (requestCode != 1 || resultCode != android.app.Activity.RESULT_OK || attendeeEvent == null)
			return;
		// The event id is a string parsed as a long; a non-numeric id throws
		// NumberFormatException.
		EventData event = organizerDb.loadEvent(Long.parseLong(attendeeEvent.getId()));
		event.participants.clear();
		// The "id_val" extra holds the chosen names; each becomes an attendee with id 0 and its
		// other two fields null.
		for (String name : (ArrayList<String>) data.getSerializableExtra("id_val"))
			event.participants.add(new Attendee(0, name, null, null));
		organizerDb.insertEventWithId(event, event.id);
	}

	/** One page per month, showing its title. */
	static final class MonthTitleAdapter extends PagerAdapter {
		final String[] titles;

		MonthTitleAdapter(String[] titles) {
			this.titles = titles;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is a plain centred TextView made on demand; destroyItem removes it when
			// the pager drops the page.
			TextView title = new TextView(container.getContext());
			title.setText(titles[position]);
			title.setGravity(Gravity.CENTER);
			title.setTextSize(18);
			container.addView(title);
			return title;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object page) {
			container.removeView((View) page);
		}

		@Override
		public boolean isViewFromObject(View view, Object page) {
			return view == page;
		}
	}

	/** The arrows beside the month: one month back or on. */
	final class MonthStepListener implements View.OnClickListener {
		final int step;

		MonthStepListener(int step) {
			this.step = step;
		}

		@Override
		public void onClick(View v) {
			// ViewPager clamps the item to its range, so stepping back from the first page, or on
			// from the last, stays put.
			monthPager.setCurrentItem(monthPager.getCurrentItem() + step);
		}
	}
}
