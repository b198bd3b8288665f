/*
 * Drives online battles end to end on the test phone against the test server. The tests cover
 * matching from Research, play against a downloaded replay, upload, reports, failure without the
 * server, battle-level rules and the replay format round trip.
 */
package com.branerix.df2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;

import com.branerix.df2.data.ItemParam;
import com.branerix.df2.game.maingame.Monster;
import com.branerix.df2.host.GameServer;
import com.branerix.df2.report.Report;
import com.branerix.df2.report.SingleRep;
import com.branerix.game.opengl.GLSingleText;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BattleTest extends PhoneTest {

	/** Profile, Battle, Research, Continue: the game asks the server for a match. */
	private void toBattle(int battleLevel, int strength) {
		// Tutorials 1 and 7 are marked seen so no tip covers the taps. The level, battle level and
		// strength are saved while on the cover, before the profile is opened.
		cover(1, 7);
		Save.saveData(Save.LEVEL, 2);
		Save.saveData(Save.BTL_LEVEL, battleLevel);
		Save.saveData(Save.SKILL_LEVEL + ItemParam.STR, strength);
		profile();
		phone.tap(566, 350);
		assertTrue(reach(Game.RESEARCH));
		assertTrue(Param.isOnlineMode);
		phone.tap(698, 35);
	}

	private static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// ISO-8859-1 maps each byte to one char, so the string turns back into the exact bytes
			// for the replay comparison.
			return new String(in.readAllBytes(), "ISO-8859-1");
		}
	}

	@Test
	public void aBattleIsPlayedAgainstADownloadedReplayUploadedAndJudgedInStats() throws Exception {
		toBattle(1, 20);
		assertTrue(reach(Game.MAIN_GAME));
		assertTrue(Report.hasReport());
		assertEquals("server", server.replays.get(Param.battleId).deviceId);
		boolean holding = false;
		// Aims at the nearest monster each frame until 45 s of game time pass or the game ends,
		// then lifts the finger.
		while (Game.getGameTime() < 45000 && !Game._mainGame._isGameOver) {
			holding = aim(holding);
		}
		phone.touch(MotionEvent.ACTION_UP, 400, 240);
		// the opponent's game plays in the small window from the replay's seeds
		assertTrue(field(Game._mainGame, "_showSmallWindow"));
		assertEquals(Report.getReadRep().randomSeed1, Param.randomSeed1);
		assertTrue(((Monster) field(Game._replayGame, "_monster")).getMonList().size() > 0);
		assertTrue(phone.runUntil(() -> Game._mainGame._isGameOver, 120000));
		phone.run(4100);
		phone.tap(400, 240);
		assertTrue(reach(Game.STATS));
		// The upload follows the tap to Stats, so the test polls until the server holds a second
		// replay, stored as r2.
		assertTrue(phone.runUntil(() -> server.replays.size() == 2, 10000));
		GameServer.Replay mine = server.replays.get("r2");
		assertEquals(Save.loadDeviceID(), mine.deviceId);
		assertEquals(1, mine.level);
		assertEquals(1, Param.win + Param.lose);
		assertEquals(Param.win, Save.loadData(Save.WIN));
		// another device at that level is matched with the uploaded game
		String match = get(server.url() + "/game/Battle.php?function=1&deviceid=other&level=1");
		assertTrue(match, match.contains("\"battleid\":\"r2\""));
		// The data served at /r/d/r2 is byte for byte what the phone uploaded.
		assertArrayEquals(mine.data, get(server.url() + "/r/d/r2").getBytes("ISO-8859-1"));
	}

	@Test
	public void aReportOfAKnownReplayIsThankedAndOfAnUnknownOneFails() {
		toBattle(2, 1);
		assertTrue(reach(Game.MAIN_GAME));
		// The first pass reports the battle's real replay id and the second an id the server does
		// not know. Each pass sets a time and goes to Stats anew.
		for (String id : new String[] {Param.battleId, "nope"}) {
			Param.battleId = id;
			Param.time = 40000;
			Game.tranScene(Game.STATS, 0);
			assertTrue(reach(Game.STATS));
			int toasts = ShadowToast.shownToastCount();
			phone.tap(700, 120);
			assertEquals("Are you sure to report?", shadowOf((AlertDialog) phone.dialog()).getTitle());
			phone.press(AlertDialog.BUTTON_POSITIVE);
			assertTrue(phone.runUntil(() -> ShadowToast.shownToastCount() > toasts, 10000));
			assertEquals(id.equals("nope") ? "Report Failed! Please check your network."
					: "Thank you for your report! We'll investigate the issue soon.", ShadowToast.getTextOfLatestToast());
		}
		// The first id in the server's replay map must be among the reported ones.
		assertTrue(server.reports.containsKey(server.replays.keySet().iterator().next()));
	}

	@Test
	public void withoutTheServerTheMatchFailsAndResearchStays() {
		server.stop();
		toBattle(2, 1);
		// With the server stopped, the match request fails. After loading ends and 500 ms pass,
		// the scene stays on Research with the connection-failed text.
		assertTrue(phone.runUntil(() -> !Report.isLoading, 20000));
		phone.run(500);
		assertFalse(Report.isSuccess);
		assertEquals(Game.RESEARCH, Game.TargetScene);
		List<GLSingleText> text = field(field(Game._research, "_cnctTxt"), "strList");
		assertEquals("Connection Failed", text.get(0).getText());
	}

	@Test
	public void battlesOfThreeMinutesRaiseTheBattleLevel() {
		toBattle(2, 1);
		assertTrue(reach(Game.MAIN_GAME));
		// 185000 ms is over three minutes, so the battle level goes from 2 to 3 and the saved
		// battle time resets to 0.
		Param.time = 185000;
		Game.tranScene(Game.STATS, 0);
		assertTrue(reach(Game.STATS));
		assertEquals(3, Save.loadData(Save.BTL_LEVEL));
		assertEquals(0, Save.loadData(Save.BTL_TIME));
		Param.time = 100000;
		Game.tranScene(Game.STATS, 0);
		assertEquals(3, Save.loadData(Save.BTL_LEVEL));
		assertEquals(100, Save.loadData(Save.BTL_TIME));
	}

	@Test
	public void aReplayRoundTripsThroughTheGamesWriterAndReader() {
		toBattle(2, 1);
		assertTrue(reach(Game.MAIN_GAME));
		SingleRep rec = Report.getRecRep();
		// Events are written straight into the recording report with chosen times, so their
		// read-back values are known.
		rec.arrowRep.in(1230, 400, 240);
		rec.magicRep.in(5000, 200, 100, 2);
		rec.wallRep.in(7770, 15);
		rec.manaRep.in(9000);
		rec.monsterRep.in(4440, 3);
		Param.time = 45000;
		Report.uploadReport();
		assertTrue(phone.runUntil(() -> server.replays.size() == 2, 10000));
		// The saved device id is changed before the download, so the phone asks for a replay as a
		// different device.
		phone.activity.getSharedPreferences("save3", 0).edit().putString(Save.DEVICEID, "another").commit();
		Report.downloadReport();
		assertTrue(phone.runUntil(() -> !Report.isLoading, 10000));
		assertTrue(Report.isSuccess);
		SingleRep read = Report.getReadRep();
		assertEquals(45, read.time);
		assertEquals(2, read.repLevel);
		assertEquals(rec.randomSeed1, read.randomSeed1);
		assertArrayEquals(rec.itemLv, read.itemLv);
		assertEquals(Save.loadName(), read.name);
		// events keep their 10 ms time steps and their places in thousandths of the screen
		assertFalse(read.arrowRep.checkAction(1220));
		assertTrue(read.arrowRep.checkAction(1230));
		assertEquals(400, read.arrowRep.getX());
		assertTrue(read.magicRep.checkAction(5000));
		assertEquals(2, read.magicRep.getType());
		assertEquals(100, read.magicRep.getY());
		assertTrue(read.wallRep.checkAction(8000));
		assertEquals(15, read.wallRep.getDamage());
		assertFalse(read.wallRep.checkAction(99999));
		assertTrue(read.manaRep.checkAction(9000));
		// Monster 3 reads back its death time of 4440, and a monster with no recorded death reads
		// 0.
		assertEquals(4440, read.monsterRep.dieTime(3));
		assertEquals(0, read.monsterRep.dieTime(2));
	}
}
