/*
 * On click, opens the left drawer of the static MainActivity.drawerLayout; the stored fragment is
 * not used by onClick.
 */
package com.renvofen.mmc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

final class NavDrawerClickListener implements View.OnClickListener {
    final MuhoorthamFragment fragment;

    NavDrawerClickListener( MuhoorthamFragment frag) {
        fragment = frag;
    }
    public final void onClick(final View view) {
        Log.i("hereeee", "yessss nav buttonnn");
        MainActivity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
