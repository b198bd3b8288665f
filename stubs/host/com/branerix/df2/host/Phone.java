// Stand-in for the phone: starts GameActivity under Robolectric, plays the GL thread's part (the
// renderer's surface calls, then a frame about every 25 ms of real time, with the main looper run
// between frames) and turns steps into input. With a log it prints each scene change, toast and
// dialog title, and each activity the game starts.
package com.branerix.df2.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.branerix.df2.Game;
import com.branerix.df2.GameActivity;
import com.branerix.df2.R;
import com.branerix.df2.Save;
import com.branerix.game.opengl.GL2DView;

import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class Phone {
	public static final String[] SCENES = {"COVER", "MAIN_GAME", "RESEARCH", "STATS", "LOADING",
			"SHOP", "ONLINE_DATA"};
	private static final int FRAME_MS = 25;

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	public final GL2DView view;
	private final GL10 gl = NullGL.create();
	private final PrintStream log;
	private long nextFrame;
	private int scene = -1;
	private int toasts;
	private Dialog dialog;

	public Phone(PrintStream log) {
		this.log = log;
		// Every media file reports a 1000 ms length and no preparation delay here. A real
		// MediaPlayer takes both from the file itself.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		view = activity.findViewById(R.id.game_view);
		// The renderer gets null for its EGLConfig here, whereas GLSurfaceView passes the config
		// it chose.
		view.onSurfaceCreated(gl, null);
		view.onSurfaceChanged(gl, 800, 480);
		nextFrame = System.currentTimeMillis();
	}

	/** Draws one frame when its time has come, then lets the main thread handle its messages. */
	public void frame() {
		long wait = nextFrame - System.currentTimeMillis();
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		nextFrame = Math.max(nextFrame, System.currentTimeMillis() - FRAME_MS) + FRAME_MS;
		// The renderer runs on the test's own thread here, not on a separate GL thread as under
		// GLSurfaceView.
		view.onDrawFrame(gl);
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		if (log == null) {
			return;
		}
		if (Game.CurrentScene != scene) {
			scene = Game.CurrentScene;
			log.println("scene " + SCENES[scene]);
		}
		if (ShadowToast.shownToastCount() != toasts) {
			toasts = ShadowToast.shownToastCount();
			log.println("toast " + ShadowToast.getTextOfLatestToast());
		}
		Dialog latest = ShadowDialog.getLatestDialog();
		if (latest != dialog && latest != null && latest.isShowing()) {
			dialog = latest;
			log.println("dialog " + shadowOf((AlertDialog) latest).getTitle());
		}
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) {
			log.println("activity " + started.toUri(0));
		}
	}

	public void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			frame();
		}
	}

	/** Runs frames until the condition holds; false if it still does not after ms. */
	public boolean runUntil(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			frame();
		}
		return true;
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	public Dialog dialog() {
		Dialog latest = ShadowDialog.getLatestDialog();
		return latest != null && latest.isShowing() ? latest : null;
	}

	/** Types into the text field of the open dialog. */
	public void type(String text) {
		findEditText(dialog().getWindow().getDecorView()).setText(text);
	}

	private static EditText findEditText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText found = findEditText(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public void press(int button) {
		((AlertDialog) dialog()).getButton(button).performClick();
		idle();
	}

	/**
	 * Performs one step: wait MS, tap X Y, down X Y, move X Y, up X Y, back, type TEXT, ok, cancel,
	 * or save KEY VALUE, which writes a number into the game's save as a test may.
	 */
	public void step(String step) {
		String[] w = step.trim().split("\\s+", 2);
		String[] xy = w.length > 1 ? w[1].split("\\s+") : new String[0];
		switch (w[0]) {
		case "wait": run(Long.parseLong(w[1])); break;
		case "tap": tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
		case "down": touch(MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
		case "move": touch(MotionEvent.ACTION_MOVE, Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
		case "up": touch(MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
		case "back": back(); break;
		case "type": type(w[1]); break;
		case "ok": press(AlertDialog.BUTTON_POSITIVE); break;
		case "cancel": press(AlertDialog.BUTTON_NEGATIVE); break;
		case "save": Save.saveData(xy[0], Integer.parseInt(xy[1])); break;
		default: throw new IllegalArgumentException("unknown step: " + step);
		}
	}

	public String status() {
		return "scene " + SCENES[Game.CurrentScene] + ", stage " + Save.loadData(Save.STAGE) + ", level "
				+ Save.loadData(Save.LEVEL) + ", xp " + Save.loadData(Save.XP) + ", gold "
				+ Save.loadData(Save.GOLD) + ", crystals " + Save.loadData(Save.STONE) + ", battle level "
				+ Save.loadData(Save.BTL_LEVEL) + ", wins " + Save.loadData(Save.WIN) + ", losses "
				+ Save.loadData(Save.LOSE);
	}
}
