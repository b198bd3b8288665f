/*
 * Drives the profile scene with simulated taps and checks what it writes to the save: the player's
 * name, the experience bar, and the achievement frame fed by the coins spent. It also checks that
 * the battle button leaves the scene unchanged at level 1.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branerix.df2.onlinedata.AchvData;
import com.branerix.df2.onlinedata.AchvFrame;

import org.junit.Test;

public class ProfileTest extends PhoneTest {

	/**
	 * Each rename is the same tap, typed text and ok, followed by one more frame before the caller
	 * reads Save.loadName().
	 */
	private void rename(String name) {
		phone.tap(220, 78);
		phone.step("type " + name);
		phone.step("ok");
		phone.frame();
	}

	@Test
	public void anEmptyNameIsRefusedAndANameOfUpToTwelveIsSaved() {
		cover(1);
		profile();
		assertEquals("player", Save.loadName());
		// Confirming with nothing typed must leave the default name in place.
		phone.tap(220, 78);
		phone.step("ok");
		phone.frame();
		assertEquals("player", Save.loadName());
		rename("Robin");
		assertEquals("Robin", Save.loadName());
		// Seventeen characters are cut to the first twelve, giving "Robin of Loc".
		rename("Robin of Locksley");
		assertEquals("Robin of Loc", Save.loadName());
	}

	@Test
	public void theXpBarAchievementFramesAndTheBattleLockBelowLevelTwo() {
		cover(1);
		Save.saveData(Save.XP, 50);
		Save.saveData(Save.COST_COIN, 60000);
		profile();
		phone.run(1500);
		Object profile = field(Game.class, "_onlineData");
		assertEquals("50 of level 1's 100", 0.5f, (float) field(profile, "_showExp"), 0.02f);
		AchvFrame frame = field(field(profile, "_achv"), "_frame");
		phone.tap(155, 137);
		assertTrue(field(frame, "_isShow"));
		assertEquals(60000, (int) field(frame, "_curNum"));
		assertEquals(250000, (int) field(frame, "_maxNum"));
		assertEquals(1, AchvData.getReward(0, AchvData.getLevel(0, 60000)));
		phone.tap(155, 137);
		assertFalse(field(frame, "_isShow"));
		phone.tap(566, 350);
		phone.run(500);
		assertEquals(Game.ONLINE_DATA, Game.TargetScene);
	}
}
