/*
 * Prefills the inherited event form from the stored event and the tapped occurrence, then saves
 * through EventStore. fill runs first and sets event and instance, which save relies on. save
 * copies over the fields the form does not edit. It then either updates a single event directly
 * or, for a repeating one, asks whether to change only this occurrence or the whole series.
 */
package com.renvofen.mmc.organizer;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.year.R;

import java.util.Arrays;

/**
 * The full event form for an existing event ("id_val"), at the occurrence the user opened ("EventCalender"). A
 * repeating event asks whether the edit is for that occurrence or for all.
 */
public class EventUpdate extends EventCreate {

	EventData event;
	CalendarEvent instance;
	int repeatShown;

	@Override
	void fill() {
		instance = (CalendarEvent) getIntent().getSerializableExtra("EventCalender");
		event = eventStore.loadEvent(Long.parseLong(getIntent().getStringExtra("id_val")));
		// If the device event was deleted after the list was built, there is nothing to edit, so
		// the screen closes.
		if (event == null) {
			finish();
			return;
		}
		// The times come from the tapped occurrence, not from the series start, so the form shows
		// the date the user opened.
		start.setTimeInMillis(instance.startTimeMillis);
		end.setTimeInMillis(instance.getEndTimeMillis());
		titleEdit.setText(event.title);
		descriptionEdit.setText(event.description);
		locationEdit.setText(event.location);
		allDayBox.setChecked(event.allDay == 1);
		for (int i = 0; i < categories.size(); i++)
			if (categories.get(i).getId() == event.categoryId)
				categorySpinner.setSelection(i);
		// A priority not in PRIORITIES makes indexOf return -1, which is clamped to the first
		// option.
		prioritySpinner.setSelection(Math.max(Arrays.asList(PRIORITIES).indexOf(event.priority), 0));
		// parseRepeat can return up to 4, so the value is clamped to the spinner's last position.
		// It is also kept in repeatShown so that save can tell whether the user changed it.
		repeatShown = Math.min(EventUtils.parseRepeat(event.rule), repeatSpinner.getCount() - 1);
		repeatSpinner.setSelection(repeatShown);
		reminderSpinner.setSelection(EventUtils.parseReminder(event.reminder));
		statusSpinner.setSelection(event.status == 1 ? 1 : 0);
	}

	@Override
	void save(final EventData edited) {
		// Fields the form does not show are copied from the loaded event, so writeDetails does not
		// rewrite them as empty.
		edited.id = event.id;
		edited.voiceNote = event.voiceNote;
		edited.notify = event.notify;
		edited.participants = event.participants;
		// An untouched repeat keeps the event's own rule (with its count or end date).
		if (repeatSpinner.getSelectedItemPosition() == repeatShown)
			edited.rule = event.rule;
		// The branch follows the stored rule, not the edited one.
		if (event.rule == null || event.rule.isEmpty()) {
			eventStore.updateEvent(edited, instance.startTimeMillis);
			saved();
			return;
		}
		new AlertDialog.Builder(this).setTitle(R.string.event_update_title)
				.setItems(R.array.event_update_choices, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Choice 0 creates a calendar exception for this occurrence only.
						if (which == 0) {
							eventStore.updateEvent(edited, instance.startTimeMillis);
						} else {
							// The new times of day apply from the first occurrence on.
							long shift = edited.startMillis - instance.startTimeMillis;
							// Example: an occurrence at 09:00 moved to 10:00 gives a shift of one
							// hour. A series that started at 09:00 then starts at 10:00 and keeps
							// the edited length.
							edited.endMillis = event.startMillis + shift + edited.endMillis - edited.startMillis;
							edited.startMillis = event.startMillis + shift;
							eventStore.insertEventWithId(edited, event.id);
						}
						saved();
					}
				}).show();
	}
}
