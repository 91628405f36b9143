package com.renvofen.mmc;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvofen.mmc.year.R;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice note into data/data/&lt;package&gt;/audioFile/ and plays it back. The file's path is kept in
 * AppConfig.voiceNotePath and its name, which the note stores, in AppConfig.voiceNoteName; closing without saving
 * deletes it.
 */
public class CreateVoiceNote extends Activity {

	MediaPlayer mediaPlayer;
	MediaRecorder recorder;
	/** 0 while recording, 1 before the first recording, 2 once one is made. */
	int recordingState = 1;
	boolean saved;
	TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_voice_note);
		mediaPlayer = new MediaPlayer();
		statusText = (TextView) findViewById(R.id.voice_status);
		findViewById(R.id.voice_close).setOnClickListener(new CloseVoiceNoteClickListener(this));
		if (Build.VERSION.SDK_INT >= 23
				&& checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 1);
		}
	}

	/** Starts a new recording (replacing an unsaved one), or stops the running one. */
	public void record(View view) {
		if (recordingState == 0) {
			recorder.stop();
			recorder.release();
			recordingState = 2;
			statusText.setText("Recorded");
			return;
		}
		File folder = new File("data/data/" + getPackageName() + "/audioFile");
		folder.mkdirs();
		if (AppConfig.voiceNotePath != null) {
			new File(AppConfig.voiceNotePath).delete();
		}
		AppConfig.voiceNoteName = "voice_" + System.currentTimeMillis() + ".3gp";
		AppConfig.voiceNotePath = new File(folder, AppConfig.voiceNoteName).getPath();
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(AppConfig.voiceNotePath);
		try {
			recorder.prepare();
		} catch (IOException e) {
			statusText.setText("Cannot record");
			return;
		}
		recorder.start();
		recordingState = 0;
		statusText.setText("Recording..");
	}

	public void play(View view) {
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(AppConfig.voiceNotePath);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			statusText.setText("Cannot play");
		}
	}

	/** Keeps the recording for the note and closes. */
	public void save(View view) {
		if (recordingState == 0) {
			record(view);
		}
		saved = true;
		finish();
	}
}
