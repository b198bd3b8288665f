/*
 * Keeps the player's arrows in flight: reset reads the equipped bow and skill levels into the
 * shared Param fields and arrowNum, shoot takes an arrow from a recycle pool or creates one, and
 * update advances each arrow and returns finished ones to the pool. Bow calls shoot, and
 * getArrowList hands the live list to other code. reset must run before shooting so that _power is
 * set.
 */
package com.branerix.df2.game.maingame;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Param;
import com.branerix.df2.data.BowData;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.data.SkillData;
import com.branerix.df2.data.Status;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.report.Report;
import com.branerix.df2.sprite.BasalArrow;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Arrow {
	private MainGame _game;
	private boolean _clearFlag = false;
	private ArrayList<BasalArrow> _usingArrow = new ArrayList<BasalArrow>();
	private ArrayList<BasalArrow> _recycleArrow = new ArrayList<BasalArrow>();
	private GLTextures _textures; 

	/**
	 * Arrows per volley, from 1 to 5 after arrowSkillInit; Bow picks its spread pattern from this
	 * value.
	 */
	public int arrowNum;
	public int arrowPower;
	private int _power;

	public Arrow(MainGame g,GLTextures texture)
	{
		_clearFlag = false;
		this._game=g;
	}

	public void reset()
	{	arrowSkillInit();	
		// The list is cleared at the end of the next update, after that frame's arrows have moved;
		// arrows dropped this way are not put back in the recycle pool.
		_clearFlag=true;
		_power = SkillData.getValue(SkillData.STR,BowData.getAbility(ItemParam.getLevel(ItemParam.BOW_EQUIP),BowData.STR));
		/*额外伤害技能*/
		if(!_game.isRep())
		{
			// The percentage bonus is skipped in replays: power 200 with extraDmg 15 becomes
			// 200+30=230.
			_power=(int)(_power+_power*Param.extraDmg/100f);

		}
	}

	public void arrowSkillInit()
	{
		Param.fatalBlow_rate=0;/*致命一击几率*/
		Param.multi_power=100;/*多重箭威力*/
		arrowNum = 1;/*箭数目*/
		Param.powerShot_dis=0;/*强力箭层数*/
		Param.atkSpd_decRate=0;/*攻速减少比率*/

		int temp=0;
		temp = ItemParam.getLevel(ItemParam.FATAL_BLOW);
		if(temp > 0)
		{	
			Param.fatalBlow_rate = SkillData.getValue(SkillData.FATAL_BLOW,BowData.getAbility(ItemParam.getLevel(ItemParam.BOW_EQUIP),BowData.FB));
			
		}

		/*攻击速度减少*/
		if(ItemParam.getLevel(ItemParam.POISON_ARROW)>0)
		{
			Param.atkSpd_decRate=SkillData.getValue(SkillData.POISON_ARROW);
		}

		/*强力箭*/
		if(ItemParam.getLevel(ItemParam.POWER_SHOT)>0)
		{
			Param.powerShot_dis = SkillData.getValue(SkillData.POWER_SHOT,BowData.getAbility(ItemParam.getLevel(ItemParam.BOW_EQUIP),BowData.PS));	
		}

		/*多重箭：每4级多一支箭*/
		if(_game.isRep())
		{
			// Replays use only the recorded item level, without the bow's bonus, and leave
			// multi_power at 100.
			temp=Report.getReadRep().itemLv[ItemParam.MULTI_ARROW];
			if(temp>0)
			{	arrowNum=2+(temp-1)/4;
			}
		}
		else
		{
			temp =ItemParam.getLevel(ItemParam.MULTI_ARROW)+BowData.getAbility(ItemParam.getLevel(ItemParam.BOW_EQUIP),BowData.MA);
			if(temp > 0)
			{
				Param.multi_power = SkillData.getValue(SkillData.MULTI_ARROW,BowData.getAbility(ItemParam.getLevel(ItemParam.BOW_EQUIP),BowData.MA));
				// Level 1 gives 2 arrows, 5 gives 3 and 13 gives 5; 20 would give 6 and is capped
				// below.
				arrowNum=2+(temp-1)/4;
			}
		}
		if(arrowNum>5)arrowNum=5;
	}

	public ArrayList<BasalArrow> getArrowList()
	{
		return _usingArrow;
	}

	public void shoot(float ang)
	{
		add(ang);
		
	}

	private void add(float ang)
	{
		if(_recycleArrow.isEmpty())
		{
			// When the pool is empty a new arrow is allocated; otherwise the first pooled arrow is
			// reinitialised by init and the result is added.
			_usingArrow.add(new BasalArrow(ang, _power, ItemParam.getLevel(ItemParam.BOW_EQUIP)));
		}
		else
		{
			_usingArrow.add(_recycleArrow.get(0).init(ang, _power, ItemParam.getLevel(ItemParam.BOW_EQUIP)));
			_recycleArrow.remove(0);
		}
	}


	public void draw(GL10 gl)
	{
		for(int temp=0;temp<_usingArrow.size();temp++)
		{
			_usingArrow.get(temp).draw(gl);
		}
	}

	public void update()
	{
		float temp = _usingArrow.size();
		// i counts the starting size while j steps back after each removal, so the arrow shifted
		// into slot j is not skipped.
		for(int i=0,j=0;i<temp;i++,j++)
		{
			_usingArrow.get(j).update();
			if(_usingArrow.get(j).getStatus() == Status.GONE)
			{
				removeArrow(j);
				j--;
			}
		}
		if(_clearFlag)
		{
			_usingArrow.clear();
			_clearFlag = false;
		}
	}

	public void removeArrow(int ID)
	{
		_recycleArrow.add(_usingArrow.get(ID));
		_usingArrow.remove(ID);
	}
	
}
