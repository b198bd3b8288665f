/*
 * Prices upgrades from the player's own current level of each item. Each item has a pair of base
 * price and per-level step, and getCost evaluates base + step × level. A few combat upgrades add
 * tiered surcharges on top, and the third magic tier is capped. Levels are read from ItemParam's
 * self table when getCost is called, so the price follows whatever that table holds at that
 * moment. isGoldPay splits item types into two payment groups.
 */
package com.branerix.df2.data;

public class ItemCost {
    /**
     * Every array below is {base, step}: the price at level 0 and the amount added for each level
     * held.
     */
    private static int strCost[] = {300, 200};
    private static int agiCost[] = {300, 200};
    private static int powShotCost[] = {1000, 800};
    private static int fatalBlowCost[] = {1500, 1500};
    private static int multiArrowCost[] = {5000, 10000};
    private static int seniorHunterCost[] = {2000, 2000};
    private static int poisonArrowCost[] = {3000, 4000};
    private static int manaResrchCost[] = {5, 5};
    private static int magic1Cost[] = {5, 2};
    private static int magic2Cost[] = {9, 3};
    private static int magic3Cost[] = {13, 4};
    private static int cityWallCost[] = {700, 800};
    private static int magicTowerCost[] = {10, 140};
    private static int towerAtkCost[] = {1000, 500};
    private static int towerSplCost[] = {10, 5};
    /**
     * The lava pairs price the RIVER, RIVER_ATK and RIVER_SLOW types in getCost.
     */
    private static int lavaCost[] = {10, 140};
    private static int lavaAtkCost[] = {1000, 500};
    private static int lavaSlowCost[] = {10, 5};

    /**
     * Returns false only for the fourteen types listed, which include RIVER and TOWER but not
     * RIVER_ATK or TOWER_ATK. Every other value, including WALL, the skill types, BOW_EQUIP and
     * numbers outside the constant range, falls through to true.
     */
    public static boolean isGoldPay(int type) {
        switch (type) {
            case ItemParam.RIVER:
            case ItemParam.RIVER_SLOW:
            case ItemParam.TOWER:
            case ItemParam.TOWER_SPU:
            case ItemParam.MANA_RESEARCH:
            case ItemParam.FIRE_1:
            case ItemParam.FIRE_2:
            case ItemParam.FIRE_3:
            case ItemParam.ICE_1:
            case ItemParam.ICE_2:
            case ItemParam.ICE_3:
            case ItemParam.LIGHT_1:
            case ItemParam.LIGHT_2:
            case ItemParam.LIGHT_3:
                return false;
        }
        return true;
    }

    public static int getCost(int type) {
        int cost = 0;
        // The level is read before the switch, so a type outside 0–27 throws inside ItemParam.
        // In-range types that have no case, such as BOW_EQUIP, return 0.
        int level = ItemParam.getLevel(type);
        switch (type) {
            case ItemParam.WALL:
                cost = cityWallCost[0] + cityWallCost[1] * level;
                break;
            case ItemParam.RIVER:
                cost = lavaCost[0] + lavaCost[1] * level;
                break;
            case ItemParam.RIVER_ATK:
                cost = lavaAtkCost[0] + lavaAtkCost[1] * level;
                break;
            case ItemParam.RIVER_SLOW:
                cost = lavaSlowCost[0] + lavaSlowCost[1] * level;
                break;
            case ItemParam.TOWER:
                cost = magicTowerCost[0] + magicTowerCost[1] * level;
                break;
            case ItemParam.TOWER_ATK:
                cost = towerAtkCost[0] + towerAtkCost[1] * level;
                break;
            case ItemParam.TOWER_SPU:
                cost = towerSplCost[0] + towerSplCost[1] * level;
                break;
            case ItemParam.MANA_RESEARCH:
                cost = manaResrchCost[0] + manaResrchCost[1] * level;
                break;
            case ItemParam.FIRE_1:
            case ItemParam.ICE_1:
            case ItemParam.LIGHT_1:
                cost = magic1Cost[0] + magic1Cost[1] * level;
                break;
            case ItemParam.FIRE_2:
            case ItemParam.ICE_2:
            case ItemParam.LIGHT_2:
                cost = magic2Cost[0] + magic2Cost[1] * level;
                break;
            case ItemParam.FIRE_3:
            case ItemParam.ICE_3:
            case ItemParam.LIGHT_3:
                cost = magic3Cost[0] + magic3Cost[1] * level;
                // Caps this tier at 99. Level 21 gives 13 + 4 × 21 = 97, but level 22 gives 101,
                // so every third-tier spell costs 99 from level 22 up.
                if (cost > 99) {
                    cost = 99;
                }
                break;
            case ItemParam.STR:
                cost = strCost[0] + strCost[1] * level;
                // Adds 20 steps per level from 90 on. Level 90 costs 300 + 200 × 90 = 18300 plus
                // 20 × 1 × 200 = 4000, for 22300, against 18100 at level 89.
                if (level >= 90) {
                    cost += 20 * (level - 89) * strCost[1];
                }
                break;
            case ItemParam.AGI:
                cost = agiCost[0] + agiCost[1] * level;
                // The two surcharges stack. Level 35 gives 300 + 7000 = 7300, plus 2500 × 6 =
                // 15000 from the first, plus 20000 × 1 from the second, for 42300 in all.
                if (level >= 30) {
                    cost += 2500 * (level - 29);
                }
                if (level >= 35) {
                    cost += (level - 34) * 20000;
                }
                break;
            case ItemParam.POWER_SHOT:
                cost = powShotCost[0] + powShotCost[1] * level;
                // From level 5, each further level also adds ten steps, so level 5 costs 1000 +
                // 4000 + 10 × 1 × 800 = 13000.
                if (level >= 5) {
                    cost += 10 * (level - 4) * powShotCost[1];
                }
                break;
            case ItemParam.FATAL_BLOW:
                cost = fatalBlowCost[0] + fatalBlowCost[1] * level;
                // Same rule with the fatal blow pair: level 5 costs 1500 + 7500 + 15000 = 24000.
                if (level >= 5) {
                    cost += 10 * (level - 4) * fatalBlowCost[1];
                }
                break;
            case ItemParam.MULTI_ARROW:
                cost = multiArrowCost[0] + multiArrowCost[1] * level;
                // Surcharges stack from level 5 and again above 9, so level 10 costs 5000 + 100000
                // + 2 × 6 × 10000 + 2 × 1 × 10000 = 245000.
                if (level >= 5) {
                    cost += 2 * (level - 4) * multiArrowCost[1];
                }
                if (level > 9) {
                    cost += 2 * (level - 9) * multiArrowCost[1];
                }
                break;
            case ItemParam.SENIOR_HUNTER:
                cost = seniorHunterCost[0] + seniorHunterCost[1] * level;
                break;
            case ItemParam.POISON_ARROW:
                cost = poisonArrowCost[0] + poisonArrowCost[1] * level;
                break;
        }
        return cost;
    }
}
