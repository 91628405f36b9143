/*
 * Creates one AppDatabaseHelper per year listed by YearRangeProvider. Creating a helper does not
 * open its file; that happens on the first getReadableDatabase or getWritableDatabase call.
 */
package com.renvofen.mmc.database;

import android.content.Context;

import java.util.HashMap;

/** Maps each year's database name ("2018.db") to its helper. */
public class DatabaseMapProvider {

	private final HashMap databaseMap = new HashMap();

	public DatabaseMapProvider(Context context, YearRangeProvider years) {
		for (Integer year : years.getYears())
			databaseMap.put(year + ".db", new AppDatabaseHelper(context, year + ".db"));
	}

	public HashMap getDatabaseMap() {
		return databaseMap;
	}
}
