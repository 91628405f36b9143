package com.renvofen.mmc;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.a.a.a.g;
import com.renvofen.mmc.year.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the weather response and fills the owner's views. Any failure is printed, and the views
 * keep whatever they showed before.
 */
final class WeatherResponseHandler extends g {
    final WeatherFragment owner;
    
    WeatherResponseHandler(final WeatherFragment owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void a(final byte[] bytes) {
        try {
            // For example, the body "[{\"desc\":\"Sunny\"}]" becomes [{"desc":"Sunny"}]. Every
            // backslash is removed, including those inside values.
            final String s = new String(bytes, "UTF-8");
            // The payload arrives wrapped in quotes with escaped characters
            final String replace = s.substring(1, s.length() - 1).replace("\\", "");
            try {
                // Dismissed before parsing, so the dialog closes even when the JSON is malformed.
                WeatherFragment.progressDialog.dismiss();
                // Only the first object of the array is used.
                final JSONObject jsonObject = new JSONArray(replace).getJSONObject(0);
                jsonObject.getString("displayName");
                final String string = jsonObject.getString("desc");
                final String string2 = jsonObject.getString("dateTime");
                // A missing or null humidity or cloud cover is kept as null and shown as NA.
                final String string3 = jsonObject.isNull("humidity") ? null : jsonObject.getString("humidity");
                // The parsed number is discarded. A non-numeric humidity or cloud cover throws,
                // and then no view below is updated.
                if (string3 != null) Integer.parseInt(string3);
                jsonObject.getString("visibility");
                final String string5 = jsonObject.isNull("cloudCover") ? null : jsonObject.getString("cloudCover");
                if (string5 != null) Integer.parseInt(string5);
                final String string6 = jsonObject.getString("tempCelcius");
                final String lowerCase = jsonObject.getString("iconClass").toLowerCase();
                // Lowercased, with hyphens turned into underscores to form a drawable name. For
                // example, "Partly-Cloudy" becomes "partly_cloudy".
                final String replaceAll = lowerCase.replaceAll("-", "_");
                Log.e("Tag", "desc " + string);
                Log.e("Tag", "dateTime " + string2);
                Log.e("Tag", "tempCelcius " + string6);
                Log.e("Tag", "iconClass " + lowerCase);
                Log.e("Tag", "humidity " + string3);
                Log.e("Tag", "cloudcover " + string5);
                Log.e("Tag", "image_name " + replaceAll);
                this.owner.degreeText.setText(string6);
                this.owner.descText.setText(string);
                this.owner.humidityText.setVisibility(0);
                this.owner.cloudText.setVisibility(0);
                if (string3 == null) {
                    this.owner.humidityText.setText("Humidity:NA");
                }
                else {
                    this.owner.humidityText.setText("Humidity:" + string3 + "%");
                }
                if (string5 == null) {
                    this.owner.cloudText.setText("Cloud Cover:NA");
                }
                else {
                    this.owner.cloudText.setText("Cloud Cover:" + string5 + "%");
                }
                this.owner.degreeImage.setVisibility(0);
                this.owner.weatherImage.setVisibility(0);
                this.owner.noDataImage.setVisibility(8);
                final int identifier = this.owner.getResources().getIdentifier(replaceAll, "drawable", this.owner.getActivity().getPackageName());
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
        this.owner.dateText.setVisibility(0);
        this.owner.dateText.setText(R.string.weather_not_available);
    }
}
