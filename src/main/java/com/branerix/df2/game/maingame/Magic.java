/*
 * Runs the spell system: while the player aims, a range ring follows the target and monsters
 * inside it are marked selected. castMagic then queues BasalMagic effects in a pattern chosen by
 * spell type, and update advances them and returns finished ones to a pool. Outside calls such as
 * cancelMagic only raise flags, which update applies before touching the monster list, so
 * selection changes happen inside update. update, draw and addMagic are synchronized on this
 * object.
 */
package com.branerix.df2.game.maingame;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Param;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.sprite.BasalMagic;
import com.branerix.df2.sprite.BasalMonster;
import com.branerix.df2.sprite.GLCamera;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleFactory;
import com.branerix.game.opengl.scale.ScaleType;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Magic
{
	private Monster _monster;
	private float _targetX;
	private float _targetY;
	private int _range;

	/**
	 * Raised after a cast and consumed by update, which then unselects every monster.
	 */
	private boolean _unselectFlag;

	private boolean _magicCancelFlag;

	/**
	 * Kept in descending y order by addSequenceMagic, so draw paints lower-y effects last.
	 */
	private ArrayList<BasalMagic> _usingList = new ArrayList<BasalMagic>();
	private ArrayList<BasalMagic> _recycleList = new ArrayList<BasalMagic>();
	private GLCamera _cam;


	private Bitmap _magicRingImg;

	private float _tt;
	private float _rr;
	private float screenHeight;
	private float screenWidth;
	
	private GLTextures _textures;
	private MainGame _game;
	
	public Magic(GLTextures textures, Monster monster, GLCamera cam, MainGame game)
	{
		this._monster = monster;
		this._cam = cam;
		this._game = game;
		
		// The range ring shown while aiming.
		_magicRingImg = new Bitmap(textures, GLTextures.MAGIC_RING, ScaleType.KeepRatio);
		screenHeight = ScaleFactory.COORD_MAPPER.genGameLengthY(480);
		screenWidth = ScaleFactory.COORD_MAPPER.genGameLengthX(800);


		// Pre-fills the pool with 60 effects so that most casts reuse objects instead of
		// allocating.
		for(int temp=0;temp<60;temp++)
		{
			_recycleList.add(new BasalMagic(1, 0, 0, 0, 0, 0, _monster,false, _cam));
		}
	}

	public void reset()
	{
		_usingList.clear();
		cancelMagic();
		_unselectFlag = false;
	}

	private void addSequenceMagic(BasalMagic m)
	{
		if(_usingList.size()!=0){
			for(int i=0;i<_usingList.size();i++){
				// Inserts before the first effect with a smaller y: with y values [300, 200], an
				// effect at 250 goes to index 1.
				if (m.getY() > _usingList.get(i).getY())
					{
					_usingList.add(i, m);
					return;
					}
			}//for
			_usingList.add(_usingList.size(),m);
		}//if
		else _usingList.add(m);
	}

	private synchronized void addMagic(int type, int power, int style, float x, float y, int startTime,boolean soundflag)
	{
		if(_recycleList.isEmpty())
		{
			addSequenceMagic(new BasalMagic(type, power, style, x, y, startTime, _monster, soundflag, _cam));
		}
		else
		{
			addSequenceMagic(_recycleList.get(0).magicInit(type, power, style, x, y, startTime,soundflag));
			_recycleList.remove(0);
		}
	}

	public void showMagicRange(float x, float y, int range)
	{
		if(!_isShowMagic) 
		{
			_isShowMagicRange = true;
			// The range is converted from screen to game length once, when aiming starts.
			this._range = (int)ScaleFactory.COORD_MAPPER.genGameLength(range);
			updateMagicRange(x, y);
		}
	}

	public void updateMagicRange(float x, float y)
	{
		// Only stores the target; the distance test against monsters runs in update.
		if(_isShowMagicRange)
		{
			this._targetX = x;
			this._targetY = y;
		}
	}

	private void updateMagicRangeInMainThread(float x, float y)
	{
		for(int i=0; i<_monster.getMonList().size(); i++)
		{
			// Each monster is selected or unselected afresh on every update, so monsters leaving
			// the circle lose their mark.
			if(Game.distance(_monster.getMonList().get(i).getX(), _monster.getMonList().get(i).getY(), x, y) < this._range)
				_monster.getMonList().get(i).select();
			else _monster.getMonList().get(i).unselect();
		}
	}

	public boolean isShowMagicRange()
	{
		return this._isShowMagicRange;
	}

	public void cancelMagic()
	{
		this._magicCancelFlag = true;
	}
	private void unselectMons()
	{
		this._unselectFlag = true;
	}
	private void cancelMagicInMainThread()
	{
		if(_isShowMagicRange)
			for(int i=0; i<_monster.getMonList().size(); i++)
			{_monster.getMonList().get(i).unselect();
			}
		_isShowMagicRange = false;
		_magicCancelFlag = false;
	}
	private void unselectMonsInMainThread()
	{
		for(int i=0; i<_monster.getMonList().size(); i++)
		{_monster.getMonList().get(i).unselect();
		}
		_unselectFlag = false;
	}

	public void castMagic(int type, int power, int style)
	{
		castMagic(type, power, style, _targetX, _targetY);
	}

	private boolean _isShowMagicRange;
	private boolean _isShowMagic;
	public void castMagic(int type, int power, int style, float x,float y)
	{
		//魔法统计
		switch(type)
		{
		//火魔法
		case 1:
		case 2:
		case 3:
			//报告播放模式，不增加伤害，同时也不统计。
			if(!_game.isRep()){
				Param.castFire++;
				//技能火属性提升
				power=(int)(power+Param.extraFire*power/100f);
			}

			break;
			//冰魔法
		case 4:
		case 5:
		case 6:
			if(!_game.isRep()){
				Param.castIce++;
				//技能冰属性提升
				power=(int)(power+Param.extraIce*power/100f);
			}
			break;
			//光魔法
		case 7:
		case 8:
		case 9:
			if(!_game.isRep()){
				Param.castLight++;
				//技能雷属性提升
				power=(int)(power+Param.extraLight*power/100f);
			}
			break;
		}
	

		// Effects are only spawned while the range ring is shown; otherwise only the statistics
		// are updated.
		if(_isShowMagicRange){
			switch(type)
			{
			case 1:
			case 4:
			case 7:
				addMagic(type, power, style, x, y, 0,true);
				break;
			case 2:
				addMagic(type, power, style, x, y, 0,true);
				// Four extra strikes 600 apart, each jittered by -69 to +70 scene units on both
				// axes.
				addMagic(type, power, style, x+Scene.getX(70-Game.Random.nextInt(140)), y+Scene.getY(70-Game.Random.nextInt(140)), 600,true);
				addMagic(type, power, style, x+Scene.getX(70-Game.Random.nextInt(140)), y+Scene.getY(70-Game.Random.nextInt(140)), 1200,true);
				addMagic(type, power, style, x+Scene.getX(70-Game.Random.nextInt(140)), y+Scene.getY(70-Game.Random.nextInt(140)), 1800,true);
				addMagic(type, power, style, x+Scene.getX(70-Game.Random.nextInt(140)), y+Scene.getY(70-Game.Random.nextInt(140)), 2400,true);
				break;
			case 3:
			case 9:
				for(int ii=0; ii<40; ii++)
					addMagic(type, power, style, (screenWidth)*(Game.Random.nextInt(80)+20)/105f, (screenHeight)*(Game.Random.nextInt(50)+10)/60f, ii*50,ii%3==0);
				break;
				//冰魔法
			case 5:
				addMagic(type, power, style, x, y, 0,true);
				// A cross of five hits 130 apart, with the centre first and the arms staggered up
				// to 600 later.
				addMagic(type, power, style, x-Scene.getX(130), y, 150,true);
				addMagic(type, power, style, x+Scene.getX(130), y, 450,true);
				addMagic(type, power, style, x, y-Scene.getY(130), 600,true);
				addMagic(type, power, style, x, y+Scene.getY(130), 300,true);
				break;
			case 6:
				for(int ii=0; ii<40; ii++)
					addMagic(type, power, style, (screenWidth)*(Game.Random.nextInt(80)+20)/105f,screenHeight*(Game.Random.nextInt(50)+10)/60f ,ii*30,ii%5==0);
				break;
				//光魔法
			case 8:
				// A column at the target x from y 400 down to 120, one every 150.
				addMagic(type, power, style, x, Scene.getY(400), 0,true);
				addMagic(type, power, style, x, Scene.getY(330), 150,true);
				addMagic(type, power, style, x, Scene.getY(260), 300,true);
				addMagic(type, power, style, x, Scene.getY(190), 450,true);
				addMagic(type, power, style, x, Scene.getY(120), 600,true);
				break;
			}
			unselectMons();
		}
		// Aiming ends with every cast, and spellData is then counted per type at index type-1 even
		// if nothing spawned.
		_isShowMagicRange=false;

		//记录魔法活动
		Param.spellData[type-1]++;
	}

	public synchronized void draw(GL10 gl)
	{
		if(_isShowMagicRange)
		{
			gl.glPushMatrix();
			gl.glTranslatef(_targetX, _targetY, 0);
			// Stretches the ring to 2.5 times the range across and 2 times vertically, measured
			// against the image width, then centres it on the target.
			gl.glScalef(2.5f*_range/(_magicRingImg.getWidth()*1f), 2f*_range/(_magicRingImg.getWidth()*1f), 1f);
			gl.glTranslatef(-_magicRingImg.getWidth()/2f, -_magicRingImg.getHeight()/2f, 0);
			// Dimmed translucent tint, reset to opaque white so that later draws are unaffected.
			gl.glColor4f(0.66F,0.66F,0.66F,0.66f);
			_magicRingImg.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
		}

		for(int i=0; i<_usingList.size(); i++)
		{
			_usingList.get(i).draw(gl);
		}
	}

	public synchronized void update()
	{
		// Pending flags are applied first, so a cancel in the same frame stops the range selection
		// below from running.
		if(_magicCancelFlag)
		{
			cancelMagicInMainThread();
		}
		if(_unselectFlag)
		{
			unselectMonsInMainThread();
		}
		if(_isShowMagicRange)
		{
			updateMagicRangeInMainThread(this._targetX, this._targetY);
		}

		int temp=_usingList.size();
		for(int i=0,j=0;i<temp;i++,j++)
		{
			_usingList.get(j).update();
			// Effects no longer showing move back to the pool, and j steps back so the next one is
			// not skipped.
			if(!_usingList.get(j).isShowMagic())
			{
				_recycleList.add(_usingList.get(j));
				_usingList.remove(j);
				j--;
			}
		}
	}
}
