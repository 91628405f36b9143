/*
 * Passes every touch on the seek bar, whatever its action, to MediaPlaybackActivity.seekToTouched
 * with the touched view.
 */
package com.renvofen.mmc.organizer;

import android.view.MotionEvent;
import android.view.View;

final class SeekBarTouchListener implements View.OnTouchListener {
	final MediaPlaybackActivity activity;

	SeekBarTouchListener(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	/** Returns false so the seek bar still moves with the finger. */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		MediaPlaybackActivity.seekToTouched(activity, v);
		return false;
	}
}
