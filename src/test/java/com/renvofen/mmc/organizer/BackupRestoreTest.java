/*
 * Follows one organizer event through Android backup and restore. Adding the event marks the
 * backup data as changed, and MyFileBackupAgent writes its files to a Robolectric
 * BackupDataOutput. The database and the calendar event are then removed, and the captured
 * entities are replayed to onRestore. The restore starts CalendarBackUpSyncService, whose run
 * writes the event back into the calendar. ShadowFileBackupHelper replaces the file helper for
 * this test, and app comes from CalendarTestBase.
 */
package com.renvofen.mmc.organizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupManager;
import android.content.ContentUris;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.ParcelFileDescriptor;
import android.provider.CalendarContract.Events;

import com.renvofen.mmc.DeviceCalendar;
import com.renvofen.mmc.helpers.EventHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowBackupDataOutput;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileBackupHelper.class)
public class BackupRestoreTest extends CalendarTestBase {

	/**
	 * An organizer event asks for a backup; the backed-up mmcal.db, restored on a device without it, comes back
	 * and the restore service puts the event into the calendar again.
	 */
	@Test
	public void restoreBringsDatabaseBackAndServiceReturnsItsEvents() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		// note returns the calendar event id, used below to delete exactly this event.
		long id = DeviceCalendar.note(screen, "Staff meeting", Calendar.MARCH, 7, 1, null);
		assertTrue(shadowOf(new BackupManager(app)).isDataChanged());

		MyFileBackupAgent agent = Robolectric.buildBackupAgent(MyFileBackupAgent.class).create().get();
		BackupDataOutput out = BackupDataOutputFactory.newInstance();
		// One state file serves as the state for both the backup and the restore; MODE_CREATE
		// makes it if it is absent.
		File state = new File(app.getCacheDir(), "backup.state");
		int mode = ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE;
		// The old-state argument is null, as on a first backup.
		agent.onBackup(null, out, ParcelFileDescriptor.open(state, mode));

		// The new device: no mmcal.db, and no such event in its calendar.
		assertTrue(app.deleteDatabase("mmcal.db"));
		app.getContentResolver().delete(ContentUris.withAppendedId(Events.CONTENT_URI, id), null, null);
		assertTrue(EventHelper.getInstances(app, "2018-03-07", "2018-03-07").isEmpty());

		BackupDataInputBuilder in = BackupDataInputBuilder.newBuilder();
		// The entities recorded by the output's shadow are copied, in order, into a new input, as
		// a device would receive them.
		for (BackupDataEntity entity : ((ShadowBackupDataOutput) Shadow.extract(out)).getEntities())
			in.addEntity(entity);
		agent.onRestore(in.build(), 1, ParcelFileDescriptor.open(state, mode));
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("mmcal.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// The restored mmcal.db must hold exactly one Event row, the noted event.
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "Event"));
		db.close();

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(CalendarBackUpSyncService.class.getName(), started.getComponent().getClassName());
		// onHandleIntent is called directly, so the work runs on the test thread before the check
		// that follows.
		Robolectric.buildService(CalendarBackUpSyncService.class, started).create().get().onHandleIntent(started);
		// Only the title of the first instance on the date is compared.
		assertEquals("Staff meeting", EventHelper.getInstances(app, "2018-03-07", "2018-03-07").values().iterator().next()
				.getTitle());
	}
}
