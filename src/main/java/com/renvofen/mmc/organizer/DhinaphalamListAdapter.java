/*
 * Wraps a fixed list of entries and the Panchari font, which is loaded once in the constructor.
 * getView inflates a new row on every call without reusing convertView, and returns a zero-height
 * view for the ad row so it takes no space. The constructor also sets the static hasAdRow for the
 * list it was given.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvofen.mmc.year.R;

import java.util.ArrayList;

/**
 * Rows of the birth-date list: the day and its prediction. The inline ad row ("InmobInlineadd")
 * shows nothing, as no native ad loads.
 */
public final class DhinaphalamListAdapter extends BaseAdapter {

	/** True while the list shown holds the inline ad row, so the rows after it are one place down. */
	public static boolean hasAdRow;

	private final Activity activity;
	private final ArrayList<DhinaphalamEntry> entries;
	private final Typeface typeface;

	public DhinaphalamListAdapter(Activity activity, ArrayList<DhinaphalamEntry> entries) {
		this.activity = activity;
		this.entries = entries;
		this.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/PanchariUniN.ttf");
		// Resets the flag first so a list without an ad row clears a value left by an earlier
		// adapter, since every adapter shares this static.
		hasAdRow = false;
		for (DhinaphalamEntry entry : entries) {
			if (entry.getType().equals("InmobInlineadd"))
				hasAdRow = true;
		}
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are plain positions, so an entry's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DhinaphalamEntry entry = entries.get(position);
		if (entry.getType().equals("InmobInlineadd")) {
			View empty = new View(activity);
			// Full width with height 0 keeps the row's position in the list while showing nothing.
			empty.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
			return empty;
		}
		View row = activity.getLayoutInflater().inflate(R.layout.special_day_row, parent, false);
		TextView day = (TextView) row.findViewById(R.id.date_tv);
		TextView text = (TextView) row.findViewById(R.id.tittle_tv);
		day.setText(String.valueOf(entry.getDay()));
		text.setText(entry.getText());
		day.setTypeface(typeface);
		text.setTypeface(typeface);
		return row;
	}
}
