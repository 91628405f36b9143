/*
 * Checks the selection, then starts the background save.
 */
package com.renvofen.mmc.sync;

import android.view.View;
import android.widget.Toast;

import com.renvofen.mmc.year.R;

/** The Sync button: writes the notes of the ticked special days to their device calendars. */
final class SyncButtonListener implements View.OnClickListener
{
	final CalendarSync activity;

	SyncButtonListener(CalendarSync activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// An empty selection only shows a toast, so no task or progress dialog starts.
		if (activity.selectedItems.isEmpty())
		{
			Toast.makeText(activity, R.string.sync_nothing_selected, Toast.LENGTH_SHORT).show();
			return;
		}
		// A new task is made on every click because an AsyncTask runs only once; the reference is
		// kept on the activity.
		activity.saveNotesTask = new SaveNotesTask(activity);
		activity.saveNotesTask.execute();
	}
}
