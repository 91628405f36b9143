/*
 * Shows a confirmation dialog on the wallpaper screen that cannot be cancelled by back press; OK
 * hands off to ConfirmWallpaperListener to set the wallpaper, cancel to
 * CancelWallpaperDialogListener.
 */
package com.renvofen.mmc;

import android.app.AlertDialog;
import android.view.View;

final class SetWallpaperClickListener implements View.OnClickListener {
    final CelebrityWallpaper wallpaper;

    SetWallpaperClickListener(CelebrityWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(wallpaper);
        builder.setMessage("Do you want to set as wallpaper ?").setCancelable(false)
                .setPositiveButton("OK", new ConfirmWallpaperListener(this)).setNegativeButton("cancel", new CancelWallpaperDialogListener(this));
        // The dialog is stored on the screen so the cancel handler can reach it and close it.
        wallpaper.alertDialog = builder.create();
        wallpaper.alertDialog.show();
    }
}
