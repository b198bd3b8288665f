/*
 * Maps logo ids to Bitmaps scaled with KeepRatio; init builds them once and getLogo reads them
 * back. These ids are a numbering of their own, distinct from ItemParam's (FIRE_1 is 10 here and
 * 15 there), so callers must pass LogoData constants.
 */
package com.branerix.df2.data;

import com.branerix.df2.GLTextures;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleType;

public class LogoData {
    public final static int NORMAL = 0, POWER_1 = 1, POWER_2 = 2, POWER_3 = 3,
            SPEED_1 = 4, SPEED_2 = 5, SPEED_3 = 6, MULTI_1 = 7, MULTI_2 = 8, MULTI_3 = 9,
            FIRE_1 = 10, FIRE_2 = 11, FIRE_3 = 12, ICE_1 = 13, ICE_2 = 14,
            ICE_3 = 15, LIGHT_1 = 16, LIGHT_2 = 17, LIGHT_3 = 18,
            TOWER = 19, WALL = 20, STRENGTH = 21, AGILITY = 22,
            POWER_SHOT = 23, FATAL_BLOW = 24, MULTI_ARROWS = 25, FINAL_WEAPON = 26;

    /**
     * 30 slots for ids 0–26; each slot stays null until init fills it.
     */
    private static Bitmap[] _logoList = new Bitmap[30];

    /**
     * Fills 16 slots: the nine spell logos, TOWER, WALL and the five skill logos from STRENGTH to
     * MULTI_ARROWS. NORMAL, POWER_1 through MULTI_3 and FINAL_WEAPON are left null.
     */
    public static void init(GLTextures textures) {
        _logoList[FIRE_1] = new Bitmap(textures, GLTextures.LOGO_FIRE_1, ScaleType.KeepRatio);
        _logoList[FIRE_2] = new Bitmap(textures, GLTextures.LOGO_FIRE_2, ScaleType.KeepRatio);
        _logoList[FIRE_3] = new Bitmap(textures, GLTextures.LOGO_FIRE_3, ScaleType.KeepRatio);
        _logoList[ICE_1] = new Bitmap(textures, GLTextures.LOGO_ICE_1, ScaleType.KeepRatio);
        _logoList[ICE_2] = new Bitmap(textures, GLTextures.LOGO_ICE_2, ScaleType.KeepRatio);
        _logoList[ICE_3] = new Bitmap(textures, GLTextures.LOGO_ICE_3, ScaleType.KeepRatio);
        _logoList[LIGHT_1] = new Bitmap(textures, GLTextures.LOGO_LIGHT_1, ScaleType.KeepRatio);
        _logoList[LIGHT_2] = new Bitmap(textures, GLTextures.LOGO_LIGHT_2, ScaleType.KeepRatio);
        _logoList[LIGHT_3] = new Bitmap(textures, GLTextures.LOGO_LIGHT_3, ScaleType.KeepRatio);
        _logoList[TOWER] = new Bitmap(textures, GLTextures.LOGO_MAGIC_TOWER, ScaleType.KeepRatio);
        _logoList[WALL] = new Bitmap(textures, GLTextures.LOGO_CITY_WALL, ScaleType.KeepRatio);
        _logoList[STRENGTH] = new Bitmap(textures, GLTextures.LOGO_STRENGTH, ScaleType.KeepRatio);
        _logoList[AGILITY] = new Bitmap(textures, GLTextures.LOGO_AGILITY, ScaleType.KeepRatio);
        _logoList[POWER_SHOT] = new Bitmap(textures, GLTextures.LOGO_POWER_SHOT, ScaleType.KeepRatio);
        _logoList[FATAL_BLOW] = new Bitmap(textures, GLTextures.LOGO_FATAL_BLOW, ScaleType.KeepRatio);
        _logoList[MULTI_ARROWS] = new Bitmap(textures, GLTextures.LOGO_MULTIPLE_ARROWS, ScaleType.KeepRatio);
    }

    /**
     * Returns null for any id init did not fill, and for every id before init runs. Ids of 30 or
     * more, or negative ones, throw.
     */
    public static Bitmap getLogo(int type) {
        return _logoList[type];
    }
}
