/*
 * Switches the month view to the week view for the month view's day, month and year. It writes
 * that date into AppConfig's dayPart, monthPart and yearPart and stores position index 1024
 * through SettingsReader. It then passes the same date as string arguments, with isfromHome set,
 * before replacing content_frame.
 */
package com.renvofen.mmc;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.R;

final class MonthSwitchToWeekClickListener implements View.OnClickListener {

	final MonthViewFragment fragment;

	MonthSwitchToWeekClickListener(MonthViewFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override public final void onClick(View v) {
		
		// MainActivity.createWeekView stores the same index before it opens a week view.
		SettingsReader.setPositionIndex(fragment.getActivity(), Integer.toString(1024));
		Fragment frag= new WeekViewFragment();
		Bundle b = new Bundle(); 

		// day is used without padding. curentMonth must parse as an integer, or the monthPart
		// assignment below throws NumberFormatException.
		AppConfig.dayPart = "" + fragment.day;
		// monthPart is curentMonth minus one, so "03" becomes "2", while the bundle keeps the raw
		// text.
		AppConfig.monthPart=String.valueOf(Integer.parseInt(fragment.curentMonth)-1);
		AppConfig.yearPart=fragment.curentYear;

		b.putString("date", "" + fragment.day); 
		b.putString("month", fragment.curentMonth);
		b.putString("year", fragment.curentYear);
		b.putBoolean("isfromHome", true);
		frag.setArguments(b);
		FragmentTransaction transaction1 = fragment.getFragmentManager().beginTransaction();
		// Replaces whatever fills content_frame with the week view; the transaction is not added
		// to the back stack. Without reordering the old screen's views leave first, so the week
		// view's getActivity().findViewById lookups find its own.
		transaction1.setReorderingAllowed(false).replace(R.id.content_frame, frag).commit();
	}
}
