/*
 * Runs one spell effect from cast to finish. The constructor calls magicInit, which can also be
 * called again to reuse the object; it sets the spell family, damage, target and start position.
 * update first runs a delay timer and then a per-family phase machine, and draw renders the frame
 * that update chose. Types 1-3 fall as a projectile and then explode, 4-6 show an image and then a
 * shatter, and 7-9 play a single animation. Damage and camera shake happen once per cast through
 * magicEffect, and isShowMagic turns false when the phase reaches 0.
 */
package com.branerix.df2.sprite;

import com.branerix.df2.Game;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.MagicData;
import com.branerix.df2.data.Status;
import com.branerix.df2.game.maingame.Monster;
import com.branerix.game.opengl.BitmapSeriesDiff;
import com.branerix.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

public class BasalMagic {
	
	/**
	 * 当前技能
	 */
	private int _magicType; 
	
	/**
	 * 当前技能等级
	 */
	private int  _power; 
	
	/**
	 * 技能范围
	 */
	private int  _range; 
	
	/**
	 * 技能特殊效果的辅助参数
	 */
	private int  _speTime; 
	
	/**
	 * 当前技能的动画
	 */
	private BitmapSeriesDiff _img[];
	
	/**
	 * 当前图片的帧数
	 */
	private int _imgFrameNum[];
	/**
	 * 是否应该播放声音
	 */
	private boolean _soundFlag;
	
	/**
	 * 当前动画的帧
	 */
	private int _imgID;
	
	/**
	 * 魔法X坐标
	 */
	private float _x;
	
	/**
	 * 魔法Y坐标
	 */
	private float _y;
	
	/**
	 * 魔法目标X坐标
	 */
	private float _targetX;
	
	/**
	 * 魔法目标Y坐标
	 */
	private float _targetY;
		
	/**
	 * Phase 0 means the spell has finished; phases 1 and 2 are drawn and advanced by the family
	 * branches below.
	 */
	private int  _magicSection; //当前法术效果部分
	
	private int  _magicTime; //当前法术效果的时间
	
	private float screenHeight,screenWidth;
	/**
	 * 法术造成伤害的标志
	 */
	private boolean _magicInjureFlag; 
	
	/**
	 * 延迟时间
	 */
	private int _lagTime;
	
	
	private GLCamera _cam;
	
	private Monster _monster;
	
	
	public BasalMagic(int magicType,int power,int speTime,
			float targetX,float targetY,int lagTime,
			Monster monster,boolean soundflag,GLCamera cam){
		_cam = cam;
		_monster = monster;
		// The height is the top edge that types 1-3 start falling from.
		screenHeight = ScaleFactory.COORD_MAPPER.genGameLengthY(480);
		screenWidth = ScaleFactory.COORD_MAPPER.genGameLengthX(800);
		magicInit(magicType, power, speTime, targetX, targetY,lagTime,soundflag);
	}
	
	
	/**
	 * 重新初始化魔法参数，返回自身以便复用
	 */
	public BasalMagic magicInit(int magicType,int power,int speTime,
			float targetX,float targetY,int lagTime,boolean soundflag){
		_magicType = magicType;
		_soundFlag =  soundflag;
		_magicTime = 0;
		_lagTime = lagTime;
		_magicSection = 1;
		_magicInjureFlag = true;
		_targetX = targetX;
		_targetY = targetY;
		_imgID = 0;
		_img = MagicData.getMagicData(magicType).img;
		_imgFrameNum = MagicData.getMagicData(magicType).imgFrameNum;
			
		// Range from MagicData is scaled into game units, like the coordinates it is compared with
		// in magicEffect.
		_range = (int)ScaleFactory.COORD_MAPPER.genGameLength(MagicData.getMagicData(magicType).range);
		
		_power = power;
		_speTime = speTime;
		
		// Start position is assigned only when power is positive; otherwise _x and _y keep their
		// previous values.
		if(_power>0){
			switch(_magicType){
			case 1:
			case 2:
			case 3:
				// Start on the top edge, shifted left by the vertical drop, so the projectile
				// covers equal x and y distances. Target (500, 200) with height 480 starts at
				// (220, 480) and moves 280 along each axis.
				_x = _targetX-screenHeight+_targetY;
				_y = screenHeight;
				
				break;	
			case 4:
			case 5:
			case 6:
				_x = _targetX;
				_y = _targetY;
				break;	
			case 7:
			case 8:
			case 9:
				_x = _targetX;
				_y = _targetY;
				break;
			}
		}
		
		return this;
	}
	
	/**
	 * Returns the target Y, not the moving _y, so the value is fixed for the whole spell.
	 */
	public float getY(){
		return _targetY;
	}
	
	/**
	 * 切换到下个状态
	 */
	private void nextSection(){
		// Resetting time and frame starts the next phase's animation at frame 0.
		_magicSection++;
		_magicTime = 0;
		_imgID = 0;
	}
	
	/**
	 * 法术伤害以及效果
	 * @param X 法术影响点的X坐标
	 * @param Y 法术影响点的Y坐标
	 * @param Range 法术的影响范围
	 */
	private void magicEffect(float X,float Y,float Range){
		
		// The flag is cleared after the first call, so each cast hits and shakes at most once even
		// though update calls this on every update of a phase.
		if(_magicInjureFlag){
			
			int temp = _monster.getMonList().size();
			for(int i = 0;i < temp;i++){
				if(Game.distance(((BasalMonster)_monster.getMonList().get(i)).getX(), 
						((BasalMonster)_monster.getMonList().get(i)).getY(), 
						X, Y)<Range){
					// Dead or waiting monsters in range are skipped; each other one takes _power
					// damage plus the spell's special effect.
					if(((BasalMonster)_monster.getMonList().get(i)).getStatus()!=Status.DIE && 
						((BasalMonster)_monster.getMonList().get(i)).getStatus()!=Status.WAIT){
						((BasalMonster)_monster.getMonList().get(i)).beHit(_power,1);
						((BasalMonster)_monster.getMonList().get(i)).specialEffect(_magicType, _power, _speTime);
					}
				}
			}
			_magicInjureFlag = false;
			
			// The fire family shakes harder (10) than the others (7); GLCamera keeps the larger of
			// overlapping shakes.
			switch(_magicType){
			case 1:
			case 2:
			case 3:
				_cam.cameraShake(10);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				_cam.cameraShake(7);
				break;
			}
		}	
	}
	
	public boolean isShowMagic(){
		return _magicSection!=0;
	}
	
	
	
	public void draw(GL10 gl){
		
		// Nothing is drawn while the cast delay is still running.
		if(_lagTime<=0){
			switch(_magicType){
			case 1:
			case 2:
			case 3:
				
				if(_magicSection == 1){//法术炮弹部分
					
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
					
					gl.glRotatef(45, 0, 0, 1);
					
										
					gl.glTranslatef(-_img[0].getWidth()/2f, _img[0].getHeight()/4f, 0);
					_img[0].setFrame(_imgID);
					_img[0].draw(gl);
					gl.glPopMatrix();
				}
				if(_magicSection==2){//法术爆炸部分
					
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
					
					gl.glScalef(1.5f,1.5f,1);
					
					gl.glTranslatef(-_img[1].getWidth()/2f, -_img[1].getHeight()/2f, 0);
					// The explosion fades with phase time: at 250 ms every channel is 0.75, and at
					// 1000 ms it is 0.
					gl.glColor4f((1000-_magicTime)/1000f, (1000-_magicTime)/1000f,
							(1000-_magicTime)/1000f,(1000-_magicTime)/1000f);
					_img[1].setFrame(_imgID);
					_img[1].draw(gl);
					
					gl.glColor4f(1,1,1,1);
					gl.glPopMatrix();
				}												
			break;
			
			case 4:
			case 5:
			case 6:
				if(_magicSection == 1){//法术图片部分
					
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
					gl.glTranslatef(-_img[0].getWidth()/2f, -_img[0].getHeight()/2f, 0);
					
					_img[0].setFrame(_imgID);
					_img[0].draw(gl);
					gl.glPopMatrix();

				}
				if(_magicSection == 2){//法术碎裂部分
					
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
					
					gl.glTranslatef(-_img[1].getWidth()/2f, -_img[1].getHeight()/2f, 0);	
					
					_img[1].setFrame(_imgID);
					_img[1].draw(gl);
					gl.glPopMatrix();
				}				
			break;
			case 7:
			case 8:
			case 9:
				if(_magicSection == 1){//法术图片部分
					
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
										
					gl.glTranslatef(-_img[0].getWidth()/2f, -_img[0].getHeight()/5f, 0);	
					_img[0].setFrame(_imgID);
					_img[0].draw(gl);
					gl.glPopMatrix();
				}
			break;}
		}
		
	}
	
	public void update(){
		
		// Delay phase: once the countdown reaches zero it is pinned at -1, so this branch is left
		// and the launch sound plays at most once.
		if(_lagTime>=0){
			_lagTime -= Game.getLastSpanTime();
			
			if(_lagTime<=0){
			_lagTime = -1;
			if(_soundFlag){
				switch(_magicType){
			case 1:
			case 2:
			case 3:
				Game.sound.playSound(Sounds.MAGIC_FIRE_1);
				break;
				
			case 4:
			case 5:
			case 6:
				Game.sound.playSound(Sounds.MAGIC_ICE_1);
				break;
			case 7:
			case 8:
			case 9:
				Game.sound.playSound(Sounds.LIGHTNING_1);
				break;
			}
			}
			}
		}
		else{
			_magicTime+=Game.getLastSpanTime();
			switch(_magicType){
			case 1:
			case 2:
			case 3:
				
				if(_magicSection == 1){
					// The projectile moves down-right at a fixed screen-scaled speed. Reaching
					// either target coordinate ends the flight and snaps it to the target.
					_x += Scene.getX(1000)*Game.getLastSpanTime()/1000.0f;
					_y -= Scene.getY(1000)*Game.getLastSpanTime()/1000.0f;
					
					// The flight animation loops at 80 ms per frame: 400 ms with 4 frames gives
					// frame 1.
					_imgID = (_magicTime/80)%_imgFrameNum[0];
					if(_x >= _targetX || _y <= _targetY){
						if(_soundFlag){
							Game.sound.playSound(Sounds.MAGIC_FIRE_2);
						}
						nextSection();
						_x = _targetX;
						_y = _targetY;
					}
				}
				else if(_magicSection == 2){
					// Damage lands on the first explosion update; later updates only advance
					// frames until the last frame is passed.
					magicEffect(_x, _y, _range);
					_imgID = _magicTime/80;
					
					if(_imgID > _imgFrameNum[1]-1){
						_magicSection = 0;
						_magicTime = 0;
					}
				}
				
				break;
			case 4:
			case 5:
			case 6:
					if(_magicSection == 1){
						
						// The ice image plays at double rate and holds its last frame. Damage
						// applies at once, and the phase lasts just over 1000 ms.
						_imgID = _magicTime*2/80;
						magicEffect(_x, _y, _range);
						if(_imgID>_imgFrameNum[0]-1){
							_imgID = _imgFrameNum[0]-1;
						}
						
						if(_magicTime > 1000){
							if(_soundFlag){
								Game.sound.playSound(Sounds.MAGIC_ICE_2);
							}
							nextSection();
						}
					}
					else if(_magicSection == 2){
						
						_imgID = _magicTime/80;
						if(_imgID > _imgFrameNum[1]-1){
							_magicSection = 0;
							_magicTime = 0;
						}
					}
					break;
			case 7:
			case 8:
			case 9:
				if(_magicSection==1){
					_imgID = _magicTime/80;
					// Lightning strikes once frame 2 is reached, that is, after 160 ms.
					if(_imgID>=2)
						magicEffect(_x, _y, _range);
					if(_imgID > _imgFrameNum[0]-1){
						_magicSection = 0;
					}
				}
				break;
			}
		}
		
	}
	
	
}
