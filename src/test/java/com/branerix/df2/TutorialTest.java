/*
 * Walks the Help tutorial overlays, reading the current step from the static Help.helpType. Each
 * finished step must be written to the save as "help" plus its number, so it does not show again
 * after leaving the scene or restarting.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branerix.df2.data.ItemParam;
import com.branerix.df2.game.Help;

import org.junit.Test;

public class TutorialTest extends PhoneTest {

	private static int help() {
		return field(Help.class, "helpType");
	}

	/** Lets the text finish, then taps the overlay. */
	private void next() {
		phone.run(1500);
		phone.tap(400, 240);
	}

	@Test
	public void theFirstProfileVisitShowsHelpOneWhichWaitsForTheName() {
		cover();
		profile();
		assertEquals(Help.WELCOME, help());
		next();
		assertEquals(Help.TAP_NAME, help());
		next();
		// TAP_NAME ignores taps on the overlay; only a completed rename moves it on to SHOW_EXP.
		assertEquals("only the name goes on", Help.TAP_NAME, help());
		phone.tap(220, 78);
		phone.step("type Robin");
		phone.step("ok");
		phone.frame();
		assertEquals(Help.SHOW_EXP, help());
		// Three more steps lead to FIGHT, whose key help1 is already saved before the last tap
		// closes the overlay.
		next();
		next();
		next();
		assertEquals(Help.FIGHT, help());
		assertEquals(1, Save.loadData("help1"));
		next();
		assertFalse(Help.isShow());
		phone.back();
		assertTrue(reach(Game.COVER));
		// Returning to the profile must not start the tutorial again.
		profile();
		assertFalse(Help.isShow());
	}

	@Test
	public void stageOneShowsItsThreeBattleTipsOnceEachRewindingTheClock() {
		cover(1);
		profile();
		phone.tap(234, 350);
		assertTrue(reach(Game.MAIN_GAME));
		// BATTLE_SHOT to BATTLE_RECOVER are consecutive ids shown in order, and each saves "help"
		// plus its id when closed.
		for (int tip = Help.BATTLE_SHOT; tip <= Help.BATTLE_RECOVER; tip++) {
			final int t = tip;
			assertTrue(phone.runUntil(() -> Help.isShow() && help() == t, 20000));
			long shown = Game.getGameTime();
			next();
			assertFalse(Help.isShow());
			// Closing a tip puts the game clock back to within 200 ms of when the tip appeared.
			assertTrue(Game.getGameTime() < shown + 200);
			assertEquals(1, Save.loadData("help" + tip));
		}
		// After restart(1), the stage shows no tip in its first 3 s.
		restart(1);
		profile();
		phone.tap(234, 350);
		assertTrue(reach(Game.MAIN_GAME));
		phone.run(3000);
		assertFalse(Help.isShow());
	}

	@Test
	public void levelTwoShowsHelpSevenOnce() {
		cover(1);
		Save.saveData(Save.LEVEL, 2);
		profile();
		assertEquals(Help.UNLOCK, help());
		// UNLOCK takes four taps to close, and its key is help7.
		for (int i = 0; i < 4; i++) {
			next();
		}
		assertFalse(Help.isShow());
		assertEquals(1, Save.loadData("help7"));
	}

	@Test
	public void aSecondSpellLearnedShowsHelpFourteenAndFifteenUntilItIsEquipped() {
		cover(1);
		Save.saveData(Save.STONE, 20);
		Save.saveData(Save.SKILL_LEVEL + ItemParam.MANA_RESEARCH, 4);
		Save.saveData(Save.SKILL_LEVEL + ItemParam.FIRE_1, 3);
		toResearch();
		// Learning FIRE_2 from these seeded values opens EQUIP_MAGIC_1. The tap at 237,45 then
		// moves to EQUIP_MAGIC_2, and equipping ends the help with help14 saved and slot 0 holding
		// spell 1.
		phone.tap(41, 201);
		phone.tap(683, 317);
		phone.tap(690, 437);
		assertEquals(1, ItemParam.getLevel(ItemParam.FIRE_2));
		assertEquals(Help.EQUIP_MAGIC_1, help());
		phone.run(1000);
		phone.tap(237, 45);
		assertEquals(Help.EQUIP_MAGIC_2, help());
		phone.tap(237, 200);
		assertFalse(Help.isShow());
		assertEquals(1, Save.loadData("help14"));
		assertEquals(1, Save.loadData(Save.EQUIPED_MAGIC + 0));
	}
}
