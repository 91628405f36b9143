/*
 * Drives the voice-note flow through Robolectric: recording on CreateVoiceNote, saving with a
 * note, finding it from DayView and EventDetailDisplayActivity, and playing it in
 * MediaPlaybackActivity. Each screen is built from the intent the previous one started, so the
 * clicks must happen in this order. Recorder and player are checked through the states of their
 * Robolectric shadows. The test creates the recording file itself. The after-method empties the
 * recordings folder so each test starts without files.
 */
package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.renvofen.mmc.organizer.EventDetailDisplayActivity;
import com.renvofen.mmc.organizer.MediaPlaybackActivity;
import com.renvofen.mmc.year.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VoiceNoteTest {

	@After
	public void removeRecordings() {
		// A relative path, resolved against the test's working directory; the same prefix is
		// asserted as the recorder's output path below.
		File folder = new File("data/data/com.renvofen.mmc.year/audioFile");
		// listFiles returns null when the folder is missing, and the loop then runs over an empty
		// array.
		for (File file : folder.listFiles() == null ? new File[0] : folder.listFiles()) {
			file.delete();
		}
		// Deletes the folder, then each parent in turn, for as long as delete succeeds.
		// File.delete fails on a non-empty directory, so the climb stops at the first parent still
		// holding other entries, and a null parent ends it after the topmost part of the path.
		for (File dir = folder; dir != null && dir.delete(); dir = dir.getParentFile()) {
		}
	}

	/**
	 * A voice note recorded from the note screen is saved with the note, and its detail page plays it: the bar
	 * follows it and goes back to the start at its end.
	 */
	@Test
	public void voiceNoteIsRecordedWithANoteAndPlayed() throws Exception {
		DeviceCalendar.install(true);
		// Runs AsyncTask work on the calling thread, so the note save finishes inside the save
		// click.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivitySimpleNote note = Robolectric.buildActivity(ActivitySimpleNote.class,
				new Intent().putExtra("dayDate", "2018-03-07")).setup().get();
		note.findViewById(R.id.btn_voice_note).performClick();
		// The recorder screen is built from the intent the note screen started on its voice-note
		// button.
		CreateVoiceNote recorder = Robolectric.buildActivity(CreateVoiceNote.class,
				shadowOf(note).getNextStartedActivity()).setup().get();
		recorder.findViewById(R.id.voice_record).performClick();
		// Both clicks on voice_record act on the same recorder field: the first starts recording
		// and the second releases the recorder.
		ShadowMediaRecorder recording = shadowOf(recorder.recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.getState());
		String path = "data/data/com.renvofen.mmc.year/audioFile/" + AppConfig.voiceNoteName;
		assertEquals(path, recording.getOutputPath());
		// The shadow recorder writes no file, so the test makes the file that the save step keeps.
		assertTrue(new File(path).createNewFile()); // what the microphone would have written
		recorder.findViewById(R.id.voice_record).performClick();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recording.getState());
		recorder.findViewById(R.id.voice_save).performClick();
		assertTrue(recorder.isFinishing());

		note.titleInput.setText("Staff meeting");
		note.findViewById(R.id.btn_save).performClick();
		// Runs the main-looper tasks queued by the save before the day view reads the calendar.
		shadowOf(Looper.getMainLooper()).idle();
		DayView day = Robolectric.buildActivity(DayView.class, new Intent().putExtra("passdate", "2018-03-07"))
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		((ViewGroup) day.dayDetails.findViewById(0).getParent()).getChildAt(0).performClick();
		EventDetailDisplayActivity detail = Robolectric.buildActivity(EventDetailDisplayActivity.class,
				shadowOf(day).getNextStartedActivity()).setup().get();
		detail.findViewById(R.id.play).performClick();
		Intent play = shadowOf(detail).getNextStartedActivity();
		// The play intent carries only the file name; the second test shows the player looking up
		// such a name under the audioFile folder.
		assertEquals(new File(path).getName(), play.getStringExtra("voice_note"));

		// Registers a 2000 ms clip for that path, so the shadow player can prepare it and report
		// its length.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
		ShadowMediaPlayer[] made = new ShadowMediaPlayer[1];
		// Keeps the shadow of the player the screen creates, so its state can still be read after
		// the screen is destroyed.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> made[0] = shadow);
		ActivityController<MediaPlaybackActivity> screen = Robolectric.buildActivity(MediaPlaybackActivity.class, play)
				.setup();
		MediaPlaybackActivity player = screen.get();
		SeekBar bar = (SeekBar) player.findViewById(R.id.SeekBar01);
		player.findViewById(R.id.ButtonPlayStop).performClick();
		// At 1000 ms into the 2000 ms clip, any progress of at least 900 is accepted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(bar.getProgress() >= 900);
		// With 2500 ms passed in total the clip has ended, and the bar must be back at 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(0, bar.getProgress());

		screen.pause().stop().destroy(); // leaving the screen lets its player go
		assertEquals(ShadowMediaPlayer.State.END, made[0].getState());
	}

	/** A voice note whose file cannot be read closes the player screen at once. */
	@Test
	public void unreadableVoiceNoteClosesThePlayer() {
		// setDataSource throws IOException for this exact path, the failure the player screen must
		// handle.
		ShadowMediaPlayer.addException(DataSource.toDataSource("data/data/com.renvofen.mmc.year/audioFile/gone.3gp"),
				new IOException("setDataSource failed."));
		ActivityController<MediaPlaybackActivity> screen = Robolectric.buildActivity(MediaPlaybackActivity.class,
				new Intent().putExtra("voice_note", "gone.3gp")).create();
		assertTrue(screen.get().isFinishing());
		screen.destroy(); // a screen finished in onCreate goes straight to onDestroy
	}

	/** Closing while recording stops the recorder and throws the unsaved recording away. */
	@Test
	public void closeDiscardsAnUnsavedRecording() throws Exception {
		CreateVoiceNote screen = Robolectric.buildActivity(CreateVoiceNote.class).setup().get();
		screen.findViewById(R.id.voice_record).performClick();
		// voiceNotePath is set by the record click; the file is created so that closing has
		// something to delete.
		File recording = new File(AppConfig.voiceNotePath);
		assertTrue(recording.createNewFile());
		screen.findViewById(R.id.voice_close).performClick();
		assertFalse(recording.exists());
		assertNull(AppConfig.voiceNotePath);
		assertNull(AppConfig.voiceNoteName);
		assertTrue(screen.isFinishing());
	}
}
