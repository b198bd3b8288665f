/*
 * Checks persistence through the save. A full round of cover, profile, battle and stats followed
 * by restart() must keep the stage, xp, gold, crystals, equipped bow and music setting, and a
 * fresh save must hold the default values. It also reads the "save3" preferences directly: gold
 * and crystals must carry an md5 check value built from the amount and the Android id, while LEVEL
 * gets none.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.provider.Settings;

import com.branerix.df2.data.ItemParam;

import org.junit.Test;

public class SaveTest extends PhoneTest {

	@Test
	public void progressAndSettingsSurviveARestart() {
		cover(1, 7, 11, 12, 13);
		// This is the only setting the test changes; after the restart MUSIC_FLAG is expected to
		// be false.
		phone.tap(46, 253);
		Save.saveData("bowGet10", 1);
		Save.saveData(Save.EQUIPED_BOW, 10);
		profile();
		phone.tap(234, 350);
		assertTrue(reach(Game.MAIN_GAME));
		// The kills and the win are set by hand rather than by playing, so the stage-1 award
		// follows StatsTest's formulas: gold 7+50+10 = 67, xp 1+20+5 = 26, and 2 crystals.
		Param.kills = 10;
		Param.isWin = true;
		Game.tranScene(Game.STATS, 0);
		assertTrue(reach(Game.STATS));
		restart();
		assertFalse(Param.MUSIC_FLAG);
		profile();
		assertEquals(2, Param.stage);
		assertEquals(26, Param.xp);
		phone.tap(234, 350);
		assertTrue(reach(Game.RESEARCH));
		// The starting 100 gold plus 67, and the starting 2 crystals plus 2.
		assertEquals(100 + 67, Param.gold);
		assertEquals(2 + 2, Param.stone);
		assertEquals(10, ItemParam.getLevel(ItemParam.BOW_EQUIP));
		assertEquals(1, ItemParam.getLevel(ItemParam.STR));
	}

	@Test
	public void aNewSaveStartsFromTheDefaultsAndChecksItsGoldAndCrystals() {
		cover();
		assertEquals(Param.GOLD_ORIGINAL, Save.loadData(Save.GOLD));
		assertEquals(Param.STONE_ORIGINAL, Save.loadData(Save.STONE));
		assertEquals(1, Save.loadData(Save.STAGE));
		assertEquals(1, Save.loadData(Save.LEVEL));
		assertEquals(1, Save.loadData(Save.BTL_LEVEL));
		assertEquals(1, Save.loadData("bowGet9"));
		assertEquals(0, Save.loadData("bowGet10"));
		assertEquals(0, Save.loadData(Save.EQUIPED_MAGIC + 0));
		// Slot 0 starts with spell 0, and slot 2 has no spell (-1).
		assertEquals(-1, Save.loadData(Save.EQUIPED_MAGIC + 2));
		assertEquals(1, Save.loadData(Save.SKILL_LEVEL + ItemParam.MANA_RESEARCH));
		assertEquals(0, Save.loadData(Save.SKILL_LEVEL + ItemParam.RIVER));
		assertEquals("player", Save.loadName());
		String id = Save.loadDeviceID();
		assertFalse(id.isEmpty());
		// The device id is created once and then returns the same value on each call.
		assertEquals(id, Save.loadDeviceID());
		String androidId = Settings.System.getString(phone.activity.getContentResolver(), Settings.System.ANDROID_ID);
		SharedPreferences save = phone.activity.getSharedPreferences("save3", 0);
		// A check value is md5 of the amount's decimal text followed by the Android id, so saving
		// gold as 150 must rewrite it to md5("150" + id).
		assertEquals(Game.md5(Param.GOLD_ORIGINAL + androidId), save.getString(Save.CHECK_VALUE + Save.GOLD, null));
		assertEquals(Game.md5(Param.STONE_ORIGINAL + androidId), save.getString(Save.CHECK_VALUE + Save.STONE, null));
		Save.saveData(Save.GOLD, 150);
		assertEquals(Game.md5(150 + androidId), save.getString(Save.CHECK_VALUE + Save.GOLD, null));
		assertTrue(save.getString(Save.CHECK_VALUE + Save.LEVEL, null) == null);
	}
}
