/*
 * Keeps two parallel level tables keyed by item type, one for the player's own progress and one
 * for a replay. Types 0–23 are leveled items, and 24–27 hold the equipped bow and three magic
 * slots. The one-argument overloads always use the player's table, which loadLevel fills from
 * Save. The replay table changes only through initLevel with self set to false.
 */
package com.branerix.df2.data;

import com.branerix.df2.Save;

public class ItemParam {
    public final static int WALL = 0, RIVER = 1, RIVER_ATK = 2, RIVER_SLOW = 3, TOWER = 4,
            TOWER_ATK = 5, TOWER_SPU = 6, STR = 7, AGI = 8, POWER_SHOT = 9,
            FATAL_BLOW = 10, MULTI_ARROW = 11, SENIOR_HUNTER = 12, POISON_ARROW = 13, MANA_RESEARCH = 14,
            FIRE_1 = 15, FIRE_2 = 16, FIRE_3 = 17, ICE_1 = 18, ICE_2 = 19,
            ICE_3 = 20, LIGHT_1 = 21, LIGHT_2 = 22, LIGHT_3 = 23, BOW_EQUIP = 24;
    public final static int MAGIC1_EQUIP = 25, MAGIC2_EQUIP = 26, MAGIC3_EQUIP = 27;
    public final static int EQUIP_SIZE = 4;
    public final static int LEVEL_SIZE = 24;
    /**
     * 28 slots: LEVEL_SIZE items followed by EQUIP_SIZE equip slots. Any type outside 0–27 throws
     * on read or write.
     */
    private static int selfLevel[] = new int[LEVEL_SIZE + EQUIP_SIZE];
    private static int replayLevel[] = new int[LEVEL_SIZE + EQUIP_SIZE];

    public static void initLevel(int type, int value) {
        initLevel(type, value, true);
    }

    public static void initLevel(int type, int value, boolean self) {
        if (self) {
            ItemParam.selfLevel[type] = value;
        } else {
            ItemParam.replayLevel[type] = value;
        }
    }

    public static int getLevel(int type) {
        return getLevel(type, true);
    }

    public static int getLevel(int type, boolean self) {
        return self ? ItemParam.selfLevel[type] : ItemParam.replayLevel[type];
    }

    public static void loadLevel() {
        ItemParam.initLevel(BOW_EQUIP, Save.loadData(Save.EQUIPED_BOW));
        ItemParam.initLevel(MAGIC1_EQUIP, Save.loadData(Save.EQUIPED_MAGIC + 0));
        ItemParam.initLevel(MAGIC2_EQUIP, Save.loadData(Save.EQUIPED_MAGIC + 1));
        ItemParam.initLevel(MAGIC3_EQUIP, Save.loadData(Save.EQUIPED_MAGIC + 2));
        // Fills only the 24 leveled types; the four equip slots were set just above from their own
        // save keys.
        for (int i = 0; i < LEVEL_SIZE; i++) {
            ItemParam.initLevel(i, Save.loadData(Save.SKILL_LEVEL + i));
        }
    }
}
