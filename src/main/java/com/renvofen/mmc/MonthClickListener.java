/*
 * Handles taps on the twelve month buttons and the two year radio buttons of PanchangamFragment,
 * which share one instance. A month tap maps the view id to a number from 1 for chingam to 12 for
 * karkkidakam. It then starts PanchangamList with that month and the fragment's current year. A
 * year tap only sets fragment.year and restyles the buttons for the fragment's calendarType, and
 * launches nothing.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvofen.mmc.panchangam.PanchangamList;
import com.renvofen.mmc.year.R;

final class MonthClickListener implements View.OnClickListener 
{
	
	MonthClickListener(PanchangamFragment panchangamFragment)
	{
		this.fragment = panchangamFragment;
	}

	@Override
	public final void onClick(View v)
	{
		boolean year1Selected = false;
		// An unmatched view id keeps month 1 and still launches the list.
		int month = 1;
		switch(v.getId())
		{		
		case R.id.btn_chingam:
			month = 1;
			break;
		case R.id.btn_kanni:
			month = 2;
			break;
		case R.id.btn_thulam:
			month = 3;
			break;
		case R.id.btn_vrushchikam:
			month = 4;
			break;
		case R.id.btn_dhanu:
			month = 5;
			break;

		case R.id.btn_makaram:
			month = 6;
			break;
		case R.id.btn_kumbham:
			month = 7;
			break;
		case R.id.btn_meenam:
			month = 8;
			break;
		case R.id.btn_medam:
			month = 9;
			break;
		case R.id.btn_idavam:
			month = 10;
			break;
		case R.id.btn_midhunam:
			month = 11;
			break;
		case R.id.btn_karkkidakam:
			month = 12;
			break;

		// Year 1193 enables makaram to karkkidakam and disables chingam to vrushchikam; 1194
		// enables chingam to dhanu and disables makaram to karkkidakam. This matches the styling
		// onResume applies for the same year.
		case R.id.year1193:
			this.fragment.year = 1193;
			year1Selected = true;
			switch (this.fragment.calendarType) {
			case 0:
				this.fragment.styleLowerMonthsWhite();
				this.fragment.disableUpperMonthsGray();
				break;

			case 1:
				this.fragment.disableUpperMonthsWhite();
				this.fragment.styleLowerMonthsBlack();
				break;
			default:
				break;
			}
			year1Selected = true;
			break;
		case R.id.year1194:
			this.fragment.year = 1194;
			year1Selected = true;
			switch (this.fragment.calendarType) {
			case 0:
				this.fragment.styleUpperMonthsWhite();
				this.fragment.disableLowerMonthsGray();
				break;

			case 1:
				this.fragment.styleUpperMonthsBlack();
				this.fragment.disableLowerMonthsWhite();
				break;
			default:
				break;
			}
			year1Selected = true;
			break;
		default:
			break;
		}

		Intent intent = new Intent(fragment.getActivity(), PanchangamList.class);
		// Example: tapping medam while year is 1193 sends month 9 and year 1193 in the bundle.
		if(year1Selected ==false)
		{	
			Bundle bundle = new Bundle();
			bundle.putInt("month", month);
			bundle.putInt("year", this.fragment.year);
			intent.putExtras(bundle);
			this.fragment.startActivity(intent);

		}

	}

	final PanchangamFragment fragment;
}
