/*
 * Binds WeatherCity entries into RecyclerView rows that show the city's title and its getRepo
 * value, and reports taps to a WeatherClickHandler. The click listener is attached once, when each
 * row view is created. At tap time it reads the repo and title text back from that row, so a
 * recycled row reports the city it currently shows.
 */
package com.renvofen.mmc.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvofen.mmc.callbacks.WeatherClickHandler;
import com.renvofen.mmc.model.WeatherCity;
import com.renvofen.mmc.year.R;

import java.util.List;

public final class WeatherCityAdapter extends RecyclerView.Adapter
{
    private List<WeatherCity> cities;
    /**
     * Package-visible so WeatherCityClickListener can call onCitySelected on it.
     */
    WeatherClickHandler listener;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) 
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weather_list_item_city, parent, false);
        v.setOnClickListener(new WeatherCityClickListener(this, v));
        return new WeatherCityViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        WeatherCityViewHolder cityViewHolder = (WeatherCityViewHolder) viewHolder;
        WeatherCity weatherCity = cities.get(i);
        cityViewHolder.titleText.setText(weatherCity.getTitle());
        cityViewHolder.subtitleText.setText(weatherCity.getRepo());
    }

    @Override
    public int getItemCount()
    {
        return cities.size();
    }

    public WeatherCityAdapter(List<WeatherCity> cities, Context context, WeatherClickHandler listener)
    {
        this.cities = cities;
        this.listener=listener;
        this.context=context;
    }
}
