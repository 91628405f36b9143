package com.renvofen.mmc;

import android.Manifest;
import android.app.Application;
import android.provider.CalendarContract;

import com.android.providers.calendar.CalendarProviderStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The device calendar for tests: the stand-in provider registered, and the calendar permissions granted. */
public final class DeviceCalendar {

	public static Application install(boolean granted) {
		Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
		Application app = RuntimeEnvironment.getApplication();
		if (granted)
			Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
		return app;
	}
}
