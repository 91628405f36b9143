/*
 * Hands every tap on the play/stop button to MediaPlaybackActivity.togglePlayback for its
 * activity.
 */
package com.renvofen.mmc.organizer;

import android.view.View;

final class PlayStopClickListener implements View.OnClickListener {
	final MediaPlaybackActivity activity;

	PlayStopClickListener(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MediaPlaybackActivity.togglePlayback(activity);
	}
}
