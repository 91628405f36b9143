/*
 * Switches the month chooser to English names; its static show does the relabelling for both
 * toggles and sets the flag that MonthPickClickListener later sends back.
 */
package com.renvofen.mmc.search;

import android.view.View;
import android.widget.Button;

/** The English-months toggle: month flag 1, and the month buttons show the English months. */
final class EnglishToggleListener implements View.OnClickListener {
	final MalmonthSelector selector;

	EnglishToggleListener(MalmonthSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onClick(View v) {
		show(selector, 1, selector.gregorianMonths);
	}

	/** Sets the month flag and labels the thirteen month buttons (all months first) with names. */
	static void show(MalmonthSelector s, int flag, String[] names) {
		s.monthFlag = flag;
		// The array ties button order to name order, so names[i] labels the button at position i;
		// names needs at least thirteen entries or the loop throws.
		Button[] buttons = { s.month0Button, s.month1Button, s.month2Button, s.month3Button, s.month4Button,
				s.month5Button, s.month6Button, s.month7Button, s.month8Button, s.month9Button, s.month10Button,
				s.month11Button, s.month12Button };
		for (int i = 0; i < buttons.length; i++)
			buttons[i].setText(names[i]);
	}
}
