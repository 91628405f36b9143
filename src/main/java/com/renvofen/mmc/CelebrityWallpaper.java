package com.renvofen.mmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.renvofen.mmc.year.R;

/**
 * Offers the slider's shown photo as the device wallpaper: the set button asks (SetWallpaperClickListener) and OK sets
 * it (ConfirmWallpaperListener); the back button closes the screen.
 */
public class CelebrityWallpaper extends Activity {

	/** The drawable name of the photo, e.g. "jan_1". */
	String imageName;
	Bitmap bitmap;
	Bitmap scaledBitmap;
	WallpaperManager wallpaperManager;
	AlertDialog alertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.celebrity_wallpaper);
		imageName = FullScreenCelebritySliderActivity.imageName(AppConfig.currentIndex);
		((ImageView) findViewById(R.id.wallpaper_image)).setImageResource(
				getResources().getIdentifier(imageName, "drawable", getPackageName()));
		findViewById(R.id.wallpaper_set).setOnClickListener(new SetWallpaperClickListener(this));
		findViewById(R.id.wallpaper_back).setOnClickListener(new BackPressFinishListener(this));
	}
}
