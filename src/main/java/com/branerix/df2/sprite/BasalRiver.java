/*
 * Applies a river strip at a fixed x position to monsters. reset loads damage, slow rate and level
 * images, from skill data or, during replay, from the recorded report. update runs a cooldown
 * timer and judges each monster, and draw renders the river with a pulsing overlay. Running or
 * attacking monsters inside the strip are slowed on every update and hit whenever the cooldown
 * expires; those outside are released.
 */
package com.branerix.df2.sprite;

import android.graphics.RectF;

import com.branerix.df2.Game;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.data.SkillData;
import com.branerix.df2.data.Status;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.game.maingame.Monster;
import com.branerix.df2.game.maingame.WallDefender;
import com.branerix.df2.report.Report;
import com.branerix.game.opengl.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class BasalRiver {
	
	private Monster _mons;
	
	private int _atk;
	private float _riverX;
	private int _atkTime;
	private int _cooldown;
	private float _slowRate;
	private float _coverAlpha;
	private RectF _atkRect;
	private Bitmap _riverIMG;
	private Bitmap _riverIMGa;
	private MainGame _game;
	
	public BasalRiver(Monster mons,MainGame game){
		_game = game;
		_mons = mons;
		_atkRect = new RectF();
		_riverX = Scene.getX(141);
	}
	
	public void reset(){
		
		_atk = SkillData.getValue(SkillData.RIVER_ATK)/3;
		_cooldown = 500;
		int lv;
		if(_game.isRep()){
			lv = Report.getReadRep().itemLv[ItemParam.RIVER_SLOW] - ItemParam.getLevel(ItemParam.RIVER_SLOW);
			// A slow value of 30 gives a speed multiplier of 0.7.
			_slowRate = 1-SkillData.getValue(SkillData.RIVER_SLOW, lv)/100f;
			lv = Report.getReadRep().itemLv[ItemParam.RIVER];
		}
		else{
			_slowRate = 1-SkillData.getValue(SkillData.RIVER_SLOW)/100f;
			lv = ItemParam.getLevel(ItemParam.RIVER);
		}
		
		_coverAlpha = 0;
		_atkTime = 0;
		
		switch(lv){
		case 1:
			_riverIMG = WallDefender.WALLRIVER_LV1A;
			_riverIMGa = WallDefender.WALLRIVER_LV1;
			break;
		case 2:
			_riverIMG = WallDefender.WALLRIVER_LV2A;
			_riverIMGa = WallDefender.WALLRIVER_LV2;
			break;
		case 3:
			_riverIMG = WallDefender.WALLRIVER_LV3A;
			_riverIMGa = WallDefender.WALLRIVER_LV3;
			break;
		}
		
		// The hit area spans the image width and the full screen height; it does not include the
		// 1.03 scale used in draw.
		_atkRect.set(_riverX, 0, _riverX+_riverIMG.getWidth(), Scene.getY(480));
		
	}
	
	private void riverJudge(){
		
		for(int i = 0;i < _mons.getMonList().size();i++){
			float x = ((BasalMonster)_mons.getMonList().get(i)).getX();
			float y = ((BasalMonster)_mons.getMonList().get(i)).getY();
			
			boolean flag = ((BasalMonster)_mons.getMonList().get(i)).getStatus()==Status.RUN
			 || ((BasalMonster)_mons.getMonList().get(i)).getStatus()==Status.ATTACK;
			
			if(flag){
				if(_atkRect.contains(x,y)){
					
					// Damage is dealt only on updates where the cooldown has run out, while
					// slowing is reapplied on every update.
					if(_atkTime <= 0){
						((BasalMonster)_mons.getMonList().get(i)).beHit(_atk, 0);
					}
					((BasalMonster)_mons.getMonList().get(i)).dropRiver(_slowRate);
				}
				else{
					((BasalMonster)_mons.getMonList().get(i)).outRiver();
				}
			}	
		}	
	}
	
	public void draw(GL10 gl){
		gl.glPushMatrix();
		// Scales by 1.03 around the left edge at mid-height, then moves to the river's x.
		gl.glTranslatef(0,Scene.getY(240),0);
		gl.glScalef(1.03f,1.03f,1);
		gl.glTranslatef(0,-Scene.getY(240),0);
		gl.glTranslatef(_riverX, 0, 0);
		
		_riverIMG.draw(gl);
		gl.glColor4f(_coverAlpha,_coverAlpha,_coverAlpha,_coverAlpha);
		_riverIMGa.draw(gl);
		gl.glColor4f(1,1,1,1);
		
		gl.glPopMatrix();
		
	}
	
	public void update(){
		
		if(_atkTime>0){
			_atkTime -= Game.getLastSpanTime();
		}
				
		riverJudge();
		
		// The timer restarts after the judge, so the next hit waits 500 ms; right after reset the
		// first update hits at once.
		if(_atkTime<=0){
			_atkTime = _cooldown;	
		}
		// Triangle wave with a 2000 ms period: alpha is 1 at 0 ms, 0.5 at 500, 0 at 1000 and back
		// to 1 at 2000.
		_coverAlpha = Math.abs(1000-Game.getGameTime()%2000)/1000f;
	}
}
