/*
 * Builds the special-days list for one month of the current year's database. Rows of DATE_TABLE
 * with a non-empty SPECIAL_HEAD are read in DATE_ID order. Each DATE_ID is parsed into one shared
 * Calendar, which supplies the day, month and weekday for the display label. The comma-separated
 * heads are then joined into a title, and heads named by MarkedHeadProvider are tagged. The
 * Calendar and currentMonth carry state from one row to the next, which is how the first item of
 * each month gets its month-start flag.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.EventItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class SpecialDayListLoader {


    /**
     * Indexed by DAY_OF_WEEK - 1. Calendar.SUNDAY is 1, so Sunday's name sits at index 0.
     */
    static String[] weekdayNames = {"\u0d1e\u0d3e\u0d2f\u0d7c", "\u0d24\u0d3f\u0d19\u0d4d\u0d15\u0d7e",
            "\u0d1a\u0d4a\u0d35\u0d4d\u0d35", "\u0d2c\u0d41\u0d27\u0d7b", "\u0d35\u0d4d\u0d2f\u0d3e\u0d34\u0d02",
            "\u0d35\u0d46\u0d33\u0d4d\u0d33\u0d3f", "\u0d36\u0d28\u0d3f"};
    /**
     * Twelve names indexed by Calendar.MONTH, which counts from 0.
     */
    String[] monthNames = {"\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f", "\u0d2b\u0d46\u0d2c\u0d4d\u0d30\u0d41\u0d35\u0d30\u0d3f",
            "\u0d2e\u0d3e\u0d7c\u0d1a\u0d4d\u0d1a\u0d4d", "\u0d0f\u0d2a\u0d4d\u0d30\u0d3f\u0d7d",
            "\u0d2e\u0d47\u0d2f\u0d4d", "\u0d1c\u0d42\u0d7a", "\u0d1c\u0d42\u0d32\u0d48",
            "\u0d13\u0d17\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d",
            "\u0d38\u0d46\u0d2a\u0d4d\u0d31\u0d4d\u0d31\u0d02\u0d2c\u0d7c",
            "\u0d12\u0d15\u0d4d\u0d1f\u0d4b\u0d2c\u0d7c", "\u0d28\u0d35\u0d02\u0d2c\u0d7c",
            "\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c"};


    /**
     * Lists every day of ENG_MONTH with a non-empty SPECIAL_HEAD, in DATE_ID order. year only
     * appears in the display text.
     */
    public final ArrayList getSpecialDays(Context context, int month, String year) {

        MarkedHeadProvider markedHeadProvider = new MarkedHeadProvider();
        String[] markedHeads = markedHeadProvider.getMarkedHeads(context);
        // One Calendar is reused for all rows in the device's default zone. sdf also parses in the
        // default zone, so the parsed midnight keeps its calendar day.
        Calendar calendar = Calendar.getInstance(TimeZone
                .getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        ArrayList specialDays = new ArrayList();
        // Holds the 0-based month of the last item flagged as a month start. Starting at -1 means
        // the first item is always flagged.
        int currentMonth = -1;

        AppDatabaseHelper helper = new AppDatabaseHelper(
                context, AppConfig.currentYear + ".db");
        // Opens its own connection instead of going through DayDataLoader.query, and keeps it open
        // until the loop has read every row.
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = null;

        // month is compared with ENG_MONTH as given, so it must use the database's month
        // numbering. HolidayListLoader turns ENG_MONTH into Calendar's 0-based month by
        // subtracting 1.
        String query = "SELECT  DATE_ID, SPECIAL_HEAD FROM DATE_TABLE where SPECIAL_HEAD <>'' and ENG_MONTH='" + month + "' order by DATE_ID";
        System.out.println(query);
        cursor = db.rawQuery(query, null);

        // This check only skips the loop. With zero rows, moveToNext would already return false,
        // and an empty list is returned.
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {

                String dateId = cursor.getString(0);
                String specialHead = cursor.getString(1);
                // A head without commas gives a one-item array. A trailing comma adds no empty
                // item, because split drops trailing empty strings.
                String[] specialHeadArray = specialHead.split(",");

                EventItem specialDay = new EventItem();
                Date date;
                try {
                    // If parsing fails, calendar keeps the previous row's date, or the current
                    // time for the first row, and the label shows that date.
                    date = sdf.parse(dateId);
                    calendar.setTime(date);
                } catch (ParseException e) {

                    e.printStackTrace();
                }
                // For day 5 of the third month this gives "5 " + monthNames[2] + " " + year + " -
                // " + the weekday name.
                String dateString = calendar.get(Calendar.DAY_OF_MONTH) + " " + monthNames[calendar.get(Calendar.MONTH)] + " " + year + " - " + weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];

                Log.e("Tag ", "special day dateString " + dateString);
                specialDay.dateString = dateString;


                // Heads that are in the marked list get a " 1" suffix
                String details = "";
                // Hyphens are removed and spaces trimmed on both sides before comparing. With
                // heads "A-x,B" and marked "B", details becomes "Ax, B 1". A head listed twice in
                // the marked list gets " 1" twice.
                for (int i = 0; i < specialHeadArray.length; i++) {
                    details += specialHeadArray[i].replaceAll("-", "").trim();
                    for (String markedHead : markedHeads) {
                        if (specialHeadArray[i].replaceAll("-", "").trim().equals(markedHead.replaceAll("-", "").trim())) {
                            details = details + " 1";
                        }
                    }
                    if (i != specialHeadArray.length - 1) {
                        details += ", ";
                    }
                }
                specialDay.title = details;
                // date keeps the raw DATE_ID string, even when parsing it failed.
                specialDay.date = dateId;

                // Only the first item of each calendar month is flagged as a month start. This
                // relies on the DATE_ID ordering of the query.
                if (currentMonth != calendar.get(Calendar.MONTH)) {
                    specialDay.setMonthStart(true);
                    specialDay.setMonth(calendar.get(Calendar.MONTH));
                    currentMonth = calendar.get(Calendar.MONTH);
                } else {
                    specialDay.setMonthStart(false);
                }

                specialDays.add(specialDay);
            }
        }

        // The database is closed only after the cursor has been read to the end.
        cursor.close();
        db.close();

        return specialDays;
    }
}
