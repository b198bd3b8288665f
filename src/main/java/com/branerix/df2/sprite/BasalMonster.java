/*
 * Simulates and draws one enemy on a side-scrolling wall-defence field. The constructor calls
 * init, which reads the type's table entry from MonsterData and scales hit points and speed by
 * stage or by online battle level. Each frame, update() counts down timers, moves any missile and
 * applies burn damage, then hands over to one behaviour routine chosen by the type number; draw()
 * renders the result with OpenGL. beHit is the only way damage arrives, and it also changes
 * movement state. Every routine shares _imgTime (milliseconds) and _imgID (a frame index into one
 * sprite strip laid out as run frames, attack frames, die frames, then extra frames).
 */
package com.branerix.df2.sprite;

import android.graphics.Point;
import android.graphics.RectF;

import com.branerix.df2.Game;
import com.branerix.df2.Param;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.MagicData;
import com.branerix.df2.data.MonsterData;
import com.branerix.df2.data.Status;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.game.maingame.Mission;
import com.branerix.df2.game.maingame.Monster;
import com.branerix.df2.game.maingame.Wall;
import com.branerix.df2.report.Report;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.BitmapSeriesDiff;
import com.branerix.game.opengl.scale.CoordinateMapper;
import com.branerix.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds all per-monster state in mutable fields; init can be called again on the same object to
 * respawn it as another type, and it returns this so the call can be chained.
 */
public class BasalMonster {
  private MainGame _game;
  private Wall _wall;
  private CriticalEffect _cri;
  private Monster _mons;
  // 大BOSS坐标
  public static final int BOSSY1 = (int) ScaleFactory.COORD_MAPPER
      .genGameLengthY(120f);
  public static final int BOSSY2 = (int) ScaleFactory.COORD_MAPPER
      .genGameLengthY(270f);
  public static final int BOSSY3 = (int) ScaleFactory.COORD_MAPPER
      .genGameLengthY(420f);
  /**
   * Three preset rows that a type-4 monster jumps to when magic hits it; beHit picks one with
   * nextInt(3).
   */
  public static final int[] BOSSY = { BOSSY1, BOSSY2, BOSSY3 };

  // 自身ID和怪物类别ID
  private int _monsID;
  /**
   * Type numbers drive the behaviour: below 4 use actNormal, 4 uses actBoss1, 5 uses actBoss2 and
   * 6 uses actStoneMachine.
   */
  private int _typeID;
  // 攻击有效帧编号(暂时用于小怪,可推广)
  private int atkJudgeFrame2;
  /**
   * Both judge frames are 1-based within the attack frames, so they are compared against
   * atkJudgeFrame + runFrameNum - 1.
   */
  private int atkJudgeFrame;
  // 子弹动画的帧数
  private int remoteMissileFrameNum;
  /**
   * Blast frames follow the flight frames in _missileImg; the missile is hidden once the index
   * reaches the sum of both counts.
   */
  private int missileBlastFrameNum;
  // 起跳用帧数
  private int jumpFrameNum;
  // 攻击位置
  private float monsterAtkX;
  // 怪物图像宽高,及修正
  private float monsterWidth;
  private float monsterHeight;
  private float leftFix;
  private float rightFix;
  private float bottomFix;
  /**
   * getRect multiplies these by the image width or height to size the hit box.
   */
  private float topFix;

  // 怪物移动动画的帧数
  private int runFrameNum;
  // 怪物攻击动画的帧数
  private int atkFrameNum;
  // BOSS 第二种攻击的帧数
  private int atk2FrameNum;
  // 怪物死亡动画的帧数
  private int dieFrameNum;
  // 开shock/burn/freeze特殊效果时,要暂停时间表示
  private int _shockTime;
  private int _burnTime;
  /**
   * Millisecond countdowns; update subtracts the frame span and an effect is active while its
   * value is above zero.
   */
  private int _freezeTime;
  // 特殊动画的开始播放帧(可共用)
  private int _speID;
  // 血条显示的时间
  private int _bloodShowTime;
  // 燃烧伤害
  private int _burnHurt;
  // Boss 产生怪物的冷却
  private int _runTime;
  /**
   * _runTime is the phase clock of actBoss2, used both for the 4000 ms roaming phase and the
   * fade-and-fire phase; _summonFlag makes the summon happen once per summon cycle.
   */
  private int _summonTime;
  private boolean _summonFlag;
  private boolean _fireFlag;
  // 射石头的Boss 中间停顿延时
  private int stoLagTime;
  // 射石头的Boss 是否攻击标志
  private boolean stoAtkFlag;
  // 石头的速度和角度
  private float stoSpeedX;
  private float stoSpeedY;
  private float stoAngle;
  // 第一个Boss 相关
  private float _deltaDropY;
  private boolean _isInRiver;
  /**
   * _riverSlowRate multiplies movement only in actNormal, so a type-4 monster in the river is
   * lowered but not slowed.
   */
  private float _riverSlowRate;
  // 两种远程攻击的标志
  private boolean _isRemoteAtk;
  // 远程魔法动画的开始帧(应可用于boss复合技能)
  private int _remoteAtkImgID;
  /**
   * Missile animation clock; the flight frame is _remoteAtkImgTime / 80, so each frame lasts 80
   * ms.
   */
  private int _remoteAtkImgTime;

  // 当前血量，左上角坐标和速速，可修改_消灭时间
  private int _hp;
  /**
   * HP right after init; draw divides by it to size the health bar.
   */
  private int _fullHp;
  private float _x, _y;
  // 怪物伤害
  private int _atk;
  // 怪物状态: 0 死亡中, 1 跑动, 2 攻击, 3 已消失, 4 等待上场
  private int _status;
  // 怪物物抗性三项,分别是穿透力,速度和乘数
  private float[] _res;
  // 魔防
  private float _mres;
  // 怪物速度
  private float _speed;
  // 等待时间(小于0才开始活动)
  private int _waitTime;
  // 跑跳死动画的帧数及显示时间--可用float
  private int dieShowTime;
  private int _imgTime;
  private int _imgID;
  private int _jumpTime;
  /**
   * _imgTime is advanced by the act routines and divided (usually by 125) to get _imgID; _jumpTime
   * counts down a 500 ms jump; _dieAlpha fades from 1 to 0 while dying.
   */
  private float _dieAlpha;
  // 受击红动画时间
  private int _beHitCurTime;
  /**
   * Length of the red hit tint in ms; draw maps the remaining _beHitCurTime onto the green and
   * blue channels.
   */
  private final int beHitTime;
  // 兵站在石头上的时候,放一个半透明的石头图像
  private float _imgAlpha;
  /**
   * Only loaded for type 5, and only drawn while _imgAlpha is below 1.
   */
  private BitmapSeriesDiff _storeImg;

  // 攻击和跑动时速度的比例,减速运动时速度
  private float _speedRate;
  /**
   * _speedRate drops to 0.5 on every hit and update raises it back to 1 by span/500 per frame, so
   * full speed returns after 250 ms; _shockSpeedRate is 0.5 during shock.
   */
  private float _shockSpeedRate;
  // 是否可以攻击,冷却时间
  private boolean _atkJudge;
  /**
   * Remaining cooldown before the next attack cycle; it also counts down while running, so a
   * monster can attack on arrival.
   */
  private int _coolTime;
  // 怪物攻击动画冷却
  private int atkCoolTime;

  // 被选中的标志
  private boolean _isSelected;
  // 怪物的幅图像
  private BitmapSeriesDiff _img;
  private BitmapSeriesDiff _shockImg;
  private BitmapSeriesDiff _burnImg;
  private Bitmap _freezeImg;
  // 以及远程兵种(石头和魔力球)的弹药数据
  private Point _missile;
  /**
   * _missile.x equal to 0 means no shot is shown; draw and update only act while x is at or right
   * of the wall line.
   */
  private BitmapSeriesDiff _missileImg;
  // 怪物被击退的距离(负值为前进)
  private float _blowDis;
  /**
   * _blowDis is a pending knock-back distance consumed by the act routines; _disturbDis pushes
   * type 5 right after a magic hit.
   */
  private float _disturbDis;

  // 怪物占用区域的矩形
  private RectF _rect;

  /**
   * Sets the fields that do not change between spawns, including the 2000 ms death display time,
   * then delegates everything else to init.
   */
  public BasalMonster(int monsID, int monsterTypeID, int waitTime, int monsY,
      CriticalEffect cri, Monster mons, Wall wall, MainGame game) {
    _res = new float[3];
    _game = game;
    _wall = wall;
    _cri = cri;
    _mons = mons;
    _rect = new RectF();
    // 怪物死亡在画面停顿的时间
    dieShowTime = 2000;
    // 受击动画时间
    beHitTime = 200;
    init(monsID, monsterTypeID, waitTime, monsY);
  }

  /**
   * Resets every per-spawn field, so reuse leaves nothing from a previous monster except _targetY
   * and the flags that init does not touch. MonsterData.getData(monsterTypeID) must return an
   * entry for the type, since every table value is read from it.
   */
  public BasalMonster init(int monsID, int monsterTypeID, int waitTime, int monsY) {
    _monsID = monsID;
    _typeID = monsterTypeID;
    _surviveTime = 0;

    CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
    // 怪物图像宽高,及修正
    monsterWidth = MonsterData.getData(monsterTypeID).ImgWidth;
    monsterHeight = MonsterData.getData(monsterTypeID).ImgHeight;
    // 移动的帧数
    runFrameNum = MonsterData.getData(monsterTypeID).RunFrameNum;
    // 攻击的帧数
    atkFrameNum = MonsterData.getData(monsterTypeID).AtkFrameNum;
    atk2FrameNum = MonsterData.getData(monsterTypeID).Atk2FrameNum;
    // 死亡的帧数
    dieFrameNum = MonsterData.getData(monsterTypeID).DieFrameNum;
    jumpFrameNum = MonsterData.getData(monsterTypeID).JumpFrameNum;
    // Vertical drop applied once when entering a river and undone when leaving.
    _deltaDropY = Scene.getY(6);
    _riverSlowRate = 1;
    _isInRiver = false;
    // 远程相关参数
    remoteMissileFrameNum = MonsterData.getData(monsterTypeID).RemoteMissileFrameNum;
    atkJudgeFrame = MonsterData.getData(monsterTypeID).AtkJudgeFrame;
    atkJudgeFrame2 = MonsterData.getData(monsterTypeID).AtkJudgeFrame2;
    missileBlastFrameNum = MonsterData.getData(monsterTypeID).MissileBlastFrameNum;
    // 怪物的图像
    _img = MonsterData.getData(monsterTypeID).MonsterImg;
    _shockImg = MagicData.shock;
    _burnImg = MagicData.burn;
    _freezeImg = MonsterData.getData(monsterTypeID).FreezeImg;
    // boss 动画速度以及跑动目标
    _targetX = 1;
    _shockTime = 0;
    _burnTime = 0;
    _freezeTime = 0;
    _speID = 0;
    _bloodShowTime = 0;
    _blowDis = 0;
    _disturbDis = 0;
    // BOSS2 参数
    _summonTime = 0;
    _runTime = 0;
    stoLagTime = 0;

    _imgAlpha = 1f;
    _summonFlag = true;
    _fireFlag = false;
    // 攻击位置
    monsterAtkX = coordMapper.genGameLengthX(MonsterData.getData(monsterTypeID).AttackX);
    // 是否是远程攻击,及其图像和位置
    _isRemoteAtk = MonsterData.getData(monsterTypeID).IsLongRangeAtk;
    // 兵停留在石头上的时候,放个半透明的石头
    if (_typeID == 5) {
      _missileImg = MonsterData.getData(monsterTypeID).MissileImg;
      _storeImg = MonsterData.getData(monsterTypeID).StoreImg;
    }
    // Remote types get a missile point at (0, 0), which counts as no shot in flight.
    if (_isRemoteAtk) {
      _missileImg = MonsterData.getData(monsterTypeID).MissileImg;
      _missile = new Point();
      _missile.set(0, 0);
    }

    // 怪物的攻击动画冷却时间
    atkCoolTime = MonsterData.getData(monsterTypeID).AtkCoolDown;

    leftFix = MonsterData.getData(monsterTypeID).ImgLeftCorrect;
    rightFix = MonsterData.getData(monsterTypeID).ImgRightCorrect;
    bottomFix = MonsterData.getData(monsterTypeID).ImgBottomCorrect;
    topFix = MonsterData.getData(monsterTypeID).ImgTopCorrect;

    // 调整难度,temp2针对关卡，bossFix是为boss微调
    float temp2 = 1.1f;
    float bossFix = 1f;
    if (Param.stage > 100) {
      temp2 *= 1.1f;
    }
    if (Param.stage > 150) {
      temp2 *= 1.1f;
    }
    if (Param.stage > 190) {
      temp2 *= (1.1f + (Param.stage - 190) / 500f);
    }
    // 为三个Boss的血量微调
    if (Param.stage == 60) {
      bossFix = 0.9f;
    }
    if (Param.stage == 150) {
      bossFix = 0.95f;
    }
    if (Param.stage == 190) {
      bossFix = 1.1f;
    }
    if (Param.stage > 190) {
      bossFix = 1.05f;
    }
    if (Param.stage > 300) {
      bossFix = 1.15f;
    }
    if (Param.stage > 400) {
      bossFix = 1.25f;
    }

    if (Param.isOnlineMode) {
      // Levels above 10 add one per level, and level 15 adds one more, e.g. level 15 gives 5 + 1 =
      // 6, for an HP factor of 1 + 2.25 + 6 = 9.25.
      float tempFix = 0;
      if (Param.btLevel > 10) {
        tempFix = Param.btLevel - 10;
        if (Param.btLevel == 15) {
          tempFix += 1;
        }
      }
      // HP also grows with elapsed game time at a rate of one liveOrigin-unit per 150 s.
      _hp = (int) (MonsterData.getData(monsterTypeID).Hp
          * (Mission.getBtMission().liveOrigin + Game.getGameTime() / 150000f) * (1f
          + (Param.btLevel * 0.15f) + tempFix));
      // After three minutes HP gains +100% per further two minutes, e.g. at 300 s the factor is 1
      // + 120/120 = 2; the compound assignment truncates back to int.
      if (Game.getGameTime() > 180 * 1000) { // 3 mins
        _hp *= (1f + (Game.getGameTime() - 180 * 1000) / (120 * 1000f));
      }
      // Below battle level 10, a further factor applies after five minutes, growing by +100% every
      // 30 s.
      if (Game.getGameTime() > 300 * 1000 && Param.btLevel < 10) {
        _hp *= (1f + (Game.getGameTime() - 300 * 1000) / (30 * 1000f));
      }

      _speed = Scene.getX(MonsterData.getData(monsterTypeID).RunSpeed * 0.85f
          * (1f + Mission.getBtMission().speedOrigin));
    } else {
      // Stages beyond 400 are capped at 400 and the excess weighs less: 1/100 per stage for HP and
      // integer /10 for speed.
      int tempStage = Param.stage;
      int deltaStage = 0;
      if (tempStage > 400) {
        deltaStage = (tempStage - 400);
        tempStage = 400;
      }
      // Example for stage 50 offline: tempStage 50, temp2 1.1, so HP = (1 + 2) × 1.1 × table HP =
      // 3.3 × table HP.
      _hp = (int) ((1 + tempStage / 25f + deltaStage / 100f) * temp2 * MonsterData.getData(monsterTypeID).Hp);
      if (_typeID == 4) {
        _hp *= bossFix;
      }
      // Speed grows with stage: stage 0 gives 0.85 × RunSpeed and stage 400 gives 1.7 × RunSpeed,
      // before Scene.getX scaling.
      _speed = Scene.getX((tempStage + 400 + deltaStage / 10) * 0.85f
          * MonsterData.getData(monsterTypeID).RunSpeed / 400);
    }
    _fullHp = _hp;

    // While waiting, the monster is neither drawn nor hittable; update switches it to running once
    // _waitTime falls below zero.
    _status = Status.WAIT;
    _atk = MonsterData.getData(monsterTypeID).Atk;
    /***********************************************************************************************
     * 怪物物抗性三项,分别是 穿透力,速度和乘数
     **********************************************************************************************/
    _res[0] = MonsterData.getData(monsterTypeID).PowerRes;
    _res[1] = MonsterData.getData(monsterTypeID).SpeedRes;
    _res[2] = MonsterData.getData(monsterTypeID).MultiRes;
    _mres = MonsterData.getData(monsterTypeID).MagicRes;
    // 等待时间(小于0才开始活动)
    _waitTime = waitTime;
    _imgTime = 0;
    // 速度比例,攻击判断初始
    _speedRate = 1f;
    _shockSpeedRate = 1f;
    _isSelected = false;
    _atkJudge = false;
    _coolTime = 0;
    // 怪物从右侧上场
    _x = coordMapper.genGameLengthX(800f);
    if (_typeID == 5) {
      _x += Scene.getX(100);
    }
    // -10 asks for a random row between 90 and 419; summoned monsters use this value.
    if (monsY == -10) {
      _y = ScaleFactory.COORD_MAPPER.genGameLengthY(90 + _game.getRandom(MainGame.FORM).nextInt(330));
    } else {
      _y = Scene.getY(monsY);
    }
    return this;
  }

  /**
   * Only types up to 4 react; the _isInRiver guard keeps repeated calls from lowering _y more than
   * once.
   */
  public void dropRiver(float slowRate) {
    if (_typeID <= 4) {
      if (!_isInRiver) {
        _isInRiver = true;
        _riverSlowRate = slowRate;
        _y -= _deltaDropY;
      }
    }
  }

  /**
   * Mirrors dropRiver, restoring speed and raising _y by the same amount only if currently in the
   * river.
   */
  public void outRiver() {
    if (_typeID <= 4) {
      if (_isInRiver) {
        _isInRiver = false;
        _riverSlowRate = 1;
        _y += _deltaDropY;
      }
    }
  }

  /**
   * Only types below 4 take effects; magic types 1–3 burn, 4–6 freeze and 7–9 shock, speTime is in
   * seconds, and burn deals power/10 once per 480 ms burn cycle, e.g. power 100 gives 10 per tick
   * before magic resistance.
   */
  public void specialEffect(int magicType, int power, int speTime) {
    if (_typeID < 4) {
      switch (magicType) {
        case 1:
        case 2:
        case 3:
          _burnTime = speTime * 1000;
          _burnHurt = power / 10;
          break;
        case 4:
        case 5:
        case 6:
          _freezeTime = speTime * 1000;
          break;
        case 7:
        case 8:
        case 9:
          _shockTime = speTime * 1000;
          break;
        default:
          break;
      }
    }
  }

  // 远程攻击添加炮弹
  private void addMissile() {
    if (_typeID == 6) {
      // The stone starts a sixth of the image ahead and above; its horizontal speed is 500 game
      // units per second expressed per millisecond, and its vertical speed starts at half of that,
      // giving an initial angle of atan(0.5), about 26.6 degrees.
      _missile.x = (int) (_x - _img.getWidth() / 6f);
      _missile.y = (int) (_y + _img.getHeight() / 6f);
      _remoteAtkImgID = 0;
      _remoteAtkImgTime = 0;
      stoSpeedX = ScaleFactory.COORD_MAPPER.genGameLengthX(500f) / 1000;
      stoSpeedY = stoSpeedX / 2f;
      stoAngle = (float) Math.atan(stoSpeedY / stoSpeedX);
    } else {
      _missile.x = (int) _x;
      // 高度修正可优化
      _missile.y = (int) (_y - _img.getHeight() / 4f);
    }
  }

  /***********************************************************************************************
   * 以下为特殊效果类型
   **********************************************************************************************/
  public static final int NORMAL = 0;
  public static final int BURN = 1;
  public static final int FREEZE = 2;
  public static final int SHOCK = 3;

  public boolean isSelected() {
    return _isSelected;
  }

  public void select() {
    _isSelected = true;
  }

  public void unselect() {
    _isSelected = false;
  }

  /***********************************************************************************************
   * 怪物被击中时调用,返回是否受到伤害
   **********************************************************************************************/
  public boolean beHit(int hitPoint, int hitType) {
    boolean hit;
    if (_typeID == 4 && _jumpTime > 0) {
      hit = false;
    } else if (_status == Status.DIE || _status == Status.WAIT) {
      hit = false;
    } else {
      hit = true;
      // 大Boss 被魔法击中时跳跃躲开;小Boss 可以解除隐身状态
      if (_typeID == 4) {
        // Offline and running in the right two-thirds, type 4 may dodge any hit: chance is (stage
        // − 10) × 0.5 percent capped at 20, e.g. stage 30 gives 10%. A dodge jumps to a random row
        // and applies no damage.
        if (_status == Status.RUN && !Param.isOnlineMode
            && _x > ScaleFactory.COORD_MAPPER.genGameLengthX(266)) {
          float temp = (Param.stage - 10) * 0.5f;
          if (temp > 20) {
            temp = 20;
          }
          if (_game.getRandom(MainGame.BOSS_1).nextInt(100) < temp) {
            _targetX = 0;
            _targetY = Scene.getY(90 + _game.getRandom(MainGame.BOSS_1).nextInt(330)) - _y;
            _imgTime = 0;
            _jumpTime = 500;
            return false;
          }
        }
        // A magic hit sends type 4 back to the right edge over a 500 ms jump, since actBoss1 adds
        // target/500 per ms; damage is still applied below.
        if (hitType == 1) {
          // 大boss 动画设置为第二种
          _imgID = atkFrameNum + runFrameNum + dieFrameNum;
          _jumpTime = 500;
          // 大boss 跳跃到三个预设的坐标之一
          int randomTemp = _game.getRandom(MainGame.BOSS_1).nextInt(3);
          _targetY = BOSSY[randomTemp] - _y;
          _targetX = Scene.getX(800f) - _x;
          _status = Status.RUN;
          _imgTime = 0;
        }
      } else if (_typeID == 5) {
        // Type 5 can be interrupted by magic only while fading or firing: it is pushed back,
        // becomes fully visible and resumes roaming toward a random point.
        if (_status == Status.ATTACK && (_imgAlpha < 1 || _fireFlag)) {
          if (hitType == 1) {
            // 受伤静止一定距离
            _disturbDis = 50;
            _fireFlag = false;
            _status = Status.RUN;
            _runTime = 0;
            _imgTime = 0;
            _targetX = Scene.getX(_game.getRandom(MainGame.BOSS_2).nextInt(400) + 200) - _x;
            _targetY = Scene.getY(_game.getRandom(MainGame.BOSS_2).nextInt(300) + 100) - _y;
            _imgAlpha = 1;
          }
        }
      }
      if (hitType == 2) {
        // 物理攻击的暴击效果
        if (Game.Random.nextInt(100) < Param.fatalBlow_rate) {
          hitPoint = 2 * hitPoint;
          _cri.add(getX(), getY());
        }
        // 攻速减小
        if (Param.atkSpd_decRate > 0) {
          // Each physical hit lengthens the attack cooldown again, so it compounds, e.g. a 20%
          // reduction multiplies by 1.25 per hit.
          atkCoolTime = (int) (atkCoolTime * (1f / ((100 - Param.atkSpd_decRate) / 100f)));
        }
        // 击退距离以及魔力加成
        if (Param.powerShot_dis > 0) {
          // Without power shot the previous remaining knock-back is kept and only rescaled below.
          _blowDis = Scene.getX(Param.powerShot_dis);
        }
        // multi_power is a percentage; below 100 it also cuts knock-back to 30%.
        hitPoint = (int) (hitPoint * (Param.multi_power / 100f));
        _blowDis *= ((Param.multi_power < 100) ? 0.3f : 1f);
        if (_typeID == 4) {
          _blowDis *= 0.25f;
        }
        // 隐身和Milo 的被击退距离设为0
        if (_typeID == 5 || _typeID == 6) {
          _blowDis = 0;
        }
      }

      // Any accepted hit briefly halves speed; update restores it.
      _speedRate = 0.5f;
      // 主动指定药水攻击不经过抗性
      switch (hitType) {
        // The float products are truncated back to int by the compound assignment.
        case 0:
          _hp -= hitPoint;
          break;
        case 1:
          _hp -= hitPoint * _mres;
          break;
        case 2:
          _hp -= hitPoint * _res[1];
          break;
      }
      // 魔法伤害少音效并且显出血条
      if (hitType > 1) {
        Game.sound.playSound(Sounds.BEHIT);
      }
      _beHitCurTime = beHitTime;
      // During replay the health bar is not shown and HP floors at 1, so deaths come only from the
      // recorded death time in update.
      if (!_game.isRep()) {
        _bloodShowTime = 1000;
      }

      if (_hp <= 0) {
        if (!_game.isRep()) {
          monsDie();

          // ！！！！记录怪物
          if (_game.needRec()) {
            // Saves how long this monster lived so replay can kill it at the same moment.
            Report.getRecRep().monsterRep.in(_surviveTime, _monsID);
          }

          Param.kills++;
          Param.totalKills++;
          // Each kill pays 5 or 6 gold plus the bonus; type 6 pays 100 more.
          Param.gold += Game.Random.nextInt(2) + 5 + Param.extraGold;
          if (_typeID == 6) {
            Param.gold += 100;
          }
        } else {
          _hp = 1;
        }
      }
    }
    return hit;
  }

  /**
   * Resets _imgTime so the death animation and fade start from their first frame.
   */
  private void monsDie() {
    _hp = 0;
    _imgTime = 0;
    _status = Status.DIE;
    _fireFlag = false;
  }

  public int getStatus() {
    return _status;
  }

  /**
   * Calls getRect first so _rect is current; draw relies on this for _rect.bottom.
   */
  public float getX() {
    getRect();
    return (_rect.left + _rect.right) / 2f;
  }

  public float getY() {
    getRect();
    return (_rect.top + _rect.bottom) / 2f;
  }

  /**
   * Returns _rect.top, which getRect fills with the smaller y value (_y minus the lower
   * correction).
   */
  public float getBottom() {
    getRect();
    return _rect.top;
  }

  public int getType() {
    return _typeID;
  }

  /**
   * Recomputes the hit box from _x, _y and the corrections, e.g. _x 400, width 100, left and right
   * corrections 0.3 give left 370 and right 430.
   */
  public RectF getRect() {
    // 乘数为图像修正
    _rect.left = _x - leftFix * monsterWidth;
    _rect.right = _x + rightFix * monsterWidth;
    _rect.top = _y - monsterHeight * bottomFix;
    _rect.bottom = _y + monsterHeight * topFix;
    return _rect;
  }

  /**
   * Later glColor4f calls override earlier ones, so the priority is dying fade, then selection
   * green, then transparency, then the hit tint. The hit tint at _beHitCurTime 200 gives green and
   * blue (400 − 200) / 400 = 0.5, a red shade, fading to white at 0.
   */
  public void draw(GL10 gl) {
    gl.glPushMatrix();
    // 绘制怪物
    gl.glTranslatef(_x - monsterWidth / 2f, _y - monsterHeight / 2f, 0);
    /***********************************************************************************************
     * 以下为怪物状态调整颜色
     **********************************************************************************************/
    gl.glColor4f(1, (beHitTime * 2 - _beHitCurTime)
        / (beHitTime * 2f), (beHitTime * 2 - _beHitCurTime)
        / (beHitTime * 2f), 1);
    if (_imgAlpha < 1) {
      gl.glColor4f(1, 1, 1, _imgAlpha);
    }
    if (_isSelected) {
      gl.glColor4f(0, 1, 0, 1);
    }
    if (_status == Status.DIE) {
      gl.glColor4f(_dieAlpha, _dieAlpha, _dieAlpha, _dieAlpha);
    }
    // 等待上场时不显示
    if (_status != Status.WAIT) {
      // A frozen living monster shows the static freeze image instead of its animation frame.
      if (_status != Status.DIE && _freezeTime > 0) {
        _freezeImg.draw(gl);
      } else {
        _img.setFrame(_imgID);
        _img.draw(gl);
      }
    }
    gl.glColor4f(1, 1, 1, 1);
    gl.glPopMatrix();

    // 以下为怪物在妖术师石头上,绘制石头
    if (_imgAlpha < 1) {
      gl.glPushMatrix();
      _storeImg.setFrame((int) (Game.getGameTime() / 50) % 5);
      gl.glTranslatef(getX() - _storeImg.getCurrentWidth() / 2f, getY()
          - _storeImg.getCurrentHeight() / 2f, 0);
      gl.glColor4f(1 - _imgAlpha, 1 - _imgAlpha, 1 - _imgAlpha,
          1 - _imgAlpha);
      _storeImg.draw(gl);
      gl.glColor4f(1, 1, 1, 1);
      gl.glPopMatrix();
    }
    // 大Boss 向上射口水弹,此处待优化合并
    if (_typeID == 5 && _fireFlag) {
      gl.glPushMatrix();
      _missileImg.setFrame((int) (Game.getGameTime() / 50) % 4);
      gl.glTranslatef(_x - _missileImg.getCurrentWidth() - monsterWidth / 2f, _y
          - _missileImg.getCurrentHeight() + Scene.getY(45), 0);
      gl.glScalef(1.1f, 1, 1);
      _missileImg.draw(gl);
      gl.glPopMatrix();
    }

    // 绘制血条
    if (_bloodShowTime > 0 && _hp > 0) {
      gl.glPushMatrix();
      // _rect.bottom is valid here because getX() just refreshed the rectangle.
      gl.glTranslatef(getX() - MonsterData.BLOOD_FRAME.getWidth() / 2f, _rect.bottom
          + Scene.getY(10), 0);
      float temp2 = _bloodShowTime / 500f;
      gl.glColor4f(temp2, temp2, temp2, temp2);
      // 按剩余血量缩放血条
      float temp = (_hp * MonsterData.BLOOD_FRAME.getWidth()) / _fullHp;
      temp = temp * (1f / MonsterData.BLOOD_PIECE.getWidth());
      gl.glPushMatrix();
      gl.glScalef(temp, 1, 1);
      MonsterData.BLOOD_PIECE.draw(gl);
      gl.glPopMatrix();
      MonsterData.BLOOD_FRAME.draw(gl);
      gl.glColor4f(1, 1, 1, 1);
      gl.glPopMatrix();
    }

    // 燃烧动画
    if ((_burnTime > 0 || _isInRiver) && (_status == Status.RUN || _status == Status.ATTACK)) {
      if (_typeID < 4 && _freezeTime <= 0) {
        gl.glPushMatrix();
        gl.glTranslatef(_x - _burnImg.getCurrentWidth() / 2f, _y
            - _burnImg.getCurrentHeight() / 2f, 0);
        _burnImg.setFrame(_speID);
        _burnImg.draw(gl);
        gl.glPopMatrix();
      }
    }
    // 电击动画
    if (_shockTime > 0 && (_status == Status.RUN || _status == Status.ATTACK)) {
      gl.glPushMatrix();
      gl.glTranslatef(_x - _shockImg.getCurrentWidth() / 2f, _y
          - _shockImg.getCurrentHeight() / 2f, 0);
      _shockImg.setFrame(_speID);
      _shockImg.draw(gl);
      gl.glPopMatrix();
    }

    if (_isRemoteAtk) {
      if (_typeID == 6) {
        // 画石头,石头被击中时放爆炸图
        if (_missile.x >= (int) (ScaleFactory.COORD_MAPPER.genGameLengthX(100))) {
          gl.glPushMatrix();
          _missileImg.setFrame(_remoteAtkImgID);
          if (_remoteAtkImgID < remoteMissileFrameNum) {
            gl.glTranslatef(_missile.x, _missile.y, 0);
            gl.glRotatef((float) (-stoAngle * 180f / Math.PI), 0, 0, 1);
            // 微调抛物线绘图位置
            gl.glTranslatef(-_missileImg.getCurrentWidth() / 6f, -_missileImg
                .getCurrentHeight() / 2f, 0);
            _missileImg.draw(gl);
          } else {
            gl.glTranslatef(_missile.x, _missile.y, 0);
            gl.glTranslatef(-_missileImg.getCurrentWidth() / 2f, -_missileImg
                .getCurrentHeight() / 6f, 0);
            _missileImg.draw(gl);
          }
          gl.glPopMatrix();
        }
      } else {
        // 画魔力块
        if (_missile.x >= (int) (ScaleFactory.COORD_MAPPER.genGameLengthX(150))) {
          gl.glPushMatrix();
          _missileImg.setFrame(_remoteAtkImgID);
          gl.glTranslatef(_missile.x, _missile.y, 0);
          gl.glTranslatef(-_img.getCurrentWidth() / 2f, -_img.getCurrentHeight() / 2f, 0);
          _missileImg.draw(gl);
          gl.glPopMatrix();
        }
      }
    }
  }

  /***********************************************************************************************
   * 魔兽的移动和更新
   **********************************************************************************************/
  // 记录怪物存活时间，用于战报
  private int _surviveTime;

  /**
   * Per-frame step: wait countdown, survival time, replay death, missile flight, speed recovery,
   * status effects, then the type's behaviour, and last the hit-tint decay.
   */
  public void update() {
    // A monster with waitTime 3000 stays waiting until 3000 ms of spans have passed, then starts
    // running in the same update.
    if (_waitTime >= 0) {
      _waitTime -= Game.getLastSpanTime();
      if (_waitTime >= 0) {
        return;
      }
      _status = Status.RUN;
      if (_typeID == 6) {
        Game.sound.playSound(Sounds.STONE_MOVE);
      }
    }
    _surviveTime += Game.getLastSpanTime();
    // 如果是播放录像并且怪物有放置时间的话，怪物在特定时间消灭
    if (_game.isRep() && _status != Status.DIE) {
      // A positive recorded death time kills the monster once its survival time reaches it.
      int monsterDieTime = Report.getReadRep().monsterRep.dieTime(_monsID);
      if (monsterDieTime > 0 && (monsterDieTime <= _surviveTime)) {
        monsDie();
      }
    }
    // 远程攻击---石像鬼
    if (_isRemoteAtk) {
      if (_typeID == 6) {
        // 若没攻击碰壁,继续攻击
        if (_missile.x > (int) ScaleFactory.COORD_MAPPER.genGameLengthX(100)) {
          // 若没击中墙壁
          _missile.x -= Game.getLastSpanTime() * stoSpeedX;
          _missile.y += Game.getLastSpanTime() * stoSpeedY;
          stoSpeedY -= stoSpeedX * Game.getLastSpanTime() / 750f;
          stoAngle = (float) Math.atan(stoSpeedY / stoSpeedX);
          _remoteAtkImgTime += Game.getLastSpanTime();
          _remoteAtkImgID = (_remoteAtkImgTime / 80) % remoteMissileFrameNum;
          // 核对碰撞(墙壁图像不透明区域的右侧坐标)
          if (_missile.x <= (int) ScaleFactory.COORD_MAPPER.genGameLengthX(100)) {
            _wall.beHit(_atk, true);
            _missile.x = (int) ScaleFactory.COORD_MAPPER.genGameLengthX(100);
            _remoteAtkImgTime = 0;
          }
        }

      } else {
        // 若没攻击碰壁,继续攻击
        if (_missile.x > (int) ScaleFactory.COORD_MAPPER.genGameLengthX(150)) {
          // 若没击中墙壁
          _missile.x -= Game.getLastSpanTime()
              * ScaleFactory.COORD_MAPPER.genGameLengthX(500f) / 1000;
          _remoteAtkImgTime += Game.getLastSpanTime();
          _remoteAtkImgID = (_remoteAtkImgTime / 80) % remoteMissileFrameNum;
          // 核对碰撞(墙壁图像不透明区域的右侧坐标)
          if (_missile.x <= (int) ScaleFactory.COORD_MAPPER.genGameLengthX(150)) {
            _wall.beHit(_atk, true);
            _missile.x = (int) ScaleFactory.COORD_MAPPER.genGameLengthX(150);
            _remoteAtkImgTime = 0;
          }
        }
      }
      if (_typeID == 6) {
        // 若石头打中墙壁,开始爆炸的动画
        if (_missile.x == (int) ScaleFactory.COORD_MAPPER.genGameLengthX(100)) {
          _remoteAtkImgTime += Game.getLastSpanTime();
          _remoteAtkImgID = _remoteAtkImgTime / 80 + remoteMissileFrameNum;
          if (_remoteAtkImgID == remoteMissileFrameNum + missileBlastFrameNum) {
            _missile.x = 0;
          }
        }
      } else {
        // 若子弹打中墙壁,开始爆炸的动画
        if (_missile.x == (int) ScaleFactory.COORD_MAPPER.genGameLengthX(150)) {
          _remoteAtkImgTime += Game.getLastSpanTime();
          _remoteAtkImgID = _remoteAtkImgTime / 80 + remoteMissileFrameNum;
          if (_remoteAtkImgID == remoteMissileFrameNum + missileBlastFrameNum) {
            _missile.x = 0;
          }
        }
      }
    }
    // Recovers from the 0.5 rate set by beHit, clamped at 1.
    if (_speedRate < 1) {
      _speedRate += Game.getLastSpanTime() / 500f;
      if (_speedRate > 1) {
        _speedRate = 1f;
      }
    }
    if (_shockTime > 0) {
      _shockTime -= Game.getLastSpanTime();
      // 二级效果的减速调整(待优化)
      _shockSpeedRate = 0.5f;
      // Shock halves movement and animation speed and cycles its effect over four frames of 80 ms.
      _speID = (int) (Game.getGameTime() / 80) % 4;
    } else {
      _shockSpeedRate = 1f;
    }
    if (_freezeTime > 0) {
      _freezeTime -= Game.getLastSpanTime();
    }
    if (_burnTime > 0 || _isInRiver) {
      // Burn and river share _speID with shock, cycling six frames of 80 ms; when both are active
      // the burn cycle wins.
      _speID = (int) (Game.getGameTime() / 80) % 6;
      if (_burnTime > 0) {
        _burnTime -= Game.getLastSpanTime();
        // Burn damage is armed on frame 0 and dealt on frame 5, so it lands once per 480 ms cycle
        // as a magic hit.
        if (_speID == 0) {
          _burnJudge = true;
        }
        // 最后一帧判断燃烧伤害
        if (_speID == 5 && _burnJudge && _status != Status.DIE) {
          beHit(_burnHurt, 1);
          _burnJudge = false;
        }
      }
    }
    if (_bloodShowTime > 0) {
      _bloodShowTime -= Game.getLastSpanTime();
    }
    // 各种怪物的动画
    if (_typeID < 4) {
      actNormal();
    } else if (_typeID == 4) {
      actBoss1();
    } else if (_typeID == 5) {
      actBoss2();
    } else if (_typeID == 6) {
      actStoneMachine();
    }

    if (_beHitCurTime > 0) {
      _beHitCurTime -= Game.getLastSpanTime();
      if (_beHitCurTime < 0) {
        _beHitCurTime = 0;
      }
    }
  }

  /**
   * Armed by update at burn frame 0 so burn damage fires only once per cycle.
   */
  private boolean _burnJudge;
  /**
   * Displacement still to cover in a jump or roam leg; actBoss1 covers it in 500 ms and actBoss2
   * in 1500 ms.
   */
  private float _targetX, _targetY;

  /**
   * The numeric cases follow the state numbering in the _status field comment: 1 running, 2
   * attacking, 0 dying.
   */
  private void actNormal() {
    switch (_status) {
      case 1:
        // Knock-back moves right at max(40, 3 × remaining) scene units per 500 ms and subtracts
        // the same amount; when it ends, speed is halved again.
        if (_blowDis > 0) {
          float temp = _blowDis * 3f;
          if (temp < 40) {
            temp = 40;
          }
          _x += Scene.getX(temp) * Game.getLastSpanTime() / 500f;
          _blowDis -= Scene.getX(temp) * Game.getLastSpanTime() / 500f;
          if (_blowDis <= 0) {
            _speedRate = 0.5f;
          }
        } else if (_freezeTime <= 0) {
          _x -= (_speed * _speedRate * Game.getLastSpanTime() * _shockSpeedRate * _riverSlowRate)
              / 1000f;
        }
        _imgTime += Game.getLastSpanTime() * _speedRate * _shockSpeedRate;
        _imgID = (_imgTime / 125) % runFrameNum;
        // Reaching the attack line clamps x there and starts attacking with a fresh animation
        // clock.
        if (_x < monsterAtkX) {
          _x = monsterAtkX;
          _imgTime = 0;
          _status = Status.ATTACK;
        }
        _coolTime -= Game.getLastSpanTime() * _speedRate * _shockSpeedRate;
        break;
      case 2:
        if (_blowDis > 0) {
          float temp = _blowDis * 3f;
          if (temp < 40) {
            temp = 40;
          }
          _x += Scene.getX(temp) * Game.getLastSpanTime() / 500f;
          _blowDis -= Scene.getX(temp) * Game.getLastSpanTime() / 500f;
          if (_blowDis <= 0) {
            _speedRate = 0.5f;
          }
        }
        // While cooling down or frozen the monster holds sprite frame 0.
        if (_coolTime > 0 || _freezeTime > 0) {
          _coolTime -= Game.getLastSpanTime() * _speedRate * _shockSpeedRate;
          _imgTime += Game.getLastSpanTime() * _speedRate * _shockSpeedRate;
          _imgID = 0;
          if (_coolTime <= 0) {
            _imgTime = 0;
          }
          // 攻击判定帧:近战直接伤害城墙,远程兵发射炮弹
        } else {
          _imgTime += Game.getLastSpanTime() * _speedRate * _shockSpeedRate;
          // _atkJudge resets whenever the frame changes, so the judge frame acts only once per
          // attack pass. Example: 6 run frames, 5 attack frames and judge frame 3 give a hit at
          // frame 8 and a cycle end at frame 10.
          if (_imgID != _imgTime / 125 + runFrameNum) {
            _atkJudge = false;
          }
          _imgID = _imgTime / 125 + runFrameNum;
          if (_imgID >= atkFrameNum + runFrameNum - 1) {
            _imgTime = 0;
            _coolTime = atkCoolTime;
          }
          if (_imgID == (atkJudgeFrame + runFrameNum - 1) && !_atkJudge) {
            if (_isRemoteAtk) {
              addMissile();
              Game.sound.playSound(Sounds.DEVIL_SHOT);
            } else {
              _wall.beHit(_atk, false);
            }
            _atkJudge = true;
          }
        }
        // Pushed more than 50 units behind the attack line, the monster walks back.
        if (_x > monsterAtkX + Scene.getX(50)) {
          _status = Status.RUN;
        }
        break;
      // Die frames follow run and attack frames, 125 ms each, held at the last one; alpha falls
      // linearly, e.g. 0.75 at 500 ms, and after 2000 ms the status becomes removed.
      case 0:
        _imgTime += Game.getLastSpanTime();
        _imgID = (_imgTime / 125) + atkFrameNum + runFrameNum;
        if (_imgID >= dieFrameNum + atkFrameNum + runFrameNum) {
          _imgID = dieFrameNum + atkFrameNum + runFrameNum - 1;
        }
        _dieAlpha = (dieShowTime - _imgTime) / (1f * dieShowTime);
        if (_imgTime > dieShowTime) {
          _status = Status.REMOVE;
        }
        break;
    }
  }

  /**
   * While _jumpTime is positive the monster moves along its target and shows jump frames of 50 ms
   * placed after the die frames.
   */
  private void actBoss1() {
    switch (_status) {
      case 1:
        if (_jumpTime > 0) {
          _x += _targetX * Game.getLastSpanTime() / 500f;
          _y += _targetY * Game.getLastSpanTime() / 500f;
          _imgTime += Game.getLastSpanTime();
          _imgID = (_imgTime / 50) % jumpFrameNum + runFrameNum + atkFrameNum + dieFrameNum;
          _jumpTime -= Game.getLastSpanTime();
          if (_jumpTime <= 0) {
            _imgTime = 0;
          }
        } else {
          if (_blowDis > 0) {
            float temp = _blowDis * 3f;
            if (temp < 40) {
              temp = 40;
            }
            _x += Scene.getX(temp) * Game.getLastSpanTime() / 500f;
            // Knock-back is used up twice as fast here, halving the distance travelled.
            _blowDis -= 2f * Scene.getX(temp) * Game.getLastSpanTime() / 500f;
            if (_blowDis <= 0) {
              _speedRate = 0.5f;
            }
          } else {
            _x -= (_speed * _speedRate * Game.getLastSpanTime() * _shockSpeedRate) / 1000f;
          }
          _imgTime += Game.getLastSpanTime() * _speedRate * _shockSpeedRate;
          _imgID = (_imgTime / 125) % runFrameNum;
          if (_x < monsterAtkX) {
            _x = monsterAtkX;
            _imgTime = 0;
            _status = Status.ATTACK;
          }
        }
        break;
      case 2:
        if (_blowDis > 0) {
          float temp = _blowDis * 3f;
          if (temp < 40) {
            temp = 40;
          }
          _x += Scene.getX(temp) * Game.getLastSpanTime() / 500f;
          _blowDis -= Scene.getX(temp) * Game.getLastSpanTime() / 500f;
          if (_blowDis <= 0) {
            _speedRate = 0.5f;
          }
        }
        _imgTime += Game.getLastSpanTime() * _speedRate * _shockSpeedRate;
        // The attack loops without cooldown, and two judge frames per loop mean two wall hits per
        // cycle.
        if (_imgID != _imgTime / 125 % atkFrameNum + runFrameNum) {
          _atkJudge = false;
        }
        _imgID = _imgTime / 125 % atkFrameNum + runFrameNum;
        if ((_imgID == atkJudgeFrame + runFrameNum - 1 || _imgID == atkJudgeFrame2
            + runFrameNum - 1)
            && !_atkJudge) {
          _wall.beHit(_atk, true);
          _atkJudge = true;
        }
        if (_x > monsterAtkX + Scene.getX(50)) {
          _status = Status.RUN;
        }
        break;
      case 0:
        _imgTime += Game.getLastSpanTime();
        _imgID = (_imgTime / 125) + atkFrameNum + runFrameNum;
        if (_imgID >= dieFrameNum + atkFrameNum + runFrameNum) {
          _imgID = dieFrameNum + atkFrameNum + runFrameNum - 1;
        }
        _dieAlpha = (dieShowTime - _imgTime) / (1f * dieShowTime);
        if (_imgTime > dieShowTime) {
          _status = Status.REMOVE;
        }
        break;
    }

  }

  /**
   * Roaming phase: every 1500 ms it picks a random point, sometimes charging the wall; after 4000
   * ms it either goes invisible and fires (40%) or summons (offline) or roams again (online).
   */
  private void actBoss2() {
    switch (_status) {
      case 1:
        // 第二大Boss的动画更新
        if (_disturbDis > 0) {
          _imgID = runFrameNum + 2 + atkFrameNum;
          _x += Game.getLastSpanTime() / 20f;
          _disturbDis -= Game.getLastSpanTime() / 20f;
        } else {
          // 普通跑动
          if (_runTime < 4000) {
            int temp = _runTime % 1500;
            _runTime += Game.getLastSpanTime();
            // 每隔1500 毫秒改变方向
            if ((_runTime) % 1500 < temp) {
              _targetX = Scene.getX(500 + _game.getRandom(MainGame.BOSS_2).nextInt(100)) - _x;
              _targetY = Scene.getY(100 + _game.getRandom(MainGame.BOSS_2).nextInt(300)) - _y;
              if (_atkJudge) {
                // 冲到城墙后造成伤害
                _wall.beHit(_atk * 3 / 2, true);
                _atkJudge = false;
              } else if (_game.getRandom(MainGame.BOSS_2).nextInt(100) < 25) {
                // 25%几率冲向城墙
                _targetX = Scene.getX(150) - _x;
                _atkJudge = true;
              }
            }
            // 跑动动画
            _x += _targetX * Game.getLastSpanTime() / 1500f;
            _y += _targetY * Game.getLastSpanTime() / 1500f;
            _imgTime += Game.getLastSpanTime();
            _imgID = (_imgTime / 125) % runFrameNum;
            // 跑动一段时间后决定下一步动作
            if (_runTime >= 4000) {
              _atkJudge = false;
              // 40%几率进入隐身状态
              if (_game.getRandom(MainGame.BOSS_2).nextInt(100) < 40) {
                _imgTime = 0;
                _status = Status.ATTACK;
                _runTime = 0;
              } else {
                // 否则继续刷小怪
                if (Param.isOnlineMode) {
                  _imgTime = 0;
                  _runTime = 0;
                  _targetX = Scene.getX(500 + _game.getRandom(MainGame.BOSS_2).nextInt(100)) - _x;
                  _targetY = Scene.getY(100 + _game.getRandom(MainGame.BOSS_2).nextInt(300)) - _y;
                } else {
                  _summonTime = 4500;
                  _imgTime = 0;
                }
              }
            }
          }
          // The first 1500 ms of the 4500 ms summon time plays the summon frames; the later 3000
          // ms run back toward x 720.
          if (_summonTime > 0) {
            _summonTime -= Game.getLastSpanTime();
            // 刷怪
            if (_summonTime > 3000) {
              _imgTime += Game.getLastSpanTime();
              _imgID = _imgTime / 125 + atkFrameNum + runFrameNum + dieFrameNum;
              // 在_imgTime/125 ==8 的时候召唤小怪
              if (_imgTime / 125 == 8 && _summonFlag) {
                for (int i = 0; i < Param.stage / 15 + 3; i++) {
                  _mons.addMonster(_game.getRandom(MainGame.BOSS_2).nextInt(4), 0, -10);
                }
                _summonFlag = false;
              }
            } else {
              // 跑回原位置
              _imgTime += Game.getLastSpanTime();
              _imgID = (_imgTime / 125) % runFrameNum;
              if (_x < Scene.getX(720)) {
                _x += _speed * Game.getLastSpanTime() / 1000f;
              } else {
                _x = Scene.getX(720);
              }
              // When summoning ends, _runTime returns to 0 so the roaming branch runs again.
              if (_summonTime <= 0) {
                _runTime = 0;
                _targetX = Scene.getX(500 + _game.getRandom(MainGame.BOSS_2).nextInt(100)) - _x;
                _targetY = Scene.getY(100 + _game.getRandom(MainGame.BOSS_2).nextInt(300)) - _y;
                _summonFlag = true;
              }
            }
          }
        }
        break;
      // Invisible attack: first return to x 720 at 1.5 × speed, then fade, then the attack
      // animation, then firing.
      case 2:
        // 发动隐身
        if (_x < Scene.getX(720)) {
          // 跑回原位置
          _x += (_speed * 1.5f) * Game.getLastSpanTime() / 1000f;
          if (_x > Scene.getX(720)) {
            _x = Scene.getX(720);
          }
          _imgTime += Game.getLastSpanTime();
          _imgID = (_imgTime / 125) % runFrameNum;
          // 隐身过程
        } else if (_runTime < 1500) {
          _imgTime += Game.getLastSpanTime();
          _imgID = (_imgTime / 125) % runFrameNum;
          // Fading for 1500 ms takes alpha from 1 down to 0.25, since _runTime is clamped to 1500.
          _imgAlpha = (2000 - _runTime) / 2000f;
          _runTime += Game.getLastSpanTime();
          if (_runTime >= 1500) {
            _runTime = 1500;
            _imgTime = 0;
          }
          // 隐身开水弹油弹(开启攻击判定)
        } else if (!_fireFlag) {
          _imgTime += Game.getLastSpanTime();
          _imgID = _imgTime / 125 + runFrameNum;
          // Frame 7 starts firing and makes the monster visible; frame 9 ends the attack and
          // resumes roaming.
          if (_imgTime / 125 == 7) {
            _fireFlag = true;
            _imgAlpha = 1f;
          }
          if (_imgTime / 125 == 9) {
            _status = Status.RUN;
            _runTime = 0;
            _imgTime = 0;
            _targetX = Scene.getX(500 + _game.getRandom(MainGame.BOSS_2).nextInt(100)) - _x;
            _targetY = Scene.getY(100 + _game.getRandom(MainGame.BOSS_2).nextInt(300)) - _y;
          }
        } else {
          // 开始喷水弹并检查发射结束
          int temp = _runTime % 401;
          _runTime += Game.getLastSpanTime();
          if (temp > _runTime % 401) {
            _wall.beHit(_atk, true);
          }
          if (_runTime > 3800) {
            _fireFlag = false;
            // Setting _imgTime to 1000 resumes the animation at frame 8, past the frame that
            // starts firing, so it proceeds to frame 9 and resumes roaming.
            _imgTime = 1000;
          }
        }
        break;
      case 0:
        // 已经死亡的动画处理
        _imgTime += Game.getLastSpanTime();
        _imgID = (_imgTime / 125) + atkFrameNum + runFrameNum;
        if (_imgID >= dieFrameNum + atkFrameNum + runFrameNum) {
          _imgID = dieFrameNum + atkFrameNum + runFrameNum - 1;
        }
        _dieAlpha = (dieShowTime - _imgTime) / (1f * dieShowTime);
        if (_imgTime > dieShowTime) {
          _status = Status.REMOVE;
        }
        break;
    }
  }

  /**
   * Walks to the attack line without river or shock slowing, waits 1000 ms, plays a repair
   * animation once, waits 2000 ms, then loops throw and cooldown.
   */
  private void actStoneMachine() {
    if (_status == Status.RUN) {
      // 怪物的跑动
      _x -= _speed * _speedRate * Game.getLastSpanTime() / 1000f;
      _imgTime += Game.getLastSpanTime() * _speedRate;
      _imgID = (_imgTime / 125) % runFrameNum;
      // 若走到攻击位置开始攻击
      if (_x < monsterAtkX) {
        _x = monsterAtkX;
        _imgTime = 0;
        stoLagTime = 1000;
        _status = Status.ATTACK;
        stoAtkFlag = false;
      }
    } else if (_status == Status.ATTACK) {
      if (stoLagTime > 0) {
        stoLagTime -= Game.getLastSpanTime();
        if (stoLagTime <= 0) {
          // stoAtkFlag picks the sound: false before the repair animation, true before the first
          // throw.
          if (stoAtkFlag) {
            Game.sound.playSound(Sounds.STONE_THROW);
          } else {
            Game.sound.playSound(Sounds.STONE_FIX);
          }
        }
      } else {
        // 怪物的攻击动画
        _imgTime += Game.getLastSpanTime() * _speedRate * _shockSpeedRate;
        // 射石头前修理机器的动画
        if (!stoAtkFlag) {
          // Repair frames come after the die frames, 200 ms each; when done, stoAtkFlag stays true
          // so repair is not repeated.
          _imgID = (_imgTime / 200) % atk2FrameNum + runFrameNum + atkFrameNum + dieFrameNum;
          if (_imgTime >= atk2FrameNum * 200) {
            _imgID = runFrameNum + atkFrameNum - 1;
            _imgTime = 0;
            stoLagTime = 2000;
            stoAtkFlag = true;
          }
          // 射石头,并检查冷却时间
        } else if (_coolTime <= 0) {
          if (_imgID != _imgTime / 125 % atkFrameNum + runFrameNum) {
            _atkJudge = false;
          }
          _imgID = _imgTime / 125 % atkFrameNum + runFrameNum;
          // The cycle ends on the last attack frame, which is held while cooling down.
          if (_imgID >= atkFrameNum + runFrameNum - 1) {
            _imgTime = 0;
            _coolTime = atkCoolTime;
            _imgID = atkFrameNum + runFrameNum - 1;
          }
          if (_imgID == (atkJudgeFrame + runFrameNum - 1) && !_atkJudge) {
            addMissile();
            _atkJudge = true;
          }
        } else {
          _coolTime -= Game.getLastSpanTime() * _speedRate * _shockSpeedRate;
          _imgTime = 0;
          _imgID = atkFrameNum + runFrameNum - 1;
        }
      }
    } else if (_status == Status.DIE) {
      // Death frames here last 200 ms each, but the fade and removal still follow the 2000 ms
      // display time.
      _imgTime += Game.getLastSpanTime();
      _imgID = (_imgTime / 200) + atkFrameNum + runFrameNum;
      if (_imgID >= dieFrameNum + atkFrameNum + runFrameNum) {
        _imgID = dieFrameNum + atkFrameNum + runFrameNum - 1;
      }
      _dieAlpha = (dieShowTime - _imgTime) / (1f * dieShowTime);
      if (_imgTime > dieShowTime) {
        _status = Status.REMOVE;
      }
    }
  }
}
