/*
 * Hosts the app's screens in one activity and switches between them from an expandable navigation
 * drawer. onCreate fills the drawer from DrawerAdapter and wires its listeners. navigateTo turns a
 * section and item into a fragment through createScreen, stores it in the fragment field and runs
 * MainActivityFragmentRunnable, either at once or after the drawer closes. The stored fragment
 * also receives results forwarded from onActivityResult. drawerLayout and activity are static and
 * are overwritten by every onCreate, so they refer to the latest instance.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renvofen.mmc.organizer.EventSearchActivity;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.sync.CalendarSync;
import com.renvofen.mmc.year.R;

import java.util.Calendar;

/**
 * The main screen: one screen at a time in content_frame, chosen from the navigation drawer. Drawer sections are
 * 1-based; item 0 is a section without children, else the 1-based child.
 */
public class MainActivity extends Activity {

	static DrawerLayout drawerLayout;
	static Activity activity;

	ExpandableListView navList;
	View goAddFreeButton;
	Fragment fragment;
	int lastSelectedItem = -1;
	boolean swipeEnabled = true;

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_main);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		navList = (ExpandableListView) findViewById(R.id.nav_list);
		// Inflated with the list as parent but left unattached, so the header gets the list's
		// layout params.
		goAddFreeButton = getLayoutInflater().inflate(R.layout.drawer_header, navList, false);
		// The header is added before setAdapter, which older Android versions require for list
		// headers.
		navList.addHeaderView(goAddFreeButton);
		navList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		navList.setAdapter(new DrawerAdapter(this));
		navList.setOnGroupClickListener(new MainActivityGroupClickListener(this));
		navList.setOnChildClickListener(new MainActivityChildClickListener(this));
		navList.setOnGroupExpandListener(new MainActivityGroupExpandListener(this));
		drawerLayout.setDrawerListener(new MainActivityDrawerListener(this, (byte) 0));
		// The launch intent opens the first screen; onNewIntent repeats this when the activity is
		// reused.
		showSelected(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		showSelected(intent);
	}

	/** "SELECTED_FRAGMENT"="Home", or no extra, opens the first screen. */
	private void showSelected(Intent intent) {
		// Section 1 item 0 is key 10 in createScreen, the month view. false skips both the drawer
		// close and the delay.
		navigateTo(1, false, 0);
	}

	void navigateTo(int section, boolean fromDrawer, int item) {
		// A null screen comes from an activity launch or an unknown entry. It returns before the
		// field changes, so the current screen stays.
		Fragment next = createScreen(section, item);
		if (next == null) {
			return;
		}
		fragment = next;
		if (fromDrawer) {
			drawerLayout.closeDrawer(navList);
			// The drawer starts closing first, and the switch follows 250 ms later on the main
			// thread through the handler.
			handler.postDelayed(new MainActivityFragmentRunnable(this), 250);
		} else {
			// When the call does not come from the drawer, as at startup, the runnable runs
			// synchronously here.
			new MainActivityFragmentRunnable(this).run();
		}
	}

	/** The fragment of a drawer entry, or null when the entry starts an activity or is not in the app yet. */
	private Fragment createScreen(int section, int item) {
		// Section and item combine into one key, section * 10 + item. For example, section 4 item
		// 2 gives 42, Muhoortham. A section without children uses item 0, so section 6 gives 60.
		// An item above 9 would collide with the next section's keys.
		switch (section * 10 + item) {
		case 10:
			return new MonthViewFragment();
		case 20:
			return createWeekView();
		case 30:
			return new OrganizerFragment();
		case 41:
			return new PanchangamFragment();
		case 42:
			return new MuhoorthamFragment();
		case 43:
			return new NjattuvelaFragment();
		case 44:
			return new GrahanilaFragment();
		case 45:
			return new TableFragment();
		case 46:
			return new CalendarTableFragment();
		case 51:
			return new HolidayListFragment();
		case 52:
			return new SpecialDaysFragment();
		case 53:
			return new DinaphalamListFragment();
		case 54:
			return new AdvancedSearchFragment();
		case 60:
			return new WeatherFragment();
		case 71:
			return new PhotoCreditsFragment();
		case 72:
			// Entries 72 and 73 open their own activities and return null, so the screen shown
			// behind them does not change.
			startActivity(new Intent(this, CalendarSync.class));
			return null;
		case 73:
			startActivity(new Intent(this, EventSearchActivity.class));
			return null;
		default:
			return null;
		}
	}

	/** The week view of today (1 January outside the data year), with the month view switch's settings. */
	private Fragment createWeekView() {
		Calendar today = Calendar.getInstance();
		// Calendar months are zero-based, so outside AppConfig.currentYear the week opens on month
		// 0, day 1 of that year. parseInt throws if currentYear is not numeric.
		if (today.get(Calendar.YEAR) != Integer.parseInt(AppConfig.currentYear)) {
			today.set(Integer.parseInt(AppConfig.currentYear), 0, 1);
		}
		// This is the same position index that the month view's week switch stores.
		SettingsReader.setPositionIndex(this, "1024");
		// The month part stays zero-based and unpadded, so 1 January is written as year-0-1.
		AppConfig.setDateParts(today.get(Calendar.YEAR) + "-" + today.get(Calendar.MONTH) + "-" + today.get(Calendar.DATE), this);
		Bundle args = new Bundle();
		args.putBoolean("isfromHome", true);
		Fragment week = new WeekViewFragment();
		week.setArguments(args);
		return week;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer. Only when the drawer is already closed does it ask
		// before leaving.
		if (drawerLayout.isDrawerOpen(navList)) {
			drawerLayout.closeDrawer(navList);
			return;
		}
		new AlertDialog.Builder(this).setMessage(R.string.exit_question)
				.setPositiveButton(R.string.yes, new MainActivityExitClickListener(this))
				.setNegativeButton(R.string.no, new MainActivityNoopClickListener(this)).show();
	}

	/** 999: the time picker of the date search's note dialog. */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Every id gets this time picker. Its starting hour and minute come from
		// AdvancedSearchFragment.monthIndex and dayIndex as they stand when the dialog is first
		// built. false selects the 12-hour layout.
		TimePickerDialog dialog = new TimePickerDialog(this, new MainActivityTimeSetListener(this),
				AdvancedSearchFragment.monthIndex, AdvancedSearchFragment.dayIndex, false);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
				new MainActivityDismissClickListener(this));
		return dialog;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results go only to the current screen; nothing receives them while fragment is null.
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** The drawer's sections and their children, from the drawer_* string arrays. */
	static final class DrawerAdapter extends BaseExpandableListAdapter {
		private final LayoutInflater inflater;
		private final String[] groups;
		private final String[][] children;

		DrawerAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			groups = context.getResources().getStringArray(R.array.drawer_groups);
			children = new String[groups.length][];
			// Indexed by group position: groups 3, 4 and 6 (sections 4, 5 and 7) have children,
			// matching createScreen's keys 41 to 46, 51 to 54 and 71 to 73. drawer_groups must
			// have at most seven entries, or the loop reads past this array.
			int[] childArrays = { 0, 0, 0, R.array.drawer_almanac, R.array.drawer_days, 0, R.array.drawer_more };
			for (int g = 0; g < groups.length; g++) {
				// A 0 slot gives an empty array rather than null, so getChildrenCount returns 0
				// for that group.
				children[g] = childArrays[g] == 0 ? new String[0] : context.getResources().getStringArray(childArrays[g]);
			}
		}

		@Override
		public int getGroupCount() {
			return groups.length;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return children[groupPosition].length;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups[groupPosition];
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return children[groupPosition][childPosition];
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, so they stay stable only while the string arrays do not
			// change.
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			return label(R.layout.drawer_group_row, groups[groupPosition], convertView, parent);
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			return label(R.layout.drawer_child_row, children[groupPosition][childPosition], convertView, parent);
		}

		private View label(int layout, String text, View convertView, ViewGroup parent) {
			// Recycled rows are reused as they are, so both row layouts need a TextView as their
			// root, or the cast throws.
			TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
			view.setText(text);
			return view;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning true lets child rows take clicks, which the child click listener needs.
			return true;
		}
	}
}
