/*
 * Checks game rules on a running stage: spell cooldown and mana, damage after resistances,
 * freezing, kill rewards, missile blasts, wave endings with a boss, formation sizes and the xp
 * curve. Objects are reached through private fields and driven directly, some with the game
 * paused.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.branerix.df2.data.XpData;
import com.branerix.df2.game.maingame.Formation;
import com.branerix.df2.game.maingame.Magic;
import com.branerix.df2.game.maingame.Mission;
import com.branerix.df2.game.maingame.Monster;
import com.branerix.df2.game.maingame.Wall;
import com.branerix.df2.sprite.BasalDefendBall;
import com.branerix.df2.sprite.BasalMonster;

import org.junit.Test;

public class GameRulesTest extends PhoneTest {

	@Test
	public void aSpellWaitsForItsCooldownAndForEnoughMana() {
		toStage();
		Magic magic = field(Game._mainGame, "_magic");
		Wall wall = field(Game._mainGame, "_wall");
		// A touch at 540,440 right after the stage starts shows no spell range.
		phone.touch(MotionEvent.ACTION_DOWN, 540, 440);
		assertFalse("cooling down", magic.isShowMagicRange());
		phone.touch(MotionEvent.ACTION_UP, 540, 440);
		assertTrue(phone.runUntil(() -> Game.getGameTime() > 10300, 15000));
		// Once game time passes 10.3 s, mana is cut to 20, below the 35 the spell needs.
		wall.costMana((int) field(wall, "_manaPoint") - 20);
		phone.run(1000);
		phone.touch(MotionEvent.ACTION_DOWN, 540, 440);
		assertFalse("20 mana is short of 35", magic.isShowMagicRange());
		phone.touch(MotionEvent.ACTION_UP, 540, 440);
		// With no crystals addMana fails; the second call's result is ignored, and the mana read
		// after it is the base for the regeneration check.
		Param.stone = 0;
		assertFalse("no crystal, no refill", wall.addMana());
		wall.addMana();
		int mana = field(wall, "_manaPoint");
		phone.run(2100);
		assertTrue("mana comes back by itself", (int) field(wall, "_manaPoint") >= mana + 1);
		assertFalse(wall.costMana(1000));
	}

	@Test
	public void arrowsAndSpellsHurtByTheMonstersResistances() {
		toStage();
		phone.frame();
		Monster monsters = field(Game._mainGame, "_monster");
		monsters.getMonList().clear();
		// Monsters of types 0, 4 and 6 are added at 0, 240; until their first update, beHit
		// reports no hit.
		for (int type : new int[] {0, 4, 6}) {
			monsters.addMonster(type, 0, 240);
		}
		BasalMonster bird = null, boss = null, machine = null;
		for (BasalMonster m : monsters.getMonList()) {
			assertFalse("not on the field yet", m.beHit(10, 2));
			m.update();
			if (m.getType() == 0) bird = m;
			if (m.getType() == 4) boss = m;
			if (m.getType() == 6) machine = m;
		}
		int hp = field(bird, "_hp");
		// A type 2 hit of 24 lowers the bird's hp by exactly 24. Type 1 hits of 10 are scaled by
		// magic resistance: 10 × 5 = 50 and 10 × 2 = 20.
		assertTrue(bird.beHit(24, 2));
		assertEquals(hp - 24, (int) field(bird, "_hp"));
		hp = field(machine, "_hp");
		machine.beHit(10, 1);
		assertEquals("magic resistance 5", hp - 50, (int) field(machine, "_hp"));
		hp = field(boss, "_hp");
		boss.beHit(10, 1);
		assertEquals("magic resistance 2", hp - 20, (int) field(boss, "_hp"));
		assertTrue("a spell makes the boss jump", (int) field(boss, "_jumpTime") > 0);
		// While it jumps, the boss takes no type 2 hit.
		assertFalse(boss.beHit(10, 2));
		bird.specialEffect(4, 10, 2);
		assertEquals("ice freezes for its seconds", 2000, (int) field(bird, "_freezeTime"));
		float x = bird.getX();
		bird.update();
		assertEquals("a frozen monster stands", x, bird.getX(), 0.001f);
		int gold = Param.gold;
		// A hit of 1000 kills the bird, adds 5 or 6 gold and counts one kill.
		bird.beHit(1000, 0);
		assertEquals(0, bird.getStatus());
		assertTrue(Param.gold - gold == 5 || Param.gold - gold == 6);
		assertEquals(1, Param.kills);
		BasalDefendBall ball = field(field(Game._mainGame, "_wallDefender"), "_cata1");
		BasalDefendBall.CataMissile missile = ((BasalDefendBall.CataMissile[]) field(ball, "_misList"))[0];
		set(missile, "_isShow", true);
		set(missile, "_isBlast", true);
		set(missile, "_blastTime", 500);
		Game.pause();
		phone.frame();
		missile.update();
		assertFalse("the ten blast frames end at 500 ms", missile.isShow());
	}

	@Test
	public void theWavesEndAfterTheLastSectionWithABossEveryTenthStage() {
		toStage();
		Game.pause();
		Mission mission = field(Game._mainGame, "_mission");
		// At stage 10, with game time set to 80000 ms, the waves end within eight mission updates
		// and include a type 4 boss.
		Param.stage = 10;
		mission.reset();
		Game.resetGameTime(80000);
		for (int i = 0; i < 8; i++) {
			assertFalse(Game._mainGame._isGameFinish);
			mission.update();
		}
		assertTrue(Game._mainGame._isGameFinish);
		boolean boss = false;
		for (BasalMonster m : monsters()) {
			boss |= m.getType() == 4;
		}
		assertTrue(boss);
		monsters().clear();
		Formation form = field(mission, "form");
		// Two formations of size 9 starting at 5000 add 20 monsters between them.
		form.addFormation(Formation.GOOSE, 9, 0, 5000);
		form.addFormation(Formation.ONE, 9, 0, 5000);
		assertEquals(20, monsters().size());
		for (BasalMonster m : monsters()) {
			assertTrue("big formations keep their start time", (int) field(m, "_waitTime") >= 5000);
		}
		// Max xp is 100 at level 1 and 1000 + 2 × 5 × 100 = 2000 at level 15.
		assertEquals(100, XpData.getMaxXp(1));
		assertEquals(1000 + 2 * 5 * 100, XpData.getMaxXp(15));
	}
}
