/*
 * Deletes one event off the main thread and reports the outcome. onPreExecute shows the static
 * OrganizerFragment.syncProgressDialog. doInBackground deletes through organizerDb according to
 * the state's position. onPostExecute dismisses the dialog, toasts success or failure and calls
 * host.onResume() to refresh.
 */
package com.renvofen.mmc;

import android.os.AsyncTask;
import android.widget.Toast;

import com.renvofen.mmc.year.R;

final class DeleteEventTask extends AsyncTask {
	final OrganizerFragment host;

	DeleteEventTask(OrganizerFragment fragment) {
		host = fragment;
	}

	@Override
	protected final Object doInBackground(Object[] objs) {
		// Only the first EventDeleteState is used.
		EventDeleteState state = ((EventDeleteState[]) objs)[0];
		host.deleteType = state.position;
		int i = 0;
		// Position 0 deletes by the event object and 1 by its id parsed as a long. Any other value
		// deletes nothing and returns 0, which leads to the failure toast.
		switch (host.deleteType) {
		case 0:
			i = host.organizerDb.deleteEvent(state.data);
			break;
		case 1:
			i = host.organizerDb.deleteEventById(Long.parseLong(state.data
					.getId()));
			break;
		}
		return Integer.valueOf(i);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer i = (Integer) result;
		super.onPostExecute(i);
		// Exceptions in this block are caught and ignored, so any step that throws silently skips
		// the ones after it.
		try {
			if (OrganizerFragment.syncProgressDialog.isShowing())
				OrganizerFragment.syncProgressDialog.dismiss();
			// Only a count of exactly 1 is treated as success. Zero, or any other count, shows the
			// failure message.
			if (i.intValue() == 1)
				Toast.makeText(host.getActivity(), R.string.event_deleteing_sucess,
						Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(host.getActivity(), R.string.event_deleteing_failed,
						Toast.LENGTH_SHORT).show();
			host.onResume();
		} catch (Exception excep) {
		}
	}

	@Override
	protected final void onPreExecute() {
		OrganizerFragment.syncProgressDialog.show();
		super.onPreExecute();
	}
}
