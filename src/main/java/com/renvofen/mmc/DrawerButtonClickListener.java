/*
 * Handles taps on WeatherFragment's drawer image by logging the tap and then opening the drawer
 * held in the static MainActivity.drawerLayout, which must already be assigned when the tap
 * arrives.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

/**
 * Opens the shared navigation drawer from the left edge.
 */
final class DrawerButtonClickListener implements View.OnClickListener {
    final WeatherFragment owner;
    
    DrawerButtonClickListener(final WeatherFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        Log.i("hereeee", "yessss nav buttonnn");
        MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
