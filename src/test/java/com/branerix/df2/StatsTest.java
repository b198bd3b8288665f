package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StatsTest extends PhoneTest {

	private void stats(boolean win) {
		toStage();
		Param.kills = 10;
		Param.xp = 90;
		Param.isWin = win;
		Game.tranScene(Game.STATS, 0);
		assertTrue(reach(Game.STATS));
	}

	@Test
	public void aWinAwardsGoldCrystalsAndXpRaisesTheLevelAndSavesTheNextStage() {
		stats(true);
		// stage 1: gold 1*7+50+kills, 2 crystals, xp 1+20+kills/2 over a level-1 bar of 100
		assertEquals(100 + 67, Save.loadData(Save.GOLD));
		assertEquals(2 + 2, Save.loadData(Save.STONE));
		assertEquals(2, Save.loadData(Save.LEVEL));
		// 90 + 26 = 116 passes level 1's 100, leaving 16 at level 2.
		assertEquals(90 + 26 - 100, Save.loadData(Save.XP));
		assertEquals(2, Save.loadData(Save.STAGE));
		phone.run(4500);
		phone.tap(400, 240);
		// level 2 is reached for the first time, so the profile shows its tutorial next
		assertTrue(reach(Game.ONLINE_DATA));
	}

	@Test
	public void aLossAwardsTheKillsOnlyAndKeepsTheStage() {
		stats(false);
		// A loss gives the 10 kills as gold and half of them as xp, with no crystals and no
		// level-up.
		assertEquals(100 + 10, Save.loadData(Save.GOLD));
		assertEquals(2, Save.loadData(Save.STONE));
		assertEquals(1, Save.loadData(Save.LEVEL));
		assertEquals(90 + 5, Save.loadData(Save.XP));
		assertEquals(1, Save.loadData(Save.STAGE));
		phone.run(4500);
		phone.tap(400, 240);
		assertTrue(reach(Game.RESEARCH));
	}
}
