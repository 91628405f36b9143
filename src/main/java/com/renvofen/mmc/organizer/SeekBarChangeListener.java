/*
 * Sends user drags of the seek bar to MediaPlaybackActivity.seekToTouched.
 */
package com.renvofen.mmc.organizer;

import android.widget.SeekBar;

/** A drag of the bar seeks the player to the new position (while it plays). */
final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	final MediaPlaybackActivity activity;

	SeekBarChangeListener(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// ProgressUpdateRunnable calls setProgress every 100 ms. Without the fromUser check, each
		// of those updates would also reach seekToTouched.
		if (fromUser) {
			MediaPlaybackActivity.seekToTouched(activity, seekBar);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
