/*
 * Builds a multiple-choice list from the names ParticipantLoader returns, adds any incoming
 * attendee missing from them, and ticks the incoming ones. On Done it returns the ticked names in
 * list order. The names list is shared: onCreate fills it, and the Done listener reads it by
 * position. When the contacts permission is granted after the request, the screen is recreated so
 * the loader runs again.
 */
package com.renvofen.mmc.organizer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renvofen.mmc.year.R;

import java.util.ArrayList;

/**
 * Picks an event's attendees from the contacts. "id_val" brings the current attendees (ticked); Done returns the
 * ticked names under "id_val".
 */
public class AttandeeSelector extends Activity {
	ListView listView;
	ArrayList<String> names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attandee_selector);
		// The request does not block, so this first pass goes on loading at once.
		// onRequestPermissionsResult recreates the screen after a grant.
		if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
			requestPermissions(new String[] { Manifest.permission.READ_CONTACTS }, 1);
		ArrayList<String> chosen = (ArrayList<String>) getIntent().getSerializableExtra("id_val");
		ParticipantLoader loader = new ParticipantLoader(this);
		loader.load();
		names = loader.names;
		// Attendees that are no (longer) contacts stay on the list.
		for (String name : chosen)
			if (!names.contains(name))
				names.add(name);
		listView = (ListView) findViewById(R.id.list_attendees);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
		// Ticks rows by position, so a name that appears twice is ticked at both rows if it was
		// chosen.
		for (int i = 0; i < names.size(); i++)
			listView.setItemChecked(i, chosen.contains(names.get(i)));
		findViewById(R.id.btn_attendees_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> picked = new ArrayList<String>();
				SparseBooleanArray checked = listView.getCheckedItemPositions();
				// Walks every position because getCheckedItemPositions can keep false entries for
				// unticked rows. checked.get returns false for positions it lacks.
				for (int i = 0; i < names.size(); i++)
					if (checked.get(i))
						picked.add(names.get(i));
				setResult(RESULT_OK, new Intent().putExtra("id_val", picked));
				finish();
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			recreate();
	}
}
