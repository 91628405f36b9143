/*
 * Runs WeatherFragment against a local WeatherServer, whose base URL replaces the fragment's
 * static weatherBaseUrl before each test; the server is stopped after each test. One test picks a
 * state and a city through the drawer and the picker dialogs and compares the shown reading with
 * the server's raw response. It then checks that WeatherPageActivity restores the saved choice and
 * that rebuilding the view does not duplicate the state list. The other test covers having no
 * network and a failing request. Replies arrive off the main thread, so the helpers alternate real
 * sleeps with main-looper idling.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.renvofen.mmc.weatherserver.WeatherServer;
import com.renvofen.mmc.year.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
	private WeatherServer server;

	@Before
	public void startServer() throws Exception {
		server = WeatherServer.start();
		// Static field, so every fragment made in the test, including the ones in
		// WeatherPageActivity, talks to this server.
		WeatherFragment.weatherBaseUrl = server.baseUrl();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Drawer Weather: a state, then a city, is picked and saved, and the server's reading for it is shown. */
	@Test
	public void pickedCityShowsItsWeatherAndIsRemembered() throws Exception {
		DeviceCalendar.install(false); // Home, the month view, reads the device calendar
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ExpandableListView navList = main.navList;
		// Group 5's packed position is turned into the flat list position that performItemClick
		// needs; group 5 opens the weather fragment.
		navList.performItemClick(null, navList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(5)), 0);
		idle(300);
		WeatherFragment weather = (WeatherFragment) main.getFragmentManager().findFragmentById(R.id.content_frame);
		// With no saved city yet, the inner page stays hidden.
		assertEquals(View.GONE, weather.innerPage.getVisibility());

		idle(1100); // the pickers ignore taps within a second of the last one (and of boot)
		weather.stateSpinnerLayout.performClick();
		// Row 0 of the state list and row 4 of the city list must be the names asserted next.
		pickRow(R.id.recyclerViewState, 0);
		assertEquals("Kerala", weather.stateText.getText().toString());
		idle(1100);
		weather.citySpinnerLayout.performClick();
		pickRow(R.id.recyclerViewCity, 4);
		assertEquals("Kochi", weather.cityText.getText().toString());
		awaitDegree(weather);
		String body = fetch("Kochi");
		// The body holds the reading as JSON inside a string, so keys and values appear with
		// backslash-escaped quotes. Each shown field must occur in it; the humidity text has its
		// non-digits stripped before matching.
		assertTrue(body.contains("tempCelcius\\\":\\\"" + weather.degreeText.getText() + "\\\""));
		assertTrue(body.contains("desc\\\":\\\"" + weather.descText.getText() + "\\\""));
		assertTrue(body.contains("humidity\\\":\\\"" + weather.humidityText.getText().toString().replaceAll("\\D", "") + "\\\""));
		assertFalse(WeatherFragment.progressDialog.isShowing());
		// Captures the iconClass value, made of word characters and hyphens. Lower-cased, with
		// hyphens turned into underscores, it names a drawable: a value "a-b" becomes drawable
		// a_b.
		Matcher icon = Pattern.compile("iconClass\\\\\":\\\\\"([\\w-]+)").matcher(body);
		assertTrue(icon.find());
		int iconId = main.getResources().getIdentifier(icon.group(1).toLowerCase().replace('-', '_'), "drawable", main.getPackageName());
		assertEquals(iconId, shadowOf(weather.weatherImage.getDrawable()).getCreatedFromResId());

		// The day view's weather page restores the choice and loads the same city.
		WeatherFragment again = openWeatherPage();
		assertEquals(View.VISIBLE, again.innerPage.getVisibility());
		assertEquals("Kerala", again.stateText.getText().toString());
		assertEquals("Kochi", again.cityText.getText().toString());
		awaitDegree(again);
		assertEquals(weather.degreeText.getText().toString(), again.degreeText.getText().toString());

		// Its view made again (detached, then attached, as a back stack does) lists each state once.
		again.getFragmentManager().beginTransaction().detach(again).commitNow();
		again.getFragmentManager().beginTransaction().attach(again).commitNow();
		awaitDegree(again);
		idle(1100);
		again.stateSpinnerLayout.performClick();
		RecyclerView states = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewState);
		// The server lists five states, so any count above five would mean the list was appended
		// to when the view was rebuilt.
		assertEquals(5, states.getAdapter().getItemCount());
	}

	/** Offline no request is made and "No Network Available" shows; a failed request closes "Loading..." with a message. */
	@Test
	public void offlineAndFailedRequestsSayWhy() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Seeds a saved choice, so the weather page starts a request as soon as it opens.
		app.getSharedPreferences("PREFERENCES", 0).edit().putString("stateName", "Kerala").putString("stateId", "1")
				.putString("cityName", "Kochi").putString("repo", "Kochi").commit();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so that connectivity can be restored for the second half of the test.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		WeatherFragment offline = openWeatherPage();
		assertEquals("No Network Available", offline.dateText.getText().toString());
		assertFalse(WeatherFragment.progressDialog.isShowing());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// An unknown path on the same server makes the request fail.
		WeatherFragment.weatherBaseUrl = server.baseUrl() + "/gone";
		WeatherFragment failed = openWeatherPage();
		// Polls up to 100 times 50 ms, about five seconds, idling the looper each round so the
		// reply's main-thread work can run.
		for (int i = 0; i < 100 && WeatherFragment.progressDialog.isShowing(); i++) {
			Thread.sleep(50);
			idle(0);
		}
		assertFalse(WeatherFragment.progressDialog.isShowing());
		assertEquals(failed.getString(R.string.weather_not_available), failed.dateText.getText().toString());
		assertEquals("", failed.degreeText.getText().toString());
	}

	private static WeatherFragment openWeatherPage() {
		Activity page = Robolectric.buildActivity(WeatherPageActivity.class).setup().get();
		// This activity holds the fragment in android.R.id.content, not in content_frame.
		return (WeatherFragment) page.getFragmentManager().findFragmentById(android.R.id.content);
	}

	private static void pickRow(int recyclerId, int position) {
		RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(recyclerId);
		// A RecyclerView has no row views until it is measured and laid out, so it gets a
		// 500-pixel width and up to 2000 pixels of height before getChildAt.
		list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
		list.layout(0, 0, 500, 2000);
		list.getChildAt(position).performClick();
	}

	private static void awaitDegree(WeatherFragment fragment) throws InterruptedException {
		// Stops once degreeText has any text or after 100 rounds of 50 ms; text that is still
		// empty then fails the caller's assertions.
		for (int i = 0; i < 100 && fragment.degreeText.getText().length() == 0; i++) {
			Thread.sleep(50);
			idle(0);
		}
	}

	private static void idle(long millis) {
		// Advances the main looper's clock by millis and runs the tasks due in that time; 0 runs
		// only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private String fetch(String city) throws Exception {
		try (InputStream in = new URL(server.baseUrl() + "/malayalam/weather/getweatherforcity?city=" + city).openStream()) {
			// The \A delimiter matches only at the start of input, so next returns the whole
			// stream as one token.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}
}
