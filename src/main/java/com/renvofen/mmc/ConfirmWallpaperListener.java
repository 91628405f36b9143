/*
 * Positive-button handler for the set-wallpaper confirmation. It reads the default display size,
 * loads the drawable named by the wallpaper screen's imageName, scales it to exactly that size and
 * hands it to the system WallpaperManager, reporting the outcome in a short toast. The decoded
 * bitmap, the scaled bitmap and the manager are all stored back on the wallpaper screen.
 */
package com.renvofen.mmc;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.Display;
import android.widget.Toast;

import java.io.IOException;

final class ConfirmWallpaperListener implements DialogInterface.OnClickListener {
    final SetWallpaperClickListener parentListener;

    ConfirmWallpaperListener(SetWallpaperClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Display display = parentListener.wallpaper.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // getIdentifier returns 0 when no drawable has this name.
        int imgRes = parentListener.wallpaper.getResources().getIdentifier(parentListener.wallpaper.imageName, "drawable", parentListener.wallpaper.getPackageName());
        parentListener.wallpaper.bitmap = BitmapFactory.decodeResource(parentListener.wallpaper.getResources(), imgRes);
        // Scaling ignores aspect ratio, with filtering on: for example, a 600x800 image on a
        // 1080x1920 display is stretched to 1080x1920.
        parentListener.wallpaper.scaledBitmap = Bitmap.createScaledBitmap(parentListener.wallpaper.bitmap, width, height, true);
        parentListener.wallpaper.wallpaperManager = WallpaperManager.getInstance(parentListener.wallpaper.getApplicationContext());
        parentListener.wallpaper.wallpaperManager.setWallpaperOffsetSteps(1.0F, 1.0F);
        // Asks for a wallpaper the size of the display, matching the scaled bitmap.
        parentListener.wallpaper.wallpaperManager.suggestDesiredDimensions(width, height);
        try {
            if (parentListener.wallpaper.scaledBitmap != null) {
                parentListener.wallpaper.wallpaperManager.setBitmap(parentListener.wallpaper.scaledBitmap);
                Toast.makeText(parentListener.wallpaper.getApplicationContext(), "Wallpaper set succesfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(parentListener.wallpaper.getApplicationContext(), "Not supporting", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(parentListener.wallpaper.getApplicationContext(), "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
        }
    }
}
