package com.renvofen.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.renvofen.mmc.year.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VoiceNoteTest {

	@After
	public void removeRecordings() {
		File folder = new File("data/data/com.renvofen.mmc.year/audioFile");
		for (File file : folder.listFiles() == null ? new File[0] : folder.listFiles()) {
			file.delete();
		}
		for (File dir = folder; dir != null && dir.delete(); dir = dir.getParentFile()) {
		}
	}

	/** Record, stop and save: the recorder wrote to the audioFile folder, whose file name the note keeps. */
	@Test
	public void recordsAVoiceNoteForTheNote() {
		CreateVoiceNote screen = Robolectric.buildActivity(CreateVoiceNote.class).setup().get();
		screen.findViewById(R.id.voice_record).performClick();
		ShadowMediaRecorder recorder = shadowOf(screen.recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		assertEquals("data/data/com.renvofen.mmc.year/audioFile/" + AppConfig.cachedSubtitle, recorder.getOutputPath());
		screen.findViewById(R.id.voice_record).performClick();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		screen.findViewById(R.id.voice_save).performClick();
		assertTrue(screen.isFinishing());
		assertTrue(AppConfig.cachedSubtitle.endsWith(".3gp"));
	}

	/** Closing while recording stops the recorder and throws the unsaved recording away. */
	@Test
	public void closeDiscardsAnUnsavedRecording() throws Exception {
		CreateVoiceNote screen = Robolectric.buildActivity(CreateVoiceNote.class).setup().get();
		screen.findViewById(R.id.voice_record).performClick();
		File recording = new File(AppConfig.cachedTitle);
		assertTrue(recording.createNewFile());
		screen.findViewById(R.id.voice_close).performClick();
		assertFalse(recording.exists());
		assertNull(AppConfig.cachedTitle);
		assertNull(AppConfig.cachedSubtitle);
		assertTrue(screen.isFinishing());
	}
}
