/*
 * Opens the left-hand drawer of the static MainActivity.drawerLayout when its view is clicked,
 * after logging an info line.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

final class CalendarTableDrawerClickListener implements View.OnClickListener {

    final CalendarTableFragment fragment;


    CalendarTableDrawerClickListener(CalendarTableFragment fragment) {
        this.fragment= fragment;
    }

    @Override
    public final void onClick(View v) {
        Log.i("hereeee", "yessss nav buttonnn");
        MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
