/*
 * Shows a list of EventItem rows, each with a date line and a title, in a typeface loaded from the
 * app's assets. The constructor loads the typeface, reads the font size setting and resolves the
 * theme's text color once. getView uses the size to pick one of three text styles when a row is
 * first inflated, and binds the item's date string and title on every call. Because each position
 * reports its own view type, a recycled view only comes back to the position it was made for.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources.Theme;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.model.EventItem;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;

public final class SpecialDayAdapter extends BaseAdapter
{
    private static final String TAG = SpecialDayAdapter.class.getSimpleName();
    private ArrayList items = null;
    private Activity activity = null;
    String fontSize;
    Typeface typeface;
    int textColor;
    /**
     * Item for the position being bound; it is set at the start of each getView and read by both
     * binding blocks.
     */
    EventItem specialDay = null;
    /**
     * Most recently created holder, replaced on each fresh inflation. The rebind block reads the
     * row's own holder from its tag instead.
     */
    public SpecialDayRowHolder holder = null;
	
	public SpecialDayAdapter(Activity activity,ArrayList items) {
		this.items=items;
		this.activity=activity;
		// Loaded once per adapter and shared by every row.
		this.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/PanchariUniN.ttf");
        this.fontSize = SettingsReader.getValue("font", this.activity);
        TypedValue typedValue = new TypedValue();
        Theme theme = this.activity.getTheme();
        theme.resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
        textColor = typedValue.data;
        // This also records in AppConfig.adsEnabled whether a connection was up when the adapter was
        // built. A null active network counts as offline.
        ConnectivityManager cm = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        AppConfig.adsEnabled = (activeNetwork != null && activeNetwork.isConnected());
	}

	public int getCount() { return items.size(); }
	
	public Object getItem(int position) { return null; }
	
	public long getItemId(int position) { return position; }
	
	/**
	 * Each position is its own view type, so a row view is only handed back for the same position
	 * it was built for. An empty list still has one type, the least a list view takes.
	 */
	public int getViewTypeCount() { return Math.max(1, getCount()); }
	
	 /**
	  * Paired with getViewTypeCount, the type is the position itself, so it lies from 0 to count
	  * minus 1.
	  */
	 public int getItemViewType(int position)
	 {
	        return position;
	 }
	 
	public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before the null check so that both blocks below bind the item at this position.
        // A position at or past the list size throws here.
        this.specialDay = (EventItem) this.items.get(position);
        View v = convertView;
        if (v == null) {
            v = this.activity.getLayoutInflater().inflate(R.layout.special_day_row, parent, false);
            try {
                this.holder = new SpecialDayRowHolder();
                // The tag is set before the holder's fields are filled, so the rebind block can
                // already find the holder there.
                v.setTag(this.holder);
                this.holder.dateText = (TextView) v.findViewById(R.id.date_tv);
                this.holder.titleText = (TextView) v.findViewById(R.id.tittle_tv);
                // Any value other than "large" or "medium" falls to the small styles.
                if (this.fontSize.equals("large")) {
                    this.holder.dateText.setTextAppearance(this.activity, R.style.txt_mal_normal_large_head);
                    this.holder.titleText.setTextAppearance(this.activity, R.style.txt_mal_normal_large);
                } else if (this.fontSize.equals("medium")) {
                    this.holder.dateText.setTextAppearance(this.activity, R.style.txt_mal_normal_medium_head);
                    this.holder.titleText.setTextAppearance(this.activity, R.style.txt_mal_normal_medium);
                } else {
                    this.holder.dateText.setTextAppearance(this.activity, R.style.txt_mal_normal_small_head);
                    this.holder.titleText.setTextAppearance(this.activity, R.style.txt_mal_normal_small);
                }
                // Color is set after the style so that it overrides any color the style carries.
                this.holder.dateText.setTextColor(this.textColor);
                this.holder.titleText.setTextColor(this.textColor);
                this.holder.dateText.setText(this.specialDay.dateString);
                this.holder.titleText.setText(this.specialDay.title);
                this.holder.titleText.setTypeface(this.typeface);
                this.holder.dateText.setTypeface(this.typeface);
                // OR-ing in SUBPIXEL_TEXT_FLAG keeps the view's existing paint flags and adds
                // subpixel text positioning.
                this.holder.dateText.setPaintFlags(this.holder.dateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
                this.holder.titleText.setPaintFlags(this.holder.titleText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            } catch (Exception e) {
            }
        }
        try {
            // Runs for fresh and recycled views alike, repeating the text, typeface and flag steps
            // for this position's item. Style and color are not applied again, which holds because
            // a view only returns to its own position.
            SpecialDayRowHolder holder = (SpecialDayRowHolder) v.getTag();
            holder.dateText.setText(this.specialDay.dateString);
            holder.titleText.setText(this.specialDay.title);
            holder.titleText.setTypeface(this.typeface);
            holder.dateText.setTypeface(this.typeface);
            holder.dateText.setPaintFlags(holder.dateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        } catch (Exception e2) {
        }
        return v;
    }
	
}
