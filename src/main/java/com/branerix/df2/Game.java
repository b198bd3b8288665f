/*
 * Drives the whole game. It builds the shared image data and the seven scene objects once, keeps
 * them in static fields indexed by the scene constants, and runs the per-frame loop. Control
 * enters through drawFrame, which first calls updateFrame, and through touch; both act on
 * CurrentScene alone while it equals TargetScene. tranScene starts a change by parking the target
 * scene one screen width to one side and setting TargetScene. updateFrame then slides both scenes
 * each frame until the target reaches x 0 and becomes current. A second MainGame runs in replay
 * mode and can be drawn as a small inset by drawSmallWin.
 */
package com.branerix.df2;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import com.branerix.df2.data.BowData;
import com.branerix.df2.data.LogoData;
import com.branerix.df2.data.MagicData;
import com.branerix.df2.data.MissionData;
import com.branerix.df2.data.MonsterData;
import com.branerix.df2.game.Cover;
import com.branerix.df2.game.Help;
import com.branerix.df2.game.Loading;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.game.OnlineData;
import com.branerix.df2.game.Research;
import com.branerix.df2.game.Shop;
import com.branerix.df2.game.Stats;
import com.branerix.df2.game.research.EquipButton;
import com.branerix.df2.onlinedata.AchvData;
import com.branerix.df2.report.Report;
import com.branerix.df2.sprite.CriticalEffect;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.AbstractGame;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.GLText;
import com.branerix.game.opengl.scale.CoordinateMapper;
import com.branerix.game.opengl.scale.ScaleFactory;
import com.branerix.game.sound.SoundFactory;
import com.branerix.game.sound.SoundManager;
import com.branerix.game.util.EventUtil;
import com.dornelio.IntervalMode;
import com.dornelio.DorneLio;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Game extends AbstractGame {
	public static Random Random = new Random();
	// *************************************************ResetLoaderParam***************************************************************/
	private static boolean texturesResetFlag;

	private GLTextures _textures;
	private GameActivity _context;

	// ********************************场景*********************************
	// 封面场景Index
	public static final int COVER = 0;
	// 游戏主场景Index
	public static final int MAIN_GAME = 1;
	// 城市表格场景Index
	public static final int RESEARCH = 2;
	// 能力状况数值场景Index
	public static final int STATS = 3;
	// 加载场景Index
	public static final int LOADING = 4;
	// 加载Shop
	public static final int SHOP = 5;
	// obd
	public static final int ONLINE_DATA = 6;

	/**
	 * Index into _sceneList of the scene that is updated, drawn and sent touches; it differs from
	 * TargetScene only while a slide is running.
	 */
	public static int CurrentScene;
	public static int TargetScene;
	/**
	 * 0 slides the target in from the right (starting at +screenWidth and moving left), 1 from the
	 * left; tranScene and updateFrame handle only these two values.
	 */
	public static int TransDirection;

	public static SoundManager sound;

	// *****************************游戏场景管理类************************************
	private static Cover _cover;
	public static MainGame _mainGame;
	public static MainGame _replayGame;
	public static Research _research;
	private static Stats _stats;
	private static Loading _loading;
	private static Shop _shop;
	private static OnlineData _onlineData;
	// /******游戏素材*****/
	private static Bitmap _battleFrame;

	// **************************场景列表*********************************/
	private static Scene[] _sceneList;

	/**
	 * Game-space size of the 800 x 480 design layout, as given by the coordinate mapper.
	 */
	private float width, height;

	public Game(GameActivity context, GLTextures textures, Handler handler) {

		super(context, handler);
		_textures = textures;// 素材库
		_context = context;
		sound = SoundFactory.getInstance(_context, Sounds.ALL_SOUNDS);

		// *************************素材初始化**********************************//
		_battleFrame = new Bitmap(textures, GLTextures.BATTLE_FRAME);
		CriticalEffect.init(textures);
		Scene.sceneInit();
		MonsterData.init(textures);
		BowData.init(textures);
		EquipButton.init(textures);
		MagicData.init(textures);
		MissionData.init();
		LogoData.init(textures);
		// ***************更新报告素材************************//
		Report.init();
		AchvData.initLogo(textures);
		GLText.setDefaultTypeface(context.getString(R.string.font_default_name));
		// ************************场景数据初始化*******************************//
		_cover = new Cover(this, textures, handler);
		_mainGame = new MainGame(this, context, textures, handler);
		// Both MainGame instances share the same textures and handler. The first runs normal
		// offline play; the second runs in replay and online mode and is advanced and drawn only
		// through replayUpdate and drawSmallWin.
		_mainGame.setOnlineMode(false);
		_replayGame = new MainGame(this, context, textures, handler);
		_replayGame.setReplayMode(true);
		_replayGame.setOnlineMode(true);
		_research = new Research(textures);
		_stats = new Stats(textures);
		_loading = new Loading(textures);
		_shop = new Shop(_context, textures);
		_onlineData = new OnlineData(_context, textures, _mainGame);
		// *************************待加载东西加入****************************//
		_sceneList = new Scene[] { _cover, _mainGame, _research, _stats,
				_loading, _shop, _onlineData };

		Help.init(textures, handler);

		CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
		width = coordMapper.genGameLengthX(800.0f);
		height = coordMapper.genGameLengthY(480.0f);
		// Starts in Loading with TargetScene equal to it, so no slide runs and Loading is updated
		// and drawn directly.
		CurrentScene = LOADING;
		Game.TargetScene = Game.CurrentScene;
		texturesResetFlag = false;
		// The clock is static: a game left paused by an earlier activity would hold Loading still.
		resume();

		// Ads stay on only while the saved isShowAd value is 0; any other value switches the
		// interval mode to Purchased.
		Param.isShowAd = Save.loadData("isShowAd", 3) == 0;
		if (!Param.isShowAd) {
			DorneLio.setIntervalMode(IntervalMode.Purchased);
		}
	}

	/**
	 * Returns the lowercase 32-character hex MD5 of the UTF-8 bytes of str, or null if the digest
	 * can't be obtained; each digest byte yields two characters, high nibble first.
	 */
	public static final String md5(String str) {

		// Stays empty if UTF-8 encoding fails, so the digest of no bytes is returned in that case.
		byte[] btInput = {};
		try {
			btInput = str.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得摘要
			byte[] md = mdInst.digest();
			// 把摘要转换成十六进制的字符串形式
			char newstr[] = new char[32];
			int k = 0;
			for (int i = 0; i < 16; i++) {
				byte byte0 = md[i];
				// byte0 is sign-extended before the shift, so the mask keeps only the high nibble.
				// For 0xA3 (-93), -93 >>> 4 is 0x0FFFFFFA, which masks to 0xA and gives 'a'; the
				// low nibble then gives '3'.
				newstr[k++] = hexDigits[byte0 >>> 4 & 0xf];
				newstr[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(newstr);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Euclidean distance between (x1, y1) and (x2, y2).
	 */
	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2)
				* (y1 - y2));
	}

	/**
	 * Starts a slide to sceneID and prepares that scene. Direction 0 parks it one screen width to
	 * the right, 1 to the left. Each case then resets or initialises the scene and posts ad
	 * messages to the activity's handler. Any ad is hidden first; only COVER, RESEARCH past stage
	 * 1, STATS and ONLINE_DATA show one again.
	 */
	public static void tranScene(int sceneID, int direction) {
		switch (direction) {
		case 0:
			_sceneList[sceneID].sceneX = Scene.screenWidth;
			break;
		case 1:
			_sceneList[sceneID].sceneX = -Scene.screenWidth;
			break;
		}
		resume();
		_handler.sendMessage(_handler.obtainMessage(AdController.HIDE));
		switch (sceneID) {
		case COVER:
			_cover.reset();
			_handler.sendMessage(_handler.obtainMessage(AdController.SHOW, AdController.DOWN_LEFT, 0));
			break;
		case MAIN_GAME:

			EventUtil.dispatch();
			_handler.sendMessage(_handler.obtainMessage(AdController.HIDE));

			_replayGame.reset();
			_mainGame.reset();

			// Entering the main game defers the slide. While this flag is set, updateFrame neither
			// updates nor moves the target, and drawFrame reloads textures with the GL handle
			// before clearing the flag.
			texturesResetFlag = true;
			break;
		case RESEARCH:
			_research.init();
			if (Param.stage > 1) {
				_handler.sendMessage(_handler.obtainMessage(AdController.SHOW, AdController.DOWN_LEFT, 0));
			}
			break;
		case STATS:
			EventUtil.dispatch();
			_stats.reset();
			_handler.sendMessage(_handler.obtainMessage(AdController.SHOW, AdController.TOP_MID, 0));
			break;
		case SHOP:
			_shop.init();
			// Asks the activity to check billing support on its own thread; it shows a dialog when
			// billing is unsupported.
			_handler.sendEmptyMessage(R.id.checkPurchaseSupportted);
			break;
		case ONLINE_DATA:
			_handler.sendMessage(_handler.obtainMessage(AdController.SHOW, AdController.DOWN_MID, 0));
			_onlineData.reset();
			break;
		}
		// Set last, so updateFrame and drawFrame, which key off TargetScene differing from
		// CurrentScene, start on the target only once it is positioned and reset.
		TransDirection = direction;
		TargetScene = sceneID;
	}

	/**
	 * Logs a battle event with the battle level in online mode; otherwise logs a pass or retry
	 * event for the stage, with lifePercent as the value.
	 */
	public static void stagePassDataSend() {
		if (Param.isOnlineMode) {
			EventUtil.logEvent("Battle", "battleLv_" + Param.btLevel, 0);
		} else {
			// certain stage pass
			if (Param.isWin) {
				EventUtil.logEvent("Stage_Pass", "stage_" + Param.stage,
						Param.lifePercent);
			} else {
				EventUtil.logEvent("Stage_retry", "stage_" + Param.stage,
						Param.lifePercent);
			}
		}
	}

	/**
	 * Calls Save.pauseSaveData first. Online play then counts and saves a loss and slides to
	 * ONLINE_DATA. Offline play returns to RESEARCH from stage 2 on, or restarts the main game in
	 * place on stage 1.
	 */
	public static void retryAct() {
		Save.pauseSaveData();
		resume();
		_handler.sendMessage(_handler.obtainMessage(AdController.HIDE));
		if (Param.isOnlineMode) {
			Param.lose++;
			Save.saveData(Save.LOSE, Param.lose);
			// 带着存档和生命值数据，进入obd
			tranScene(ONLINE_DATA, 1);
		} else {
			// 若stage大于1进入research，否则直接进入mainGame
			if (Param.stage > 1) {
				tranScene(RESEARCH, 1);
			} else {
				_mainGame.reset();
			}
		}
	}

	public void touch(MotionEvent ev) {

		float x2 = 0;
		float y2 = 0;
		float x1 = ev.getX();
		// Flips the y axis so y counts up from the bottom edge of the 480-unit layout.
		float y1 = Scene.getY(480.0f) - ev.getY();

		// The second pointer is read only on multi-touch; otherwise x2 and y2 stay 0.
		if (ev.getPointerCount() > 1) {
			x2 = ev.getX(1);
			y2 = Scene.getY(480.0f) - ev.getY(1);
		}
		// Touches are dropped while a slide is running.
		if (CurrentScene == TargetScene)
			_sceneList[CurrentScene].touch(ev, x1, y1, x2, y2);

	}

	/**
	 * Only in MAIN_GAME: draws the replay game at 0.375 scale, translated to design point (505,
	 * 300). It then draws the battle frame placed at (460, 280) and scaled 1.03 about the line y
	 * 240. Each part sits inside push/pop, so the caller's matrix is unchanged.
	 */
	public static void drawSmallWin(GL10 gl) {
		if (CurrentScene == MAIN_GAME) {
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(505), Scene.getY(300), 0);
			gl.glScalef(0.375f, 0.375f, 1.0f);
			_replayGame.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(0, Scene.getY(240), 0);
			gl.glScalef(1.03f, 1.03f, 1);
			gl.glTranslatef(0, -Scene.getY(240), 0);
			gl.glTranslatef(Scene.getX(460), Scene.getY(280), 0);
			_battleFrame.draw(gl);
			gl.glPopMatrix();
		}
	}

	@Override
	public void drawFrame(GL10 gl) {
		// Updating before drawing makes each frame show this frame's movement.
		updateFrame();

		_sceneList[CurrentScene].SceneDraw(gl);

		// During a slide the target is drawn after the current scene; while textures are pending,
		// only the current scene is drawn.
		if ((CurrentScene != TargetScene) && !texturesResetFlag) {
			_sceneList[TargetScene].SceneDraw(gl);
		}

		// Reloading needs the GL handle, so it happens here rather than in tranScene; clearing the
		// flag lets updateFrame start the slide on the next frame.
		if (texturesResetFlag && (CurrentScene != TargetScene)) {
			_textures.resetTexturesLoad(gl);
			texturesResetFlag = false;
		}

	}

	/**
	 * Advances the replay game only while the main game is the current scene.
	 */
	public static void replayUpdate() {
		if (CurrentScene == MAIN_GAME)
			_replayGame.update();
	}

	@Override
	public void updateFrame() {
		super.updateFrame();
		// Outside a slide only the current scene updates; during a slide only the target updates,
		// and the outgoing scene just moves.
		if (TargetScene == CurrentScene) {
			_sceneList[CurrentScene].update();
		}

		if ((TargetScene != CurrentScene) && !texturesResetFlag) {
			_sceneList[TargetScene].update();
			float temp;
			switch (TransDirection) {
			case 0:
				// The step is proportional to the distance left, easing the slide, with a floor of
				// 20 so it reaches 0. With sceneX 800 and a span of 4, temp is 40; at sceneX 200
				// the same span gives 10, which is raised to 20.
				temp = getLastSpanTime() * (_sceneList[TargetScene].sceneX)
						/ 80;
				if (temp < 20) {
					temp = 20;
				}
				_sceneList[TargetScene].sceneX -= temp;
				_sceneList[CurrentScene].sceneX -= temp;
				// Overshoot is snapped to 0 and the target becomes current, ending the slide; the
				// outgoing scene keeps its last offset.
				if (_sceneList[TargetScene].sceneX <= 0) {
					_sceneList[TargetScene].sceneX = 0;
					CurrentScene = TargetScene;
				}
				break;
			case 1:
				// sceneX is negative here, so the product gives a positive step; after the floor
				// it is negated, and subtracting it moves both scenes right. With sceneX -800 and
				// a span of 4, the step is 40, then -40, and sceneX becomes -760.
				temp = -getLastSpanTime() * (_sceneList[TargetScene].sceneX)
						/ 80;
				if (temp < 20) {
					temp = 20;
				}
				temp = -temp;
				_sceneList[TargetScene].sceneX -= temp;
				_sceneList[CurrentScene].sceneX -= temp;
				if (_sceneList[TargetScene].sceneX >= 0) {
					_sceneList[TargetScene].sceneX = 0;
					CurrentScene = TargetScene;
				}
				break;
			}
		}
	}
}
