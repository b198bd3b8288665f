/*
 * Stores integer, long and string values in four private SharedPreferences files named "save0" to
 * "save3", with GLOBAL_DATA (file 3) used whenever no index is given. init(Context) must run
 * first, because every other method uses the context or the preference array it fills. Reads fall
 * back to a default table that getDefaultValue builds on its first call; any key missing from that
 * table reads as 0. Whenever gold or stone is written, a check string is written beside it: an MD5
 * hash of the value joined with the device's ANDROID_ID, stored under "checkValue" plus the key.
 */
package com.branerix.df2;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.branerix.df2.onlinedata.AchvData;

import java.util.HashMap;

public class Save {
	/**
	 * Indexes into _saves; file i is named "save" + i, so GLOBAL_DATA (3) is "save3".
	 */
	public static final int SAVE_INDEX_1 = 0;// 游戏存储的文件
	public static final int SAVE_INDEX_2 = 1;
	public static final int SAVE_INDEX_3 = 2;
	public static final int GLOBAL_DATA = 3;

	public static final String EQUIPED_MAGIC = "equipMagic";
	public static final String NAME = "playerName";
	public static final String HELP = "help";
	public static final String HIDE_AD = "isShowAd";
	public static final String SOUND_FLAG = "soundFlag";
	public static final String MUSIC_FLAG = "musicFlag";
	public static final String HARD_MODE = "hardMode";
	public static final String GOLD = "gold";
	public static final String STONE = "magicStone";
	public static final String EQUIPED_BOW = "equipBow";
	public static final String BOW_LOCK = "bowLock";
	public static final String KILLS = "killMonster";
	public static final String STAGE = "stage";
	public static final String LEVEL = "level";
	public static final String XP = "exp";
	public static final String WIN = "winGame";
	public static final String LOSE = "loseGame";
	public static final String BTL_TIME = "battleTime";
	public static final String BTL_LEVEL = "battleLevel";
	public static final String COST_COIN = "costCoin";
	public static final String COST_STONE = "costStone";
	public static final String FIRE_CAST = "fireCast";
	public static final String ICE_CAST = "iceCast";
	public static final String LIGHT_CAST = "lightCast";
	public static final String BOW_GET = "bowGet";
	public static final String CHECK_KEY = "checkChar";
	public static final String CHECK_VALUE = "checkValue";
	public static final String CHECK_DEVICEID = "checkDeviceID";
	public static final String DEVICEID = "deviceID";
	public static final String SKILL_LEVEL = "skillLevel";
	public static final String SHOW_DISCOUNT_PIC_TIME = "discountPicTime";
	public static final String PUR_RATE = "purchase";

	private static Context _context;
	/**
	 * Only the length is read, giving four preference files.
	 */
	private static final int[] SaveFiles = new int[] { 0, 1, 2, 3 };
	private static SharedPreferences[] _saves = new SharedPreferences[SaveFiles.length];
	/**
	 * Key to default value, filled once by newGameInit when first needed.
	 */
	private static HashMap<String, Integer> _defaultValues;

	public static void init(Context context) {
		// Must be called before any load or save, since those dereference _context and _saves.
		_context = context;
		init();
	}

	private static void init() {
		for (int i = 0; i < SaveFiles.length; i++) {
			_saves[i] = _context.getSharedPreferences("save" + i,
					Context.MODE_PRIVATE);
		}
	}

	public static void saveData(String key, int value) {
		saveData(key, value, GLOBAL_DATA);
	}

	public static void pauseSaveData() {
		// Goes through saveData so the gold and stone check strings are refreshed along with the
		// values.
		saveData(GOLD, Param.gold);
		saveData(STONE, Param.stone);
		AchvData.saveAchvData();
	}

	public static void saveTime(String key, long value) {
		// Writes nothing if init has not run yet.
		if (_saves[GLOBAL_DATA] != null) {
			SharedPreferences.Editor editor = _saves[GLOBAL_DATA].edit();
			editor.putLong(key, value);
			editor.commit();
		}
	}

	public static long loadTime(String key) {
		// The default comes from the int table, so a key it lacks reads as 0L.
		int defaultValue = getDefaultValue(key);
		long returnValue = _saves[GLOBAL_DATA].getLong(key, defaultValue);
		return returnValue;
	}

	/**
	 * index must be 0 to 3, otherwise indexing _saves throws.
	 */
	public static void saveData(String key, int value, int index) {
		if (_saves[index] != null) {
			SharedPreferences.Editor editor = _saves[index].edit();
			editor.putInt(key, value);
			// 存储密钥
			if (key == GOLD || key == STONE) {
				String deviceid = Settings.System.getString(
						_context.getContentResolver(),
						Settings.System.ANDROID_ID);
				// For example, value 100 with ID "abc" hashes the string "100abc".
				String checkKey = Game.md5(value + deviceid);
				// Stored as "checkValuegold" or "checkValuemagicStone".
				editor.putString(CHECK_VALUE + key, checkKey);
			}
			editor.commit();
		}
	}

	public static void clearData(int index) {
		// Removes every key in that file, check strings included.
		SharedPreferences.Editor editor = _saves[index].edit();
		editor.clear();
		editor.commit();
	}

	public static void clearData() {
		clearData(GLOBAL_DATA);
	}

	public static int loadData(String key) {
		return loadData(key, GLOBAL_DATA);
	}

	/**
	 * Writes check entries for the starting gold and stone, Param.GOLD_ORIGINAL and
	 * Param.STONE_ORIGINAL, the same defaults newGameInit gives those keys.
	 */
	private static void encrypt() {
		String deviceID = Settings.System.getString(
				_context.getContentResolver(), Settings.System.ANDROID_ID);
		SharedPreferences.Editor editor = _saves[GLOBAL_DATA].edit();
		int originalGold = Param.GOLD_ORIGINAL;
		int originalStone = Param.STONE_ORIGINAL;
		editor.putString(CHECK_VALUE + "gold",
				Game.md5(originalGold + deviceID));
		editor.putString(CHECK_VALUE + "magicStone",
				Game.md5(originalStone + deviceID));
		editor.commit();

	}

	public static String loadDeviceID() {
		String deviceID = "";
		// CHECK_DEVICEID is not in the default table, so it reads 0 until this block sets it to 1,
		// and the ID is generated once per install.
		if (loadData(CHECK_DEVICEID) == 0 && _saves[GLOBAL_DATA] != null) {
			deviceID = Settings.System.getString(_context.getContentResolver(),
					Settings.System.ANDROID_ID);
			// Appends a random int, so "abc" with -42 gives "abc-42", which makes the stored ID
			// differ from the raw ANDROID_ID.
			deviceID+=Game.Random.nextInt();
			SharedPreferences.Editor editor = _saves[GLOBAL_DATA].edit();
			editor.putString(DEVICEID, deviceID);
			editor.commit();
			saveData(CHECK_DEVICEID, 1);
			// Writes check strings for the starting gold and stone, so the first load has matching
			// entries.
			encrypt();// 在此时储存密钥加密
		}
		return _saves[GLOBAL_DATA].getString(DEVICEID, deviceID);
	}

	public static String loadName() {
		// Returns "player" when no name has been saved.
		return _saves[GLOBAL_DATA].getString(NAME, "player");
	}

	public static void saveName(String name) {
		if (_saves[GLOBAL_DATA] != null) {
			SharedPreferences.Editor editor = _saves[GLOBAL_DATA].edit();
			editor.putString(NAME, name);
			editor.commit();
		}
	}

	public static int loadData(String key, int index) {
		int defaultValue = getDefaultValue(key);
		int returnValue = _saves[index].getInt(key, defaultValue);
		return returnValue;
	}

	private static boolean checkSum(int value, String checkMd5) {
		String deviceid = Settings.System.getString(
				_context.getContentResolver(), Settings.System.ANDROID_ID);
		// True only when the hash of value joined with the current ANDROID_ID equals the stored
		// string.
		return Game.md5(value + deviceid).equals(checkMd5);
	}

	public static int getDefaultValue(String key) {
		// The first lookup builds the whole table, so later calls are plain map reads.
		if (_defaultValues == null) {
			_defaultValues = new HashMap<String, Integer>();

			newGameInit();
		}

		Integer value = _defaultValues.get(key);

		// Keys without an entry, for example "equipMagic5", default to 0.
		return value == null ? 0 : value;
	}

	private static void addValue(String key, int defaultValue) {
		_defaultValues.put(key, defaultValue);
	}

	// iniciowanie nowa gra
	private static void newGameInit() {
		addValue(STAGE, 1);
		addValue(WIN, 0);
		addValue(LOSE, 0);
		addValue(LEVEL, 1);
		addValue(XP, 0);

		addValue(GOLD, Param.GOLD_ORIGINAL);
		addValue(STONE, Param.STONE_ORIGINAL);
		addValue(BTL_LEVEL, 1);

		// 弓箭
		for (int i = 0; i < 10; i++) {
			// Keys "bowGet0" through "bowGet9" each default to 1.
			addValue(BOW_GET + i, 1);
		}
		addValue(EQUIPED_BOW, 0);

		// enable first magic
		addValue(EQUIPED_MAGIC + 0, 0);
		// disable 2 and 3
		addValue(EQUIPED_MAGIC + 1, -1);
		addValue(EQUIPED_MAGIC + 2, -1);

		addValue(KILLS, 0);

		addValue(COST_COIN, 0);
		addValue(COST_STONE, 0);

		addValue(FIRE_CAST, 0);
		addValue(ICE_CAST, 0);
		addValue(LIGHT_CAST, 0);

		// Only skill levels 0, 7, 8, 14 and 15 default to 1; every other "skillLevel" key reads 0.
		addValue(SKILL_LEVEL + 7, 1);
		addValue(SKILL_LEVEL + 8, 1);

		addValue(SKILL_LEVEL + 0, 1);

		addValue(SKILL_LEVEL + 14, 1);
		addValue(SKILL_LEVEL + 15, 1);

	}
}
