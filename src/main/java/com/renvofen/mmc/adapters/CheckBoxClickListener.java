/*
 * Reacts to a tap on a row's check box in NoteListAdapter. Checking records the row in the
 * adapter's static noteKeys map and checked list, converts the row date from dd-MM-yyyy to
 * yyyy-MM-dd, and opens the note dialog for that single date. Unchecking clears the row's checked
 * flag and removes from the adapter's notes every entry whose event map has the row title as a
 * key.
 */
package com.renvofen.mmc.adapters;

import android.net.ParseException;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.renvofen.mmc.daynotes.DayNoteEntry;
import com.renvofen.mmc.year.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

final class CheckBoxClickListener implements View.OnClickListener {
    final String title;
    final String date;
    final int position;
    final CheckRowHolder holder;
    final NoteListAdapter adapter;

    CheckBoxClickListener(NoteListAdapter adapter, final String title, final String date, 
				    final int position, final CheckRowHolder holder) {
        this.adapter = adapter;
        this.title = title;
        this.date = date;
        this.position = position;
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    public final void onClick(View v) {

        // An empty reminder date makes showNoteDialog prefill the title field with the row title
        // and lock it.
        String reminderDate = "";

        CheckBox cb = (CheckBox) v.findViewById(R.id.check);
        if (cb.isChecked()) {

            // The row date is dd-MM-yyyy, so characters 3 and 4 are the month.
            adapter.noteKeys.put(title + "_" + date.substring(3, 5), ""
                    + date);
            adapter.checked.set(position, true);
            ArrayList specialDates = new ArrayList();

            Log.e("MM CAL1", "special_date : " + date);
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            String outputDateStr = null;
            try {
                // Day and year swap ends; if parsing fails, outputDateStr stays null and null is
                // added as the only date.
                outputDateStr = outputFormat.format(inputFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
            specialDates.add(outputDateStr);
            System.out.println("Reminding Dates :" + specialDates.size());
            NoteListAdapter.showNoteDialog(adapter, adapter.activity, title,
                    specialDates, reminderDate, holder.checkBox);
        } else {

            adapter.checked.set(position, false);

            // Removing through the iterator keeps the walk over the notes list valid while entries
            // are dropped.
            Iterator iterator = adapter.notes.iterator();
            while (iterator.hasNext()) {
                DayNoteEntry key = (DayNoteEntry) iterator.next();
                // Only event titles are compared, so notes with this title are removed whatever
                // their date.
                if (key.getEvents().keySet().contains(title)) {

                    iterator.remove();

                }
            }
        }
    }
}
