/*
 * On a tap, reads the title and repo text from the row view it was built for and logs the name at
 * error level. It then passes the two values to the adapter's handler through onCitySelected, repo
 * first and title second, each turned into a String by concatenation.
 */
package com.renvofen.mmc.adapters;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renvofen.mmc.year.R;

final class WeatherCityClickListener implements View.OnClickListener
{
    final WeatherCityAdapter adapter;
    final View itemView;

    WeatherCityClickListener(WeatherCityAdapter adapter, View itemView)
    {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view)
    {
        TextView weatherNameTextView = (TextView) itemView.findViewById(R.id.weather_title);
        TextView weatherRepoTextView = (TextView) itemView.findViewById(R.id.weather_repo);
        Log.e("Tag ","weather state name "+weatherNameTextView.getText());

        adapter.listener.onCitySelected(weatherRepoTextView.getText() + "", weatherNameTextView.getText() + "");
    }

}
