/*
 * Holds the game's spell table and magic-ball artwork as static state. init creates one shared
 * MagicData so that SigMagic entries, an inner class needing an enclosing instance, can be built.
 * It loads the shock, burn and ball bitmaps through magicBallInit, then fills _magicList slots 1
 * to 9 with fixed power, range, cost and timing numbers plus their animation frames. The static
 * getters only index these tables or pick by element type, so init must run with a GLTextures
 * before the bitmap and spell getters are used; before that they return null.
 */
package com.branerix.df2.data;

import com.branerix.df2.GLTextures;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.BitmapSeriesDiff;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

public class MagicData
{
    /**
     * Created once by init and kept for the life of the process; its only job is to act as the
     * enclosing instance for INSTANCE.new SigMagic().
     */
    private static MagicData INSTANCE = null;
    
    /**
     * Reads straight from a static final table, so it works even before init; valid indexes are 0
     * to 9 and anything else throws ArrayIndexOutOfBoundsException.
     */
    public static int getButtonImgID(int magicType)
    {
    	return MAGIC_BUTTON_IMG_ID[magicType];
    }
    
    public MagicData()
    {}
    
    /**
     * One spell's numbers and frames, stored in _magicList under its spell ID; being a non-static
     * inner class, it can only be created through an existing MagicData.
     */
    public class SigMagic
    {
        /**
         * Every spell in init gives power, goldCost, manaCost and speTime four entries, filling
         * only indexes 0 and 1 and leaving the rest at 0.
         */
        public int[]       power;
        public int         range;
        public int[]       goldCost;
        public int[]       manaCost;
        public int[]       speTime;
        /**
         * Five animation slots; the fire and ice spells fill slots 0 and 1, the lightning spells
         * only slot 0, and unused slots stay null.
         */
        public BitmapSeriesDiff[]   img         = new BitmapSeriesDiff[5];
        /**
         * Frame count for the matching img slot, set from the length of the texture ID array used
         * to build it, for example 4 for FIRE_BALL_ID.
         */
        public int[]       imgFrameNum  = new int[5];
    }

    private static final int                                  MAGIC_MAX_NUMBER              = 50;
    /**
     * Element types, used by the magic-ball getters' switches; any other value, including LOCKED,
     * falls to the default (normal) branch.
     */
    public static final int LOCKED = 0;
    public static final int FIRE = 1;
    public static final int ICE = 2;
    public static final int LIGHT = 3;    
    
    /**
     * Spell IDs, used as indexes into _magicList and MAGIC_BUTTON_IMG_ID; they share values with
     * the element types, so FIRE_BALL and FIRE are both 1.
     */
    public static final int FIRE_BALL = 1;
    public static final int METEOR = 2;
    public static final int ARMAGEDDON = 3;
    public static final int GLACIAL_SPIKE = 4;
    public static final int FROST_NOVA = 5;
    public static final int ICE_AGE = 6;
    public static final int LIGHTNING_STRIKE = 7;
    public static final int THUNDER_STORM = 8;
    public static final int RAGNAROK = 9;
    /**
     * Same value as LOCKED, so index 0 selects the lock button and the default element branch.
     */
    public static final int NORMAL = 0;
    
//    **********以下图片ID********
//    光环
    public static BitmapSeriesDiff shock;
    private static final int[]               LIGHT_SHOCK_ID         = {
            GLTextures.SHOCKED_001,
            GLTextures.SHOCKED_002,
            GLTextures.SHOCKED_003,
            GLTextures.SHOCKED_004
    };
//    燃烧
    public static BitmapSeriesDiff burn;
    private static final int[]               BURN_ID         = {
            GLTextures.BURN_0001,
            GLTextures.BURN_0002,
            GLTextures.BURN_0003,
            GLTextures.BURN_0004,
            GLTextures.BURN_0005,
            GLTextures.BURN_0006
    };
//    光球外围
    private static BitmapSeriesDiff star;
    private static final int[]               MAGIC_BALL_STAR_ID       = {
            GLTextures.BALL_LV3_001,
            GLTextures.BALL_LV3_002,
            GLTextures.BALL_LV3_003,
            GLTextures.BALL_LV3_004,
            GLTextures.BALL_LV3_005,
            GLTextures.BALL_LV3_006,
            GLTextures.BALL_LV3_007,
            GLTextures.BALL_LV3_008,
            GLTextures.BALL_LV3_009,
            GLTextures.BALL_LV3_010
    };
//    无属性光球背景
    private static BitmapSeriesDiff   normalBG;
    private static Bitmap   normalRing;
    private static final int[] MAGIC_BALL_NORMAL_ID = {
            GLTextures.NORMAL_001,
            GLTextures.NORMAL_002,
            GLTextures.NORMAL_003,
            GLTextures.NORMAL_004,
            GLTextures.NORMAL_005,
            GLTextures.NORMAL_006,
            GLTextures.NORMAL_007,
            GLTextures.NORMAL_008,
            GLTextures.NORMAL_009,
            GLTextures.NORMAL_010
    };
//    火属性光球背景
    private static BitmapSeriesDiff   fireBG;
//    reserved....
    private static Bitmap   fireRing;
//    冰属性技能背景
    private static BitmapSeriesDiff   iceBG;
//    reserved....
    private static Bitmap   iceRing;
//    光属性技能背景
    private static BitmapSeriesDiff   lightBG;
//    reserved....
    private static Bitmap   lightRing;
//    火焰爆炸
    private static final int[]                      FIRE_BLAST_ID            = {
            GLTextures.FIRE_BLAST_01,
            GLTextures.FIRE_BLAST_02,
            GLTextures.FIRE_BLAST_03,
            GLTextures.FIRE_BLAST_04,
            GLTextures.FIRE_BLAST_05,
            GLTextures.FIRE_BLAST_06,
            GLTextures.FIRE_BLAST_07,
            GLTextures.FIRE_BLAST_08,
            GLTextures.FIRE_BLAST_09,
            GLTextures.FIRE_BLAST_10
    };
//    火焰球
    private static final int[]                      FIRE_BALL_ID     = {
            GLTextures.FIRE_BALL_0001,
            GLTextures.FIRE_BALL_0002,
            GLTextures.FIRE_BALL_0003,
            GLTextures.FIRE_BALL_0004
    };
//    冰川钉
    private static final int[]                      ICE_PITON_ID          = {
            GLTextures.ICE_PITON_001,
            GLTextures.ICE_PITON_002,
            GLTextures.ICE_PITON_003,
            GLTextures.ICE_PITON_004
    };
//    冰川钉爆炸
    private static final int[] ICE_PITON_BLAST_ID = {
            GLTextures.ICE_PITON_005,
            GLTextures.ICE_PITON_006,
            GLTextures.ICE_PITON_007,
            GLTextures.ICE_PITON_008
    };
//    光枪
    private static final int[]                      LIGHTING_STRIKE_ID          = {
            GLTextures.LIGHT_STRIKE_1,
            GLTextures.LIGHT_STRIKE_2,
            GLTextures.LIGHT_STRIKE_3,
            GLTextures.LIGHT_STRIKE_4,
            GLTextures.LIGHT_STRIKE_5,
            GLTextures.LIGHT_STRIKE_6
    };
    
    /**
     * Ordered to line up with the spell IDs: 0 is the lock image, 1 to 3 the fire spells, 4 to 6
     * the ice spells and 7 to 9 the lightning spells.
     */
    private static final int[] MAGIC_BUTTON_IMG_ID = {
            GLTextures.MAGIC_BUTTON_LOCK,
            GLTextures.MAGIC_BUTTON_FIRE,
            GLTextures.MAGIC_BUTTON_FIRE2,
            GLTextures.MAGIC_BUTTON_FIRE3,
            GLTextures.MAGIC_BUTTON_ICE,
            GLTextures.MAGIC_BUTTON_ICE2,
            GLTextures.MAGIC_BUTTON_ICE3,
            GLTextures.MAGIC_BUTTON_ELECT,
            GLTextures.MAGIC_BUTTON_ELECT2,
            GLTextures.MAGIC_BUTTON_ELECT3
    };

    /**
     * Three levels per element, indexed 0 to 2 by getMagicBall.
     */
    private static Bitmap[] normalBall = new Bitmap[3];
    private static Bitmap[] fireBall = new Bitmap[3];
    private static Bitmap[] lightBall = new Bitmap[3];
    private static Bitmap[] iceBall = new Bitmap[3];
    
    /**
     * Indexed by spell ID; only slots 1 to 9 are filled by init, so slot 0 and slots 10 to 49 stay
     * null.
     */
    private static SigMagic[] _magicList = new SigMagic[MAGIC_MAX_NUMBER];
    /**
     * Working cursor for init so each spell's fields can be set through one short name; after init
     * it refers to the RAGNAROK entry.
     */
    private static SigMagic   currentMagic;

    /**
     * Builds the shared effect animations and the normal-element ball pieces; all are centred and
     * scaled with their aspect ratio kept.
     */
    private static void magicBallInit(GLTextures gltextures)
    {
//    	光环
    	shock = new BitmapSeriesDiff(gltextures,LIGHT_SHOCK_ID,ScaleType.KeepRatio,AlignType.CENTER,AlignType.CENTER);
//    	燃烧
    	burn = new BitmapSeriesDiff(gltextures,BURN_ID,ScaleType.KeepRatio,AlignType.CENTER,AlignType.CENTER);
    	
//    	以下都是画光球用的
//    	无属性光球背景
    	normalBG = new BitmapSeriesDiff(gltextures,MAGIC_BALL_NORMAL_ID,ScaleType.KeepRatio,AlignType.CENTER,AlignType.CENTER);
//    	光球外围
    	star = new BitmapSeriesDiff(gltextures,MAGIC_BALL_STAR_ID,ScaleType.KeepRatio,AlignType.CENTER,AlignType.CENTER);
//    	无属性光球
    	normalBall[0] = new Bitmap(gltextures, GLTextures.NORMAL_LV1, ScaleType.KeepRatio);
    	// Ball level n is stored at index n - 1, matching the 0 to 2 range getMagicBall expects.
    	normalBall[1] = new Bitmap(gltextures, GLTextures.NORMAL_LV2, ScaleType.KeepRatio);
    	normalBall[2] = new Bitmap(gltextures, GLTextures.NORMAL_LV3, ScaleType.KeepRatio);
//    	无属性技能的圈圈
    	normalRing = new Bitmap(gltextures,GLTextures.RING_NORMAL_LV3,ScaleType.KeepRatio);
    }
    
    /**
     * Returns the outer-star animation that magicBallInit shares across every element type.
     */
    public static BitmapSeriesDiff getMagicBallStar()
    {
    	return star;
    }
    
    /**
     * Picks the background animation by element type; an unknown type gets the normal background
     * rather than an error.
     */
    public static BitmapSeriesDiff getMagicBallBg(int type)
    {
    	switch(type)
    	{
    		case FIRE: 
    			return fireBG;
    		case ICE:
    			return iceBG;
    		case LIGHT:
    			return lightBG;
    		default:
    			return normalBG;
    	}
    }
    
    /**
     * level must be 0, 1 or 2; level 3 throws because each per-element array holds three bitmaps.
     */
    public static Bitmap getMagicBall(int type, int level)
    {
    	switch(type)
    	{
    		case FIRE: 
    			return fireBall[level];
    		case ICE:
    			return iceBall[level];
    		case LIGHT:
    			return lightBall[level];
    		default:
    			return normalBall[level];
    	}
    }
    
    /**
     * Like getMagicBallBg, falls back to the normal ring for any type other than FIRE, ICE or
     * LIGHT.
     */
    public static Bitmap getMagicBallRing(int type)
    {
    	switch(type)
    	{
    		case FIRE:
    			return fireRing;
    		case ICE:
    			return iceRing;
    		case LIGHT:
    			return lightRing;
    		default:
    			return normalRing;
    	}
    }
    
    /**
     * Must be called with the texture set before spells or ball images are read; a repeat call
     * keeps the same INSTANCE but rebuilds every bitmap and spell entry, replacing the earlier
     * objects.
     */
    public static void init(GLTextures gltextures)
    {
        // Guards the enclosing instance so it is made only once, while the spell entries below are
        // recreated on each call.
        if (INSTANCE == null)
        {
            INSTANCE = new MagicData();
        }
        // Runs first so the shared ball and effect bitmaps exist before the spell list is filled.
        magicBallInit(gltextures);
        
        // 火球
        _magicList[FIRE_BALL] = INSTANCE.new SigMagic();
        // Each block below follows the same pattern: create the entry, point currentMagic at it,
        // then set its stats and frames.
        currentMagic = _magicList[FIRE_BALL];
        currentMagic.power = new int[] { 50, 30, 0, 0 };
        currentMagic.range = 105;
        currentMagic.goldCost = new int[] { 5, 0, 0, 0 };
        currentMagic.manaCost = new int[] { 35, 0, 0, 0 };
        currentMagic.speTime = new int[]{2000,1000,0,0};
        currentMagic.img[0] = new BitmapSeriesDiff(gltextures, FIRE_BALL_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        // Taken from the ID array length, so adding frames to FIRE_BALL_ID updates this count
        // automatically.
        currentMagic.imgFrameNum[0] = FIRE_BALL_ID.length;
        currentMagic.img[1] = new BitmapSeriesDiff(gltextures, FIRE_BLAST_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[1] = FIRE_BLAST_ID.length;
        
        // 流星
        _magicList[METEOR] = INSTANCE.new SigMagic();
        currentMagic = _magicList[METEOR];
        currentMagic.power = new int[] { 150, 50, 0, 0 };
        currentMagic.goldCost = new int[] { 7, 0, 0, 0 };
        currentMagic.range = 105;
        currentMagic.manaCost = new int[] { 65, 0, 0, 0 };
        currentMagic.speTime = new int[]{3000,1000,0,0};
        currentMagic.img[0] = new BitmapSeriesDiff(gltextures, FIRE_BALL_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[0] = FIRE_BALL_ID.length;
        currentMagic.img[1] = new BitmapSeriesDiff(gltextures, FIRE_BLAST_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[1] = FIRE_BLAST_ID.length;
    
        // 毁灭
        _magicList[ARMAGEDDON] = INSTANCE.new SigMagic();
        currentMagic = _magicList[ARMAGEDDON];
        currentMagic.power = new int[] { 140, 60, 0, 0 };
        currentMagic.goldCost = new int[] { 15, 0, 0, 0 };
        currentMagic.range = 105;
        currentMagic.manaCost = new int[] { 125, 0, 0, 0 };
        currentMagic.speTime = new int[]{5000,1000,0,0};
        currentMagic.img[0] = new BitmapSeriesDiff(gltextures, FIRE_BALL_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[0] = FIRE_BALL_ID.length;
        currentMagic.img[1] = new BitmapSeriesDiff(gltextures, FIRE_BLAST_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[1] = FIRE_BLAST_ID.length;
        
        // 冰川钉
        _magicList[GLACIAL_SPIKE] = INSTANCE.new SigMagic();
        currentMagic = _magicList[GLACIAL_SPIKE];
        currentMagic.power = new int[] { 20, 20, 0, 0 };
        // Ice spells use range 130, lightning 120 and fire 105.
        currentMagic.range = 130;
        currentMagic.goldCost = new int[] { 3, 0, 0, 0 };
        currentMagic.manaCost = new int[] { 35, 0, 0, 0 };
        currentMagic.speTime = new int[]{2000,1000,0,0};
        currentMagic.img[0] = new BitmapSeriesDiff(gltextures, ICE_PITON_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[0] = ICE_PITON_ID.length;
        currentMagic.img[1] = new BitmapSeriesDiff(gltextures, ICE_PITON_BLAST_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[1] = ICE_PITON_BLAST_ID.length;
        
        // 寒冰悬凌
        _magicList[FROST_NOVA] = INSTANCE.new SigMagic();
        currentMagic = _magicList[FROST_NOVA];
        currentMagic.power = new int[] { 35, 20, 0, 0 };
        currentMagic.range = 130;
        currentMagic.goldCost = new int[] { 7, 0, 0, 0 };
        currentMagic.manaCost = new int[] { 65, 0, 0, 0 };
        currentMagic.speTime = new int[]{4000,1000,0,0};
        currentMagic.img[0] = new BitmapSeriesDiff(gltextures, ICE_PITON_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[0] = ICE_PITON_ID.length;
        currentMagic.img[1] = new BitmapSeriesDiff(gltextures, ICE_PITON_BLAST_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[1] = ICE_PITON_BLAST_ID.length;
        
        // 冰川时代
        _magicList[ICE_AGE] = INSTANCE.new SigMagic();
        currentMagic = _magicList[ICE_AGE];
        currentMagic.power = new int[] { 60, 40, 0, 0 };
        currentMagic.range = 130;
        currentMagic.goldCost = new int[] { 15, 0, 0, 0 };
        currentMagic.manaCost = new int[] { 125, 0, 0, 0 };
        currentMagic.speTime = new int[]{7000,1000,0,0};
        currentMagic.img[0] = new BitmapSeriesDiff(gltextures, ICE_PITON_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[0] = ICE_PITON_ID.length;
        currentMagic.img[1] = new BitmapSeriesDiff(gltextures, ICE_PITON_BLAST_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[1] = ICE_PITON_BLAST_ID.length;
        
        // 闪电打击
        _magicList[LIGHTNING_STRIKE] = INSTANCE.new SigMagic();
        currentMagic = _magicList[LIGHTNING_STRIKE];
        currentMagic.power = new int[] { 35, 25, 0, 0 };
        currentMagic.range = 120;
        currentMagic.goldCost = new int[] { 3, 0, 0, 0 };
        currentMagic.manaCost = new int[] { 35, 0, 0, 0 };
        currentMagic.speTime = new int[]{3000,1000,0,0};
        currentMagic.img[0] = new BitmapSeriesDiff(gltextures, LIGHTING_STRIKE_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        // Lightning spells set only img[0] and imgFrameNum[0]; their slot 1 stays null and its
        // frame count stays 0.
        currentMagic.imgFrameNum[0] = LIGHTING_STRIKE_ID.length;
        
        // 雷风暴
        _magicList[THUNDER_STORM] = INSTANCE.new SigMagic();
        currentMagic = _magicList[THUNDER_STORM];
        currentMagic.power = new int[] { 45, 20, 0, 0 };
        currentMagic.range = 120;
        currentMagic.goldCost = new int[] { 7, 0, 0, 0 };
        currentMagic.manaCost = new int[] { 65, 0, 0, 0 };
        // Unlike the other spells, whose speTime is {n, 1000, 0, 0}, this one uses 500 in index 1.
        currentMagic.speTime = new int[]{6500,500,0,0};
        currentMagic.img[0] = new BitmapSeriesDiff(gltextures, LIGHTING_STRIKE_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[0] = LIGHTING_STRIKE_ID.length;
        
        // 诸神黄昏(Ragnarok)
        _magicList[RAGNAROK] = INSTANCE.new SigMagic();
        currentMagic = _magicList[RAGNAROK];
        currentMagic.power = new int[] { 100, 50, 0, 0 };
        currentMagic.range = 120;
        currentMagic.goldCost = new int[] { 15, 0, 0, 0 };
        currentMagic.manaCost = new int[] { 125, 0, 0, 0 };
        currentMagic.speTime = new int[]{9000,1000,0,0};
        currentMagic.img[0] = new BitmapSeriesDiff(gltextures, LIGHTING_STRIKE_ID, ScaleType.KeepRatio, AlignType.CENTER,
                AlignType.CENTER);
        currentMagic.imgFrameNum[0] = LIGHTING_STRIKE_ID.length;
    }

    /**
     * Returns the shared entry built by init, not a copy; indexes 0 and 10 to 49 give null, and
     * indexes outside 0 to 49 throw.
     */
    public static SigMagic getMagicData(int MagicType)
    {
        return _magicList[MagicType];
    }

}
