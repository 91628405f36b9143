/*
 * Opens the city picker for a WeatherFragment when tapped. A one-second debounce is shared with
 * the state picker through owner.lastClickTime. Once past it, the listener builds a title-less
 * dialog holding a vertical list bound to the owner's cityAdapter, or shows a toast when no cities
 * are loaded. The dialog and list are stored back on the owner, whose onCitySelected dismisses
 * cityDialog after a pick.
 */
package com.renvofen.mmc;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.renvofen.mmc.year.R;

final class CityDialogClickListener implements View.OnClickListener {
    final WeatherFragment owner;
    
    CityDialogClickListener(final WeatherFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - this.owner.lastClickTime < 1000L) {
            return;
        }
        this.owner.lastClickTime = SystemClock.elapsedRealtime();
        // cityList is static and filled only by loadCities, after a state is chosen or restored.
        // While it is empty, the toast below asks for a region instead of opening an empty picker.
        if (WeatherFragment.cityList.size() > 0) {
            this.owner.cityDialog = new Dialog(this.owner.getActivity());
            // Requested before setContentView.
            this.owner.cityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.owner.cityDialog.setContentView(R.layout.weather_city);
            this.owner.recyclerView = (RecyclerView)this.owner.cityDialog.findViewById(R.id.recyclerViewCity);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.owner.getActivity().getApplicationContext());
            this.owner.recyclerView.setLayoutManager(mLayoutManager);
            this.owner.recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            this.owner.recyclerView.setAdapter(this.owner.cityAdapter);
            this.owner.cityDialog.show();
            return;
        }
        Toast.makeText(this.owner.getActivity(), "Please select the region ", Toast.LENGTH_SHORT).show();
    }
}
