/*
 * Shows a themed list of year buttons under the title "Year" and hands clicks to
 * YearItemClickListener. The button count comes from AppConfig.getYearRange(), and
 * EventSearchActivity.onCreate passes its year array to setYearRange. The labels come from
 * AppConfig.availableYearsInDb. Each button carries its position as a text tag, and the back key
 * returns "src" "year" with Resultdata "-1".
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources.Theme;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.R;

public class SearchYearSelector extends Activity {

	/**
	 * Loop counter; after onCreate it equals the year range length, so a button's position is read
	 * from its tag.
	 */
	public int selectedIndex;
	private Typeface typeface;
	int textColor;

	@Override
	public void onCreate(final Bundle savedInstances) {
		super.onCreate(savedInstances);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//apply theme
		SettingsReader settingsReader = new SettingsReader(this);
		int settingsValue = settingsReader.getThemeId();
		ThemeApplier.applyActivityTheme(this, settingsValue);

		setContentView(R.layout.activity_category_selector);
		TextView advancedSearchText=(TextView) findViewById(R.id.txt_advancedSearch);
		advancedSearchText.setVisibility(View.GONE);

		// Wrap content height sizes the scroll view to its year list instead of filling the
		// parent.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		ScrollView mainLayout = (ScrollView) findViewById(R.id.scrollView1);
		mainLayout.setLayoutParams(params);
		advancedSearchText.setVisibility(View.GONE);

		TypedValue typedValue = new TypedValue();

		Theme theme = this.getTheme();
		theme.resolveAttribute(R.attr.namaskaramTableNormalText, typedValue, true);
		// Resolved once so every button uses the theme's normal text color.
		textColor = typedValue.data;

		TextView textView =(TextView) findViewById(R.id.txt_selector);
		textView.setText("Year");

		LinearLayout layout = (LinearLayout) findViewById(R.id.yearListLayout);

		// Shared by all buttons: full width with weight 1.
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lparams.weight = 1.0f;

		Drawable rightArrow = getResources().getDrawable(R.drawable.rightarrowresized);
		System.out.println("Global.availableYearsInDB.length:"+AppConfig.getYearRange().length);
		System.out.println("getIntrinsicHeight:"+rightArrow.getIntrinsicHeight());
		// The loop count comes from getYearRange(), but the labels come from
		// availableYearsInDb, so the second array needs at least as many entries.
		for (selectedIndex = 0; selectedIndex < AppConfig.getYearRange().length; selectedIndex++) {

			LayoutInflater inflater = getLayoutInflater();
			View v = inflater.inflate(R.layout.btn_layout, layout, false);

			Button yearButton = (Button) v.findViewById(R.id.yearDefaultBtn);
			yearButton.setText(""+AppConfig.availableYearsInDb[selectedIndex]);
			yearButton.setTypeface(this.typeface);
			yearButton.setLayoutParams(lparams); 
			yearButton.setCompoundDrawablePadding(10); 

			yearButton.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
			yearButton.setGravity(Gravity.CENTER_VERTICAL);	
			yearButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

			yearButton.setTextColor(textColor);
			// Tag holds the position, e.g. "2" for the third button, not the year shown.
			yearButton.setTag(""+selectedIndex);
			yearButton.setOnClickListener(new YearItemClickListener(this));
			layout.addView(yearButton);

		}


	}

	@Override
	public void onBackPressed() {
		Intent returningIntent = new Intent();
		returningIntent.putExtra("src", "year");
		// Back gives RESULT_OK with Resultdata "-1", a value no button tag carries, since tags
		// start at "0".
		returningIntent.putExtra("Resultdata", "-1");
		setResult(RESULT_OK, returningIntent);
		finish();
	}

}
