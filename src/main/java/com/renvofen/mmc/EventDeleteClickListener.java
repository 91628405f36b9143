/*
 * Handles the delete button for one event by showing a confirmation dialog. Events with a
 * non-empty recurrence rule get a titled dialog whose Delete button goes to DeleteEventListener.
 * Events without one get a yes/no dialog whose yes goes to DeleteEventConfirmListener. Both paths
 * end in DeleteEventTask, driven by host.deleteState.
 */
package com.renvofen.mmc;

import android.app.AlertDialog;
import android.view.View;

import com.renvofen.mmc.model.CalendarEvent;
import com.renvofen.mmc.year.R;

final class EventDeleteClickListener implements View.OnClickListener {
	final OrganizerFragment host;
	final CalendarEvent event;

	EventDeleteClickListener(OrganizerFragment fragment, CalendarEvent calendarEvent) {
		host = fragment;
		event = calendarEvent;
	}

	@Override
	public final void onClick(View btn) {
		// A fresh EventDeleteState is made per click. The dialog listeners reach it through
		// host.deleteState.
		host.deleteState = new EventDeleteState(host);
		// A null or empty recurrence rule marks a single, non-repeating event.
		boolean isCompactEvent = event.getRecurrenceRule() == null
				|| event.getRecurrenceRule().isEmpty();
		if (!isCompactEvent) {
			AlertDialog.Builder dlg = new AlertDialog.Builder(
					host.getActivity());
			dlg.setTitle(R.string.title_activity_event_delete);
			dlg.setMessage(R.string.event_delete_msg3);
			// This must be set before the dialog is shown, because DeleteEventListener copies
			// host.deleteType into the delete state when Delete is pressed.
			host.deleteType = 1;
			dlg.setPositiveButton(R.string.delete,
					new DeleteEventListener(this));
			dlg.setNegativeButton(R.string.cancel,
					new DeleteEventCancelListener(this));
			dlg.show();
		} else {
			AlertDialog.Builder dlg = new AlertDialog.Builder(
					host.getActivity());
			dlg.setMessage(R.string.event_delete_msg);
			dlg.setPositiveButton(R.string.yes,
					new DeleteEventConfirmListener(this));
			dlg.setNegativeButton(R.string.no,
					new DeleteMessageDismissListener(this));
			dlg.show();
		}
	}
}
