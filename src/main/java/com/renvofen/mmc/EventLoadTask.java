/*
 * Loads one month of organizer events for OrganizerFragment off the main thread and shows the
 * result. onPreExecute puts a loading message in the fragment's messageView. doInBackground passes
 * its LoadRequest array to loadEvents. onPostExecute then either stores the list in fragment.notes
 * and shows it, or shows an empty message and clears the notes container. loadEvents also writes
 * fragment.calendarIds from the background thread, so that field is replaced on every run.
 */
package com.renvofen.mmc;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.renvofen.mmc.calendardb.AttendeeUtils;
import com.renvofen.mmc.helpers.EventHelper;
import com.renvofen.mmc.year.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

final class EventLoadTask extends AsyncTask {
	
	private  EventLoadTask(OrganizerFragment organizerFragment) {
		super();
		this.fragment = organizerFragment;
	}

	/**
	 * The byte argument is ignored; this constructor only makes the private one reachable from the
	 * package.
	 */
	EventLoadTask(OrganizerFragment organizerFragment, byte b2) {
		this(organizerFragment);
	}

	@Override
	protected final Object doInBackground(Object[] objArr) {
		return this.loadEvents((LoadRequest[])objArr);
	}

	@Override
	protected final void onPreExecute() {
		// messageView may be null when the fragment's view is not set up; the loading message is
		// then skipped but the task still runs.
		if (this.fragment.messageView != null) {		
			this.fragment.messageView.setText(R.string.loading_msg);
			this.fragment.messageView.setVisibility(View.VISIBLE);
			this.fragment.addNoteIcon.setVisibility(View.GONE);
			this.fragment.messageView.setTextColor(this.fragment.textColor);
		}
		super.onPreExecute();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		ArrayList arrayList = (ArrayList)obj;
		try
		{
			// A non-empty result hides the message and add icon and replaces fragment.notes before
			// showEventList draws the same list.
			if (!arrayList.isEmpty())
			{

				if (this.fragment.messageView != null)
				{
					this.fragment.messageView.setVisibility(View.GONE);
					this.fragment.addNoteIcon.setVisibility(View.GONE);
				}
				this.fragment.notes = arrayList;
				this.fragment.showEventList(arrayList);
			}
			else
			{	
				if (this.fragment.messageView != null)
				{
					this.fragment.messageView.setText(" No "+"events\n Tap '+' button to add new events");
					this.fragment.messageView.setVisibility(View.VISIBLE);
					this.fragment.addNoteIcon.setVisibility(View.VISIBLE);
					this.fragment.messageView.setTextColor(this.fragment.textColor);
				}
				// For an empty month the container is looked up from the activity and cleared, so
				// rows from a month shown earlier do not stay on screen. Any exception in either
				// branch, such as a fragment without an activity, is only logged.
				this.fragment.notesContainer = (LinearLayout)this.fragment.getActivity().findViewById(R.id.linear_notes_details);
				this.fragment.notesContainer.removeAllViews();
			}

		}
		catch(Exception e)
		{
			Log.e("Tag", "Exception "+e.toString());
		}
		super.onPostExecute(arrayList);


	}

	/**
	 * Only the first request is used. The year comes from AppConfig.selectedYear, and both year
	 * and month must parse as integers. On any exception the empty list is returned.
	 */
	private ArrayList loadEvents(LoadRequest request [] ) {
		ArrayList eventDataList = new ArrayList();

		// Requests after the first are ignored; an empty array throws here, before the try block,
		// so the task fails instead of returning an empty list.
		LoadRequest eventRequest = request[0];
		String month = null;
		int categoryId;

		categoryId = eventRequest.categoryId;
		month= eventRequest.month;

		try {

			// Category -1 selects every organizer event id, and any other value restricts the ids
			// to that category; the ids then filter the instances found in the date range.
			if(categoryId == -1) {
				fragment.calendarIds = AttendeeUtils.getOrganizerEventIds(fragment.getActivity().getApplicationContext());
			}
			else {
				fragment.calendarIds = AttendeeUtils.getOrganizerEventIdsByCategory(fragment.getActivity().getApplicationContext(), categoryId);
			}

			Map<Integer, Integer> eventMap = new HashMap<Integer, Integer>();
			Context context = fragment.getActivity().getApplicationContext();
			String year = AppConfig.selectedYear;
			String startDate = year+"-"+month+"-01 00:00:00";

			// Last day of the requested month, up to the end of that day
			Calendar calendar = Calendar.getInstance();
			// Calendar months are zero-based, hence month minus 1. Example: month "4" moves to the
			// 1st, getActualMaximum gives 30, and endDate ends in -04-30 23:59:59; for month "2"
			// the last day is 28 or 29 depending on the year.
			calendar.set(Integer.parseInt(year), Integer.parseInt(month)-1, 1);
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			String endDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59:59";

			eventDataList = EventHelper.filterByCalendars(EventHelper.getInstances(context
					,startDate, endDate) , fragment.calendarIds);


		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Tag", "Exception "+e.toString());
		}

		return eventDataList;
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}
	final OrganizerFragment fragment;
}
