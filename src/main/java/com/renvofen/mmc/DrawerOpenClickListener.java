/*
 * Lets a WeekViewFragment view open the drawer held in the static MainActivity.drawerLayout, which
 * has to be assigned before the first tap.
 */
package com.renvofen.mmc;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the shared navigation drawer from the left.
 */
final class DrawerOpenClickListener implements View.OnClickListener {
    final WeekViewFragment owner;
    
    DrawerOpenClickListener(final WeekViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
