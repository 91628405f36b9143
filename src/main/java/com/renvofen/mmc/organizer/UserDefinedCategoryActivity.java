/*
 * Shows a name field and a colour spinner. On save it checks both, inserts a user-defined row into
 * mmcal.db's Category table, requests a backup and finishes with RESULT_OK. Nothing is written if
 * the name is blank or no colour is picked.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.renvofen.mmc.AppConfig;
import com.renvofen.mmc.BackupRequester;
import com.renvofen.mmc.adapters.ColorAdapter;
import com.renvofen.mmc.database.DatabaseHelper;
import com.renvofen.mmc.model.ColorItem;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;

/**
 * Makes an organizer category from a name and one of the category colours, and returns RESULT_OK.
 */
public class UserDefinedCategoryActivity extends Activity {

	/** The colours the month and week views draw category strips for. */
	static final String[] COLOR_NAMES = { "Lavender", "Salmon", "Orange", "Olive", "Blue", "Rose", "Mustard", "Taupe",
			"Coral", "Sky" };
	/**
	 * This array runs parallel to COLOR_NAMES: the same index gives a colour's name and its ARGB
	 * value. Both arrays must keep the same length and order.
	 */
	static final int[] COLORS = { 0xFF9B84A1, 0xFFF7B2A5, 0xFFFABE66, 0xFF8D9876, 0xFF5086A0, 0xFFBD4E6E, 0xFFABAF58,
			0xFFA48F8A, 0xFFF49E83, 0xFF5588EE };

	EditText nameEdit;
	Spinner colorSpinner;
	ArrayList<ColorItem> colors = new ArrayList<ColorItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeApplier.applyTheme(this, new SettingsReader(this).getThemeId());
		setContentView(R.layout.activity_user_defined_category);
		nameEdit = (EditText) findViewById(R.id.et_category_name);
		colorSpinner = (Spinner) findViewById(R.id.spn_category_color);
		// The placeholder takes spinner position 0 and shifts each colour to its index plus one.
		// save reads colors by spinner position, so position 3 holds COLORS[2].
		colors.add(new ColorItem("Select Color", 0));
		for (int i = 0; i < COLORS.length; i++)
			colors.add(new ColorItem(COLOR_NAMES[i], COLORS[i]));
		colorSpinner.setAdapter(new ColorAdapter(this, colors));
		findViewById(R.id.btn_category_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	void save() {
		// The name is trimmed, so a name of only spaces counts as missing.
		String name = nameEdit.getText().toString().trim();
		if (name.isEmpty()) {
			nameEdit.setError(getString(R.string.category_name_missing));
			return;
		}
		if (colorSpinner.getSelectedItemPosition() == 0) {
			Toast.makeText(this, R.string.category_color_missing, Toast.LENGTH_SHORT).show();
			return;
		}
		// This takes the same lock that EventStore holds for its mmcal.db writes.
		synchronized (AppConfig.lock) {
			DatabaseHelper helper = new DatabaseHelper(this);
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("U_CategoryName", name);
			values.put("U_CategoryColor", colors.get(colorSpinner.getSelectedItemPosition()).getColor());
			// The flag 1 marks the category as one the user made.
			values.put("U_UserDefined", 1);
			db.insert("Category", null, values);
			helper.close();
		}
		BackupRequester.requestBackup(this);
		// RESULT_OK is set only after both checks pass; leaving with back sets no result, so the
		// caller gets RESULT_CANCELED.
		setResult(RESULT_OK);
		finish();
	}
}
