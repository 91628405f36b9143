/*
 * Save handler for the add-note screen. It checks that a calendar and a title are given and turns
 * the checked reminder button into minutes. Then, depending on whether a time was picked and a
 * reminder set, it fills the screen's noteEvent with calendar id and name, title and description,
 * time and reminder. It appends the event to the event list, saves the list through noteSaver and
 * closes the screen. Invalid combinations only show a message and leave the screen open.
 */
package com.renvofen.mmc;

import android.view.View;

import com.renvofen.mmc.year.R;

final class SaveEventClickListener implements View.OnClickListener {
    final AddNoteFromKurippukal activity;

    SaveEventClickListener(AddNoteFromKurippukal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The date is set before validation, so it is on noteEvent even when a check below returns
        // early.
        activity.noteEvent.setDate(activity.saveDate);
        // toString throws if the spinner has no selected item.
        String Value = activity.calendarSpinner.getSelectedItem().toString();
        // The placeholder entry counts as no calendar being chosen.
        if (Value == null || Value.equals("") || Value.equals("Select a calendar")) {
            activity.showMessage("Please select a calendar.");
            return;
        }
        System.out.println("Inside add calling if " + Value);
        final String title = activity.titleEdit.getText().toString().trim();
        String description = activity.descriptionEdit.getText().toString().trim();
        // A time text that still reads the literal Time means no time was picked.
        String eventTime = activity.timeText.getText().toString().trim();
        // An empty title stops the save with a message, and nothing is stored.
        if (title == null || title.equals("")) {
            activity.showMessage("Please enter  a title.");
        } else {
            // reminder offset in minutes, -1 when none is chosen
            int min;
            // Each reminder button maps to minutes before the event: on time 0, 5, 10, 30, one
            // hour 60, one day 1440; no checked button gives -1.
            int id = activity.reminderGroup.getCheckedRadioButtonId();
            if (id == R.id.onTime) {
                min = 0;
            } else if (id == R.id.min5) {
                min = 5;
            } else if (id == R.id.min10) {
                min = 10;
            } else if (id == R.id.min30) {
                min = 30;
            } else if (id == R.id.hour1) {
                min = 60;
            } else if (id == R.id.day1) {
                min = 1440;
            } else {
                min = -1;
            }
            // If both a time and a reminder are set, this block is skipped and the event is saved
            // below. A time without a reminder saves with that time. Neither saves an all-day
            // event with time 0. A reminder without a time is rejected.
            if (eventTime.equals("Time") || min == -1) {
                String uId;
                if (!eventTime.equals("Time") && min == -1) {
                    // findCalendarId looks up the id for the chosen calendar name in calendarIds,
                    // and its result is cast to String.
                    uId = (String) AddNoteFromKurippukal.findCalendarId(activity.calendarIds, Value);
                    System.out.println("dateS : " + activity.dateS);
                    System.out.println("saveDate : " + activity.saveDate);
                    System.out.println("title : " + title);
                    System.out.println("description : " + description);
                    System.out.println("value : " + Value);
                    System.out.println("id : " + uId);
                    activity.noteEvent.setCalendarId(uId);
                    activity.noteEvent.setCalendarName(Value);
                    activity.notes.put(title.trim(), description.trim());
                    activity.noteEvent.setEvents(activity.notes);
                    activity.noteEvent.setTime(eventTime);
                    activity.noteEvent.setReminder(min);
                    // The whole list is saved, not just the new entry.
                    activity.eventList.add(activity.noteEvent);
                    activity.noteSaver.saveNotes(activity, activity.eventList);
                    activity.finish();
                    return;
                } else if (eventTime.equals("Time") && min == -1) {
                    uId = (String) AddNoteFromKurippukal.findCalendarId(activity.calendarIds, Value);
                    System.out.println("First if");
                    System.out.println("dateS : " + activity.dateS);
                    System.out.println("saveDate : " + activity.saveDate);
                    System.out.println("title : " + title);
                    System.out.println("description : " + description);
                    System.out.println("value : " + Value);
                    System.out.println("id : " + uId);
                    activity.noteEvent.setCalendarId(uId);
                    activity.noteEvent.setCalendarName(Value);
                    activity.notes.put(title.trim(), description.trim());
                    activity.noteEvent.setEvents(activity.notes);
                    // Time 0 together with reminder -1 marks the all-day event.
                    activity.noteEvent.setTime("0");
                    activity.noteEvent.setReminder(min);
                    activity.eventList.add(activity.noteEvent);
                    activity.noteSaver.saveNotes(activity, activity.eventList);
                    activity.finish();
                    // The message is shown after finish was called, while the screen is closing.
                    activity.showMessage("Full day event is created.");
                    return;
                } else if (eventTime.equals("Time") && min != -1) {
                    // A reminder needs a time to count from, so nothing is saved.
                    activity.showMessage("Please enter a time to set reminder.");
                    return;
                } else {
                    System.out.println("eventTime : " + eventTime);
                    System.out.println("remindOn : " + min);
                    activity.showMessage("Error or comaparing time and reminder.");
                    return;
                }
            }
            // Reached only when a time was picked and a reminder chosen; e.g. 14:30 with the
            // 10-minute button saves time 14:30 and reminder 10.
            String uId = (String) AddNoteFromKurippukal.findCalendarId(activity.calendarIds, Value);
            System.out.println("First if");
            System.out.println("dateS : " + activity.dateS);
            System.out.println("saveDate : " + activity.saveDate);
            System.out.println("title : " + title);
            System.out.println("description : " + description);
            System.out.println("value : " + Value);
            System.out.println("id : " + uId);
            activity.noteEvent.setCalendarId(uId);
            activity.noteEvent.setCalendarName(Value);
            activity.notes.put(title.trim(), description.trim());
            activity.noteEvent.setEvents(activity.notes);
            activity.noteEvent.setTime(eventTime);
            activity.noteEvent.setReminder(min);
            activity.eventList.add(activity.noteEvent);
            activity.noteSaver.saveNotes(activity, activity.eventList);
            activity.finish();
        }
    }
}
