/*
 * Looks up a city row's title and repo text views once, when the holder is made, so
 * WeatherCityAdapter's onBindViewHolder can set them directly on each bind.
 */
package com.renvofen.mmc.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvofen.mmc.year.R;

public final class WeatherCityViewHolder extends RecyclerView.ViewHolder
{   
    final WeatherCityAdapter adapter;
    public TextView titleText;
    public TextView subtitleText;

    public WeatherCityViewHolder(WeatherCityAdapter adapter, View itemView)
    {
	super(itemView);
	this.adapter = adapter;
	titleText = (TextView) itemView.findViewById(R.id.weather_title);
	subtitleText = (TextView) itemView.findViewById(R.id.weather_repo);
    }
}
