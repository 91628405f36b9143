/*
 * Reads the month and date extras into static fields and looks the date up through BirthDateDao.
 * It shows the month name and day as the title and the prediction below, both in the Panchari
 * font.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.R;

/**
 * The prediction for one birth date, chosen in the birth-date list: int extras "month" (0-based)
 * and "date" (1-based).
 */
public class DetailedDinaphalam extends Activity {

	public static int selectedMonth;
	public static int selectedDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeApplier.applyTheme(this, new SettingsReader(this).getThemeId());
		setContentView(R.layout.detailed_dinaphalam);
		// A missing extra keeps the static value from the previous opening, so reopening without
		// extras shows the last date again.
		selectedMonth = getIntent().getIntExtra("month", selectedMonth);
		selectedDate = getIntent().getIntExtra("date", selectedDate);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/PanchariUniN.ttf");
		TextView title = (TextView) findViewById(R.id.txt_dinaphalam_date);
		TextView text = (TextView) findViewById(R.id.txt_dinaphalam_text);
		title.setTypeface(typeface);
		text.setTypeface(typeface);
		// The month extra counts from 0 and the database from 1, so month 0 is queried as 1. When
		// no row matches, both text views keep their layout text.
		String[] phalam = BirthDateDao.queryBirthDate(this, selectedMonth + 1, selectedDate);
		if (phalam != null) {
			title.setText(phalam[0] + " " + selectedDate);
			text.setText(phalam[1]);
		}
	}
}
