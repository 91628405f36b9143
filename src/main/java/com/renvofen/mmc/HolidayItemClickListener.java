/*
 * Item click handler for the holiday list that opens DayView for the tapped entry, passing that
 * entry's date under the "passdate" extra.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvofen.mmc.model.EventItem;

final class HolidayItemClickListener implements AdapterView.OnItemClickListener{
	
	final HolidayListFragment fragment;

	HolidayItemClickListener(HolidayListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes fragment.entries directly, the same list the adapter was built
		// from; an entry with a null date does nothing when tapped.
		if (((EventItem)this.fragment.entries.get(position)).date != null) {
			Intent intent = new Intent(this.fragment.getActivity(), DayView.class);
			intent.putExtra("passdate", ((EventItem)this.fragment.entries.get(position)).date);
			this.fragment.startActivity(intent);
		}
	}
}
