package com.renvofen.mmc;

import android.util.Log;
import android.view.View;

/**
 * Opens the shared navigation drawer from the left edge. 3 is Gravity.LEFT.
 */
final class DrawerButtonClickListener implements View.OnClickListener {
    final WeatherFragment owner;
    
    DrawerButtonClickListener(final WeatherFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        Log.i("hereeee", "yessss nav buttonnn");
        MainActivity.drawerLayout.openDrawer(3);
    }
}
