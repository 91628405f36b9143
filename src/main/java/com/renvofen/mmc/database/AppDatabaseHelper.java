/*
 * Opens a year's calendar database by file name and, when the file does not exist yet, fills it by
 * running an SQL asset line by line. The version is fixed at 1 and onUpgrade does nothing, so an
 * existing file is never rebuilt from a changed asset. DatabaseHelper shares runScript.
 */
package com.renvofen.mmc.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * A year's calendar database ("2018.db"). On first open it is built from the SQL text asset of the same name plus
 * ".sql" (assets/2018.db.sql), one statement a line.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

	private final Context context;
	private final String dbName;

	public AppDatabaseHelper(Context context, String dbName) {
		super(context, dbName, null, 1);
		this.context = context;
		this.dbName = dbName;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		runScript(context, db, dbName + ".sql");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Runs every line of an SQL asset that is not blank or a "--" comment as one statement. */
	static void runScript(Context context, SQLiteDatabase db, String asset) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null; ) {
				line = line.trim();
				// Each statement must fit on one line, because each line is executed on its own.
				// Lines are trimmed first, so an indented "--" line is skipped too.
				if (line.length() > 0 && !line.startsWith("--"))
					db.execSQL(line);
			}
		} catch (IOException e) {
			// An unreadable asset aborts onCreate with an unchecked exception; errors from execSQL
			// also propagate.
			throw new IllegalStateException("cannot read " + asset, e);
		}
	}
}
