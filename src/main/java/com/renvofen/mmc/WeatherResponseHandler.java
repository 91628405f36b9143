/*
 * Receives the weather reply for a WeatherFragment and fills that fragment's views. a decodes the
 * bytes as UTF-8, strips the outer quotes and backslashes, and reads the first object of the
 * resulting JSON array. It then shows temperature, description, humidity, cloud cover and a
 * matching icon. onFailure shows a not-available message instead, and both close the shared
 * progressDialog, a only once decoding succeeds.
 */
package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.a.a.a.g;
import com.renvofen.mmc.year.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WeatherResponseHandler extends g {
    final WeatherFragment owner;
    
    WeatherResponseHandler(final WeatherFragment owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void a(final byte[] bytes) {
        // Any exception after decoding is printed and dropped, so a bad reply leaves the views as
        // they were.
        try {
            final String body = new String(bytes, "UTF-8");
            // The payload arrives wrapped in quotes with escaped characters
            final String json = body.substring(1, body.length() - 1).replace("\\", "");
            try {
                // Dismissed before parsing, so a JSON error below still closes the dialog.
                WeatherFragment.progressDialog.dismiss();
                // Only the first array element is read; an empty array throws JSONException.
                final JSONObject jsonObject = new JSONArray(json).getJSONObject(0);
                // displayName, visibility and the other keys read with getString must be present,
                // or a JSONException stops the update before any view changes.
                jsonObject.getString("displayName");
                final String desc = jsonObject.getString("desc");
                final String dateTime = jsonObject.getString("dateTime");
                // A missing or null humidity or cloud cover is kept as null and shown as NA.
                final String humidity = jsonObject.isNull("humidity") ? null : jsonObject.getString("humidity");
                // A non-numeric humidity or cloud cover throws NumberFormatException, which the
                // outer catch takes before any view changes.
                if (humidity != null) Integer.parseInt(humidity);
                jsonObject.getString("visibility");
                final String cloudCover = jsonObject.isNull("cloudCover") ? null : jsonObject.getString("cloudCover");
                if (cloudCover != null) Integer.parseInt(cloudCover);
                final String temperature = jsonObject.getString("tempCelcius");
                final String iconClass = jsonObject.getString("iconClass").toLowerCase();
                // For example, iconClass Fog-Mist becomes imageName fog_mist, which is then looked
                // up as a drawable name.
                final String imageName = iconClass.replaceAll("-", "_");
                Log.e("Tag", "desc " + desc);
                Log.e("Tag", "dateTime " + dateTime);
                Log.e("Tag", "tempCelcius " + temperature);
                Log.e("Tag", "iconClass " + iconClass);
                Log.e("Tag", "humidity " + humidity);
                Log.e("Tag", "cloudcover " + cloudCover);
                Log.e("Tag", "image_name " + imageName);
                this.owner.degreeText.setText(temperature);
                this.owner.descText.setText(desc);
                this.owner.humidityText.setVisibility(View.VISIBLE);
                this.owner.cloudText.setVisibility(View.VISIBLE);
                if (humidity == null) {
                    this.owner.humidityText.setText("Humidity:NA");
                }
                else {
                    // For example, a humidity of 80 shows as Humidity:80%.
                    this.owner.humidityText.setText("Humidity:" + humidity + "%");
                }
                if (cloudCover == null) {
                    this.owner.cloudText.setText("Cloud Cover:NA");
                }
                else {
                    this.owner.cloudText.setText("Cloud Cover:" + cloudCover + "%");
                }
                this.owner.degreeImage.setVisibility(View.VISIBLE);
                this.owner.weatherImage.setVisibility(View.VISIBLE);
                this.owner.noDataImage.setVisibility(View.GONE);
                final int identifier = this.owner.getResources().getIdentifier(imageName, "drawable", this.owner.getActivity().getPackageName());
                // getIdentifier returns 0 when no drawable has that name, and fog_mist_s is shown
                // instead. A match is set as the image.
                if (identifier > 0) {
                    final Drawable drawable = this.owner.getActivity().getResources().getDrawable(identifier);
                    this.owner.weatherImage.setImageDrawable(drawable);
                }
                else {
                    this.owner.weatherImage.setImageResource(R.drawable.fog_mist_s);
                }
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    /**
     * No answer, or an error status: the dialog closes and date_txt says the weather is not available.
     */
    @Override
    public final void onFailure(final int status, final Throwable error) {
        WeatherFragment.progressDialog.dismiss();
        this.owner.dateText.setVisibility(View.VISIBLE);
        this.owner.dateText.setText(R.string.weather_not_available);
    }
}
