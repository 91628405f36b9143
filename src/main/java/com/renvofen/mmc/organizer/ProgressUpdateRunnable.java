/*
 * Copies the player's current position into the seek bar and reposts itself on mainHandler.
 */
package com.renvofen.mmc.organizer;

/** Moves the seek bar with the playing voice note, every 100 ms while it plays. */
final class ProgressUpdateRunnable implements Runnable {
	final MediaPlaybackActivity activity;

	ProgressUpdateRunnable(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Once the player stops, the runnable does not repost. The loop therefore ends by itself,
		// and it must be posted again when playback starts.
		if (activity.mediaPlayer.isPlaying()) {
			activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
			activity.mainHandler.postDelayed(this, 100L);
		}
	}
}
