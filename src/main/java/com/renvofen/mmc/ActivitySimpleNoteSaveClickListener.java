/*
 * Checks the simple-note form when save is clicked, and starts the background save only when the
 * title and category both pass. The trimmed title is checked first. The category spinner is
 * checked only when the title is valid, so each click shows at most one error. A valid form marks
 * the activity as saving, calls prepareSave, shows the shared progress dialog and runs a
 * SaveEventTask on the activity's eventData.
 */
package com.renvofen.mmc;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.mmc.organizer.EventData;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.R;

final class ActivitySimpleNoteSaveClickListener implements View.OnClickListener {
   final ActivitySimpleNote activitySimpleNote;

   ActivitySimpleNoteSaveClickListener(ActivitySimpleNote activitySimpleNote) {
      this.activitySimpleNote = activitySimpleNote;
   }

   public final void onClick(View view) {
      ActivitySimpleNote note = this.activitySimpleNote;
      String title = note.titleInput.getText().toString().trim();
      TextView errorView = (TextView)note.findViewById(R.id.tv_spinner_error);
      String message = "Please enter event title";
      // 0: valid, 1: title error, 2: category missing
      int result;
      if(title != null) {
         if(title.isEmpty()) {
            message = "Please enter event title";
            result = 1;
         } else if(2 < title.length() && title.length() < 51) {
            message = "Please enter event title";
            result = 0;
         } else {
            message = "Event title length should be between 3 and 50 characters";
            result = 1;
         }
      } else {
         result = 1;
      }

      if(result == 1) {
         note.titleInput.setError(message);
      } else if(note.categorySpinner.getSelectedItem() == null || note.categorySpinner.getSelectedItem().toString().equals("")) {
         message = "Add Category";
         result = 2;
      }

      if(result == 2) {
         errorView.setError(message);
         errorView.requestFocus();
         Toast.makeText(note, "Please select Category", Toast.LENGTH_SHORT).show();
      }

      if(result == 0) {
         this.activitySimpleNote.isSaving = true;
         // eventData is read only after prepareSave returns, so the task gets whatever prepareSave
         // leaves in it.
         this.activitySimpleNote.prepareSave();
         ActivitySimpleNote.progressDialog.show();
         SaveEventTask task = new SaveEventTask(this.activitySimpleNote, (byte)0);
         EventData[] events = new EventData[]{this.activitySimpleNote.eventData};
         task.execute(events);
         // A stored source of "from" becomes "fromevent" once a save starts, and any other value
         // is left unchanged.
         if(SettingsReader.getSource(this.activitySimpleNote.getApplicationContext()).equals("from")) {
            SettingsReader.saveSource(this.activitySimpleNote.getApplicationContext(), "fromevent");
         }
      }
   }
}
