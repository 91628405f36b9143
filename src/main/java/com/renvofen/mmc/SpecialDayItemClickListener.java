/*
 * Turns a tap on a special-days row into a DayView launch, reading the row's data from the
 * fragment's entries list rather than from the adapter.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvofen.mmc.model.EventItem;

/**
 * Opens DayView with the tapped entry's date as "passdate". The position indexes fragment.entries,
 * whose items must be EventItem.
 */
final class SpecialDayItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	SpecialDayItemClickListener(SpecialDaysFragment specialDaysFragment) {
		this.fragment = specialDaysFragment;
	}

	final SpecialDaysFragment fragment;

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent dayView = new Intent(fragment.getActivity(), DayView.class);
		// The date is passed unchanged under the same "passdate" key that TodayEventClickListener
		// uses for DayView.
		dayView.putExtra("passdate", ((EventItem) fragment.entries.get(position))
				.date);
		fragment.startActivity(dayView);
	}

}
