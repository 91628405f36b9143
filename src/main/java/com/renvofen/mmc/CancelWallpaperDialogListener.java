/*
 * Negative-button handler for the set-wallpaper confirmation; it reaches the wallpaper screen
 * through the parent listener and cancels the dialog stored there.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class CancelWallpaperDialogListener implements DialogInterface.OnClickListener {
    final SetWallpaperClickListener parentListener;

    CancelWallpaperDialogListener(SetWallpaperClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        parentListener.wallpaper.alertDialog.cancel();
    }
}
