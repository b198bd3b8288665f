package com.branerix.df2.data;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Param;
import com.branerix.game.opengl.Bitmap;

/**
 * Static bow catalogue indexed by bow ID 0..28; cost, ability, arrow image and bow image tables
 * must all keep 29 entries in the same order.
 */
public class BowData {
    /**
     * STR..MA index the columns of an ability row, so AGI and VOL are both column 1. HUR and PHA
     * are the first IDs of the second and third bow ranges, and FINAL is the last ID, whose stats
     * come from _finalData.
     */
    public final static int STR = 0, VOL = 1, HUR = 10, PS = 2, FB = 3, MA = 4, AGI = 1, PHA = 19, FINAL = 28;
    public final static int NORMAL = 0;
    private static Bitmap[] _arrowImgList, _bowImgList;
    /**
     * IDs 0-9 cost 0, IDs 10-18 cost 500..30000, IDs 19-28 cost 2..250.
     */
    private static final int _bowCostList[] = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            500, 1000, 2000, 4000, 7000, 11000, 17000, 23000, 30000,
            2, 5, 9, 15, 26, 39, 58, 80, 100, 250
    };
    /**
     * One row per bow ID; columns follow STR, AGI, PS, FB, MA. The row for FINAL is never read by
     * getAbility.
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
     * Stats of the final bow by tier, where tier is Param.level / 5 capped at 19; rows must stay
     * at 20.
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
     * Must run before getArrowImg or getBowImg, which otherwise read null arrays. Texture indices
     * are not in bow-ID order: IDs 10-18 use 0-8, 19-27 use 10-18, and 28 uses 9; bows use 29
     * onward in the same pattern.
     */
    public static void init(GLTextures textures) {
        _arrowImgList = new Bitmap[]{
                new Bitmap(textures, 19),
                new Bitmap(textures, 20),
                new Bitmap(textures, 21),
                new Bitmap(textures, 22),
                new Bitmap(textures, 23),
                new Bitmap(textures, 24),
                new Bitmap(textures, 25),
                new Bitmap(textures, 26),
                new Bitmap(textures, 27),
                new Bitmap(textures, 28),
                new Bitmap(textures, 0),
                new Bitmap(textures, 1),
                new Bitmap(textures, 2),
                new Bitmap(textures, 3),
                new Bitmap(textures, 4),
                new Bitmap(textures, 5),
                new Bitmap(textures, 6),
                new Bitmap(textures, 7),
                new Bitmap(textures, 8),
                new Bitmap(textures, 10),
                new Bitmap(textures, 11),
                new Bitmap(textures, 12),
                new Bitmap(textures, 13),
                new Bitmap(textures, 14),
                new Bitmap(textures, 15),
                new Bitmap(textures, 16),
                new Bitmap(textures, 17),
                new Bitmap(textures, 18),
                new Bitmap(textures, 9)
        };
        _bowImgList = new Bitmap[]{
                new Bitmap(textures, 48),
                new Bitmap(textures, 49),
                new Bitmap(textures, 50),
                new Bitmap(textures, 51),
                new Bitmap(textures, 52),
                new Bitmap(textures, 53),
                new Bitmap(textures, 54),
                new Bitmap(textures, 55),
                new Bitmap(textures, 56),
                new Bitmap(textures, 57),
                new Bitmap(textures, 29),
                new Bitmap(textures, 30),
                new Bitmap(textures, 31),
                new Bitmap(textures, 32),
                new Bitmap(textures, 33),
                new Bitmap(textures, 34),
                new Bitmap(textures, 35),
                new Bitmap(textures, 36),
                new Bitmap(textures, 37),
                new Bitmap(textures, 39),
                new Bitmap(textures, 40),
                new Bitmap(textures, 41),
                new Bitmap(textures, 42),
                new Bitmap(textures, 43),
                new Bitmap(textures, 44),
                new Bitmap(textures, 45),
                new Bitmap(textures, 46),
                new Bitmap(textures, 47),
                new Bitmap(textures, 38)
        };
    }

    /**
     * No bounds check; bowID must be 0..28.
     */
    public static int getCost(int bowID) {
        return _bowCostList[bowID];
    }

    /**
     * type is a column index 0..4 (STR, AGI, PS, FB, MA).
     */
    public static int getAbility(int bowID, int type) {
        if (bowID != FINAL) {
            return _bowDataList[bowID][type];
        }
        // the final weapon grows every 5 player levels
        final int level = Param.level / 5;
        // Example: level 37 gives tier 7, row {8, 7, 2, 3, 1}; any level of 100 or more uses row
        // 19.
        return _finalData[(level > 19 ? 19 : level)][type];
    }

    public static Bitmap getArrowImg(int bowID) {
        return _arrowImgList[bowID];
    }

    public static Bitmap getBowImg(int bowID) {
        return _bowImgList[bowID];
    }
}
