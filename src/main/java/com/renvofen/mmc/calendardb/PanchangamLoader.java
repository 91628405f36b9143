/*
 * Reads almanac data in two forms. One is a month's daily rows from PANCHANGAM_TABLE in the
 * AppConfig.currentYear database. The other is lists of month names gathered from every year
 * database that YearRangeProvider reports. All three methods write to the same static helper and
 * database fields, so each call or loop pass replaces the references left by the previous one.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.database.YearRangeProvider;
import com.renvofen.mmc.model.PanchangamDay;

import java.util.ArrayList;

public final class PanchangamLoader {

    private static AppDatabaseHelper helper;

    private static SQLiteDatabase database;

    public static ArrayList getMonthPanchangam(Context context, int month,
                                          int year) {
        // This stays null when the query finds no rows, so callers receive null rather than an
        // empty list.
        ArrayList panchangam = null;
        // Month 0 stands for the twelfth month
        if (month == 0) {
            month = 12;
        }
        helper = new AppDatabaseHelper(context, AppConfig.currentYear + ".db");
        database = helper.getReadableDatabase();

        // The select list fixes the indices read below. Index 0 is the week name, 1 the Malayalam
        // date, 2 the English date, 3 to 5 the NAAL columns and 6 to 8 the THITHI columns. A
        // stored '0' date is replaced by a fixed character. The left join keeps days that have no
        // week-name master row, giving them a null week name. Month 0, converted above, filters on
        // MAL_MONTH='12'.
        String query = "select t2.WEEK_NAME, CASE WHEN t1.MAL_DATE ='0' THEN '\ufffd' ELSE t1.MAL_DATE END " +
                ",CASE WHEN t1.ENG_DATE ='0' THEN '\ufffd' ELSE t1.ENG_DATE END  " +
                ",t1.NAAL, t1.NAAZHIKA_NAAL," +
                "t1.VINAAZHIKA_NAAL, t1.THITHI, t1.NAAZHIKA_THITHI," +
                "t1.VINAAZHIKA_THITHI  from PANCHANGAM_TABLE t1" +
                "\tleft join WEEK_NAME_MALAYALAM_MASTER t2 " +
                "on t1.WEEK_NAME=t2.WEEK_NAME_ID  " +
                "where MAL_MONTH='" + month + "' AND MAL_YEAR='" + year
                + "'";

        Log.e("Tag ","panchagam qry "+query);
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {

            panchangam = new ArrayList<>(cursor.getCount());

            // A new cursor sits before the first row, so moveToNext alone visits every row
            // starting with the first.
            while (cursor.moveToNext()) {

                PanchangamDay panchangamDay = new PanchangamDay();
                panchangamDay.setWeekName(cursor.getString(0));
                panchangamDay.setMalayalamDate(cursor.getString(1));
                panchangamDay.setEnglishDate(cursor.getString(2));
                // NAAL and its two time columns fill the nakshathra fields. THITHI and its two
                // columns fill the thidhi fields.
                panchangamDay.setNakshathraName(cursor.getString(3));
                panchangamDay.setNakshathraNaazhika(cursor.getString(4));
                panchangamDay.setNakshathraVinazhika(cursor.getString(5));
                panchangamDay.setThidhiName(cursor.getString(6));
                panchangamDay.setThidhiNaazhika(cursor.getString(7));
                panchangamDay.setThidhiVinazhika(cursor.getString(8));

                panchangam.add(panchangamDay);

            }

        }
        // The helper, the database and the cursor are closed here in both the empty and non-empty
        // cases.
        if (helper != null) {
            helper.close();
        }
        if (database != null) {
            database.close();
        }
        if (cursor != null) {
            cursor.close();
        }
        return panchangam;

    }

    /**
     * Each pass opens the database of one year from YearRangeProvider, and its map is appended in
     * year order. Rows times years must stay within 40, or the array index overflows. For example,
     * 12 rows × 3 years = 36 fits, but 4 years = 48 does not. Unused slots stay null.
     */
    public static String[] getEnglishMonthNames(Context context) {


        String MONTH_ID = "ENG_MONTHS";
        String YEAR_ID = "ENG_YEAR";
        String[] monthNames = new String[40];

        YearRangeProvider yearProvider = new YearRangeProvider(context);
        Integer[] years = yearProvider.getYears();
        int yearCount = years.length;
        int monthsCount = 0;
        // The month table is read once per year, from that year's database
        for (int i = 0; i < yearCount; i++) {
            // Each pass opens the database file named after that year, for example years[i] = 2018
            // opens "2018.db".
            helper = new AppDatabaseHelper(context, years[i] + ".db");
            database = helper.getReadableDatabase();

            // Each row becomes ENG_MONTHS and ENG_YEAR joined by one space, so JANUARY and 2018
            // give "JANUARY 2018". Rows are taken in rowid order.
            String query = "SELECT " + MONTH_ID + " || ' '||" + YEAR_ID + ", rowid FROM PANCHANGAM_MONTH_MAP " +
                    "order by rowid";
            Cursor cursor = database.rawQuery(query, null);

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    // monthsCount carries on across years, so the second year's names start right
                    // after the last name of the first year.
                    monthNames[monthsCount++] = cursor.getString(0);

                }
            }
            cursor.close();
            database.close();

        }
        return monthNames;
    }

    /**
     * Fills the array the same way from each year's master table, with the same 40-slot limit
     * across all years.
     */
    public static String[] getMonthNames(Context context) {


        String[] monthNames = new String[40];

        YearRangeProvider yearProvider = new YearRangeProvider(context);
        Integer[] years = yearProvider.getYears();
        int yearCount = years.length;
        int monthsCount = 0;
        for (int i = 0; i < yearCount; i++) {
            helper = new AppDatabaseHelper(context, years[i] + ".db");
            database = helper.getReadableDatabase();

            // The name is taken from column index 1 of SELECT *, so the result depends on the
            // column order of PANCHANGAM_MONTH_MASTER.
            String query = "SELECT * FROM PANCHANGAM_MONTH_MASTER";
            Cursor cursor = database.rawQuery(query, null);

            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    monthNames[monthsCount++] = cursor.getString(1);

                }
            }
            cursor.close();
            database.close();

        }
        return monthNames;
    }

}
