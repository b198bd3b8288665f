/*
 * Spawns the monsters for one match, calling Monster directly and through a Formation built on the
 * same Monster and game. reset() must run before update(), because it loads the stage mission and
 * the battle mission for Param.btLevel and rewinds every counter. When needRec() and isRep() are
 * both false, update() spawns by real game time: a steady stream of single units, scripted
 * formation sections, then end-of-stage bosses. Otherwise it spawns on a 50 ms fixed-step clock: a
 * one-time boss list, a single-unit stream whose interval shrinks, and a formation every ten
 * seconds. Both modes use _formLagTime to hold spawning until the last formation's time has
 * passed.
 */
package com.branerix.df2.game.maingame;

import com.branerix.df2.Game;
import com.branerix.df2.Param;
import com.branerix.df2.data.MissionData;
import com.branerix.df2.data.MonsterData;
import com.branerix.df2.game.MainGame;

public class Mission {

	/**
	 * In milliseconds. New formations and single units wait until the clock passes this value. It
	 * starts at 1000 and is reset after each formation to the value addFormation returns plus that
	 * formation's start time.
	 */
	private int _formLagTime; // 当前时限中允许的最长等待时间
	/**
	 * reset starts this at 1, because index 0 of the mission arrays gives the no-formation type
	 * and frequency rather than a section.
	 */
	private int _sectionPoint; // 离散时空中的下标
	/**
	 * Countdown in milliseconds to the next single unit. A unit spawns once it is at or below 0,
	 * and the interval is added rather than assigned, so any overshoot carries over.
	 */
	private int _noFormTime; // 无阵型状态下的兵种的出兵时间
	private int _frequency; // 无阵型状态下的出兵频率
	private int _monsterType; // 怪兽兵种
	private int _monsterNum; // 兵种数量
	/**
	 * Public and static; reset copies it from the mission data, and no code here reads it.
	 */
	public static int totalTime; // 总时间
	private int noFormFre;
	private Monster _monster; // 怪兽类
	private MissionData.SigMission _mission; // 怪兽空间时间信息类的容器
	private MainGame _game; // 游戏引用
	private int noFormType; // 无阵型种出兵
	/**
	 * Lets genBoss queue its list only once per reset.
	 */
	private boolean _bossFlag;
	private int _numOrigin;
	private int _btMonNum;
	/**
	 * Fixed-step interval between single units, in milliseconds, floored at 500.
	 */
	private float _freqOrigin;
	/**
	 * _formTimeOL is the fixed-step time the next battle formation waits for. It starts at 10000
	 * and grows by 10000 per formation.
	 */
	private int _formTimeOL, _singleTimeOL;
	private boolean _isFirstGen;
	private Formation form;

	public Mission(Monster monster, MainGame game) {
		_game = game;
		_monster = monster;
		form = new Formation(_monster , _game);
	}

	public void reset() {
		_fakeTime=0;
		_sectionPoint = 1;
		// Both missions are read when reset runs, so Param.btLevel must already hold the level.
		_mission = MissionData.getMission();
		_btMission = MissionData.getBattleMission(Param.btLevel);
		totalTime = _mission.totalTime;
		_noFormTime = 0;
		noFormType = _mission.monsterType[0];
		noFormFre = _mission.frequency[0];
		_formLagTime = 1000;
		_numOrigin = _btMission.formNumOrigin;
		_btMonNum = _numOrigin;
		_freqOrigin = _btMission.timeOrigin;
		_formTimeOL = 10000;
		_bossFlag = true;
		_isFirstGen = true;

	}

	private static final int FAKE_ONE_FRAME_TIME = 50;
	private static MissionData.SigBattleMission _btMission;
	private long _fakeTime;

	
	/**
	 * Static, so it returns the battle mission from the most recent reset of any instance.
	 */
	public static MissionData.SigBattleMission getBtMission() {
		return _btMission;
	}

	/**
	 * needRec() and isRep() decide the mode, so the two spawning schemes never run in the same
	 * call.
	 */
	public void update() {
		if(!_game.needRec()&&!_game.isRep()){
			noFormUpdate();
			formUpdate();
		}
		else{
			onlineUpdate();
		}
	}
	
	private void onlineUpdate(){
		if(!_game._isGameFinish){
			// The game time is rounded down to a multiple of 50 and _fakeTime moves by just one
			// step per call. At 173 ms, timeFlag is 150, and _fakeTime takes three calls to go 0,
			// 50, 100, 150 before it stops advancing.
			long timeFlag =  Game.getGameTime()/FAKE_ONE_FRAME_TIME;
			timeFlag*=FAKE_ONE_FRAME_TIME;
			if(timeFlag>_fakeTime){
				_fakeTime+=FAKE_ONE_FRAME_TIME;
				genBoss();
				genSingleMonster();
				genFormMonsters();
		}}
	}

	private void genFormMonsters() {

		// Both limits must pass. At the start that means after 10000 ms and after the initial lag
		// of 1000.
		if ((_fakeTime > _formTimeOL)&&(_fakeTime>_formLagTime)) {

			// Formation type is 0 to 3 from the game's FORM random source.
			int temp = _game.getRandom(MainGame.FORM).nextInt(4);

			_formLagTime = form.addFormation(0,
					_btMonNum, temp, 0)
					+ _formTimeOL;
			// This holds when _formTimeOL is 30000, 60000 and so on, that is every third
			// formation. A second formation of half the count is then added with 2000 passed in,
			// and its result replaces the lag just set.
			if((_formTimeOL%3)==0){
			_formLagTime = form.addFormation(0,
					_btMonNum/2, temp, 2000)
					+ _formTimeOL+2000;}
			_formTimeOL += 10 * 1000;
			// The float result is truncated. With _numOrigin 5 and btLevel 2, a _formTimeOL of
			// 20000 gives 5 + 20000 * 1.2 / 30000 = 5.8, so 5, and 40000 gives 6.6, so 6.
			_btMonNum = (int) (_numOrigin + _formTimeOL
					* (1 + 0.1f * Param.btLevel) / 30000);
			
		}
	}

	/** 按战役等级一次性加入首领怪物 */
	private void genBoss() {
		if (_bossFlag) {
			_bossFlag = false;
			// Levels 11 to 15 share one list. Any level without a case queues no bosses, but the
			// flag is still cleared.
			switch (Param.btLevel) {
			case 2:
				_monster.addMonster(MonsterData.STONE_MACHINE, 130*1000, -10);
				break;
			case 3:
				_monster.addMonster(MonsterData.BOSS_1, 130*1000, -10);
				break;
			case 4:
				_monster.addMonster(MonsterData.BOSS_1, 135*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 95*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 115*1000, -10);
				break;
			case 5:
				_monster.addMonster(MonsterData.BOSS_2, 130*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 150*1000, -10);
				break;
			case 6:
				_monster.addMonster(MonsterData.BOSS_1, 140*1000, -10);
				_monster.addMonster(MonsterData.BOSS_2, 110*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 95*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 105*1000, -10);
				break;
			case 7:
				_monster.addMonster(MonsterData.BOSS_2, 125*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 145*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 95*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 105*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 115*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 135*1000, -10);
				break;
			case 8:
				_monster.addMonster(MonsterData.BOSS_1, 130*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 130*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 115*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 115*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 100*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 100*1000, -10);
				break;
			case 9:
				_monster.addMonster(MonsterData.BOSS_2, 130*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 105*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 75*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 95*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 115*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 85*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 85*1000, -10);
				break;
			case 10:
				_monster.addMonster(MonsterData.BOSS_2, 125*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 125*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 115*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 105*1000, -10);
				_monster.addMonster(MonsterData.BOSS_2, 250*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 245*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 240*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 105*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 115*1000, -10);
				break;
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				_monster.addMonster(MonsterData.BOSS_2, 140*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 130*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 95*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 105*1000, -10);
				_monster.addMonster(MonsterData.BOSS_2, 260*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 230*1000, -10);
				_monster.addMonster(MonsterData.BOSS_1, 200*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 105*1000, -10);
				_monster.addMonster(MonsterData.STONE_MACHINE, 115*1000, -10);
				break;

			}
		}
	}

	private void genSingleMonster() {
		// Single units begin only after the current formation lag.
		if (_fakeTime > _formLagTime) {
			if (_noFormTime <= 0) {
				int temp = _game.getRandom(MainGame.FORM).nextInt(4);
				_monster.addMonster(temp, 0, -10);
				// The compound assignment truncates the float interval to an int.
				_noFormTime += _freqOrigin;
			} else {
				_noFormTime -= FAKE_ONE_FRAME_TIME;
			}
			// The shrink runs on every step after the lag, not only on spawns. Starting from 1500,
			// it reaches the 500 floor after 2000 steps, which is 100 s of fixed-step time.
			_freqOrigin -= 0.5f;
			if (_freqOrigin < 500f)
				_freqOrigin = 500f;
		}
	}

	/** 无阵型状态的出兵 */
	private void noFormUpdate() {
		// Real game time drives this mode, and it stops once the match is flagged finished.
		if (Game.getGameTime() > _formLagTime && !_game._isGameFinish) {
			if (_noFormTime <= 0) {
				if (noFormType == MonsterData.RANDOM) {
					int temp = 0;
					// Random tiers by stage: stages up to 3 give type 0, 4 to 10 give 0 to 1, 11
					// to 20 give 0 to 2, and above 20 give 0 to 3.
					if(Param.stage>3) temp = 1;
					if(Param.stage>10) temp = 2;
					if(Param.stage>20) temp = 3;
					temp = _game.getRandom(MainGame.FORM).nextInt(temp+1);
					// This draw uses Game.Random, not the FORM source. At stage 80 the chance is 8
					// in 1000 that the unit becomes a STONE_MACHINE.
					if(Param.stage > 50 && Game.Random.nextInt(1000) < Param.stage/10){
						temp = MonsterData.STONE_MACHINE;
					}
					_monster.addMonster(temp, 0, -10);
				} else
					_monster.addMonster(noFormType, 0, -10);
				// The next gap is the mission frequency plus 0 to 999 ms of jitter.
				_noFormTime += noFormFre + _game.getRandom(MainGame.FORM).nextInt(1000);
			} else
				_noFormTime -= Game.getLastSpanTime();
		}
	}

	/** 阵型状态的出兵 */
	private void formUpdate() {

		if (_sectionPoint < _mission.totalSection) {
			// Section times are stored in seconds. A section also waits for the previous
			// formation's lag.
			if (Game.getGameTime() > _mission.time[_sectionPoint] * 1000
					&& Game.getGameTime() > _formLagTime) {
				_monsterNum = _mission.monsterNum[_sectionPoint];
				// THE_SAME reuses the type of the previous section, and that type may itself have
				// been randomly chosen.
				_monsterType = _mission.monsterType[_sectionPoint] == MonsterData.THE_SAME ? _monsterType
						: _mission.monsterType[_sectionPoint];
				if (_monsterType == MonsterData.RANDOM) {

					int temp = 0;
					if(Param.stage>3) temp = 1;
					if(Param.stage>10) temp = 2;
					if(Param.stage>20) temp = 3;
					_monsterType = _game.getRandom(MainGame.FORM).nextInt(temp+1);
				}
				_formLagTime = form.addFormation(0,
						_monsterNum, _monsterType, 0)
						+ _mission.time[_sectionPoint] * 1000;
				// 后期战役的跨阵型出兵
				if(Param.stage>30 ){
					
					// fix grows with stage, and rate is uniform over 0 to 999. At stage 60, fix is
					// 30, so section 1 adds three machines when rate is below 11, two when below
					// 30 and one when below 150.
					int fix = Param.stage-30;
					int rate = Game.Random.nextInt(1000);
					// This equals the value addFormation just returned, so the extra machines are
					// timed against the formation.
					int waitTime  =  _formLagTime-_mission.time[_sectionPoint] * 1000;
					if(_sectionPoint==1){
						// Up to stage 50, fix - 20 is at most 0, so only the single-machine branch
						// can fire in section 1.
						if(rate<(fix-20)*1.1f){
							_monster.addMonster(MonsterData.STONE_MACHINE, waitTime+1000, 350);
							_monster.addMonster(MonsterData.STONE_MACHINE, waitTime+1000, 150);
							_monster.addMonster(MonsterData.STONE_MACHINE,waitTime, 250);
						}
						else if(rate<(fix-20)*3){
							_monster.addMonster(MonsterData.STONE_MACHINE, waitTime, 200);
							_monster.addMonster(MonsterData.STONE_MACHINE,waitTime, 300);
						}
						else if(rate<fix*5)
							_monster.addMonster(MonsterData.STONE_MACHINE,waitTime, 250);
					}
					// Here the single-machine branch also needs stage above 50, so stages 31 to 50
					// get nothing in sections 4 and 7.
					if(_sectionPoint==4){
						if(rate<(fix-20)*1.3f){
							_monster.addMonster(MonsterData.STONE_MACHINE, waitTime+1000, 340);
							_monster.addMonster(MonsterData.STONE_MACHINE, waitTime+1000, 140);
							_monster.addMonster(MonsterData.STONE_MACHINE,waitTime, 240);
						}
						else if(rate<(fix-20)*4){
							_monster.addMonster(MonsterData.STONE_MACHINE, waitTime, 200);
							_monster.addMonster(MonsterData.STONE_MACHINE,waitTime, 300);
						}
						else if(rate<fix*5+400 && Param.stage>50)
							_monster.addMonster(MonsterData.STONE_MACHINE,waitTime, 250);
					}
					// Section 7 is skipped on stages that are multiples of 10.
					if(_sectionPoint==7 && Param.stage%10!=0){
						if(rate<(fix-20)*1.2f){
							_monster.addMonster(MonsterData.STONE_MACHINE, waitTime+1000, 340);
							_monster.addMonster(MonsterData.STONE_MACHINE, waitTime+1000, 140);
							_monster.addMonster(MonsterData.STONE_MACHINE,waitTime, 240);
						}
						else if(rate<(fix-20)*3.5f){
							_monster.addMonster(MonsterData.STONE_MACHINE, waitTime, 200);
							_monster.addMonster(MonsterData.STONE_MACHINE,waitTime, 300);
						}
						else if(rate<fix*5+400 && Param.stage>50)
							_monster.addMonster(MonsterData.STONE_MACHINE,waitTime, 250);
					}
				}
				// The index advances only when a section has spawned, so at most one section fires
				// per call.
				_sectionPoint++;
			}

		}

		// 所有阶段出兵完毕后的处理
		else {
			if(!_game._isGameFinish){
				// Multiples of 50 are checked first. Stage 100 gets BOSS_2 plus BOSS_1, while
				// stage 90 falls to the next branch and gets two BOSS_1.
				if(Param.stage%50==0){
					if(Param.stage==50){
						_monster.addMonster(MonsterData.BOSS_2,8000, -10);
					}
					else if(Param.stage==100){
						_monster.addMonster(MonsterData.BOSS_2,10000, -10);
						_monster.addMonster(MonsterData.BOSS_1,8000, -10);
					}
					else if(Param.stage>=150){
						_monster.addMonster(MonsterData.BOSS_2,10000, -10);
						_monster.addMonster(MonsterData.BOSS_1,8000, -10);
						_monster.addMonster(MonsterData.BOSS_1,8000, -10);
					}
				}
				else if(Param.stage%10==0){
					if(Param.stage<50){
						_monster.addMonster(MonsterData.BOSS_1,8000, -10);
					}
					else if(Param.stage<100){
						_monster.addMonster(MonsterData.BOSS_1,8000, -10);
						_monster.addMonster(MonsterData.BOSS_1,8000, -10);
					}
					else if(Param.stage<150){
						_monster.addMonster(MonsterData.BOSS_2,10000, -10);
						_monster.addMonster(MonsterData.BOSS_1,8000, -10);
					}
					else if(Param.stage>150){
						_monster.addMonster(MonsterData.BOSS_2,10000, -10);
						_monster.addMonster(MonsterData.BOSS_1,8000, -10);
						_monster.addMonster(MonsterData.BOSS_1,8000, -10);
					}
				}
			}
			
			// Setting the finish flag makes this block run once and stops noFormUpdate and
			// onlineUpdate from spawning.
			_game._isGameFinish =true;
			
		}
	}
}
