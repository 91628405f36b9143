/*
 * Close handler for the voice-note screen: it finishes the screen, stops playback and an active
 * recording, and, if the note was not saved, deletes the recorded file and clears the shared note
 * path, name and dialog flag.
 */
package com.renvofen.mmc;

import android.view.View;

import java.io.File;

final class CloseVoiceNoteClickListener implements View.OnClickListener {
    final CreateVoiceNote activity;

    CloseVoiceNoteClickListener(CreateVoiceNote activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        // recordingState 0 is treated here as a recording in progress, so the recorder is stopped.
        if (activity.recordingState == 0) {
            activity.recorder.stop();
        }
        // an unsaved recording is thrown away
        if (!activity.saved) {
            // A null voiceNotePath makes new File throw NullPointerException, which is swallowed
            // so the clearing below still runs.
            try {
                File oldFile = new File(AppConfig.voiceNotePath);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            } catch (NullPointerException e) {
            }
            AppConfig.voiceNotePath = null;
            AppConfig.voiceNoteName = null;
            AppConfig.isDialogShown = false;
        }
        activity.finish();
    }
}
