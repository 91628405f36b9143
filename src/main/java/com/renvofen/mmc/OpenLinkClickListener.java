/*
 * Opens the link returned by AppConfig.getMonthLink in whatever app handles an ACTION_VIEW intent,
 * when the fragment's ad footer is tapped.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenLinkClickListener implements View.OnClickListener {

    final CalendarTableFragment fragment;

    OpenLinkClickListener(CalendarTableFragment swipeFragment) {
        this.fragment = swipeFragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getActivity();
        String name = AppConfig.getMonthLink();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(name)));
    }
}
