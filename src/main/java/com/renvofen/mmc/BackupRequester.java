/*
 * Tells Android's BackupManager that the app's backup data has changed, holding AppConfig.lock so
 * the call is serialized with any other code synchronized on that lock.
 */
package com.renvofen.mmc;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.util.Log;

public final class BackupRequester {

	public static void requestBackup(Activity activity) 
	{
		synchronized(AppConfig.lock) 
		{
			Log.i("backupRequest","triggered");
			BackupManager bkManager = new BackupManager(activity);
			bkManager.dataChanged();
		}
	}
}
