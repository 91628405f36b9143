/*
 * Loads one month's grid of text cells from GREHANILA_TABLE in the AppConfig.currentYear database
 * into a GrehanilaRecord. The single static method builds the query from monthId and copies the
 * first matching row, column by column, through the record's setters. Its finally block closes the
 * helper, the database and the cursor on every exit path: a filled record, no match, or a caught
 * exception.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.GrehanilaRecord;

public final class GrehanilaLoader {

    /**
     * Reads one GREHANILA_TABLE row for monthId from the AppConfig.currentYear database. Returns null
     * when no row matches. On an exception it returns the record with whatever fields were set
     * before the failure.
     */
    public static GrehanilaRecord getGrehanila(Context context,
                                               int monthId) {

        AppDatabaseHelper helper = new AppDatabaseHelper(context, AppConfig.currentYear
                + ".db");
        SQLiteDatabase db = helper.getReadableDatabase();

        // The record exists before the query runs. If the first setter throws, the caller still
        // receives a non-null, empty record.
        GrehanilaRecord grehanila = new GrehanilaRecord();
        Cursor cr = null;
        try {


            // monthId is appended as a bare number, so monthId 4 yields WHERE MONTH_ID = 4.
            String lSQLtext = "SELECT MONTH_ID,CELL1,CELL2,CELL3,CELL4,CELL5,"
                    + "CELL6,CENTRE_CELL,CELL7,CELL8,CELL9,CELL10,CELL11,CELL12,CELL13 FROM GREHANILA_TABLE "
                    + "WHERE MONTH_ID = " + monthId;
            cr = db.rawQuery(lSQLtext, null);
            System.out.println(lSQLtext + ".......LENGTH..GREHANILA..."
                    + cr.getCount());
            // Only the first row is copied. Any further rows with the same MONTH_ID are ignored.
            if (cr.moveToFirst()) {
                grehanila.setMonthId(cr.getString(cr.getColumnIndex("MONTH_ID")));
                grehanila.setRowCol1(cr.getString(cr.getColumnIndex("CELL1")));
                grehanila.setRowCol2(cr.getString(cr.getColumnIndex("CELL2")));
                grehanila.setRowCol3(cr.getString(cr.getColumnIndex("CELL3")));
                grehanila.setRowCol4(cr.getString(cr.getColumnIndex("CELL4")));
                grehanila.setRowCol5(cr.getString(cr.getColumnIndex("CELL5")));
                grehanila.setRowCol6(cr.getString(cr.getColumnIndex("CELL6")));
                // CENTRE_CELL goes to setCenter, between the sixth and seventh cells. This keeps
                // setRowCol1 through setRowCol12 paired with CELL1 through CELL12.
                grehanila.setCenter(cr.getString(cr
                        .getColumnIndex("CENTRE_CELL")));
                grehanila.setRowCol7(cr.getString(cr.getColumnIndex("CELL7")));
                grehanila.setRowCol8(cr.getString(cr.getColumnIndex("CELL8")));
                grehanila.setRowCol9(cr.getString(cr.getColumnIndex("CELL9")));
                grehanila.setRowCol10(cr.getString(cr.getColumnIndex("CELL10")));
                grehanila.setRowCol11(cr.getString(cr.getColumnIndex("CELL11")));
                grehanila.setRowCol12(cr.getString(cr.getColumnIndex("CELL12")));
            } else {
                // The finally block still runs on this return, so resources are released before
                // null reaches the caller.
                return null;
            }
        } catch (Exception e) {
            Log.e("Error in Grehanila..", "Grehanilla Error", e);
        } finally {
            // The helper is closed without a check. cr is null-checked because it stays null if
            // rawQuery throws.
            helper.close();
            if (db != null) {
                db.close();
            }
            if (cr != null) {
                cr.close();
            }
        }
        return grehanila;

    }
}
