/*
 * Resets the playback screen when the player reaches the end: completed and paused are both set,
 * the button shows the play image, and the bar returns to 0.
 */
package com.renvofen.mmc.organizer;

import android.media.MediaPlayer;

import com.renvofen.mmc.year.R;

/** At the end of the voice note the button shows "play" again and the bar goes back to the start. */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final MediaPlaybackActivity activity;

	PlaybackCompletionListener(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		activity.completed = true;
		activity.paused = true;
		activity.playButton.setImageResource(R.drawable.play_detail);
		activity.seekBar.setProgress(0);
	}
}
