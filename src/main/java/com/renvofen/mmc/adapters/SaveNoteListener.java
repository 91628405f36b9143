/*
 * Saves the note dialog's input when its save button is pressed. It checks in turn that a calendar
 * other than the placeholder is selected and that the title is not empty. It then turns the
 * checked reminder radio into minutes before the event and decides from the time text and the
 * reminder whether to save. When saving, it adds one DayNoteEntry per date in the adapter's dates
 * to the adapter's notes, each tagged with the calendar id and name, then dismisses the dialog;
 * otherwise it shows a toast and leaves the dialog open.
 */
package com.renvofen.mmc.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.renvofen.mmc.daynotes.DayNoteEntry;
import com.renvofen.mmc.year.R;

import java.util.ArrayList;
import java.util.HashMap;

final class SaveNoteListener implements View.OnClickListener {
    final Spinner calendarSpinner;
    final EditText titleField;
    final RadioGroup reminderGroup;
    final HashMap calendarMap;
    final HashMap eventMap;
    final Dialog dialog;
    final Activity activity;
    final NoteListAdapter adapter;

    SaveNoteListener(NoteListAdapter adapter, final Spinner calendarSpinner, final EditText titleField,
			    final RadioGroup reminderGroup, final HashMap calendarMap, final HashMap eventMap,
			    final Dialog dialog, final Activity activity) {
        this.adapter = adapter;
        this.calendarSpinner = calendarSpinner;
        this.titleField = titleField;
        this.reminderGroup = reminderGroup;
        this.calendarMap = calendarMap;
        this.eventMap = eventMap;
        this.dialog = dialog;
        this.activity = activity;
    }

    public final void onClick(View v) {
        String calendarName = calendarSpinner.getSelectedItem()
                .toString();
        // The placeholder entry counts as no calendar selected.
        if (calendarName != null && !calendarName.equals("")
                && !calendarName.equals("Select a calendar")) {
            System.out.println("Inside add calling if " + calendarName);
            String title = titleField.getText().toString();
            // Read through the adapter's static field, so the time comes from the most recently
            // opened dialog.
            String eventTime = NoteListAdapter.timeView.getText().toString().trim();
            String description = null;
            // -1 means no reminder radio is checked, which is also the result when the checked id
            // matches none below.
            int reminder = -1;
            if (title != null && !title.equals("")) {
                // Minutes before the event: on time is 0, then 5, 10, 30, 60, and 1440 for one
                // day.
                int radioButtonId = reminderGroup.getCheckedRadioButtonId();
                if (radioButtonId == R.id.onTime) {
                    reminder = 0;
                } else if (radioButtonId == R.id.min5) {
                    reminder = 5;
                } else if (radioButtonId == R.id.min10) {
                    reminder = 10;
                } else if (radioButtonId == R.id.min30) {
                    reminder = 30;
                } else if (radioButtonId == R.id.hour1) {
                    reminder = 60;
                } else if (radioButtonId == R.id.day1) {
                    reminder = 1440;
                }

                // The four branches below split on whether the time text is the literal Time and
                // whether a reminder was chosen; three of them save, one refuses.
                if (!eventTime.equals("Time") && reminder != -1) {

                    // Name-to-id lookup; if two calendars share a name, the id returned depends on
                    // map order.
                    String id = (String) NoteListAdapter.findKeyByValue(calendarMap,
                            calendarName);
                    System.out.println("==============First============");
                    System.out.println("dateS : " + adapter.dates.size());
                    System.out.println("title : " + title);
                    System.out.println("value : " + calendarName);
                    System.out.println("id : " + id);
                    // Each date gets its own new entry, but all entries hold the same eventMap, so
                    // titles saved later from this dialog appear in every one of them.
                    for (String str : (ArrayList<String>) adapter.dates) { 
                        adapter.note = new DayNoteEntry();
                        adapter.note.setCalendarId(id);
                        adapter.note.setCalendarName(calendarName);
                        description = "Example Daily Calender Event";
                        eventMap.put(title, description);
                        adapter.note.setEvents(eventMap);
                        adapter.note.setDate(str);
                        adapter.note.setTime(eventTime);
                        adapter.note.setReminder(reminder);
                        adapter.notes.add(adapter.note);
                    }
                    // Dismissing rather than cancelling keeps DialogCancelListener from unticking
                    // the row.
                    dialog.dismiss();

                } else if (!eventTime.equals("Time") && reminder == -1) {
                    String id = (String) NoteListAdapter.findKeyByValue(calendarMap,
                            calendarName);
                    System.out.println("dateS : " + adapter.dates);
                    System.out.println("title : " + title);
                    System.out.println("value : " + calendarName);
                    System.out.println("id : " + id);
                    for (String str : (ArrayList<String>) adapter.dates) { 
                        adapter.note = new DayNoteEntry();
                        adapter.note.setCalendarId(id);
                        adapter.note.setCalendarName(calendarName);
                        description = "Example Daily Calender Event";
                        eventMap.put(title, description);
                        adapter.note.setEvents(eventMap);
                        adapter.note.setDate(str);
                        adapter.note.setTime(eventTime);
                        adapter.note.setReminder(reminder);
                        adapter.notes.add(adapter.note);
                    }
                    dialog.dismiss();

                } else if (eventTime.equals("Time") && reminder == -1) {
                    String id = (String) NoteListAdapter.findKeyByValue(calendarMap,
                            calendarName);
                    System.out.println("First if");
                    System.out.println("dateS : " + adapter.dates);
                    System.out.println("title : " + title);
                    System.out.println("value : " + calendarName);
                    System.out.println("id : " + id);
                    for (String str : (ArrayList<String>) adapter.dates) {
                        adapter.note = new DayNoteEntry();
                        adapter.note.setCalendarId(id);
                        adapter.note.setCalendarName(calendarName);
                        description = "Example Daily Calender Event";
                        eventTime = "0";
                        eventMap.put(title, description);
                        adapter.note.setEvents(eventMap);
                        adapter.note.setDate(str);
                        adapter.note.setTime(eventTime);
                        adapter.note.setReminder(reminder);
                        adapter.notes.add(adapter.note);
                    }
                    dialog.dismiss();
                } else if (eventTime.equals("Time") && reminder != -1) {
                    Toast.makeText(
                            activity.getApplicationContext(),
                            "Please enter a time to set reminder",
                            Toast.LENGTH_SHORT).show();

                } else {
                    System.out.println("eventTime : " + eventTime);
                    System.out.println("remindOn : " + reminder);
                    Toast.makeText(activity.getApplicationContext(),
                            "Error or comaparing time and reminder",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // An empty title blocks saving and leaves the dialog open.
                Toast.makeText(activity.getApplicationContext(),
                        "Please enter  a title.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // No calendar, or the placeholder, blocks saving before the title is even read.
            Toast.makeText(activity.getApplicationContext(),
                    "Please select a calendar.", Toast.LENGTH_SHORT).show();
        }
    }

}
