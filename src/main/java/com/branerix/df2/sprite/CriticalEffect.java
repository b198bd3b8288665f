/*
 * Shows short critical-hit popups from a fixed ring of 15 slots. add reuses the slots in turn,
 * overwriting the oldest once all are busy, and draw and update touch only slots with time left.
 * Slots are created by reset, so init and then reset must run before add.
 */
package com.branerix.df2.sprite;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class CriticalEffect {
	
	private static CriticalEffect INSTANCE;
	
	private singleCri _criticalList[];
	
	private final int SHOW_TIME = 600;
	
	private static Bitmap criImg;
	
	private int point;
	

	
	public CriticalEffect(){

		_criticalList = new singleCri[15];
		
	}
	
	public static void init(GLTextures textures){
		INSTANCE = new CriticalEffect();
		criImg = new Bitmap(textures, GLTextures.CRITICAL_HIT, ScaleType.KeepRatio);
		
	}
	
	public void reset(){
		point = 0;
		for(int i = 0;i < _criticalList.length;i++){
			_criticalList[i] = INSTANCE.new singleCri();
		}
	}
	
	public void add(float x,float y){
		_criticalList[point].init(x, y);
		point = (point + 1)%_criticalList.length;
	}
	
	public void draw(GL10 gl){
		for(int i = 0;i < _criticalList.length;i++){
			if(_criticalList[i].needDraw()){
				_criticalList[i].draw(gl);
			}
		}
	}

	public void update(){
		for(int i = 0;i < _criticalList.length;i++){
			if(_criticalList[i].needDraw()){
				_criticalList[i].update();
			}
		}
	}
	
	public class singleCri{
		
		private float _x;
		
		private float _y;
		
		private int _showTime = 0;
		
		public boolean needDraw(){
			return _showTime>0;
		}
		
		public void init(float x,float y){
			_x = x;
			_y = y;
			_showTime = SHOW_TIME;
		}
		
		public void draw(GL10 gl){
			
			if(_showTime > 0){
				
				// The popup grows to full size in the first 150 ms; at 540 ms left the scale is
				// 0.4. Alpha stays above 1 until the last 200 ms and then fades, so 100 ms left
				// gives 0.5.
				float scale = (SHOW_TIME - _showTime)/(SHOW_TIME/4f);
				if(scale > 1)
					scale = 1;
				float alpha = _showTime/(SHOW_TIME/3f);
				gl.glPushMatrix();
				
				gl.glTranslatef(_x, _y, 0);
				
				gl.glScalef(scale, scale,1);
				gl.glTranslatef(-criImg.getWidth()/2f, -criImg.getHeight()/2f, 0);
				gl.glColor4f(alpha, alpha,alpha,alpha);
				criImg.draw(gl);
				
				gl.glColor4f(1,1,1,1);
				gl.glPopMatrix();
			}
		}
		
		public void update(){
			
			_showTime = (int)(_showTime - Game.getLastSpanTime());
			float temp = Game.getLastSpanTime()/1000f;
			// Drifts right by half the image width per second, and vertically by a step that
			// shrinks as the time left runs out.
			_x+=criImg.getWidth()*temp*0.5f;
			_y+=criImg.getWidth()*_showTime*temp/(SHOW_TIME/3f);
			
		}
	}
}
