/*
 * Shows one button per name, with an all-categories entry first, and tags each button with its
 * list index. A tap writes the chosen name into the static OrganizerFragment.selectedCategoryName,
 * or null for the first button, and closes the screen. The pick therefore travels through that
 * shared field, not through a result intent.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvofen.mmc.OrganizerFragment;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;

/**
 * Picks the organizer's category from the names in "id_val", or all of them (the first button). The organizer
 * reads the pick from OrganizerFragment.selectedCategoryName when it resumes.
 */
public class CategorySelector extends Activity {

	ArrayList<String> items = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ThemeApplier.applyActivityTheme(this, new SettingsReader(this).getThemeId());
		setContentView(R.layout.activity_category_selector);
		findViewById(R.id.txt_advancedSearch).setVisibility(View.GONE);
		((TextView) findViewById(R.id.txt_selector)).setText(R.string.organizer_category);
		TypedValue textColor = new TypedValue();
		// The text colour comes from the theme's namaskaramTableNormalText attribute, so the theme
		// must be applied before this lookup.
		getTheme().resolveAttribute(R.attr.namaskaramTableNormalText, textColor, true);

		items.add(getString(R.string.all_categories));
		// Incoming names follow the all-categories entry, so the first name in id_val appears at
		// index 1.
		items.addAll(getIntent().getStringArrayListExtra("id_val"));
		LinearLayout list = (LinearLayout) findViewById(R.id.yearListLayout);
		for (int i = 0; i < items.size(); i++) {
			Button button = (Button) getLayoutInflater().inflate(R.layout.btn_layout, list, false);
			button.setText(items.get(i));
			button.setTextColor(textColor.data);
			button.setTag(Integer.valueOf(i));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int index = (Integer) v.getTag();
					// Index 0 clears the filter with null. Any other index returns the name
					// itself, so two categories with the same name cannot be told apart.
					OrganizerFragment.selectedCategoryName = index == 0 ? null : items.get(index);
					finish();
				}
			});
			list.addView(button);
		}
	}
}
