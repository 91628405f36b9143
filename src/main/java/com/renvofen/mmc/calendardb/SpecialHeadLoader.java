/*
 * Groups one month's English special-day headings by date from SPECIAL_HEAD_TABLE in the
 * AppConfig.currentYear database. The cursor is walked once, and headings are collected into a
 * list until DATE_ID changes. The finished list is then stored in a TreeMap under the previous
 * date, so the map's keys come out in string order. The method returns null when the month has no
 * matching headings. The calendarMonth year is only printed.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.CalendarMonth;

import java.util.ArrayList;
import java.util.TreeMap;

public final class SpecialHeadLoader {

    public static TreeMap getSpecialHeads(Context context, CalendarMonth calendarMonth) {

        TreeMap dateMap = null;

        String selYear = calendarMonth.getYear() + "";
        System.out.println("Slected year in Sync Helper  : " + selYear);
        AppDatabaseHelper helper = new AppDatabaseHelper(context, AppConfig.currentYear + ".db");
        SQLiteDatabase database = helper.getReadableDatabase();
        ArrayList heads = null;
        int month = 0;
        int year = 0;
        Cursor cr = null;

        month = calendarMonth.getMonth();
        year = calendarMonth.getYear();

        // Months below 10 get a leading zero to equal strftime('%m') output. For example, month 4
        // becomes "04", while 11 stays "11".
        String formattedMonth = String.valueOf(month);


        if (month < 10) {
            formattedMonth = "0" + month;
        }

        System.out.println("============================================");
        System.out.println("month" + formattedMonth + "year" + year);
        // Rows whose SPECIAL_HEAD_ENG is empty or NULL fail the != '' test, so they never reach
        // the map.
        String query = "SELECT DATE_ID,SPECIAL_HEAD_ENG FROM SPECIAL_HEAD_TABLE WHERE strftime('%m', DATE_ID) ='" + formattedMonth + "' " +
                "AND SPECIAL_HEAD_ENG!='';";

        System.out.println(query);
        cr = database.rawQuery(query, null);
        System.out.println("---------------------------------");

        System.out.println(query);
        System.out.println("crdata" + cr.getCount());
        database.close();

        cr.moveToFirst();

        dateMap = new TreeMap();


        // previousDateId names the date whose list is still open. firstRow lets the first row open
        // a list without storing anything.
        String previousDateId = "";
        boolean firstRow = true;

        if (cr.getCount() > 0) {
            // Rows come sorted by date; heads of the same date are collected into one list
            try {
                do {
                    // trim() keeps a DATE_ID that differs only by surrounding spaces in the same
                    // group and map key.
                    String dateId = cr.getString(cr.getColumnIndex("DATE_ID")).trim();

                    if (firstRow) {
                        heads = new ArrayList();
                        firstRow = false;
                        previousDateId = dateId;
                    }


                    // Grouping relies on equal dates arriving next to each other. If a date
                    // reappears after another date, its new list replaces the earlier one in the
                    // map.
                    if (previousDateId.equals(dateId)) {

                        System.out.println("sync_itms.add :::" + cr.getString(cr.getColumnIndex("SPECIAL_HEAD_ENG")));
                        heads.add(cr.getString(cr.getColumnIndex("SPECIAL_HEAD_ENG")));
                    } else {


                        System.out.println("prev_DateID::" + previousDateId);
                        // The finished list is stored before a new list is started for dateId.
                        dateMap.put(previousDateId, heads);
                        heads = new ArrayList();
                        System.out.println("sync_item2::" + cr.getString(cr.getColumnIndex("SPECIAL_HEAD_ENG")));
                        heads.add(cr.getString(cr.getColumnIndex("SPECIAL_HEAD_ENG")));
                        previousDateId = dateId;
                    }
                } while (cr.moveToNext());

                System.out.println("prev_DateID_last::" + previousDateId);
                // The last group never reaches the else branch, so it is stored after the loop.
                // For example, dates A, A, B give A with 2 headings and B with 1.
                dateMap.put(previousDateId, heads);

                cr.close();


            } catch (Exception e) {
                cr.close();
                e.printStackTrace();
            } finally {
                helper.close();
                if (database != null) {

                    database.close();
                }
                if (cr != null) {
                    cr.close();
                }

            }
        } else {

            cr.close();
            return null;
        }

        return dateMap;

    }


}
