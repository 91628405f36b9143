/*
 * Binds WeatherItem entries into RecyclerView rows that show the item's title and id, and forwards
 * taps to a WeatherClickHandler. Each row view gets its click listener once, in
 * onCreateViewHolder. The listener reads the id and title back from the row's text views at tap
 * time, so it reports whatever item was last bound to that row.
 */
package com.renvofen.mmc.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvofen.mmc.callbacks.WeatherClickHandler;
import com.renvofen.mmc.model.WeatherItem;
import com.renvofen.mmc.year.R;

import java.util.List;

public final class WeatherAdapter extends RecyclerView.Adapter
{
    private List<WeatherItem> items;
    /**
     * Package-visible so WeatherClickListener can call onStateSelected on it.
     */
    WeatherClickHandler listener;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weather_list_item, parent, false);
        v.setOnClickListener(new WeatherClickListener(this, v));
        return new WeatherViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        WeatherViewHolder stateViewHolder = (WeatherViewHolder) viewHolder;
        WeatherItem weatherItem = items.get(i);
        stateViewHolder.titleText.setText(weatherItem.getTitle());
        stateViewHolder.subtitleText.setText(weatherItem.getId());
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public WeatherAdapter(List<WeatherItem> items, Context context, WeatherClickHandler listener)
    {
        this.items = items;
        this.listener=listener;
        this.context=context;
    }
}
