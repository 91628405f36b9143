/*
 * Collects one month's timed entries from MUHOORTHANGAL_TABLE in the AppConfig.currentYear
 * database, joined with MUHOORTHANGAL_TYPE_MASTER to get each type's name. Each row becomes a
 * MuhoorthamEntry in a list ordered by type ID. The list is empty, not null, when nothing matches
 * or the query throws. The finally block closes the helper, the database and the cursor.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.MuhoorthamEntry;

import java.util.ArrayList;

public final class MuhoorthamLoader {

    public static ArrayList getMuhoortham(Context context,
                                            String month) {
        ArrayList result = new ArrayList<>();
        AppDatabaseHelper helper = new AppDatabaseHelper(context, AppConfig.currentYear + ".db");
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cr = null;
        try {
            // strftime('%m', DATE_ID) returns a two-digit month, so month must be zero-padded.
            // "03" matches dates in March, while "3" matches none.
            String query = "SELECT DATE_ID,MUHOORTHANGAL_TABLE.TYPE_ID,TYPE_NAME,FROM_TIME,TO_TIME " +
                    "FROM MUHOORTHANGAL_TABLE "+
                    "INNER JOIN MUHOORTHANGAL_TYPE_MASTER " +
                    "ON MUHOORTHANGAL_TYPE_MASTER.TYPE_ID=MUHOORTHANGAL_TABLE.TYPE_ID " +
                    "WHERE strftime('%m',DATE_ID)=? ORDER BY  MUHOORTHANGAL_TABLE.TYPE_ID ;";
            // The month is bound as a query argument rather than concatenated into the SQL text.
            cr = db.rawQuery(query, new String[]{String.valueOf(month)});

            System.out.println("muhoorthal get Uqery........."+cr.getCount());

            if (cr.moveToFirst()) {
                do {
                    MuhoorthamEntry muhoorthamEntry = new MuhoorthamEntry();

                    // The type ID becomes the entry's group ID. Because of the ORDER BY, entries
                    // of one group come out next to each other in the list.
                    muhoorthamEntry.setGroupId(cr.getString(cr.getColumnIndex("TYPE_ID")));
                    muhoorthamEntry.setDateId(cr.getString(cr.getColumnIndex("DATE_ID")));
                    muhoorthamEntry.setTimeText(cr.getString(cr.getColumnIndex("FROM_TIME")));
                    muhoorthamEntry.setEndTime(cr.getString(cr.getColumnIndex("TO_TIME")));
                    muhoorthamEntry.setTitle(cr.getString(cr.getColumnIndex("TYPE_NAME")));
                    result.add(muhoorthamEntry);
                } while (cr.moveToNext());
            }

        } catch (Exception e) {
            // The exception is only logged. The entries added before the failure are still
            // returned.
            Log.e("Muhhortham", "Muhhortham Error", e);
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
