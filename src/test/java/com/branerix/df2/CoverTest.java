/*
 * Checks the cover's buttons on the test phone: the music and effect switches, whether they are
 * kept across a restart, and the share, rate and more-games actions. The sound manager's private
 * state is read by reflection.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.branerix.game.sound.SoundManager;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

public class CoverTest extends PhoneTest {

	private static MediaPlayer coverMusic() {
		// The looping media player kept for the cover's background track.
		Map<?, MediaPlayer> tracks = field(Game.sound, "_tracks");
		return tracks.get(Sounds.COVER_BGM);
	}

	private static ShadowSoundPool effects() {
		return shadowOf((android.media.SoundPool) field(Game.sound, "_pool"));
	}

	@Test
	public void musicAndSoundSwitchOffAndOnAreSavedAndHonoured() {
		cover();
		assertTrue(coverMusic().isPlaying());
		phone.tap(46, 253);
		assertFalse(Param.MUSIC_FLAG);
		assertFalse(coverMusic().isPlaying());
		// Music switched off is saved as 1; the sound flag below is saved as 0 once switched back
		// on.
		assertEquals(1, Save.loadData(Save.MUSIC_FLAG));
		phone.tap(88, 304);
		assertFalse(Param.SOUND_EFFECT_FLAG);
		// Played records are cleared so the check below sees only the calls made while both
		// switches are off.
		effects().clearPlayed();
		Game.sound.playSound(Sounds.BUTTON_CLICK);
		Game.sound.playSound(Sounds.COVER_BGM);
		assertFalse(effects().wasResourcePlayed(R.raw.button_click));
		assertFalse(coverMusic().isPlaying());
		// After the restart both flags come back off from the save, and switching them on again
		// starts the cover music and lets the click sound.
		restart();
		assertFalse(Param.MUSIC_FLAG);
		assertFalse(Param.SOUND_EFFECT_FLAG);
		phone.tap(46, 253);
		phone.tap(88, 304);
		assertTrue(Param.MUSIC_FLAG && Param.SOUND_EFFECT_FLAG);
		assertTrue(coverMusic().isPlaying());
		assertTrue(effects().wasResourcePlayed(R.raw.button_click));
		assertEquals(0, Save.loadData(Save.SOUND_FLAG));
	}

	@Test
	public void shareSendsTheImageRateOpensTheStorePageAndMoreGamesThePromotion() {
		cover();
		phone.tap(743, 426);
		Intent chooser = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared image's file is found through the path of the stream extra's URI.
		File image = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals("180_120.jpg", image.getName());
		assertTrue(image.length() > 0);
		phone.tap(680, 300);
		Intent rate = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.branerix.df2", rate.getDataString());
		phone.tap(633, 400);
		assertTrue(ShadowLog.getLogsForTag("DorneLio").stream().anyMatch(l -> l.msg.equals("catalog")));
	}
}
