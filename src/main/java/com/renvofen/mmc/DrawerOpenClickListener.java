package com.renvofen.mmc;

import android.view.View;

/**
 * Opens the shared navigation drawer from the left. 3 is Gravity.LEFT.
 */
final class DrawerOpenClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    DrawerOpenClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        MainActivity.drawerLayout.openDrawer(3);
    }
}
