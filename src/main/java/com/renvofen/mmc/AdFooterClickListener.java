/*
 * Opens the link from AppConfig.getMonthLink in whichever app handles a view intent;
 * MuhoorthamFragment sets this listener on its ad footer.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AdFooterClickListener implements View.OnClickListener {
    final MuhoorthamFragment fragment;

    AdFooterClickListener( MuhoorthamFragment frag) {
        fragment = frag;
    }
    public final void onClick(final View view) {
        String link = AppConfig.getMonthLink();
        fragment.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(link)));
    }
}
