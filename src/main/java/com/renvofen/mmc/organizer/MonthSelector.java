/*
 * Shows a themed list of buttons under the title "Month", one for each string in the "id_val"
 * extra. Each button carries its index as a text tag and gets a MonthItemClickListener bound to
 * this activity. The back key returns RESULT_OK with an empty intent.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources.Theme;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.R;

public class MonthSelector extends Activity {

	/**
	 * Used as the loop counter, so after onCreate it equals items.length; a button's own index is
	 * kept in its tag.
	 */
	public int selectedIndex;

	String[] items;

	int textColor;
	@Override
	public void onCreate(final Bundle savedInstances) {
		super.onCreate(savedInstances);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//apply theme
		SettingsReader settingsReader = new SettingsReader(this);
		int settingsValue = settingsReader.getThemeId();
		// Applied before setContentView so the inflated views use the chosen theme.
		ThemeApplier.applyActivityTheme(this, settingsValue);
		
		setContentView(R.layout.activity_category_selector);

		items = getIntent().getStringArrayExtra("id_val");
		
		TextView advancedSearchText=(TextView) findViewById(R.id.txt_advancedSearch);
		advancedSearchText.setVisibility(View.GONE);

		TypedValue typedValue = new TypedValue();
		Theme theme = this.getTheme();
		// Resolves the theme's normal text color once; every button is given it.
		theme.resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
		textColor = typedValue.data;

		LinearLayout li = (LinearLayout) findViewById(R.id.yearListLayout);

		// One params object, match parent with weight 1, is shared by all buttons.
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lparams.weight = 1.0f;

		Drawable rightArrow = getResources().getDrawable(R.drawable.rightarrowresized);

		TextView selector = (TextView) findViewById(R.id.txt_selector);
		selector.setText("Month");

		for (selectedIndex = 0; selectedIndex < items.length; selectedIndex++) {

			LayoutInflater inflater = getLayoutInflater();
			View v = inflater.inflate(R.layout.btn_layout, li, false);

			Button monthButton = (Button) v.findViewById(R.id.yearDefaultBtn);
			monthButton.setText("" + this.items[selectedIndex]);
			monthButton.setLayoutParams(lparams); 
			monthButton.setCompoundDrawablePadding(10);

			monthButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
			monthButton.setGravity(Gravity.CENTER_VERTICAL);	
			monthButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

			monthButton.setTextColor(textColor);
			// Tag holds the index as text, e.g. "0" for the first item.
			monthButton.setTag("" + selectedIndex);

			monthButton.setOnClickListener(new MonthItemClickListener(this));

			li.addView(monthButton);

		}


	}

	@Override
	public void onBackPressed() {

		Intent returningIntent = new Intent();
		// Back gives RESULT_OK with no extras, while SearchYearSelector adds "-1" as its result.
		setResult(RESULT_OK, returningIntent);
		finish();
	}
}
