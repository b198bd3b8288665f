/*
 * Builds a fixed table of monster stat and sprite records, indexed by the int constants below, and
 * hands them out by index. init must run first. It creates the outer instance that the inner
 * SigMonster records need and loads the two shared health-bar bitmaps. It then fills slots 0 to 6
 * one after another through the static current pointer. getData afterwards just returns a slot, so
 * every caller asking for the same index shares one mutable record.
 */
package com.branerix.df2.data;

import com.branerix.df2.GLTextures;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.BitmapSeriesDiff;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

public class MonsterData {
	/**
	 * Needed only as the enclosing object for INSTANCE.new SigMonster(), because SigMonster is a
	 * non-static inner class; it is created once and kept across repeated init calls.
	 */
	private static MonsterData INSTANCE;

	/**
	 * Sets the length of _DataList; init fills only slots 0 to 6, so slots 7 to 49 stay null.
	 */
	private static final int MONSTER_MAX_NUM = 50;

	/**
	 * Both values are negative, so neither can be passed to getData as it stands.
	 */
	public final static int RANDOM = -10, THE_SAME = -1;

	/**
	 * Each value is the _DataList slot that init fills for that monster, so a new monster needs a
	 * new constant below MONSTER_MAX_NUM and a matching block in init.
	 */
	public final static int BOXING_BIRD = 0, // 拳击鸟
			RABBIT = 1, // 火拳兔
			MAGIC_EYE = 2, // 魔眼兽
			DEVIL = 3, // 远射魔(特殊)

			BOSS_1 = 4, // 死亡灵魂/邪碧索(特殊)
			BOSS_2 = 5, // 朗德

			STONE_MACHINE = 6; // 蜣螂车(特殊)

	/**
	 * Shared by all monsters and null until init runs; each init call replaces both with new
	 * Bitmap objects.
	 */
	public static Bitmap BLOOD_PIECE, BLOOD_FRAME;

	/**
	 * Any field that init leaves unset keeps its Java default (0, false or null); for example,
	 * FreezeImg stays null for BOSS_1, BOSS_2 and STONE_MACHINE, and BossFireImg stays null for
	 * every entry.
	 */
	public class SigMonster {
		public int Hp, Atk, AtkCoolDown;
		public float PowerRes, SpeedRes, MultiRes, MagicRes;
		public String Name = "", Description = "";
		public int RunSpeed;
		public float BeHitDelayRate;
		public BitmapSeriesDiff MonsterImg;
		public Bitmap FreezeImg;
		/**
		 * MissileImg is set only for DEVIL, BOSS_2 and STONE_MACHINE, and StoreImg only for
		 * BOSS_2.
		 */
		public BitmapSeriesDiff StoreImg, MissileImg, BossFireImg;
		public int AtkJudgeFrame, AtkFrameNum, RunFrameNum, DieFrameNum;
		/**
		 * Nonzero only for DEVIL, which sets all four, and STONE_MACHINE, which sets only the two
		 * missile counts.
		 */
		public int LongRangeAtkJudgeFrame = 0, LongRangeAtkFrameNum,
				RemoteMissileFrameNum = 0, MissileBlastFrameNum = 0;
		public int AtkJudgeFrame2, Atk2FrameNum, JumpFrameNum;
		/**
		 * ImgWidth and ImgHeight are copied from MonsterImg; the four correction values are small
		 * floats, and BOSS_1's left value of -0.1 is the only negative one.
		 */
		public float ImgLeftCorrect, ImgRightCorrect, ImgBottomCorrect,
				ImgTopCorrect, ImgWidth, ImgHeight;
		public int AttackX;
		/**
		 * True only for DEVIL and STONE_MACHINE, whose AttackX values of 550 and 650 are far above
		 * the 165 to 180 used by the others.
		 */
		public boolean IsLongRangeAtk = false;

	}

	private static SigMonster[] _DataList = new SigMonster[MONSTER_MAX_NUM];
	/**
	 * Scratch pointer that init moves from record to record; once init returns it still refers to
	 * the STONE_MACHINE record.
	 */
	private static SigMonster current;

	/**
	 * Every call rebuilds all seven records and their bitmaps, so a record fetched before a second
	 * call is left as a separate, older object. The GLTextures passed in must supply every texture
	 * and image ID used below.
	 */
	public static void init(GLTextures _glTextures) {
		// Only this creation is guarded; everything after it runs again on each call.
		if (INSTANCE == null)
			INSTANCE = new MonsterData();

		BLOOD_PIECE = new Bitmap(_glTextures, GLTextures.Z_MONSTER_BLOOD_PIECE,
				ScaleType.KeepRatio);
		BLOOD_FRAME = new Bitmap(_glTextures, GLTextures.MONSTER_BLOOD_FRAME,
				ScaleType.KeepRatio);

		/* 创建一个 拳击鸟 */
		_DataList[BOXING_BIRD] = INSTANCE.new SigMonster();
		current = _DataList[BOXING_BIRD];
		current.Hp = 50;// 血量
		current.Atk = 3;// 攻击力
		current.AtkCoolDown = 1000;// 冷却时间

		current.PowerRes = 1;// 力量抗性
		current.SpeedRes = 1;// 速度抗性
		current.MultiRes = 1;// 范围抗性
		current.MagicRes = 1;// 魔法抗性

		current.RunSpeed = 100;// 移动速度
		current.BeHitDelayRate = 0.5f;// 被击中时的暂停时间
		current.MonsterImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.BOXING_BIRD, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);
		current.FreezeImg = new Bitmap(_glTextures, GLTextures.QUANJINIAO_DONG_LAN_0001,
				ScaleType.KeepRatio);

		// Must come after MonsterImg is assigned above, because the new record starts with
		// MonsterImg null and reading it earlier would throw NullPointerException.
		current.ImgWidth = current.MonsterImg.getWidth();// 图片宽度
		current.ImgHeight = current.MonsterImg.getHeight();// 图片高度
		current.AttackX = 165;// 攻击距离

		// 判断攻击是否生效在某一帧
		current.AtkJudgeFrame = 7;
		// 跑动中帧数个数
		current.RunFrameNum = 6;
		// 攻击中帧数个数
		current.AtkFrameNum = 10;
		// Every entry keeps its judge frame below its attack frame count: here 7 of 10, and for
		// BOSS_1 both 4 and its second judge frame 11 sit inside 12.
		current.DieFrameNum = 3;//死亡动画帧数

		current.ImgLeftCorrect = 0.1f;// 图片有效位 修正
		current.ImgRightCorrect = 0.5f;
		current.ImgBottomCorrect = 0.4f;
		current.ImgTopCorrect = 0.25f;

		/* 创建一个 火拳兔 */
		_DataList[RABBIT] = INSTANCE.new SigMonster();
		current = _DataList[RABBIT];
		current.Hp = 45;// 血量
		current.Atk = 3;// 攻击力
		current.AtkCoolDown = 800;// 冷却时间

		current.PowerRes = 1;// 力量抗性
		current.SpeedRes = 1;// 速度抗性
		current.MultiRes = 1;// 范围抗性
		current.MagicRes = 1;// 魔法抗性

		current.RunSpeed = 150;// 移动速度
		current.BeHitDelayRate = 0.5f;// 被击中时的暂停时间
		current.MonsterImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.RABBIT, ScaleType.KeepRatio, AlignType.CENTER,
				AlignType.CENTER);

		current.FreezeImg = new Bitmap(_glTextures, GLTextures.MANZUTU_DONG_HONG_0001,
				ScaleType.KeepRatio);

		current.ImgWidth = current.MonsterImg.getWidth();// 图片宽度
		current.ImgHeight = current.MonsterImg.getHeight();// 图片高度
		current.AttackX = 170;// 攻击距离

		// 判断攻击是否生效在某一帧
		current.AtkJudgeFrame = 4;
		// 跑动中帧数个数
		current.RunFrameNum = 6;
		// 攻击中帧数个数
		current.AtkFrameNum = 6;
		current.DieFrameNum = 7;//死亡动画帧数

		current.ImgLeftCorrect = 0.1f;// 图片有效位 修正
		current.ImgRightCorrect = 0.3f;
		current.ImgBottomCorrect = 0.3f;
		current.ImgTopCorrect = 0.2f;

		/* 创建一个 魔眼兽 */
		_DataList[MAGIC_EYE] = INSTANCE.new SigMonster();
		current = _DataList[MAGIC_EYE];
		current.Hp = 80;// 血量
		current.Atk = 4;// 攻击力
		current.AtkCoolDown = 1200;// 冷却时间

		current.PowerRes = 1;// 力量抗性
		current.SpeedRes = 1;// 速度抗性
		current.MultiRes = 1;// 范围抗性
		current.MagicRes = 1;// 魔法抗性

		current.RunSpeed = 80;// 移动速度
		current.BeHitDelayRate = 0.5f;// 被击中时的暂停时间
		current.MonsterImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.MAGIC_EYE, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);
		current.FreezeImg = new Bitmap(_glTextures, GLTextures.DUYANGUAI_DONG_HUANG_0001,
				ScaleType.KeepRatio);

		current.ImgWidth = current.MonsterImg.getWidth();// 图片宽度
		current.ImgHeight = current.MonsterImg.getHeight();// 图片高度
		current.AttackX = 165;// 攻击距离

		// 判断攻击是否生效在某一帧
		current.AtkJudgeFrame = 6;
		// 跑动中帧数个数
		current.RunFrameNum = 8;
		// 攻击中帧数个数
		current.AtkFrameNum = 12;
		current.DieFrameNum = 10;//死亡动画帧数

		current.ImgLeftCorrect = 0.2f;// 图片有效位 修正
		current.ImgRightCorrect = 0.3f;
		current.ImgBottomCorrect = 0.4f;
		current.ImgTopCorrect = 0.2f;

		/* 创建一个 远射魔(特殊) */
		_DataList[DEVIL] = INSTANCE.new SigMonster();
		current = _DataList[DEVIL];
		current.Hp = 55;// 血量
		current.Atk = 3;// 攻击力
		current.AtkCoolDown = 2000;// 冷却时间

		current.PowerRes = 1;// 力量抗性
		current.SpeedRes = 1;// 速度抗性
		current.MultiRes = 1;// 范围抗性
		current.MagicRes = 1;// 魔法抗性

		current.RunSpeed = 100;// 移动速度
		current.BeHitDelayRate = 0.5f;// 被击中时的暂停时间
		current.MonsterImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.DEVIL, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);
		current.MissileImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.DEVIL_MISSILE, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);
		current.FreezeImg = new Bitmap(_glTextures, GLTextures.XIAOEMO_DONG_ZI_0001,
				ScaleType.KeepRatio);

		current.ImgWidth = current.MonsterImg.getWidth();// 图片宽度
		current.ImgHeight = current.MonsterImg.getHeight();// 图片高度
		current.AttackX = 550;// 攻击距离

		// 判断攻击是否生效在某一帧
		current.AtkJudgeFrame = 5;
		// DEVIL is the only entry that sets LongRangeAtkJudgeFrame and LongRangeAtkFrameNum; its
		// long-range judge frame 5 falls inside its 12 long-range frames.
		current.LongRangeAtkJudgeFrame = 5;
		// 跑动中帧数个数
		current.RunFrameNum = 6;
		// 攻击中帧数个数
		current.AtkFrameNum = 10;
		current.DieFrameNum = 12;//死亡动画帧数
		current.LongRangeAtkFrameNum = 12;
		current.RemoteMissileFrameNum = 6;
		current.MissileBlastFrameNum = 6;

		current.IsLongRangeAtk = true;

		current.ImgLeftCorrect = 0.1f;// 图片有效位 修正
		current.ImgRightCorrect = 0.3f;
		current.ImgBottomCorrect = 0.3f;
		current.ImgTopCorrect = 0.2f;

		/* 创建一个 死亡灵魂 */
		_DataList[BOSS_1] = INSTANCE.new SigMonster();
		current = _DataList[BOSS_1];
		current.Hp = 1400;// 血量
		current.Atk = 7;// 攻击力
		current.AtkCoolDown = 500;// 冷却时间

		current.PowerRes = 1;// 力量抗性
		current.SpeedRes = 1;// 速度抗性
		current.MultiRes = 1;// 范围抗性
		current.MagicRes = 2;// 魔法抗性

		current.RunSpeed = 140;// 移动速度
		current.BeHitDelayRate = 0.5f;// 被击中时的暂停时间
		// Unlike the four entries above, this one builds no FreezeImg.
		current.MonsterImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.BOSS_1, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);

		current.ImgWidth = current.MonsterImg.getWidth();// 图片宽度
		current.ImgHeight = current.MonsterImg.getHeight();// 图片高度
		current.AttackX = 180;// 攻击距离

		// 判断攻击是否生效在某一帧
		current.AtkJudgeFrame = 4;
		current.AtkJudgeFrame2 = 11;
		// 跑动中帧数个数
		current.RunFrameNum = 6;
		// 攻击中帧数个数
		current.AtkFrameNum = 12;
		current.DieFrameNum = 6;//死亡动画帧数
		// JumpFrameNum and AtkJudgeFrame2 are set for this entry only.
		current.JumpFrameNum = 10;

		current.ImgLeftCorrect = -0.1f;// 图片有效位 修正
		current.ImgRightCorrect = 0.3f;
		current.ImgBottomCorrect = 0.3f;
		current.ImgTopCorrect = 0.05f;

		/* 创建一个 朗德 */
		_DataList[BOSS_2] = INSTANCE.new SigMonster();
		current = _DataList[BOSS_2];
		current.Hp = 4500;// 血量
		current.Atk = 4;// 攻击力
		current.AtkCoolDown = 500;// 冷却时间

		current.PowerRes = 1;// 力量抗性
		current.SpeedRes = 1;// 速度抗性
		current.MultiRes = 1;// 范围抗性
		current.MagicRes = 0.5f;// 魔法抗性

		current.RunSpeed = 240;// 移动速度
		current.BeHitDelayRate = 0.5f;// 被击中时的暂停时间
		current.MonsterImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.BOSS_2, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);
		current.MissileImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.BOSS2_MISSILE, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);
		current.StoreImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.BOSS2_STORE, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);

		current.ImgWidth = current.MonsterImg.getWidth();// 图片宽度
		current.ImgHeight = current.MonsterImg.getHeight();// 图片高度
		current.AttackX = 180;// 攻击距离

		// 判断攻击是否生效在某一帧
		current.AtkJudgeFrame = 7;
		// 跑动中帧数个数
		current.RunFrameNum = 6;
		// 攻击中帧数个数
		current.AtkFrameNum = 10;

		current.DieFrameNum = 9;//死亡动画帧数
		// Only this entry and STONE_MACHINE set Atk2FrameNum.
		current.Atk2FrameNum = 12;

		current.ImgLeftCorrect = 0.25f;// 图片有效位 修正
		current.ImgRightCorrect = 0.15f;
		current.ImgBottomCorrect = 0.3f;
		current.ImgTopCorrect = 0.15f;

		/* 创建一个 蜣螂车 */
		_DataList[STONE_MACHINE] = INSTANCE.new SigMonster();
		current = _DataList[STONE_MACHINE];
		current.Hp = 450;// 血量
		current.Atk = 15;// 攻击力
		// Highest Atk (15) and longest AtkCoolDown (4000) in the table.
		current.AtkCoolDown = 4000;// 冷却时间

		current.PowerRes = 1;// 力量抗性
		current.SpeedRes = 1;// 速度抗性
		current.MultiRes = 1;// 范围抗性
		current.MagicRes = 5;// 魔法抗性

		current.RunSpeed = 80;// 移动速度
		current.BeHitDelayRate = 0.5f;// 被击中时的暂停时间
		current.MonsterImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.STONE_MACHINE, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);
		current.MissileImg = new BitmapSeriesDiff(_glTextures,
				MonsterImgID.STONE_MISSILE, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.CENTER);

		current.ImgWidth = current.MonsterImg.getWidth();// 图片宽度
		current.ImgHeight = current.MonsterImg.getHeight();// 图片高度
		current.AttackX = 650;// 攻击距离

		// 判断攻击是否生效在某一帧
		current.AtkJudgeFrame = 2;

		// 跑动中帧数个数
		current.RunFrameNum = 3;
		// 攻击中帧数个数
		current.AtkFrameNum = 6;
		current.DieFrameNum = 4;//死亡动画帧数
		current.Atk2FrameNum = 6;
		current.RemoteMissileFrameNum = 5;
		current.MissileBlastFrameNum = 10;

		// Marked long-range like DEVIL, but its LongRangeAtkJudgeFrame and LongRangeAtkFrameNum
		// stay 0.
		current.IsLongRangeAtk = true;

		current.ImgLeftCorrect = 0.25f;// 图片有效位 修正
		current.ImgRightCorrect = 0.25f;
		current.ImgBottomCorrect = 0.3f;
		current.ImgTopCorrect = 0.0f;

	}

	/**
	 * Returns the stored record itself, so a caller's writes are seen by every later reader. The
	 * result is null before init or for slots 7 to 49, and any index outside 0 to 49, such as
	 * RANDOM or THE_SAME, throws ArrayIndexOutOfBoundsException.
	 */
	public static SigMonster getData(int MonsterDataType) {
		return _DataList[MonsterDataType];
	}
}
