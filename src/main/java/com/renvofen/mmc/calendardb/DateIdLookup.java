/*
 * Looks up the DATE_ID of a row in DATE_TABLE of the AppConfig.currentYear database that matches
 * the given MAL_MONTH and MAL_DATE, and returns it as a string, or null.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;

public final class DateIdLookup {
    /**
     * These static fields are shared across calls, and each call overwrites them with a newly
     * created helper and database.
     */
    private  static  AppDatabaseHelper databaseHelper;
    private static SQLiteDatabase database ;
    int[] years = new int[]{2018};
    public static String getDateId(Context context, int month, int date) {
        String dateId = null;
        databaseHelper = new AppDatabaseHelper(context, AppConfig.currentYear + ".db");
        database = databaseHelper.getReadableDatabase();

        // Both numbers are inserted as quoted text. For example, month 3 and date 14 give
        // MAL_MONTH='3' AND MAL_DATE='14'.
        String query = "SELECT DATE_ID FROM DATE_TABLE where " +
                "MAL_MONTH='" + month + "' AND MAL_DATE='" + date
                + "'";

        Cursor cursor = database.rawQuery(query, null);

        // Only the first matching row is read. dateId stays null when no row matches or when
        // reading the column throws.
        if (cursor.moveToFirst()) {

            try {
                dateId = cursor.getString(cursor.getColumnIndex("DATE_ID"));

            } catch (Exception e) {

                e.printStackTrace();

            } finally {

                if (databaseHelper != null) {
                    databaseHelper.close();
                }
                if (database != null) {
                    database.close();
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            cursor.close();
            databaseHelper.close();
        }
        return dateId;
    }
}
