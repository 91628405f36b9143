package com.renvofen.mmc.organizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvofen.mmc.year.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackTest {

	/** A voice note plays from the audioFile folder; the bar follows it and goes back to the start at its end. */
	@Test
	public void playsAVoiceNoteToItsEnd() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("data/data/com.renvofen.mmc.year/audioFile/note.3gp"),
				new ShadowMediaPlayer.MediaInfo(2000, 0));
		MediaPlaybackActivity player = Robolectric.buildActivity(MediaPlaybackActivity.class,
				new Intent().putExtra("voice_note", "note.3gp")).setup().get();
		assertEquals(2000, player.seekBar.getMax());
		player.findViewById(R.id.ButtonPlayStop).performClick();
		assertTrue(player.mediaPlayer.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(player.seekBar.getProgress() >= 900);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertFalse(player.mediaPlayer.isPlaying());
		assertTrue(player.completed);
		assertEquals(0, player.seekBar.getProgress());
	}
}
