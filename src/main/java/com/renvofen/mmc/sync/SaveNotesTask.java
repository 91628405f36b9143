/*
 * Runs the save off the UI thread: onPreExecute and onPostExecute run on the main thread on either
 * side of doInBackground.
 */
package com.renvofen.mmc.sync;

import android.os.AsyncTask;
import android.widget.Toast;

import com.renvofen.mmc.daynotes.DayNotesManager;
import com.renvofen.mmc.year.R;

/** Saves CalendarSync's notes (selectedItems) in the device calendar behind the "Saving.." dialog, then closes it. */
final class SaveNotesTask extends AsyncTask<Void, Void, Void>
{
	final CalendarSync activity;

	SaveNotesTask(CalendarSync activity)
	{
		this.activity = activity;
	}

	@Override
	protected void onPreExecute()
	{
		activity.progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		// Runs on a worker thread, reading the activity's selectedItems as it is at that moment.
		new DayNotesManager().saveNotes(activity, activity.selectedItems);
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		activity.progressDialog.dismiss();
		Toast.makeText(activity, R.string.sync_notes_saved, Toast.LENGTH_SHORT).show();
		// Finishing here closes the sync screen only after the save has completed.
		activity.finish();
	}
}
