/*
 * Schedules groups of monsters into Monster by spawn time and height. addFormation picks a layout,
 * calls Monster.addMonster for each monster and returns how long the group takes to enter, which
 * callers can use to offset the next group. Heights centre on 260 and step by 50 or 100, and times
 * step by multiples of SIG_FORM_TIME.
 */
package com.branerix.df2.game.maingame;

import com.branerix.df2.game.MainGame;

/** 怪物队形,用于快速以几种队形创建怪 */
public class Formation
{
	
	/** 加入一个一字竖列队形 */
	public static final int ONE = 2;
	/** 加入一个随机队形 */
	public static final int RANDOM = 0;
	/** 加入一个横排队形 */
	public static final int ROW = 1;
	/** 加入一个鹅队形 */
	public static final int GOOSE = 3;
	/** 加入一个十字队形 */
	public static final int CROSS = 4;
	/** 加入一个聚合队形 */
	public static final int UNITE = 5;
	
	/**
	 * Base spacing in game time between spawn waves.
	 */
	private static final int SIG_FORM_TIME = 600;
	
	private MainGame _game;
	private Monster _monster;
	
	public Formation(Monster monster, MainGame game)
	{
		this._monster = monster;
		this._game = game;
	}
	
	public int addFormation(int type, int n, int monsType, int startTime)
	{
		int time = 0;
		switch(type){
		case ONE:
			time = oneForm(n, monsType, startTime);
			break;
		case ROW:
			time = rowForm(n, monsType, startTime);
			break;
		case GOOSE:
			time = gooseForm(n, monsType, startTime);
			break;
		case RANDOM:
			// Picks 1 to 3, i.e. ROW, ONE or GOOSE; type values without a case add nothing and
			// return 0.
			int rType = _game.getRandom(MainGame.FORM).nextInt(3)+1;
			time = addFormation(rType, n, monsType ,startTime);
			break;
		}
		
		return time;
	}
	
	private int gooseForm(int n, int mons_id, int start_Time)
	{
		int total_time=1500;
		
		if(n < 8){
			// The leader spawns at 260, then pairs 50 further up and down every 300: n=5 adds
			// 310/210 at +300 and 360/160 at +600.
			_monster.addMonster(mons_id, start_Time, 260);
			int l = n/2;
			
			for(int i=0; i<l; i++){
				_monster.addMonster(mons_id, (i+1)*SIG_FORM_TIME/2+start_Time, 260+50*(i+1));
				_monster.addMonster(mons_id, (i+1)*SIG_FORM_TIME/2+start_Time, 260-50*(i+1));
			}
			return total_time;
		}
		
		int blockCount = 0;//already finished block count.
		// Groups larger than 7 are split into blocks of 7, each starting 600 ms later; these
		// sub-blocks start at start_Time plus blockCount*600.
		while(n > 7){
			gooseForm(7, mons_id, blockCount*SIG_FORM_TIME+start_Time);
			n -= 7;
			blockCount++;
		}
		gooseForm(n, mons_id, blockCount*SIG_FORM_TIME+start_Time);
		// Each extra block adds 600: n=17 runs blocks at +0, +600 and +1200 and returns 2700.
		total_time+=blockCount*SIG_FORM_TIME;
		
		return total_time;
	}
	
	private int oneForm(int n, int mons_id, int start_Time)
	{
		int total_time=600;
		if(n < 8){
			// Same column as the goose shape, but every monster spawns at once.
			_monster.addMonster(mons_id, start_Time, 260);
			int l = n/2;
			for(int i=0; i<l; i++){
				_monster.addMonster(mons_id, start_Time, 260+50*(i+1));
				_monster.addMonster(mons_id, start_Time, 260-50*(i+1));
			}
			return total_time;
		}
		
		int blockCount = 0;//already finished block count.
		while(n > 7){
			oneForm(7, mons_id, blockCount*SIG_FORM_TIME+start_Time);
			n -= 7;
			blockCount++;
		}
		oneForm(n, mons_id, blockCount*SIG_FORM_TIME+start_Time);
		total_time+=blockCount*SIG_FORM_TIME;
		
		return total_time;
	}
	
	private int rowForm(int n, int monsType, int startTime)
	{
		int total_time;
		if(n < 6){
			for(int k=0; k<n; k++){
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 260);
			}
			total_time=n*SIG_FORM_TIME;
		}else if(n < 11){
			for(int k=0; k<n/2; k++){
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 310);
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 210);
			}
			total_time=n/2*SIG_FORM_TIME;
		}else if(n < 16){
			for(int k=0; k<n/3; k++){
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 360);
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 260);
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 160);
			}
			total_time=n/3*SIG_FORM_TIME;
		}else{
			for(int k=0; k<n/4; k++){
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 410);
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 310);
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 210);
				_monster.addMonster(monsType, k*SIG_FORM_TIME+startTime, 110);
			}
			total_time=n/4*SIG_FORM_TIME;
		}
		return total_time;
	}
}
