/*
 * List adapter for the event search screen. It keeps the full event list and a separate shown
 * list. filter rebuilds shown from the full list and notifies the view, and getCount, getItem and
 * getView all read shown, so a position always indexes the filtered list. Each row's colour strip
 * comes from the event's organizer category.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.calendardb.ColorResolver;
import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.year.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The event search results: title, start date and time, and category colour. filter keeps the events whose title
 * or description holds the text; the full list stays for the next filter.
 */
public final class EventListAdapter extends BaseAdapter {
	private final Activity activity;
	private final ArrayList<CalendarEvent> allEvents;
	private final ArrayList<CalendarEvent> shown;

	public EventListAdapter(Activity activity, ArrayList<CalendarEvent> events) {
		this.activity = activity;
		this.allEvents = events;
		// shown starts as a separate copy so that filter can clear it without emptying allEvents;
		// allEvents is the caller's own list.
		this.shown = new ArrayList<CalendarEvent>(events);
	}

	/** text in lower case; empty shows every event. */
	public void filter(String text) {
		// Rebuilding from allEvents every time means a shorter text after a longer one widens the
		// result again. For example, title "Team Meeting" plus description "room 4" gives "team
		// meeting room 4", which matches "meet".
		shown.clear();
		for (CalendarEvent event : allEvents)
			if ((event.getTitle() + " " + event.getDescription()).toLowerCase(Locale.getDefault()).contains(text))
				shown.add(event);
		// Without this notification the list would keep drawing rows from the old count.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the filter changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when the list offers one; the title, date and colour are all set
		// again below, so nothing from the old row remains.
		View view = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.event_list_row, parent, false);
		CalendarEvent event = shown.get(position);
		((TextView) view.findViewById(R.id.txt_event_title)).setText(event.getTitle());
		((TextView) view.findViewById(R.id.txt_event_date))
				.setText(new SimpleDateFormat("dd/MMM/yyyy  hh:mm a").format(new Date(event.getStartMillis())));
		// The category name is looked up by event id and then matched in the category table; an
		// event with no category gets colour 0, which is transparent.
		view.findViewById(R.id.view_event_category).setBackgroundColor(new ColorResolver().resolveColor(activity,
				AttendeeUtils.getCategoryName(event.getId(), activity)));
		return view;
	}
}
