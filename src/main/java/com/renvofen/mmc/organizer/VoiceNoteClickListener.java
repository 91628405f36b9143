/*
 * Opens the playback screen for the detail screen's recorded note, passing its path under the
 * extra "voice_note".
 */
package com.renvofen.mmc.organizer;

import android.content.Intent;
import android.view.View;

/**
 * Plays the event's voice note in MediaPlaybackActivity.
 */
final class VoiceNoteClickListener implements View.OnClickListener {
	final EventDetailDisplayActivity activity;

	VoiceNoteClickListener(EventDetailDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The path is read at each click, not when the listener is built, so a note added later
		// still plays; while it is null nothing starts.
		if (activity.voiceNotePath == null)
			return;
		Intent intent = new Intent(activity, MediaPlaybackActivity.class);
		intent.putExtra("voice_note", activity.voiceNotePath);
		activity.startActivity(intent);
	}
}
