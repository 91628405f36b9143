/*
 * Plays one saved voice note, named by the "voice_note" extra, with a play/pause button and a seek
 * bar. onCreate prepares the MediaPlayer synchronously and sets the seek bar maximum to the track
 * duration. togglePlayback starts or pauses playback and posts progressUpdater on mainHandler 100
 * ms later, while touching the bar calls seekToTouched. onPause finishes the activity, and
 * onDestroy removes the pending updater and releases the player.
 */
package com.renvofen.mmc.organizer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.renvofen.mmc.year.R;

import java.io.IOException;

public class MediaPlaybackActivity extends Activity {
	MediaPlayer mediaPlayer;

	ImageView playButton;
	SeekBar seekBar;
	int duration;
	/**
	 * completed is cleared when playback starts again; paused starts true, so the first toggle
	 * takes the start branch.
	 */
	Boolean completed = false;
	boolean paused = true;

	final Handler mainHandler = new Handler();

	// Seeks the player to the touched seek bar position while playing.
	static void seekToTouched(MediaPlaybackActivity activity, View view) {
		// Seeks only while playing; the bar's progress and seekTo share milliseconds because the
		// bar maximum came from getDuration.
		if (activity.mediaPlayer.isPlaying()) {
			SeekBar bar = (SeekBar) view;
			activity.mediaPlayer.seekTo(bar.getProgress());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mediaplayer);

		mediaPlayer = new MediaPlayer();

		Bundle extras = getIntent().getExtras();
		String fileName = extras == null ? null : extras
				.getString("voice_note");

		playButton = (ImageView) findViewById(R.id.ButtonPlayStop);
		playButton.setOnClickListener(new PlayStopClickListener(this));

		// Relative path into the app's audioFile directory, with the extra's name appended.
		String path = "data/data/" + getApplicationContext().getPackageName();
		String location = path + "/audioFile/" + fileName;

		try {
			mediaPlayer.setDataSource(location);

			// prepare blocks until the file is ready, so getDuration below returns the real
			// length.
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			// A voice note that cannot be read closes the screen; the unprepared player is not used.
			finish();
			return;
		}

		duration = mediaPlayer.getDuration();

		seekBar = (SeekBar) findViewById(R.id.SeekBar01);
		seekBar.setMax(mediaPlayer.getDuration());


		seekBar.setOnTouchListener(new SeekBarTouchListener(this));
		mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));

	}

	Handler progressHandler = new Handler();

	Runnable progressUpdater = new ProgressUpdateRunnable(this);


	@Override
	protected void onPause() {
		Log.e("pause", "pause");
		// Leaving the screen always ends the activity. onDestroy then releases the player.
		finish();
		super.onPause();
		// The player is stopped after finish is requested; releasing it is left to onDestroy.
		mediaPlayer.stop();
		paused = true;
		playButton.setImageDrawable(getResources().getDrawable(
				R.drawable.play_detail));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
		// Removes the updater from mainHandler, the handler togglePlayback posts it on, before the
		// player is released.
		mainHandler.removeCallbacks(progressUpdater);
		mediaPlayer.release();
		paused = true;
		playButton.setImageDrawable(getResources().getDrawable(
				R.drawable.play_detail));
	}

	// Switches between playing and paused state and updates the button and seek bar.
	static void togglePlayback(MediaPlaybackActivity activity) {
		Log.e("click", "click");
		// Pauses only when both the flag and the player report playback; every other state,
		// including after completion, goes to the start branch.
		if (!activity.paused && activity.mediaPlayer.isPlaying()) {
			activity.paused = true;
			activity.playButton.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.play_detail));
			activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
			activity.mediaPlayer.pause();
		} else {
			Log.e("completion", "completion");
			activity.paused = false;
			activity.playButton.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.pause_detail));
			try {
				activity.mediaPlayer.start();
				if (activity.completed) {
					activity.completed = false;
				}
				activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
				// If start did not leave the player running, the button goes back to the play
				// icon.
				if (activity.mediaPlayer.isPlaying()) {
					activity.mainHandler.postDelayed(activity.progressUpdater, 100L);
				} else {
					Log.e("else", "else pause");
					activity.playButton.setImageDrawable(activity.getResources().getDrawable(
							R.drawable.play_detail));
				}
			} catch (IllegalStateException e) {
				// start throws IllegalStateException when the player cannot start from its current
				// state; the bar is synced to the current position and pause is called.
				Log.e("completion", "completion1");
				activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
				activity.mediaPlayer.pause();
			}
		}
	}
}
