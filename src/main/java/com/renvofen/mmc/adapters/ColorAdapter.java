/*
 * Supplies list rows that each show a ColorItem's name beside a swatch of its color. The theme's
 * text color is resolved once in the constructor and applied only when a row is first inflated.
 * Recycled rows reuse the holder stored in the view tag. The entry named "Select Color" shows no
 * swatch.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.content.res.Resources.Theme;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvofen.mmc.model.ColorItem;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.R;

import java.util.List;

public final class ColorAdapter extends BaseAdapter
{	
	private final List items;
	private final Activity activity;
	String fontSize;	
	int textColor;
	
    public ColorAdapter(final Activity activity, final List items)
	{
		this.activity = activity;
		this.items = items;
		fontSize = SettingsReader.getValue("font", activity);
		TypedValue typedValue = new TypedValue();
        Theme theme = activity.getTheme();
        // With resolveRefs set to true, typedValue.data holds the final color value rather than a
        // resource reference.
        theme.resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
		textColor = typedValue.data;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		
		if (view == null)
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.cat_clr_name_row, null);
			
			final ColorRowHolder holder = new ColorRowHolder();	
			
			holder.titleText = (TextView) view.findViewById(R.id.tv_categoryclr_title);
			holder.colorView = view.findViewById(R.id.view_cat_clr);
			
			holder.titleText.setTextColor(textColor);
			
			view.setTag(holder);
		}
		
		final ColorItem ci = (ColorItem) getItem(position);
		
		final ColorRowHolder holder = (ColorRowHolder) view.getTag();
		
		holder.titleText.setText(ci.getName());
		
		// This is an exact, case-sensitive match. For that entry the swatch is GONE and takes no
		// space; setting VISIBLE in the other branch brings it back when a recycled row later
		// shows a real color.
		if(!ci.getName().equals("Select Color"))
		{
			holder.colorView.setBackgroundColor(ci.getColor());
			holder.colorView.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.colorView.setVisibility(View.GONE);
		}
		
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
		// indexOf matches with equals, so two equal items both get the index of the first one.
		return items.indexOf(getItem(position));
	}
}
