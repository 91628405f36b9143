/*
 * Before every test, reinstalls the device calendar and keeps the returned Application in app for
 * the subclasses' intents and lookups.
 */
package com.renvofen.mmc.organizer;

import android.app.Application;

import com.renvofen.mmc.DeviceCalendar;

import org.junit.Before;

/** The device calendar stand-in registered and the calendar permissions granted before each test. */
abstract class CalendarTestBase {

	Application app;

	@Before
	public void calendar() {
		app = DeviceCalendar.install(true);
	}
}
