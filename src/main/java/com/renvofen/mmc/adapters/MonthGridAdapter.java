/*
 * Grid adapter for the month screen over CalendarDay cells laid out by the caller. Each call
 * inflates a fresh cell and fills it from the day: both date numbers, colours from the colour
 * code, a moon icon for two thidhi ids, an orange background for today and an event mark when the
 * day's yyyy-MM-dd key is in the event set.
 */
package com.renvofen.mmc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvofen.mmc.model.CalendarDay;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The month grid, seven cells a row from Sunday: the English date large and the Malayalam date small, in the
 * day's colour ("RED", or "GRAY" for the neighbouring months' days), the new and full moon (thidhi 15 and 16),
 * today's cell and a mark on the dates with events. A cell with English date 0 stays blank.
 */
public final class MonthGridAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * A day of the month, compared only with engDate; the colour check in getView keeps it from
	 * matching grey padding days.
	 */
	private final int todayDate;
	private final ArrayList cells;
	/** The dates (yyyy-MM-dd) that have events; null when the calendar cannot be read. */
	private final HashSet eventSet;

	public MonthGridAdapter(Context context, int todayDate, ArrayList cells, HashSet eventSet) {
		this.context = context;
		this.todayDate = todayDate;
		this.cells = cells;
		this.eventSet = eventSet;
	}

	@Override
	public int getCount() {
		return cells.size();
	}

	@Override
	public Object getItem(int position) {
		return cells.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No convertView reuse: each cell starts from the layout's defaults, so the colour and
		// visibility branches never need to reset anything.
		View cell = LayoutInflater.from(context).inflate(R.layout.month_grid_cell, parent, false);
		CalendarDay day = (CalendarDay) cells.get(position);
		// Blank padding cells return before any child view is looked up.
		if (day.getEngDate() == 0) {
			return cell;
		}
		TextView engDate = (TextView) cell.findViewById(R.id.grid_eng_date);
		TextView malDate = (TextView) cell.findViewById(R.id.grid_mal_date);
		engDate.setText("" + day.getEngDate());
		malDate.setText("" + day.getMalDate());
		// RED colours only the English date, and GRAY colours both dates; any other code keeps the
		// layout's default colours.
		if (day.getColorCode().equalsIgnoreCase("RED")) {
			engDate.setTextColor(Color.RED);
		} else if (day.getColorCode().equalsIgnoreCase("GRAY")) {
			engDate.setTextColor(Color.GRAY);
			malDate.setTextColor(Color.GRAY);
		}
		ImageView moon = (ImageView) cell.findViewById(R.id.grid_moon);
		// Only thidhi 15 and 16 show a moon; any other thidhi leaves the icon with its layout
		// visibility.
		if (day.getThidhiId() == 15) {
			moon.setImageResource(R.drawable.blacktheme_newmoon);
			moon.setVisibility(View.VISIBLE);
		} else if (day.getThidhiId() == 16) {
			moon.setImageResource(R.drawable.blacktheme_fullmoon);
			moon.setVisibility(View.VISIBLE);
		}
		// The padding days of the neighbouring months are GRAY, so only the shown month's day is today.
		if (day.getEngDate() == todayDate && !day.getColorCode().equalsIgnoreCase("GRAY")) {
			cell.setBackgroundResource(R.color.orange);
		}
		// Builds the key in the same form the event set holds, zero-padded: month 3 and date 7
		// become 03 and 07, so the key ends in -03-07.
		String date = String.format("%d-%02d-%02d", day.getEngYear(), day.getEngMonth(), day.getEngDate());
		// A null set shows no marks at all.
		if (eventSet != null && eventSet.contains(date)) {
			cell.findViewById(R.id.grid_event).setVisibility(View.VISIBLE);
		}
		return cell;
	}
}
