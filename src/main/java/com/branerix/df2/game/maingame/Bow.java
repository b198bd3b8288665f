/*
 * Aims and fires the player's bow: shotArrow turns a touch point into a target angle, and update
 * rotates the bow toward it. Once the bow is aligned and cooled down, update fires arrowNum arrows
 * in a fan through Arrow.shoot, and draw renders the bow with a nocked arrow while it is ready. In
 * replays the recorded shots drive shotArrow and the cooldown is ignored; when recording, each
 * shot is stored with its game time. init must run before draw or update so that the images and CD
 * are set.
 */
package com.branerix.df2.game.maingame;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.BowData;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.data.SkillData;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.report.Report;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.CoordinateMapper;
import com.branerix.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

/** 代表玩家的弓箭,包含绘制,计算指令,它加上了箭,包装为Bow */
public class Bow
{
	
	/**
	 * Cooldown after each shot, in the same units as Game.getLastSpanTime.
	 */
	private int CD;
	private float _x;
	private float _y;
	private float _coolDownTime;
	private float _shotX, _shotY;
	
	private Bitmap _bowImg;
	private float _bowWidthMid; 
	private float _bowHeightMid;
	
	private boolean _toShot = false;
	private float _targetAngle;
	private float _angle;
	
	private Bitmap _arrowImg;
	private float _arrowWidthMid; 
	private float _arrowHeightMid; 
	
	/** 箭对象,射箭时直接加到箭队列中 */
	private Arrow _arrow;
	private MainGame _game;
	
	public Bow(GLTextures t, Arrow arrow, MainGame game)
	{
		this._arrow = arrow;
		this._game = game;
		CoordinateMapper cm = ScaleFactory.COORD_MAPPER;
		this._x = cm.genGameLengthX(10);
		this._y = cm.genGameLengthY(240);
	}
	
	
	public void init()
	{
		/*蓄力速度，和弓为方程关系*/
		int temp = SkillData.getValue(SkillData.AGI,BowData.getAbility(ItemParam.getLevel(ItemParam.BOW_EQUIP),BowData.AGI));
		// Integer division: an agility value of 20 gives a cooldown of 500, and higher values
		// shorten it.
		CD = 10000/temp;
		
		if(_game.isRep())
		{
			_bowImg = BowData.getBowImg(Report.getReadRep().itemLv[ItemParam.BOW_EQUIP]);
			_arrowImg = BowData.getArrowImg(Report.getReadRep().itemLv[ItemParam.BOW_EQUIP]);
		}
		else
		{
			_bowImg = BowData.getBowImg(ItemParam.getLevel(ItemParam.BOW_EQUIP));
			_arrowImg = BowData.getArrowImg(ItemParam.getLevel(ItemParam.BOW_EQUIP));
		}
		
		_angle = 0;
		_coolDownTime = 0;
		// The arrow pivots at 10% of its width and half its height, and the bow at its centre.
		_arrowWidthMid = _arrowImg.getWidth()*0.1f;
		_arrowHeightMid = _arrowImg.getHeight()/2f;
		_bowWidthMid = _bowImg.getWidth()/2f; 
		_bowHeightMid = _bowImg.getHeight()/2f;
	}
	
	public void shotArrow(float x, float y)
	{
		// Slope from the bow's fixed position; a target with equal x and y offsets gives atan(1),
		// i.e. 45 degrees.
		float rad = (float)Math.atan((y - this._y)/(x - this._x));
		_targetAngle = (float)(rad * 180/Math.PI);
		_toShot = true;
		_shotX = x;
		_shotY = y;
	}
	
	
	public void draw(GL10 gl)
	{
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);
		gl.glRotatef(_angle, 0, 0, 1f);
		
		// The nocked arrow is shown only once the cooldown has run out.
		if(_coolDownTime <= 0)
		{
			gl.glPushMatrix();
			gl.glTranslatef(-_arrowWidthMid, -_arrowHeightMid, 0);
			_arrowImg.draw(gl);
			gl.glPopMatrix();
		}
		
		gl.glTranslatef(-_bowWidthMid, -_bowHeightMid, 0);
		_bowImg.draw(gl);
		gl.glPopMatrix();
	}
	
	public void update()
	{
		if (_game.isRep()&&Report.getReadRep().arrowRep.checkAction(Game.getGameTime()))
		{
			shotArrow(Report.getReadRep().arrowRep.getX(),Report.getReadRep().arrowRep.getY());
		}
		if(_coolDownTime > 0)
		{
			_coolDownTime -= Game.getLastSpanTime();
		}
		
		if(_toShot)
		{
			// Short frames ease the bow toward the target by span/50 of the gap, so a span of 10
			// with a 40-degree gap turns 8 degrees; long frames and replays snap straight to the
			// target.
			if(Game.getLastSpanTime() < 50 && !_game.isRep())
				_angle += (_targetAngle - _angle) * Game.getLastSpanTime()/50f;
			else
				_angle = _targetAngle;

			if(Math.abs(_angle - _targetAngle) < 5)
			{
				_angle = _targetAngle;
				// The shot request is cleared below even if the cooldown has not run out, so an
				// early tap only turns the bow.
				if(_coolDownTime <=0|| _game.isRep())
				{
					if(_game.needRec())
						Report.getRecRep().arrowRep.in(Game.getGameTime(), _shotX, _shotY);
					_coolDownTime = CD;
					Game.sound.playSound(Sounds.ARROW_SHOT);
					/*发射数量不同*/
					switch(_arrow.arrowNum){
					case 1:
						this._arrow.shoot(_angle);
						break;
					case 2:
						this._arrow.shoot(_angle+1.5f);
						this._arrow.shoot(_angle-1.5f);
						break;
					case 3:
						this._arrow.shoot(_angle+3.0f);
						this._arrow.shoot(_angle);
						this._arrow.shoot(_angle-3.0f);
						break;
					case 4:
						this._arrow.shoot(_angle+1.5f);
						this._arrow.shoot(_angle-1.5f);
						this._arrow.shoot(_angle+4.5f);
						this._arrow.shoot(_angle-4.5f);
						break;
						/*增加5支*/
					case 5:
						this._arrow.shoot(_angle+3.0f);
						this._arrow.shoot(_angle-3.0f);
						this._arrow.shoot(_angle);
						this._arrow.shoot(_angle+6.0f);
						this._arrow.shoot(_angle-6.0f);
						break;
					}
				}
				_toShot = false;
			}
		}
	}
	
}
