/*
 * Hands the current simple note to EventCreate. The day date, the title text, the body text and
 * the selected category position go as extras.
 */
package com.renvofen.mmc;

import android.content.Intent;
import android.view.View;

import com.renvofen.mmc.organizer.EventCreate;

final class SimpleNoteCreateEventListener implements View.OnClickListener {
	final ActivitySimpleNote host;

	SimpleNoteCreateEventListener(ActivitySimpleNote note) {
		host = note;
	}

	@Override
	public final void onClick(View button) {
		// The spinner's position is what is sent as "EventCategory", so the first entry is sent as
		// 0.
		int categoryId = host.categorySpinner.getSelectedItemPosition();
		Intent intent = new Intent(host,
				EventCreate.class);

		intent.putExtra("dayDate", host.dayDate);
		intent
				.putExtra("EventTitle", host.noteTitle.getText().toString());
		intent.putExtra("EventDescription", host.noteBody.getText()
				.toString());
		intent.putExtra("EventCategory", categoryId);
		host.startActivity(intent);
	}
}
