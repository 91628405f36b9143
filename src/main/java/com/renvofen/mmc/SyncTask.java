/*
 * Syncs device events off the main thread, then reloads the organizer list. doInBackground has the
 * fragment load its event ids before syncing events for its activity. onPostExecute dismisses
 * fragment.loadingDialog, which must already exist, and reloads notes for the fragment's
 * categoryId and currentMonth.
 */
package com.renvofen.mmc;

import android.os.AsyncTask;
import android.util.Log;

import com.renvofen.mmc.sync.DeviceEventSync;

final class SyncTask extends AsyncTask {
	
	private SyncTask(OrganizerFragment organizerFragment) {
		super();
		this.fragment = organizerFragment;
	}

	SyncTask(OrganizerFragment organizerFragment, byte b2) { 
		this(organizerFragment);
	}

	@Override
	protected final Object doInBackground(Object[] objArr) {
		this.fragment.loadEventIds();
		DeviceEventSync.syncDeviceEvents(this.fragment.getActivity());
		return null;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		super.onPostExecute((String) obj);
		Log.e("Tag ", "syncing finished");
		this.fragment.loadingDialog.dismiss();
		this.fragment.loadNotes(this.fragment.categoryId, this.fragment.currentMonth);
	}

	final OrganizerFragment fragment;
}
