package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvofen.mmc.organizer.DetailedDinaphalam;
import com.renvofen.mmc.organizer.DhinaphalamListAdapter;

final class DayItemClickListener  implements AdapterView.OnItemClickListener {

	final DinaphalamListFragment fragment;

	DayItemClickListener(DinaphalamListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		
		// Rows are zero-based and dates one-based, so row 0 is date 1.
		int id = position + 1;
		
		fragment.isPurchased = fragment.getActivity().getSharedPreferences("PREFERENCE", 0).getBoolean("INAPPPURCHASE", false);
		// The ad state is recomputed from connectivity on each click, and it is shared with other
		// screens.
		AppConfig.adsEnabled = DinaphalamListFragment.isNetworkConnected(fragment.getActivity());
		// rows after the inline ad are shifted by one
		if(id>2 && AppConfig.adsEnabled && !fragment.isPurchased )
		{ 
			if(DhinaphalamListAdapter.hasAdRow)
			{
				// For example row 3 gives id 4, and skipping the ad row gives date 3; the shift
				// applies only when hasAdRow.
				id=id-1;
			}
		}
		Intent intent = new Intent(fragment.getActivity(), DetailedDinaphalam.class);
		// Passes monthIndex minus one as an int, also kept in DetailedDinaphalam's static fields.
		intent.putExtra("month", Integer.parseInt(fragment.monthIndex)-1);
		intent.putExtra("date", id);
		DetailedDinaphalam.selectedMonth=Integer.parseInt(fragment.monthIndex)-1;
		DetailedDinaphalam.selectedDate=id;
		fragment.startActivity(intent);
	}
}
