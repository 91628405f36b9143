/*
 * Backs up and restores the mmcal.db database file through Android's backup service, using one
 * FileBackupHelper registered under the key "dbs". getFilesDir is redirected to the database
 * directory so the helper's file name resolves to the database itself. Both backup and restore
 * hold AppConfig.lock, and a restore ends by starting CalendarBackUpSyncService.
 */
package com.renvofen.mmc.organizer;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.renvofen.mmc.AppConfig;

import java.io.File;
import java.io.IOException;

public class MyFileBackupAgent extends BackupAgentHelper {

	public MyFileBackupAgent() {
	}

	/**
	 * The activity argument is ignored.
	 */
	public MyFileBackupAgent(UserDefinedCategoryActivity activity) {
	}

	@Override
	public void onCreate() {
		FileBackupHelper dbs=new FileBackupHelper(this, "mmcal.db");
		addHelper("dbs", dbs);
	}
	@Override 
	public File getFilesDir() {
		// FileBackupHelper resolves its names under getFilesDir, so returning the database's
		// parent directory makes "mmcal.db" point at the database file.
		File path = getDatabasePath("mmcal.db");
		Log.i("path", path.getAbsolutePath());
		return path.getParentFile(); 
	}
	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
		Log.i("onBackup - appVersionCode", String.valueOf(oldState));
		Log.i("onBackup - appVersionCode", String.valueOf(newState));
		// Other code synchronized on AppConfig.lock cannot run while the file is being copied.
		synchronized(AppConfig.lock){
			super.onBackup(oldState, data, newState);
		}
	}

	@Override
	public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
		Log.i("onRestore - appVersionCode", String.valueOf(appVersionCode));
		Log.i("onRestore - appVersionCode", String.valueOf(newState));
		synchronized(AppConfig.lock){
			super.onRestore(data, appVersionCode, newState);
			
			// Started while still holding the lock, right after the restored file has been
			// written.
			Intent intent = new Intent(MyFileBackupAgent.this, CalendarBackUpSyncService.class);
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startService(intent);
		}
	}


}
