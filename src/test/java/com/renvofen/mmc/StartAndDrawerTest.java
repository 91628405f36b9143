/*
 * Tests startup and the navigation drawer. Splash leads to LicenceCheck, whose refusal dialog must
 * appear instead of MainActivity. A drawer child must load its fragment into content_frame, and
 * Back must ask before the app closes.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndDrawerTest {

	/** Splash hands on to the licence check, which the licensing stand-in refuses: the Buy dialog, never MainActivity. */
	@Test
	public void splashLeadsToTheRefusalDialog() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Splash starts only LicenceCheck; nothing else is queued.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LicenceCheck.class.getName(), next.getComponent().getClassName());
		LicenceCheck check = Robolectric.buildActivity(LicenceCheck.class, next).setup().get();
		// Idling lets the licence result arrive and show the dialog.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(check.getString(R.string.buy_button), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// No activity is started while the dialog is up.
		assertNull(shadowOf(check).getNextStartedActivity());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(check.isFinishing());
	}

	/** A drawer child opens its screen in content_frame once the drawer has closed. */
	@Test
	public void drawerEntryOpensItsScreen() {
		DeviceCalendar.install(false); // Home, the month view, reads the device calendar
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ExpandableListView navList = main.navList;
		navList.expandGroup(6);
		// Group 6, child 0 opens the photo credits; the group is expanded first so the child has a
		// flat position.
		int flat = navList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(6, 0));
		navList.performItemClick(null, flat, 0);
		// The 300 ms let the drawer close and the posted fragment swap run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof PhotoCreditsFragment);
	}

	/** Back asks before leaving; Yes finishes. */
	@Test
	public void backAsksBeforeExit() {
		DeviceCalendar.install(false); // Home, the month view, reads the device calendar
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Back only shows the dialog; the activity is still running until Yes is pressed.
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		Button yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		yes.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
