/*
 * On a tap, reads the title and id text from its row view and logs the id at error level. It then
 * passes the two values to the adapter's handler through onStateSelected, id first and title
 * second, each turned into a String by concatenation.
 */
package com.renvofen.mmc.adapters;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renvofen.mmc.year.R;

final class WeatherClickListener implements View.OnClickListener
{
    final WeatherAdapter adapter;
    final View itemView;

    WeatherClickListener(WeatherAdapter adapter, View itemView)
    {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v)
    {
        TextView weatherNameTextView = (TextView) itemView.findViewById(R.id.weather_title);
        TextView weatherIdTextView = (TextView) itemView.findViewById(R.id.weather_id);
        Log.e("Tag ","weather state name "+weatherIdTextView.getText());
        adapter.listener.onStateSelected(weatherIdTextView.getText()+"",weatherNameTextView.getText()+"");

    }
}
