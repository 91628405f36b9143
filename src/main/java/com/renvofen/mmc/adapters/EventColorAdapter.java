/*
 * Supplies list rows that each show an EventCategory's name and a swatch filled with its color. A
 * row's views are looked up once, on inflation, and kept in an EventColorRowHolder in the view
 * tag. Recycled rows are then rebound without further lookups, and every row shows its swatch.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvofen.mmc.model.EventCategory;
import com.renvofen.mmc.year.R;

import java.util.List;

public final class EventColorAdapter extends BaseAdapter
{
	private final List items;
	private final Activity activity;
	
    public EventColorAdapter(final Activity activity, final List items)
	{
		this.activity = activity;
		this.items = items;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		
		if (view == null)
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.event_cat_clr_row, null);
			
			final EventColorRowHolder holder = new EventColorRowHolder();

			holder.titleText = (TextView) view.findViewById(R.id.tv_categoryclr_title);
            holder.colorView = view.findViewById(R.id.view_cat_clr);
			
			view.setTag(holder);
		}
		
		final EventCategory ec = (EventCategory) getItem(position);
		
		final EventColorRowHolder holder = (EventColorRowHolder) view.getTag();
		
		holder.titleText.setText(ec.getName());
		// Color is set on every bind, so a recycled row never keeps the previous category's color.
		holder.colorView.setBackgroundColor(ec.getColor());
		
		return view;
	}

    @Override
	public int getCount()
	{
		return items.size();
	}

    @Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

    @Override
	public long getItemId(int position)
	{
		// indexOf matches with equals, so equal categories share the first one's index.
		return items.indexOf(getItem(position));
	}
}
