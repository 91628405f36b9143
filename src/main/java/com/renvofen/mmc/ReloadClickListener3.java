package com.renvofen.mmc;

import android.view.View;

final class ReloadClickListener3 implements View.OnClickListener {
    final OrganizerFragment host;

    ReloadClickListener3(OrganizerFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Hands the click to host.onCurrentPeriodClick.
        host.onCurrentPeriodClick();
    }
}
