/*
 * Holds static tables and helpers for eight achievement types. Each type has three ascending
 * thresholds, three rewards and four logos for levels 0 to 3. getLevel turns a counter into a
 * level, getMaxAmount gives the next target, getReward gives the bonus for a level, and setDes and
 * setRwd write coloured lines into a GLText for the detail frame. initLogo must run once with the
 * loaded textures before getLogo or getLogoBG return anything but null.
 */
package com.branerix.df2.onlinedata;

import android.graphics.Color;

import com.branerix.df2.GLTextures;
import com.branerix.df2.GameActivity;
import com.branerix.df2.Param;
import com.branerix.df2.R;
import com.branerix.df2.Save;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.GLText;

public class AchvData {

	private static Bitmap LogoBG;
	/**
	 * Rows are indexed by type and columns by level 0 to 3, so every row holds four bitmaps.
	 */
	private static Bitmap[][] LOGO_LIST;

	/**
	 * The type constants double as row indices into AMOUNT_LIST, REWARD_LIST and LOGO_LIST, so
	 * they must stay 0 to 7 in this order.
	 */
	public static final int GOLD = 0;
	private static final int GOLD_1 = 50000;
	private static final int GOLD_2 = 250000;
	private static final int GOLD_3 = 1000000;

	public static final int STONE = 1;
	private static final int STONE_1 = 60;
	private static final int STONE_2 = 300;
	private static final int STONE_3 = 1000;

	public static final int KILL = 2;
	private static final int KILL_1 = 5000;
	private static final int KILL_2 = 30000;
	private static final int KILL_3 = 200000;

	public static final int STAGE = 3;
	private static final int STAGE_1 = 50;
	private static final int STAGE_2 = 150;
	private static final int STAGE_3 = 350;

	public static final int WIN = 4;
	private static final int WIN_1 = 30;
	private static final int WIN_2 = 100;
	private static final int WIN_3 = 300;

	public static final int FIRE = 5;
	public static final int ICE = 6;
	public static final int LIGHT = 7;
	private static final int CAST_1 = 200;
	private static final int CAST_2 = 1000;
	private static final int CAST_3 = 3000;

	/**
	 * Each row must ascend, because getLevel keeps the last threshold met; FIRE, ICE and LIGHT
	 * share the same cast thresholds.
	 */
	private static final int[][] AMOUNT_LIST = new int[][] {
		{GOLD_1, GOLD_2, GOLD_3},
		{STONE_1, STONE_2, STONE_3},
		{KILL_1, KILL_2, KILL_3},
		{STAGE_1, STAGE_2, STAGE_3},
		{WIN_1, WIN_2, WIN_3},
		{CAST_1, CAST_2, CAST_3},
		{CAST_1, CAST_2, CAST_3},
		{CAST_1, CAST_2, CAST_3}
	};
	/**
	 * Column n-1 holds the reward for reaching level n, in the same type order as AMOUNT_LIST.
	 */
	private static final int[][] REWARD_LIST = new int[][] {
		{1,2,3}, {10,15,20}, {5,10,20}, {5,15,30}, {5,10,20}, {10,20,30}, {10,20,30}, {10,20,30}
	};

	public static void initLogo(GLTextures textures) {
		LogoBG = new Bitmap(textures, GLTextures.ACHIEVE_BG_PANEL);
		LOGO_LIST = new Bitmap[][] { 
				{new Bitmap(textures, GLTextures.ACHIEVE_LOGO_GOLD_0), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_GOLD_1), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_GOLD_2), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_GOLD_3)},
				{new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STONE_0), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STONE_1), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STONE_2), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STONE_3)},
				{new Bitmap(textures, GLTextures.ACHIEVE_LOGO_KILL_0), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_KILL_1), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_KILL_2), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_KILL_3)},
				{new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_0), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_1), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_2), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_3)},
				{new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_1), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_2), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_3), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_4)},
				{new Bitmap(textures, GLTextures.ACHIEVE_LOGO_CAST_0), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_FIRE_1), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_FIRE_2), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_FIRE_3)},
				{new Bitmap(textures, GLTextures.ACHIEVE_LOGO_CAST_0), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_ICE_1), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_ICE_2), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_ICE_3)},
				{new Bitmap(textures, GLTextures.ACHIEVE_LOGO_CAST_0), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_LIGHTNING_1), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_LIGHTNING_2), new Bitmap(textures, GLTextures.ACHIEVE_LOGO_LIGHTNING_3)}
		};
	}

	/**
	 * No bounds check: type must be 0 to 7 and level 0 to 3.
	 */
	public static Bitmap getLogo(int type, int level) {
		return LOGO_LIST[type][level];
	}

	public static Bitmap getLogoBG() {
		return LogoBG;
	}

	/**
	 * Counts the thresholds the amount meets; because rows ascend, the last one met is the level.
	 * For example, gold 300000 meets 50000 and 250000 but not 1000000, giving level 2; any amount
	 * below the first threshold, negative ones included, gives 0.
	 */
	public static int getLevel(int type, int amount) {
		int level = 0;
		for (int i=0; i<3; i++) {
			if (amount >= AMOUNT_LIST[type][i]) {
				level = i+1;
			}
		}
		return level;
	}

	/**
	 * Level 0 earns nothing; otherwise the column is level-1, so getReward(KILL, 2) returns 10.
	 */
	public static int getReward(int type, int level) { 
		return level>0 ? REWARD_LIST[type][level-1] : 0;
	}

	/**
	 * The column is the current level, so this returns the next target to reach; at level 3 it is
	 * capped to the last threshold, so STONE at level 3 returns 1000.
	 */
	public static int getMaxAmount(int type, int level) {
		if (level > 2) {
			level = 2;
		}
		return AMOUNT_LIST[type][level];
	}

	/**
	 * Writes the three cast counters and the coin, stone and kill totals from Param under their
	 * Save keys.
	 */
	public static void saveAchvData() {
		Save.saveData(Save.FIRE_CAST, Param.castFire);
		Save.saveData(Save.ICE_CAST, Param.castIce);
		Save.saveData(Save.LIGHT_CAST, Param.castLight);
		Save.saveData(Save.COST_COIN, Param.costCoin);
		Save.saveData(Save.COST_STONE, Param.costStone);
		Save.saveData(Save.KILLS, Param.totalKills);
	}

	/**
	 * Resolves resource strings through GameActivity's context, so that context must exist when
	 * titles or texts are built.
	 */
	private static String getString(int id) {
		return GameActivity.getContext().getString(id);
	}

	/**
	 * The level number is appended straight to the localised name; an unknown type returns an
	 * empty string.
	 */
	public static String getTitle(int type, int level) {
		String title = "";
		switch (type) {
		case GOLD: title = getString(R.string.achv_gold_name)+level; break;
		case STONE: title = getString(R.string.achv_stone_name)+level; break;
		case KILL: title = getString(R.string.achv_kill_name)+level; break;
		case STAGE: title = getString(R.string.achv_stage_name)+level; break;
		case WIN: title = getString(R.string.achv_win_name)+level; break;
		case FIRE: title = getString(R.string.achv_fire_name)+level; break;
		case ICE: title = getString(R.string.achv_ice_name)+level; break;
		case LIGHT: title = getString(R.string.achv_light_name)+level; break;
		}
		return title;
	}

	/**
	 * At level 3 only the max-level line is added. Otherwise a white line states the next target
	 * from getMaxAmount and a green line states the reward for level+1. For example, WIN at level
	 * 1 shows target 100 and reward +10.
	 */
	public static void setDes(GLText txt, int type, int level) {
		if (level == 3) {
			txt.addText(getString(R.string.achv_level_max));
		} else {
			switch (type) {
			case GOLD:
				// Gold, like the other types, builds its line from three resource parts with the
				// threshold between them.
				txt.setFontColor(Color.WHITE).addText(getString(R.string.achv_gold_part1)+" "+getMaxAmount(type, level)+" "+getString(R.string.achv_gold_part2));
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level+1)+" "+getString(R.string.achv_gold_part3));
				break;
			case STONE:
				txt.setFontColor(Color.WHITE).addText(getString(R.string.achv_stone_part1)+" "+getMaxAmount(type, level)+" "+getString(R.string.achv_stone_part2));
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level+1)+getString(R.string.achv_stone_part3));
				break;
			case KILL:
				txt.setFontColor(Color.WHITE).addText(getString(R.string.achv_kill_part1)+" "+getMaxAmount(type, level)+" "+getString(R.string.achv_kill_part2));
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level+1)+getString(R.string.achv_kill_part3));
				break;
			case STAGE:
				txt.setFontColor(Color.WHITE).addText(getString(R.string.achv_stage_part1)+" "+getMaxAmount(type, level)+getString(R.string.achv_stage_part2));
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level+1)+getString(R.string.achv_stage_part3));
				break;
			case WIN:
				txt.setFontColor(Color.WHITE).addText(getString(R.string.achv_win_part1)+" "+getMaxAmount(type, level)+" "+getString(R.string.achv_win_part2));
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level+1)+getString(R.string.achv_win_part3));
				break;
			case FIRE:
				txt.setFontColor(Color.WHITE).addText(getString(R.string.achv_fire_part1)+" "+getMaxAmount(type, level)+" "+getString(R.string.achv_fire_part2));
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level+1)+getString(R.string.achv_fire_part3));
				break;
			case ICE:
				txt.setFontColor(Color.WHITE).addText(getString(R.string.achv_ice_part1)+" "+getMaxAmount(type, level)+" "+getString(R.string.achv_ice_part2));
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level+1)+getString(R.string.achv_ice_part3));
				break;
			case LIGHT:
				txt.setFontColor(Color.WHITE).addText(getString(R.string.achv_light_part1)+" "+getMaxAmount(type, level)+" "+getString(R.string.achv_light_part2));
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level+1)+getString(R.string.achv_light_part3));
				break;
			}
		}
	}

	/**
	 * Shows the reward already earned at the current level, so getReward(STONE, 2) adds +15; level
	 * 0 adds no text at all.
	 */
	public static void setRwd(GLText txt, int type, int level) {
		if (level != 0) {
			switch (type) {
			case GOLD:
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level)+" "+getString(R.string.achv_gold_part3));
				break;
			case STONE:
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level)+getString(R.string.achv_stone_part3));
				break;
			case KILL:
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level)+getString(R.string.achv_kill_part3));
				break;
			case STAGE:
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level)+getString(R.string.achv_stage_part3));
				break;
			case WIN:
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level)+getString(R.string.achv_win_part3));
				break;
			case FIRE:
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level)+getString(R.string.achv_fire_part3));
				break;
			case ICE:
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level)+getString(R.string.achv_ice_part3));
				break;
			case LIGHT:
				txt.setFontColor(Color.GREEN).addText("+"+getReward(type, level)+getString(R.string.achv_light_part3));
				break;
			}
		}
	}

}
