/*
 * Plays the main game scene. One test aims with aim() until the scene leaves MAIN_GAME; the others
 * let the wall fall, cast a fire ball, buy mana with a crystal, or use the pause menu. State is
 * read through private fields of Game._mainGame and its wall and panel, and progress through Param
 * and Save.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.branerix.df2.game.maingame.Panel;
import com.branerix.df2.game.maingame.Wall;
import com.branerix.df2.sprite.BasalMonster;

import org.junit.Test;

public class StageTest extends PhoneTest {

	@Test
	public void aimingAtTheMonstersWinsTheStage() {
		toStage();
		boolean holding = false;
		// A two-minute wall-clock limit, so a stage that never ends fails at reach() instead of
		// looping forever.
		long end = System.currentTimeMillis() + 120000;
		while (Game.TargetScene == Game.MAIN_GAME && System.currentTimeMillis() < end) {
			// holding carries aim()'s touch state from one call to the next.
			holding = aim(holding);
		}
		assertTrue(reach(Game.STATS));
		assertTrue(Param.isWin);
		assertTrue(Param.kills > 5);
		assertEquals(2, Save.loadData(Save.STAGE));
	}

	@Test
	public void withoutShootingTheWallFallsAndATapLeadsToStats() {
		start();
		// A lost stage 25 must stay saved as 25, whereas the win above moves stage 1 to 2.
		Save.saveData(Save.STAGE, 25);
		toStage();
		assertTrue(phone.runUntil(() -> Game._mainGame._isGameOver, 90000));
		assertEquals(0, Param.lifePercent);
		phone.run(4100);
		phone.tap(400, 240);
		assertTrue(reach(Game.STATS));
		assertFalse(Param.isWin);
		assertEquals(25, Save.loadData(Save.STAGE));
	}

	@Test
	public void fireBallCostsManaRestartsTheCooldownAndHurtsTheMonstersItHits() {
		toStage();
		Wall wall = field(Game._mainGame, "_wall");
		// Waits up to 30 s for game time past 10500 and a nearest monster with x below 600.
		assertTrue(phone.runUntil(() -> Game.getGameTime() > 10500 && nearest() != null
				&& nearest().getX() < 600, 30000));
		BasalMonster target = nearest();
		int hp = field(target, "_hp");
		int mana = field(wall, "_manaPoint");
		phone.touch(MotionEvent.ACTION_DOWN, 540, 440);
		// Drags from 540,440 to 20 left of the target; the y is given as 480 - y, which flips the
		// monster's y into touch coordinates on a 480-high screen.
		phone.touch(MotionEvent.ACTION_MOVE, target.getX() - 20, 480 - target.getY());
		phone.touch(MotionEvent.ACTION_UP, target.getX() - 20, 480 - target.getY());
		phone.run(300);
		assertEquals(1, Param.castFire);
		// Fire ball takes 35 mana, with one point of slack allowed.
		assertTrue((int) field(wall, "_manaPoint") <= mana - 35 + 1);
		// Cooldown slot 0 is back under 1000.
		assertTrue(((int[]) field(field(Game._mainGame, "_panel"), "_cd"))[0] < 1000);
		phone.run(1500);
		// Passes if the target lost hp or left status 1.
		assertTrue((int) field(target, "_hp") < hp || target.getStatus() != 1);
	}

	@Test
	public void theAddManaButtonSpendsACrystalAndRefillsMana() {
		toStage();
		Wall wall = field(Game._mainGame, "_wall");
		// Spends 30 mana first so the add-mana button has something to refill.
		wall.costMana(30);
		int stone = Param.stone;
		phone.tap(32, 448);
		assertEquals(stone - 1, Param.stone);
		assertTrue(wall.isFullMana());
		phone.tap(32, 448);
		assertEquals("full mana takes no crystal", stone - 1, Param.stone);
	}

	@Test
	public void pauseResumeRetryAndHome() {
		toStage();
		phone.run(1000);
		phone.tap(45, 35);
		assertTrue(Game.isPaused());
		long time = Game.getGameTime();
		phone.run(500);
		// While paused, game time stands still and the last step span is 0.
		assertEquals(time, Game.getGameTime());
		assertEquals("no step while paused", 0, Game.getLastSpanTime());
		phone.tap(522, 238);
		assertFalse(Game.isPaused());
		phone.back();
		assertTrue(Game.isPaused());
		phone.tap(401, 238);
		assertFalse(Game.isPaused());
		// After the tap at 401,238 the clock starts again from below 200 ms.
		assertTrue(Game.getGameTime() < 200);
		phone.tap(45, 35);
		phone.tap(280, 238);
		assertTrue(reach(Game.COVER));
	}
}
