/*
 * Shared by the Robolectric tests: install registers the calendar provider class under
 * CalendarContract.AUTHORITY and can grant the calendar permissions, while note saves a one-hour
 * 2018 event through EventStore. Tests call install before event or note so that writes reach the
 * registered provider.
 */
package com.renvofen.mmc;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.CalendarContract;

import com.android.providers.calendar.CalendarProviderStandIn;
import com.renvofen.mmc.organizer.EventData;
import com.renvofen.mmc.organizer.EventStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Calendar;

/**
 * The device calendar for tests: the stand-in provider registered, and the calendar permissions granted; organizer
 * events saved into it.
 */
public final class DeviceCalendar {

	/**
	 * Each call registers a new provider instance for the authority. With false, both calendar
	 * permissions stay ungranted.
	 */
	public static Application install(boolean granted) {
		Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
		Application app = RuntimeEnvironment.getApplication();
		if (granted)
			Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
		return app;
	}

	/** An organizer event on a day of 2018 (month as Calendar.JANUARY...), 10:00 to 11:00. */
	public static EventData event(String title, int month, int day) {
		EventData event = new EventData();
		event.title = title;
		Calendar start = Calendar.getInstance();
		// clear drops the current time's fields, including seconds and milliseconds, so the start
		// is exactly 10:00:00.000 in the default zone.
		start.clear();
		start.set(2018, month, day, 10, 0);
		event.startMillis = start.getTimeInMillis();
		// One hour is 3,600,000 ms, so the event runs from 10:00 to 11:00.
		event.endMillis = event.startMillis + 3600000L;
		return event;
	}

	/** That event in the category, repeating by the rule (null: once), saved through EventStore; its id. */
	public static long note(Context context, String title, int month, int day, int category, String rule) {
		EventData event = event(title, month, day);
		event.categoryId = category;
		event.rule = rule;
		// Returns insertEvent's id, which DayViewTest compares with the detail intent's id_val.
		return new EventStore(context).insertEvent(event, true);
	}
}
