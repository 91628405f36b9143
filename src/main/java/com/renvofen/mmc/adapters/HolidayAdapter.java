/*
 * List adapter for the holiday screen over a raw list of EventItem rows. getView picks one of
 * three row shapes from the item's fields: the ad placeholder title gives a zero-height view, a
 * null date gives a month heading, and anything else gives a date-and-name row. All visible text
 * uses one typeface loaded from assets in the constructor.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvofen.mmc.model.EventItem;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;

/**
 * Rows of the holiday list: a month heading where an item has no date, else the holiday's date and
 * name. The inline ad row ("InmobInlineadd") shows nothing, as no native ad loads.
 */
public final class HolidayAdapter extends BaseAdapter {
	private final Activity activity;
	private final ArrayList items;
	private final Typeface typeface;

	public HolidayAdapter(Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		// Loaded once here instead of for every row; every heading and row shares this instance.
		this.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/PanchariUniN.ttf");
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EventItem item = (EventItem) items.get(position);
		// Checked first, so a placeholder never reaches the date test; its height of 0 means it
		// takes no space in the list.
		if ("InmobInlineadd".equals(item.title)) {
			View empty = new View(activity);
			// The list's own LayoutParams type is needed for a view returned to an AbsListView.
			empty.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
			return empty;
		}
		// Items without a date are headings, and their title holds the month text.
		if (item.date == null) {
			TextView heading = (TextView) activity.getLayoutInflater().inflate(R.layout.title_text, parent, false);
			heading.setText(item.title);
			heading.setTypeface(typeface);
			return heading;
		}
		// convertView is never reused here, so every call inflates a new row.
		View row = activity.getLayoutInflater().inflate(R.layout.special_day_row, parent, false);
		TextView date = (TextView) row.findViewById(R.id.date_tv);
		TextView title = (TextView) row.findViewById(R.id.tittle_tv);
		// dateString supplies the text that is shown; date only decides which row shape is used.
		date.setText(item.dateString);
		title.setText(item.title);
		date.setTypeface(typeface);
		title.setTypeface(typeface);
		return row;
	}
}
