/*
 * Tests the full-screen photo slider that opens from the month view's photo strip.
 * openSliderFromStrip goes from MainActivity to the slider by tapping the jan_3 photo. The tests
 * then drive TouchViewPagerImageView with synthetic MotionEvents built by touch() and read its
 * scale and translation with matrix(). The second test follows the wallpaper button to
 * CelebrityWallpaper and checks that the WallpaperManager shadow received a bitmap.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.renvofen.mmc.View.TouchViewPagerImageView;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoSliderTest {

	/** The slider opened from a tap on the month view's third photo of January (Home outside 2018). */
	private FullScreenCelebritySliderActivity openSliderFromStrip() {
		// MainActivity's month view reads the device calendar, so the calendar is installed before
		// the activity is built.
		DeviceCalendar.install(false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager photos = (ViewPager) main.findViewById(R.id.pager);
		// The pager holds only nearby pages as children, and their order need not follow page
		// order, so the tapped page is found by its drawable's resource id rather than by child
		// index.
		photos.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < photos.getChildCount(); i++) {
			ImageView photo = (ImageView) photos.getChildAt(i).findViewById(R.id.imageView);
			if (shadowOf(photo.getDrawable()).getCreatedFromResId() == R.drawable.jan_3)
				photos.getChildAt(i).findViewById(R.id.swipe_layout).performClick();
		}
		// The tap must have started the slider, carrying the chosen position in its intent.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(FullScreenCelebritySliderActivity.class.getName(), intent.getComponent().getClassName());
		FullScreenCelebritySliderActivity slider = Robolectric.buildActivity(FullScreenCelebritySliderActivity.class,
				intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return slider;
	}

	private static float[] matrix(TouchViewPagerImageView image) {
		// Android's 3x3 matrix as nine floats; MSCALE_X and MTRANS_X index into this array.
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values;
	}

	private static void touch(View view, int action, float... xy) {
		// Pointer i sits at (xy[2i], xy[2i+1]) and has id i; for example, four values give two
		// pointers.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; meta and button state are 0, x and y precision 1,
		// and device, edge flags, source and flags 0. The event goes straight to the view, not
		// through the activity.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** A tap on a photo opens the slider at that photo; a pinch zooms it, a drag then pans it, and Close leaves. */
	@Test
	public void photoTapOpensTheSliderWhichZoomsPansAndCloses() {
		FullScreenCelebritySliderActivity slider = openSliderFromStrip();
		ViewPager pager = (ViewPager) slider.findViewById(R.id.slider_pager);
		// Page 2 is the third photo, the one tapped on the strip.
		assertEquals(2, pager.getCurrentItem());
		TouchViewPagerImageView image = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			TouchViewPagerImageView child = (TouchViewPagerImageView) pager.getChildAt(i);
			if (shadowOf(child.getDrawable()).getCreatedFromResId() == R.drawable.jan_3)
				image = child;
		}
		assertNotNull(image);

		float fitted = matrix(image)[Matrix.MSCALE_X];
		// Puts pointer index 1 into the action's pointer-index bits, so the event reads as the
		// second finger going down.
		int pointer2Down = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		touch(image, MotionEvent.ACTION_DOWN, 100, 200);
		touch(image, pointer2Down, 100, 200, 300, 200);
		// The fingers start 200 px apart and each moves 15 px outward on five steps, ending at 25
		// and 375, 350 px apart, so the image zooms in.
		for (int step = 1; step <= 5; step++)
			touch(image, MotionEvent.ACTION_MOVE, 100 - 15 * step, 200, 300 + 15 * step, 200);
		touch(image, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 25, 200, 375, 200);
		touch(image, MotionEvent.ACTION_UP, 25, 200);
		float scale = matrix(image)[Matrix.MSCALE_X];
		assertTrue(scale > fitted);

		float x = matrix(image)[Matrix.MTRANS_X];
		// A single finger moving 20 px left must pan by exactly 20 px and leave the scale as it
		// was.
		touch(image, MotionEvent.ACTION_DOWN, 150, 200);
		touch(image, MotionEvent.ACTION_MOVE, 130, 200);
		touch(image, MotionEvent.ACTION_UP, 130, 200);
		assertEquals(scale, matrix(image)[Matrix.MSCALE_X], 0.001);
		assertEquals(x - 20, matrix(image)[Matrix.MTRANS_X], 0.001);

		slider.findViewById(R.id.slider_close).performClick();
		// Close only finishes the slider; nothing else is started.
		assertTrue(slider.isFinishing());
	}

	/** The wallpaper button, then set and OK: the shown photo goes to the WallpaperManager. */
	@Test
	public void confirmedPhotoBecomesTheWallpaper() {
		FullScreenCelebritySliderActivity slider = openSliderFromStrip();
		// Wallpaper starts CelebrityWallpaper with the name of the shown photo.
		slider.findViewById(R.id.slider_wallpaper).performClick();
		Intent intent = shadowOf(slider).getNextStartedActivity();
		assertEquals(CelebrityWallpaper.class.getName(), intent.getComponent().getClassName());
		CelebrityWallpaper wallpaper = Robolectric.buildActivity(CelebrityWallpaper.class, intent).setup().get();
		assertEquals("jan_3", wallpaper.imageName);
		wallpaper.findViewById(R.id.wallpaper_set).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the dialog sets the wallpaper; idle runs the posted work before the bitmap is
		// checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}
}
