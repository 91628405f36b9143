/*
 * Reads prayer times for selected days of a month from NAMASKARASAMAYAM_TABLE in the
 * AppConfig.currentYear database and returns them as DayInfo objects. The year argument is only
 * logged, and the database file comes from AppConfig.currentYear. The result is null when no row
 * matches or when reading a row throws. Otherwise it holds one DayInfo per matching row.
 */
package com.renvofen.mmc.calendardb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.database.AppDatabaseHelper;
import com.renvofen.mmc.model.DayInfo;

import java.util.ArrayList;

public final class NamaskaramLoader {

	public static ArrayList getNamaskaram(Context context,
	                                           String month, String year) {
		ArrayList namaskaramResult = null;
		Log.e("Tag ","Namaskaram year "+year);
		AppDatabaseHelper helper = new AppDatabaseHelper(context, AppConfig.currentYear
				+ ".db");
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cr = null;

		Log.e("Tag ","Namaskaram month "+month);
		// Only days 01, 06, 11, 16, 21 and 26 pass the filter. The month must be two-digit, for
		// example "07", to equal strftime('%m').
		String lSQLtext = "SELECT DATE_ID,SUHAR,AZHAR,MAGRIB,ISHAG,SUBHAHI,UDHAYAM FROM NAMASKARASAMAYAM_TABLE "
				+ "WHERE strftime('%m',DATE_ID)=?"+ " and strftime('%d',DATE_ID) in ('01','06','11','16','21','26');";
		cr = db.rawQuery(lSQLtext, new String[]{String.valueOf(month)});
		System.out.println(lSQLtext + "---------......................crdata...." + cr.getCount());
		db.close();
		Log.e("Tag ","Namaskaram mamaskaramcursor "+cr.getCount());

		if (cr.moveToFirst()) {
			try {
				DayInfo namaskaram;
				namaskaramResult = new ArrayList();
				do {
					namaskaram=new DayInfo();
					namaskaram.setDateId(cr.getString(cr
							.getColumnIndex("DATE_ID")));
					// Column names map onto setters as follows: SUHAR to Zuhr, AZHAR to Asr,
					// MAGRIB to Maghrib, ISHAG to Isha, SUBHAHI to Subhi and UDHAYAM to sunrise.
					namaskaram.setZuhr(cr.getString(cr
							.getColumnIndex("SUHAR")));
					namaskaram.setAsr(cr.getString(cr
							.getColumnIndex("AZHAR")));
					namaskaram.setMaghrib(cr.getString(cr
							.getColumnIndex("MAGRIB")));
					namaskaram.setIsha(cr.getString(cr
							.getColumnIndex("ISHAG")));
					namaskaram.setSubhi(cr.getString(cr
							.getColumnIndex("SUBHAHI")));
					namaskaram.setSunrise(cr.getString(cr
							.getColumnIndex("UDHAYAM")));
					namaskaramResult.add(namaskaram);
				} while (cr.moveToNext());

				cr.close();

			} catch (Exception e) {
				e.printStackTrace();
				// A failure part-way through discards every row read so far, so the caller never
				// gets a partial list.
				namaskaramResult = null;
			} finally {
				helper.close();
				if (db != null) {
					db.close();
				}
				if (cr != null) {
					cr.close();
				}
			}

		} else {
			cr.close();

		}

		return namaskaramResult;
	}
}
