/*
 * Robolectric tests of the small home-screen widget. The first places the widget through
 * ShadowAppWidgetManager, then checks the drawn fields and the Splash tap action. The second calls
 * CalendarLoader directly and checks the day it falls back to when today is not in its data.
 */
package com.renvofen.mmc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.drawable.BitmapDrawable;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.renvofen.mmc.Splash;
import com.renvofen.mmc.widget.data.CalendarInfo;
import com.renvofen.mmc.widget.data.CalendarLoader;
import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetSmallProviderTest {

	/** Placed by the launcher: onEnabled and onUpdate draw the day's fields; a tap opens Splash. */
	@Test
	public void launcherPlacesWidgetAndTapOpensSplash() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		new WidgetSmallProvider().onEnabled(app);
		// createWidget inflates widget_small and runs the provider's onUpdate for the new id, so
		// the view returned holds what the provider drew.
		int id = widgets.createWidget(WidgetSmallProvider.class, R.layout.widget_small);
		View widget = widgets.getViewFor(id);
		// Each field is expected as an image; a field without a bitmap drawable fails here on the
		// cast or the null bitmap.
		for (int field : new int[] { R.id.imgDate, R.id.imgDay, R.id.imgMonth, R.id.imgYear })
			assertNotNull(((BitmapDrawable) ((ImageView) widget.findViewById(field)).getDrawable()).getBitmap());
		assertTrue(widget.findViewById(R.id.ll_widget_small).hasOnClickListeners());
		// FLAG_NO_CREATE only finds a PendingIntent that already exists, so this passes only if
		// the provider made an activity PendingIntent for Splash with request code 0; extras are
		// not part of the match.
		PendingIntent tap = PendingIntent.getActivity(app, 0, new Intent(app, Splash.class),
				PendingIntent.FLAG_NO_CREATE);
		assertTrue(shadowOf(tap).isActivity());
	}

	/** Today (after 2018) is outside the data: the widget shows the data's first day, 1 January 2018, Dhanu 1193. */
	@Test
	public void loaderFallsBackToTheFirstDay() {
		CalendarInfo info = new CalendarLoader().load(RuntimeEnvironment.getApplication());
		// The Malayalam strings are written as Unicode escapes, and the Malayalam month and year
		// are joined with one space to be compared as a single string.
		assertEquals("1", info.dayOfMonth());
		assertEquals("\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f", info.monthName());
		assertEquals("2018", info.yearText());
		assertEquals("\u0d27\u0d28\u0d41 1193", info.malayalamMonth() + " " + info.malayalamYear());
	}
}
