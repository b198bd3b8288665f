/*
 * Holds the game's shared constants and mutable global state as static fields of one class, read
 * and written directly from anywhere in the program. Save uses GOLD_ORIGINAL and STONE_ORIGINAL as
 * the starting gold and stone, and its pauseSaveData stores the current gold and stone fields. The
 * int constants from ALWAYS to ONLINE_DATA double as positions in textureFolder, so a screen's
 * constant picks its texture folder name.
 */
package com.branerix.df2;

import com.branerix.game.sound.SoundType;

public class Param {
	/**
	 * Starting magic stone count, used by Save as the default for the stone key and for its first
	 * check entry.
	 */
	public static final int STONE_ORIGINAL = 2; // 初始石头
	/**
	 * Starting gold, used by Save the same way for the gold key.
	 */
	public static final int GOLD_ORIGINAL = 100; // 初始金币
	public static final int COVER = 1;
	public static final int MAX_REP_LEVEL = 15;
	/**
	 * Pixel positions are read against the 800 by 480 design screen declared below.
	 */
	public static final int WALL_X = 150;
	public static final int BOW_X = 10;
	public static final int BOW_Y = 240;
	public static final int STATS = 7;
	/**
	 * Cap on game frames, in the same unit as the other timing values here.
	 */
	public static final int GAME_FRAME_LIMIT = 50;
	public static final int MISSILE_SPEED = 500;
	public static final int METEOR_SPEED = 1000;
	public static final int BE_HIT_TIME = 200;
	public static final int MAGIC_FRAME_TIME = 80;
	public static final int DIE_SHOW_TIME = 2000;
	/**
	 * Screen ids from ALWAYS (0) to ONLINE_DATA (9) each match the textureFolder entry at that
	 * index, e.g. SHOP is 5 and textureFolder[5] is "shop".
	 */
	public static final int MODE = 2;
	public static final int GAME = 6;
	public static final int RESEARCH = 3;
	public static final int ACHIEVE = 4;
	public static final int SHOP = 5;
	public static final int NEEDED = 8;
	public static final int ONLINE_DATA = 9;
	/**
	 * At 10 this lies outside textureFolder's indexes 0 to 9, so it must not be used to pick a
	 * folder.
	 */
	public static final int COVER_BUTTON_CLICK=10;
	public static final int ID_MAX_LENGTH = 12;// ID最大长度

	public static final int ALWAYS = 0;
	/**
	 * Ten names in screen-id order; index 0 "always" matches ALWAYS and index 9 "onlinedata"
	 * matches ONLINE_DATA, so adding a screen means adding its name at the matching position.
	 */
	public static final String[] textureFolder = { "always", "cover", "mode",
		"research", "achieve", "shop", "game", "stats", "needed", "onlinedata" };

	/**
	 * Current gold and stone; Save.pauseSaveData writes these two fields out.
	 */
	public static int gold;
	public static int stone;
	public static int level;// 玩家等级
	public static int xp; // 玩家xp
	public static int stage;
	public static int win;
	public static int lose;
	public static boolean isWin;
	public static boolean isMoreHighLight;
	/**
	 * Facing direction of the player's units; starts facing left.
	 */
	public static boolean IS_TOWARDS_LEFT = true;// 我方单位的朝向
	public static boolean CLIP_EXTRA_AREA = false;// 是否裁剪多余的区域
	public static float Density = 0;

	public static boolean isShowAd;

	// music and sound

	public static boolean MUSIC_FLAG = true;
	public static boolean SOUND_EFFECT_FLAG = true;
	public static SoundType CURRENT_MUSIC = null;

	public static int kills;// 击杀数量
	public static int totalKills;
	public static boolean isOnlineMode;
	public static String battleId;

	// bow and consume
	public static int costCoin;
	public static int costStone;

	// cast
	public static int[] spellData = new int[9];

	public static int castFire;
	public static int castIce;
	public static int castLight;

	public static final boolean IS_FAKE_LANDSCAPE = false;// use fake
															// landscape(game
															// portrait,but use
															// landscape surface
															// view)
	public static final boolean GAME_LANDSCAPE = true;// game landscape

	/**
	 * Reference resolution for layout, landscape 800 wide by 480 high, matching GAME_LANDSCAPE
	 * being true.
	 */
	public static final int DESIGNED_SCREEN_WIDTH = 800;
	public static final int DESIGNED_SCREEN_HEIGHT = 480;
	// use in game
	public static int language;
	public static final int SHARE_BUTTON = 1;
	public static final int MORE_BUTTON = 0;
	public static final int SHOW_RATE = 4;
	public static long randomSeed1;
	public static long randomSeed2;
	public static long randomSeed3;
	public static boolean isCreate;
	public static final float ARROW_WIDTH_MID_FIX = 0.1f;

	/**
	 * Rep format version number, kept as a plain int.
	 */
	public static final int CURRENT_REP_VERSION = 601;

	/**
	 * Ids 500 to 504 are consecutive, so a new one should take the next free value to avoid a
	 * clash.
	 */
	public static final int SHOW_RECOMMEND = 500;
	public static final int SHOW_SPONSOR_PAY = 501;
	public static final int GET_SPONSOR_PAY = 502;
	public static final int SHOW_REPORT_CHEATER = 503;
	public static final int SHOW_REPORT_CHEATER_FAILED = 504;

	public static int extraFire;
	public static int extraIce;
	public static int extraLight;
	public static int time;// czas globalny

	public static int extraGold;
	public static int extraMana;
	public static int extraLocalXp;
	public static int extraDmg;
	public static int extraBattleXp;

	public static int repHp;
	public static int repHpPercent;
	public static int repTime;
	public static int repMp;
	public static int repMpPercent;

	public static int atkSpd_decRate;
	public static int fatalBlow_rate;
	public static int multi_power;
	public static int lifePercent;
	public static int addManaData;
	public static int powerShot_dis;

	public static int btTime;// czasBitwy
	public static int singleBattleTime;
	public static int btLevel;
	public static long singleGameTime;

	public static int shopEnterScene;
}
