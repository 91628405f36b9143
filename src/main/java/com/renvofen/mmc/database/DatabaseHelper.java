/*
 * Opens the app's own database, mmcal.db, and builds it on first open by running the mmcal.db.sql
 * asset through AppDatabaseHelper.runScript. Its version stays 1 and onUpgrade is empty, so the
 * schema is created once and never migrated.
 */
package com.renvofen.mmc.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database "mmcal.db": organizer rows for device-calendar events (Event), their categories and
 * attendees, and the weather states and cities. Built on first open from assets/mmcal.db.sql.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, "mmcal.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		AppDatabaseHelper.runScript(context, db, "mmcal.db.sql");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
