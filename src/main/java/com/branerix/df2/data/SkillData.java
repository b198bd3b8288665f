/*
 * Turns a skill type constant, plus the level ItemParam reports for it, into one int value,
 * optionally as if AddLevel more levels were held. Most skills use a linear rule taken from a
 * small array. A few treat level zero specially, change their slope at high levels, or use a
 * lookup table. A type with no case gives -1.
 */
package com.branerix.df2.data;

public class SkillData {

	/**
	 * Each constant is passed as-is to ItemParam.getLevel to fetch that skill's level.
	 */
	public final static int WALL = 0, RIVER = 1, RIVER_ATK = 2, RIVER_SLOW = 3, TOWER = 4,
			TOWER_ATK = 5, TOWER_SPU = 6, STR = 7, AGI = 8, POWER_SHOT = 9,
			FATAL_BLOW = 10, MULTI_ARROW = 11, SENIOR_HUNTER = 12,
			 POISON_ARROW = 13, MANA_BASIC = 14;

	/**
	 * getValue reads index 0 as the base and index 1 as the gain per level; for example, WALL at
	 * level 3 gives 90 + 3 * 10 = 120.
	 */
	private static int[] wallValue = {90, 10, 0, 21};
	private static int[] riverValue = {0, 1, 0, 3};
	private static int[] riverAtkValue = {20, 5, 0, 30};
	private static int[] riverSlowValue = {10, 2, 0, 10};
	private static int[] towerValue = {0, 1, 0, 2};
	private static int[] towerAtkValue = {40, 5, 0, 30};
	private static int[] towerSplValue = {5, 5, 0, 10};
	private static int[] strValue = {20, 4, 0, 90};
	private static int[] agiValue = {15, 2, 0, 30};
	private static int[] psValue = {3, 5, 0, 0};
	private static int[] fbValue = {5, 5, 0, 0};
	/**
	 * MULTI_ARROW lookup for levels 1 to 16, read at index level - 1: level 1 gives 55 and level
	 * 16 gives 75.
	 */
	private static int[] maValue = { 55, 60, 65, 70, 50, 55, 60, 65, 50, 60,
			65, 70, 60, 65, 70, 75, };
	private static int[] shValue = {0, 5, 0, 20};
	private static int[] paValue = {0, 5, 0, 10};
	private static int[] manaValue = {80, 20, 0, 11};

	public static int getValue(int SkillDataType) {
		return getValue(SkillDataType, 0);
	}

	/**
	 * AddLevel is added to the stored level before the formula runs; with a stored level of 2 and
	 * AddLevel 1, STR gives 20 + 3 * 4 = 32.
	 */
	public static int getValue(int SkillDataType, int AddLevel) {
		int ret = 0;
		switch (SkillDataType) {
		case WALL:
			ret = wallValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * wallValue[1];
			break;
		case RIVER:
			ret = riverValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * riverValue[1];
			break;
		case RIVER_ATK:
			ret = riverAtkValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * riverAtkValue[1];
			break;
		case RIVER_SLOW:
			// Level 0 gives 0 instead of the base; level 1 gives 10 + 2 = 12.
			ret = (ItemParam.getLevel(SkillDataType) + AddLevel) == 0 ? 0 : riverSlowValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * riverSlowValue[1];
			break;
		case TOWER:
			ret = towerValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * towerValue[1];
			break;
		case TOWER_ATK:
			ret = towerAtkValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * towerAtkValue[1];
			break;
		case TOWER_SPU:
			// Level 0 gives 0 instead of the base; level 2 gives 5 + 2 * 5 = 15.
			ret = (ItemParam.getLevel(SkillDataType) + AddLevel) == 0 ? 0 : towerSplValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * towerSplValue[1];
			break;
		case STR:
			ret = strValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * strValue[1];
			break;
		case AGI:
			ret = agiValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * agiValue[1];
			break;
		case POWER_SHOT:
			ret = psValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * psValue[1];
			break;
		case FATAL_BLOW:
			int tempFBLevel = ItemParam.getLevel(SkillDataType) + AddLevel;
			if (tempFBLevel == 0) {
				ret = 0;
			} else if(tempFBLevel > 14) {
				ret = tempFBLevel + 75 - 14;
			} else {
				ret = fbValue[0] + fbValue[1] * tempFBLevel;
			}
			break;
		case MULTI_ARROW:
			// Level 0 returns 100, which is above every table entry.
			if (ItemParam.getLevel(SkillDataType) + AddLevel == 0) {
				ret = 100;
			} else if (ItemParam.getLevel(SkillDataType) + AddLevel > maValue.length) {
				int tempMALevel = ItemParam.getLevel(SkillDataType) + AddLevel - maValue.length;
				ret = 75 + tempMALevel * 2;
			} else {
				ret = maValue[(ItemParam.getLevel(SkillDataType) + AddLevel - 1)];
			}
			break;
		case SENIOR_HUNTER:
			ret = shValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * shValue[1];
			break;
		case POISON_ARROW:
			ret = paValue[0] + (ItemParam.getLevel(SkillDataType) + AddLevel) * paValue[1];
			break;
		case MANA_BASIC:
			int tempLevel = ItemParam.getLevel(SkillDataType) + AddLevel;
			ret = manaValue[0] + manaValue[1] * tempLevel;
			// Above level 11 each extra level adds only half of 20: level 11 gives 80 + 220 = 300,
			// and level 13 gives 340 - 2 * 20 / 2 = 320.
			if(tempLevel > 11) {
				ret -= (tempLevel - 11) * manaValue[1] / 2;
			}
			break;
		default:
			// Any int without a case returns -1 instead of throwing.
			ret = -1;
			break;
		}
		return ret;
	}
}
