/*
 * Holds a 2D camera that eases its position, scale and angle toward targets and adds a decaying
 * random shake. Each frame calls draw to push the view transform, optionally drawShake, then
 * renders the scene and calls drawCancel to pop it. update advances the shake and the easing, and
 * returns true on the update that completes a transition.
 */
package com.branerix.df2.sprite;

import com.branerix.df2.Game;
import com.branerix.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

public class GLCamera {
	
	private float SCREEN_WIDTH;
	private float SCREEN_HEIGHT;
	
	private float _cameraScaleX;
	private float _cameraScaleY;
	private int _cameraX;
	private int _cameraY;
	private float _cameraAngle;
	
	private float _currentScaleX;
	private float _currentScaleY;
	private int _currentX;
	private int _currentY;
	private float _currentAngle;
	
	private int _shakeX;
	private int _shakeY;
	
	private float _swing;
	
	private long  _transTime;
	

	
	public GLCamera(){
		SCREEN_WIDTH = ScaleFactory.COORD_MAPPER.genGameLengthX(800);
		SCREEN_HEIGHT = ScaleFactory.COORD_MAPPER.genGameLength(480);
		reset();
	}
	
	public void reset(){
		_currentX = 0;
		_currentY = 0;
		_shakeX = 0;
		_shakeY = 0;
		_currentAngle = 0;
		_currentScaleX = 1;
		_currentScaleY = 1;
		_cameraScaleX = 1;
		_cameraScaleY = 1;
		_transTime = 0;
		_swing = 0;
	}
	
	public void draw(GL10 gl){
		
		gl.glPushMatrix();

		// Scale and rotation are applied about the screen centre, then the camera offset is
		// subtracted.
		gl.glTranslatef(SCREEN_WIDTH/2, SCREEN_HEIGHT/2,0);
		gl.glScalef(_currentScaleX, _currentScaleY, 1);
		gl.glRotatef(-_currentAngle, 0, 0, 1);
		gl.glTranslatef(-SCREEN_WIDTH/2, -SCREEN_HEIGHT/2,0);
		
		gl.glTranslatef(-_currentX, -_currentY,0);
				
	}
	
	public void drawShake(GL10 gl){
		gl.glTranslatef(_shakeX, _shakeY, 0);
	}
	
	public void drawCancel(GL10 gl){
		gl.glPopMatrix();
	}
	
	public void setXY(int X,int Y){
		_cameraX = X;
		_cameraY = Y;	
		setTransTime();
	}
	
	public void setScaleXY(float X,float Y){
		_cameraScaleX = X;
		_cameraScaleY = Y;
		setTransTime();
	}
	
	public void setAngle(int angle){
		_cameraAngle = angle;
		setTransTime();
	}
	
	/**
	 * Overrides the duration; the setters reset it to 400 ms, so call this after them.
	 */
	public void setTransTime(int time){
		_transTime = time;
	}
	
	private void setTransTime(){
		_transTime = 400;
	}
	
	private void swingInit(int swing){
		if(swing == 0){
			_shakeX = 0;
			_shakeY = 0;
		}
		else{
			// Offsets are random in the range [-swing, swing-1].
			_shakeX = Game.Random.nextInt(swing*2) - swing;
			_shakeY = Game.Random.nextInt(swing*2) - swing;
		}
	}
	
	public void cameraShake(int swing){
		if(swing>_swing)
			_swing = swing;
		
	}
	
	public boolean update(){
		
		
		if(_swing > 0){
			
			// The shake decays by 15 units per second, so a shake of 10 lasts about 0.67 s.
			_swing -= 15*Game.getLastSpanTime()/1000f;
			if(_swing < 0)
				_swing = 0;
			
			swingInit((int)_swing);
		}
		
		if(_transTime > 0){
			
			float temp = Game.getLastSpanTime();
			
			if(temp*2 < _transTime ){
				// Each update covers 2*dt/_transTime of the remaining gap: going from 0 to 100
				// with 400 ms left and a 16 ms step moves 8. The int fields truncate the step.
				// Once 2*dt reaches the time left, only the countdown runs, and the end snaps to
				// the target.
				_currentX += (_cameraX - _currentX)*2*temp/(_transTime*1.0f);
				_currentY += (_cameraY - _currentY)*2*temp/(_transTime*1.0f);
				_currentScaleX += (_cameraScaleX - _currentScaleX)*2*temp/(_transTime*1.0f);
				_currentScaleY += (_cameraScaleY - _currentScaleY)*2*temp/(_transTime*1.0f);
				_currentAngle  += (_cameraAngle - _currentAngle)*2*temp/(_transTime*1.0f);				
			}
			
			_transTime -= temp;
			
			if(_transTime <= 0){
				_transTime = 0;
				_currentX = _cameraX;
				_currentY = _cameraY;
				_currentScaleX = _cameraScaleX;
				_currentScaleY = _cameraScaleY;
				_currentAngle = _cameraAngle;
				return true;
			}
		}
		
		return false;
	}
	
	
}
