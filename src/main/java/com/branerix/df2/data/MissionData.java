/*
 * Produces stage wave settings and battle-level settings from formulas, writing them into two
 * shared objects created by init. getMission and getBattleMission overwrite and return those same
 * objects on each call, so init must come first.
 */
package com.branerix.df2.data;

import com.branerix.df2.Param;

public class MissionData
{
    private static MissionData INSTANCE = null;

    private static final int              MAX_SECTION_NUM = 100;
    /**
     * Per-section wave data; getMission replaces its 100-slot arrays with 8-entry ones.
     */
    public class SigMission
    {
        public int[] monsterNum = new int[MAX_SECTION_NUM];
        public int[] monsterType = new int[MAX_SECTION_NUM];
        public int[] frequency = new int[MAX_SECTION_NUM];
        public int[] time = new int[MAX_SECTION_NUM];
        public int totalSection;
        public int totalTime;
    }

    public class SigBattleMission
    {
        public int   formNumOrigin;
        public int   liveOrigin;
        public float timeOrigin;
        public float speedOrigin;
    }

    public MissionData()
    {}

    /**
     * Shared results; callers holding a reference see later calls' values.
     */
    private static SigMission _t;
    private static SigBattleMission _bt;

    public static void init()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new MissionData();
        }

        _t = INSTANCE.new SigMission();
        _bt = INSTANCE.new SigBattleMission();
    }
    
    public static SigMission getMission()
    {
    	// For stage 10: entries 1 to 3 are 13/7+1=2, 11/6+1=2 and 12/6+2=4.
    	_t.monsterNum = new int[] { 0 ,(Param.stage + 3) / 7 + 1, (Param.stage + 1) / 6 + 1, (Param.stage + 2) / 6 + 2
                ,
                (Param.stage + 6) / 8 + 1, (Param.stage + 5) / 7 + 1, (Param.stage + 4) / 6 + 1, (Param.stage + 5) / 6 + 2
                };
    	_t.monsterType = new int[] { -10, -10, -10, -10, -10, -10, -10, -10 };
    	// 刷怪间隔随关卡缩短，最低200
    	int tempFrequency = 3000 - Param.stage * 15;
    	if(tempFrequency < 200)
    	{
    		tempFrequency = 200;
    	}
        _t.frequency = new int[] { tempFrequency, 0, 0, 0, 0, 0, 0, 0 };
        // For stage 30 the times are 1, 10, 20, 24, 31, 41, 51, 55.
        _t.time = new int[] { 1, 10, 20, 23+Param.stage/30, 30+Param.stage/30, 40+Param.stage/30, 
			 50+Param.stage/30, 53+Param.stage/15 };
        _t.totalSection = 8;
        // The last section's time, for example 55 at stage 30.
        _t.totalTime = _t.time[_t.totalSection - 1];
        return _t;
    }

    /**
     * For level 3: formNumOrigin 4, liveOrigin 3, timeOrigin 3250-750=2500, speedOrigin
     * 0.075*2=0.15; level 1 gives speed 0.
     */
    public static SigBattleMission getBattleMission(int battleLevel)
    {
        _bt.formNumOrigin = battleLevel + 1;
        _bt.liveOrigin = battleLevel;
        _bt.timeOrigin = 3250 - battleLevel * 250;
        _bt.speedOrigin = 0.075f * (battleLevel - 1);
        return _bt;
    }
}
