/*
 * Looks up a weather row's title and id text views once, when the holder is made, so
 * WeatherAdapter's onBindViewHolder can set them directly on each bind.
 */
package com.renvofen.mmc.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvofen.mmc.year.R;

public final class WeatherViewHolder extends RecyclerView.ViewHolder
{
    final WeatherAdapter adapter;
    public TextView titleText;
    public TextView subtitleText;

    public WeatherViewHolder(WeatherAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter=adapter;
        titleText = (TextView) itemView.findViewById(R.id.weather_title);
        subtitleText = (TextView) itemView.findViewById(R.id.weather_id);
    }
}
