/*
 * Returns the CONTENTS text of each NJATTUVELA_TABLE row whose MONTH_ID equals the given month,
 * wrapped in NjattuvelaRecord objects, from the AppConfig.currentYear database. The year argument
 * is only printed. The list is empty rather than null when nothing matches or the query throws.
 * The finally block closes the helper, the database and the cursor.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.NjattuvelaRecord;

import java.util.ArrayList;

public final class NjattuvelaLoader {

    public static ArrayList getNjattuvela(Context context, String month, String year) {


        ArrayList result = new ArrayList();

        System.out.println("Njattuvela month:"+month);
        System.out.println("Year : "+year);
        AppDatabaseHelper helper = new AppDatabaseHelper(context, AppConfig.currentYear + ".db");
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cr = null;

        try {

            // The month is bound as a parameter. There is no ORDER BY, so the list follows the
            // order in which SQLite returns the rows.
            String query = "SELECT CONTENTS FROM "+" NJATTUVELA_TABLE"+ " WHERE MONTH_ID= ? ;";
            cr = db.rawQuery(query, new String[]{String.valueOf(month)});

            System.out.println(query+".......LENGTH....."+cr.getCount());
            if (cr.moveToFirst()) {
                do {
                    NjattuvelaRecord njattuvelaRecord=new NjattuvelaRecord();

                    njattuvelaRecord.setText(cr.getString(cr.getColumnIndex("CONTENTS")));
                    result.add(njattuvelaRecord);
                } while (cr.moveToNext());
            }

        } catch (Exception e) {

            // The exception is logged and any records added before it stay in the returned list.
            Log.e("visheshadivasam", "vishesham Error", e);
        } finally {

            helper.close();
            if (db != null) {

                db.close();
            }

            if (cr != null) {

                cr.close();
            }

        }

        return result;

    }

}
