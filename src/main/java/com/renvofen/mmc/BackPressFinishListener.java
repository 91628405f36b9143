/*
 * Click handler that runs the wallpaper screen's back-press handling and then finishes that
 * screen, in that order.
 */
package com.renvofen.mmc;

import android.view.View;

final class BackPressFinishListener implements View.OnClickListener {
    final CelebrityWallpaper wallpaper;

    BackPressFinishListener(CelebrityWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View v) {
        wallpaper.onBackPressed();
        wallpaper.finish();
    }
}
