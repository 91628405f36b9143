/*
 * Launches the app from Splash the way the launcher would and follows each activity it starts, up
 * to ten steps. It then prints the visible texts of the last screen and of any dialog showing, and
 * saves a PNG of both. The device calendar is installed and the weather fragment is pointed at a
 * local WeatherServer first, so the whole chain runs offline.
 */
package com.renvofen.mmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvofen.mmc.weatherserver.WeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): with the device calendar stand-in registered and its permissions granted, launches
 * Splash in Robolectric as the launcher would, follows the activities it starts, and prints the texts on screen; it
 * writes a screenshot beside the build output.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		DeviceCalendar.install(true);
		// The static base URL must be set before any weather screen is built, because that is when
		// the URL is read.
		WeatherFragment.weatherBaseUrl = WeatherServer.start().baseUrl();
		Activity current = Robolectric.buildActivity(Splash.class).setup().get();
		// The ten-step limit ends the loop even if activities keep starting each other; the loop
		// stops early when nothing was started or the intent names no component.
		for (int hops = 0; hops < 10; hops++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(current).getNextStartedActivity();
			if (next == null || next.getComponent() == null) {
				break;
			}
			// The class comes from the component name; asSubclass throws ClassCastException if it
			// is not an Activity.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			current = Robolectric.buildActivity(type, next).setup().get();
		}
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("On screen: " + current.getClass().getSimpleName());
		View screen = current.getWindow().getDecorView();
		print(screen);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			print(dialog.getWindow().getDecorView());
		}
		// createBitmap rejects a width or height of 0, which is what a view reports before layout,
		// so each size is at least 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			// Centres the dialog on the screen; for example, a 1080 px screen and an 880 px dialog
			// shift it by 100 px.
			canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		// The screenshot.dir system property chooses the folder, and the current directory is the
		// default.
		File png = new File(System.getProperty("screenshot.dir", "."), "screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	private static void print(View view) {
		// A view that is not shown is skipped with its whole subtree, so texts inside hidden
		// containers are not printed.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
