/*
 * Exercises the research scene, where gold or crystals buy skill levels, bows and spell slots. The
 * tests check both the live Param and ItemParam values and what Save keeps across init() and a
 * restart. Each test seeds the save through toResearch(level, gold, skills...), then taps the
 * upgrade button or item cells.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.branerix.df2.data.ItemCost;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.game.research.ItemZone;

import org.junit.Test;

public class ResearchTest extends PhoneTest {
	/**
	 * Position of the button the tests tap to upgrade, buy or equip whatever item is selected.
	 */
	private static final float UPDATE_X = 690, UPDATE_Y = 437;

	/** Research, with the save's level, gold and skill levels given. */
	private void toResearch(int level, int gold, int... skills) {
		cover(1, 7);
		Save.saveData(Save.LEVEL, level);
		Save.saveData(Save.GOLD, gold);
		// skills is read as (id, level) pairs, so {STR, 5, FIRE_3, 30} sets two skill levels. An
		// odd length would read past the end of the array.
		for (int i = 0; i < skills.length; i += 2) {
			Save.saveData(Save.SKILL_LEVEL + skills[i], skills[i + 1]);
		}
		toResearch();
	}

	@Test
	public void anUpgradeSpendsGoldAndStaysSpentAfterInitAndARestart() {
		toResearch(1, 1000);
		phone.tap(UPDATE_X, UPDATE_Y);
		// Strength at level 1 costs 300 + 200
		assertEquals(500, Param.gold);
		assertEquals(2, ItemParam.getLevel(ItemParam.STR));
		// Gold is checked after init() and again after restart(), which separates the in-memory
		// value from the saved one.
		Game._research.init();
		assertEquals(500, Param.gold);
		restart();
		assertEquals(500, Save.loadData(Save.GOLD));
		assertEquals(2, Save.loadData(Save.SKILL_LEVEL + ItemParam.STR));
		// COST_COIN records the 500 just spent.
		assertEquals(500, Save.loadData(Save.COST_COIN));
	}

	@Test
	public void anUpgradeWithoutTheGoldOpensTheShop() {
		toResearch(1, 100);
		phone.tap(UPDATE_X, UPDATE_Y);
		// At 100 gold the 500 upgrade cannot be paid, so the scene moves to the shop and neither
		// gold nor level changes.
		assertTrue(reach(Game.SHOP));
		assertEquals(100, Param.gold);
		assertEquals(1, ItemParam.getLevel(ItemParam.STR));
	}

	@Test
	public void aBowIsBoughtAndEquippedAndAnOwnedOneEquipped() {
		toResearch(2, 1000);
		phone.tap(41, 349);
		phone.tap(265, 228);
		phone.tap(UPDATE_X, UPDATE_Y);
		// Buying bow 10 takes gold from 1000 to 500, marks bowGet10 as owned and equips the bow.
		// The next selection then equips the already owned bow 1 and leaves gold unchanged.
		assertEquals(1, Save.loadData("bowGet10"));
		assertEquals(10, Save.loadData(Save.EQUIPED_BOW));
		assertEquals(500, Save.loadData(Save.GOLD));
		phone.tap(265, 132);
		phone.tap(UPDATE_X, UPDATE_Y);
		assertEquals(1, Save.loadData(Save.EQUIPED_BOW));
		assertEquals(1, ItemParam.getLevel(ItemParam.BOW_EQUIP));
		assertEquals(500, Save.loadData(Save.GOLD));
	}

	@Test
	public void aLearnedSpellIsEquippedInItsSlot() {
		toResearch(1, 100, ItemParam.ICE_1, 1);
		// The second magic slot starts at -1. After the two taps, slot 1 holds spell 0.
		assertEquals(-1, ItemParam.getLevel(ItemParam.MAGIC2_EQUIP));
		phone.tap(302, 45);
		phone.tap(300, 118);
		assertEquals(0, Save.loadData(Save.EQUIPED_MAGIC + 1));
		assertEquals(0, ItemParam.getLevel(ItemParam.MAGIC2_EQUIP));
		phone.tap(698, 35);
		assertTrue(reach(Game.MAIN_GAME));
	}

	@Test
	public void costsGrowPerLevelAndLevelsUnlockAndEnd() {
		toResearch(1, 100, ItemParam.STR, 5, ItemParam.FIRE_3, 30);
		ItemZone zone = field(Game._research, "_itemZone");
		assertFalse("strength 5 opens power shot", zone.getItem(ItemParam.POWER_SHOT).isLocked());
		assertTrue("agility 1 keeps fatal blow locked", zone.getItem(ItemParam.FATAL_BLOW).isLocked());
		assertTrue(zone.getItem(ItemParam.MULTI_ARROW).isLocked());
		assertTrue("fire 3 stops at 30", zone.getItem(ItemParam.FIRE_3).isMaxLevel());
		assertFalse(zone.getItem(ItemParam.STR).isMaxLevel());
		// Strength costs 300 + 200 per level, so level 5 costs 1300.
		assertEquals(300 + 200 * 5, ItemCost.getCost(ItemParam.STR));
		// At its cap of 30, FIRE_3 still reports a cost of 99.
		assertEquals(99, ItemCost.getCost(ItemParam.FIRE_3));
		assertTrue(ItemCost.isGoldPay(ItemParam.STR));
		assertFalse(ItemCost.isGoldPay(ItemParam.FIRE_1));
		ItemParam.initLevel(ItemParam.POWER_SHOT, 5);
		// Power shot at level 5 costs 1000 + 800*5 + 10*800 = 13000.
		assertEquals(1000 + 800 * 5 + 10 * 800, ItemCost.getCost(ItemParam.POWER_SHOT));
		assertNotNull(zone.getBow(1));
		assertTrue("level 1 keeps bow 1 locked", zone.getBow(1).isLock());
	}
}
