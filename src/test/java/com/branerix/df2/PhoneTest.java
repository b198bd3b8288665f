package com.branerix.df2;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.branerix.df2.game.Help;
import com.branerix.df2.game.maingame.Monster;
import com.branerix.df2.host.GameServer;
import com.branerix.df2.host.Phone;
import com.branerix.df2.sprite.BasalMonster;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs each test against the game server's stand-in, on an 800x480 phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class PhoneTest {
	/**
	 * Both are new for each test: the server starts before it and stops after it.
	 */
	protected GameServer server;
	protected Phone phone;

	@Before
	public void startServer() throws Exception {
		server = GameServer.start();
		// A new process starts with no tutorial open, but the class's tests share one JVM.
		set(Help.class, "isShow", false);
		set(Help.class, "helpType", Help.NONE);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected Phone start() {
		phone = new Phone(null);
		return phone;
	}

	/** Starts the game and waits for the cover; the tutorials given are marked as seen. */
	protected void cover(int... seenHelps) {
		start();
		for (int help : seenHelps) {
			// Tutorials are saved as help1, help7 and so on, and 1 marks one as seen.
			Save.saveData("help" + help, 1);
		}
		// Allows up to 20 s for start-up and loading.
		assertTrue(phone.runUntil(() -> Game.CurrentScene == Game.COVER, 20000));
	}

	/** Closes the game's activity and starts it again, in the same process, to the cover. */
	protected void restart(int... seenHelps) {
		// The whole lifecycle runs down, so the next start reads the save again.
		phone.controller.pause().stop().destroy();
		cover(seenHelps);
	}

	protected boolean reach(int scene) {
		// Both scenes must equal the one asked for, so no transition is still under way.
		return phone.runUntil(() -> Game.CurrentScene == scene && Game.TargetScene == scene, 10000);
	}

	/** From the cover to the profile. */
	protected void profile() {
		// The cover's profile button, in pixels of the 800x480 screen.
		phone.tap(720, 210);
		assertTrue(reach(Game.ONLINE_DATA));
	}

	/** From the cover through the profile's Single button to Research, at stage 2 of the save. */
	protected void toResearch() {
		Save.saveData(Save.STAGE, 2);
		profile();
		phone.tap(234, 350);
		assertTrue(reach(Game.RESEARCH));
	}

	/** From the cover through the profile's Single button to the stage, without tutorials. */
	protected void toStage() {
		cover(1, 11, 12, 13);
		profile();
		phone.tap(234, 350);
		// Stage 1 goes straight to the game; later stages pass through Research and leave it with
		// Continue.
		if (Param.stage > 1) {
			assertTrue(reach(Game.RESEARCH));
			phone.tap(698, 35);
		}
		assertTrue(reach(Game.MAIN_GAME));
	}

	/** A private field of an object, or a static one when given a class. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object o, String name) {
		try {
			// A null target reads a static field.
			return (T) declared(o, name).get(o instanceof Class ? null : o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Sets a private field of an object, or a static one when given a class. */
	protected static void set(Object o, String name, Object value) {
		try {
			declared(o, name).set(o instanceof Class ? null : o, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field declared(Object o, String name) throws NoSuchFieldException {
		// Only fields declared by the class itself are found, not inherited ones.
		Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	protected static List<BasalMonster> monsters() {
		return ((Monster) field(Game._mainGame, "_monster")).getMonList();
	}

	/** The living monster nearest the wall, or null. */
	protected static BasalMonster nearest() {
		BasalMonster best = null;
		for (BasalMonster m : monsters()) {
			// Status 1 or 2 counts as living, and the smallest x is nearest the wall.
			if ((m.getStatus() == 1 || m.getStatus() == 2) && (best == null || m.getX() < best.getX())) {
				best = m;
			}
		}
		return best;
	}

	/** Holds a finger on the nearest monster for one frame; closes a tip that is showing. */
	protected boolean aim(boolean holding) {
		BasalMonster target = nearest();
		// A tip takes the touch, so it is closed and the hold ends.
		if (Help.isShow()) {
			phone.tap(400, 240);
			return false;
		}
		if (target == null) {
			// The finger is lifted once no monster is left.
			if (holding) {
				phone.touch(MotionEvent.ACTION_UP, 400, 240);
			}
			phone.frame();
			return false;
		}
		// Screen y grows downward and the game's y upward, so y is flipped on the 480 high screen;
		// the touch lands 10 px right of the monster's x.
		phone.touch(holding ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, target.getX() + 10,
				480 - target.getY());
		phone.frame();
		return true;
	}
}
