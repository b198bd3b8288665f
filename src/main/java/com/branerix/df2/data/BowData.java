/*
 * Static lookup tables for 29 bow ids, giving each id a cost, five stat columns and a matching
 * arrow and bow bitmap. Id 0 is a plain bow, ids 1–9, 10–18 and 19–27 form three groups of nine,
 * and 28 is the final bow. The bitmap arrays follow the same order as the data rows. Costs and
 * abilities need no setup, while the bitmaps are built by init from a GLTextures instance. The
 * final bow's stats are not fixed: they are picked from a separate table by the current player
 * level.
 */
package com.branerix.df2.data;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Param;
import com.branerix.game.opengl.Bitmap;

public class BowData {
    /**
     * Mixes two kinds of index. STR, VOL/AGI, PS, FB and MA are column positions into the ability
     * rows, with VOL and AGI both 1. HUR, PHA and FINAL are bow ids: the first id of the second
     * group, the first id of the third group, and the last id.
     */
    public final static int STR = 0, VOL = 1, HUR = 10, PS = 2, FB = 3, MA = 4, AGI = 1, PHA = 19, FINAL = 28;
    public final static int NORMAL = 0;
    /**
     * Null until init runs; after that each array holds 29 entries, one per bow id.
     */
    private static Bitmap[] _arrowImgList, _bowImgList;
    /**
     * One cost per bow id from 0 to 28. Ids 0–9 cost 0, ids 10–18 climb from 500 to 30000, and ids
     * 19–28 use a far smaller scale, from 2 to 250.
     */
    private static final int _bowCostList[] = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            500, 1000, 2000, 4000, 7000, 11000, 17000, 23000, 30000,
            2, 5, 9, 15, 26, 39, 58, 80, 100, 250
    };
    /**
     * Five stats per bow id, in the column order named by STR, AGI, PS, FB and MA. For example,
     * getAbility(12, FB) reads row 12, {3, 2, 0, 1, 0}, and returns 1.
     */
    private static int _bowDataList[][] = {
            // STR, AGI, PS, FB, MA
            {0, 0, 0, 0, 0},
            {1, 0, 0, 0, 0},
            {2, 0, 0, 0, 0},
            {3, 0, 1, 0, 0},
            {4, 0, 1, 0, 0},
            {5, 0, 1, 0, 0},
            {6, 0, 2, 0, 0},
            {7, 0, 2, 0, 0},
            {8, 0, 2, 0, 0},
            {9, 0, 3, 0, 0},
            {1, 1, 0, 0, 0},
            {2, 2, 0, 0, 0},
            {3, 2, 0, 1, 0},
            {4, 3, 0, 1, 0},
            {4, 4, 0, 2, 0},
            {5, 5, 0, 2, 0},
            {6, 5, 0, 3, 0},
            {7, 6, 0, 3, 0},
            {8, 6, 0, 4, 0},
            {2, 1, 0, 0, 0},
            {3, 2, 0, 1, 0},
            {4, 3, 1, 1, 0},
            {5, 4, 1, 2, 0},
            {6, 5, 1, 2, 1},
            {7, 6, 2, 2, 1},
            {8, 6, 2, 3, 2},
            {9, 7, 3, 3, 2},
            {9, 8, 3, 4, 3},
            {15, 9, 4, 5, 4},
    };
    /**
     * Stats for the final bow, one row per five player levels. The 20 rows cover levels 0 to 99,
     * and getAbility reuses the last row for any level beyond that.
     */
    private static int _finalData[][] = {
            {2, 2, 0, 0, 0},
            {2, 2, 0, 1, 0},
            {3, 3, 0, 1, 0},
            {4, 4, 1, 1, 0},
            {5, 5, 1, 2, 0},
            {6, 5, 1, 2, 1},
            {7, 6, 2, 2, 1},
            {8, 7, 2, 3, 1},
            {9, 7, 2, 3, 2},
            {10, 8, 2, 4, 2},
            {11, 8, 3, 4, 2},
            {12, 8, 3, 5, 3},
            {13, 9, 3, 5, 3},
            {14, 9, 4, 5, 3},
            {15, 9, 4, 5, 4},
            {18, 9, 4, 5, 4},
            {21, 9, 4, 5, 4},
            {24, 9, 4, 5, 4},
            {27, 9, 4, 5, 4},
            {30, 9, 4, 5, 4}
    };

    /**
     * Must run before getArrowImg or getBowImg, which otherwise read null arrays.
     */
    public static void init(GLTextures textures) {
        // The order must match the id layout of the cost and ability tables, because every getter
        // indexes all of them by the same bow id.
        _arrowImgList = new Bitmap[]{
                new Bitmap(textures, GLTextures.ARROW_NORMAL),
                new Bitmap(textures, GLTextures.ARROW_POW_01),
                new Bitmap(textures, GLTextures.ARROW_POW_02),
                new Bitmap(textures, GLTextures.ARROW_POW_03),
                new Bitmap(textures, GLTextures.ARROW_POW_04),
                new Bitmap(textures, GLTextures.ARROW_POW_05),
                new Bitmap(textures, GLTextures.ARROW_POW_06),
                new Bitmap(textures, GLTextures.ARROW_POW_07),
                new Bitmap(textures, GLTextures.ARROW_POW_08),
                new Bitmap(textures, GLTextures.ARROW_POW_09),
                new Bitmap(textures, GLTextures.ARROW_AGI_01),
                new Bitmap(textures, GLTextures.ARROW_AGI_02),
                new Bitmap(textures, GLTextures.ARROW_AGI_03),
                new Bitmap(textures, GLTextures.ARROW_AGI_04),
                new Bitmap(textures, GLTextures.ARROW_AGI_05),
                new Bitmap(textures, GLTextures.ARROW_AGI_06),
                new Bitmap(textures, GLTextures.ARROW_AGI_07),
                new Bitmap(textures, GLTextures.ARROW_AGI_08),
                new Bitmap(textures, GLTextures.ARROW_AGI_09),
                new Bitmap(textures, GLTextures.ARROW_MUL_01),
                new Bitmap(textures, GLTextures.ARROW_MUL_02),
                new Bitmap(textures, GLTextures.ARROW_MUL_03),
                new Bitmap(textures, GLTextures.ARROW_MUL_04),
                new Bitmap(textures, GLTextures.ARROW_MUL_05),
                new Bitmap(textures, GLTextures.ARROW_MUL_06),
                new Bitmap(textures, GLTextures.ARROW_MUL_07),
                new Bitmap(textures, GLTextures.ARROW_MUL_08),
                new Bitmap(textures, GLTextures.ARROW_MUL_09),
                new Bitmap(textures, GLTextures.ARROW_FINAL)
        };
        // Same 29-slot order as the arrow list, so one bow id selects a matching arrow and bow
        // pair.
        _bowImgList = new Bitmap[]{
                new Bitmap(textures, GLTextures.BOW_NORMAL),
                new Bitmap(textures, GLTextures.BOW_POW_01),
                new Bitmap(textures, GLTextures.BOW_POW_02),
                new Bitmap(textures, GLTextures.BOW_POW_03),
                new Bitmap(textures, GLTextures.BOW_POW_04),
                new Bitmap(textures, GLTextures.BOW_POW_05),
                new Bitmap(textures, GLTextures.BOW_POW_06),
                new Bitmap(textures, GLTextures.BOW_POW_07),
                new Bitmap(textures, GLTextures.BOW_POW_08),
                new Bitmap(textures, GLTextures.BOW_POW_09),
                new Bitmap(textures, GLTextures.BOW_AGI_01),
                new Bitmap(textures, GLTextures.BOW_AGI_02),
                new Bitmap(textures, GLTextures.BOW_AGI_03),
                new Bitmap(textures, GLTextures.BOW_AGI_04),
                new Bitmap(textures, GLTextures.BOW_AGI_05),
                new Bitmap(textures, GLTextures.BOW_AGI_06),
                new Bitmap(textures, GLTextures.BOW_AGI_07),
                new Bitmap(textures, GLTextures.BOW_AGI_08),
                new Bitmap(textures, GLTextures.BOW_AGI_09),
                new Bitmap(textures, GLTextures.BOW_MUL_01),
                new Bitmap(textures, GLTextures.BOW_MUL_02),
                new Bitmap(textures, GLTextures.BOW_MUL_03),
                new Bitmap(textures, GLTextures.BOW_MUL_04),
                new Bitmap(textures, GLTextures.BOW_MUL_05),
                new Bitmap(textures, GLTextures.BOW_MUL_06),
                new Bitmap(textures, GLTextures.BOW_MUL_07),
                new Bitmap(textures, GLTextures.BOW_MUL_08),
                new Bitmap(textures, GLTextures.BOW_MUL_09),
                new Bitmap(textures, GLTextures.BOW_FINAL)
        };
    }

    /**
     * Plain array read, so ids outside 0–28 throw ArrayIndexOutOfBoundsException rather than
     * returning a default.
     */
    public static int getCost(int bowID) {
        return _bowCostList[bowID];
    }

    /**
     * Every id other than FINAL reads its row directly; FINAL goes to the level-scaled table
     * below.
     */
    public static int getAbility(int bowID, int type) {
        if (bowID != FINAL) {
            return _bowDataList[bowID][type];
        }
        // the final weapon grows every 5 player levels
        final int level = Param.level / 5;
        // Integer division, then a cap at 19. Param.level 37 gives 7 and row {8, 7, 2, 3, 1};
        // level 120 gives 24, capped to 19, which is row {30, 9, 4, 5, 4}. A level of -5 or lower
        // gives a negative index and throws.
        return _finalData[(level > 19 ? 19 : level)][type];
    }

    /**
     * Uses the same 0–28 bow id range as getCost and getAbility; getBowImg below does the same.
     */
    public static Bitmap getArrowImg(int bowID) {
        return _arrowImgList[bowID];
    }

    public static Bitmap getBowImg(int bowID) {
        return _bowImgList[bowID];
    }
}
