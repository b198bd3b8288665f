/*
 * Models an arrow that flies in a straight line. The constructor turns fixed reference coordinates
 * into game units through the coordinate mapper, then init loads the image and resets position and
 * status, so an instance can be reused. Each frame, update advances the arrow along its angle by
 * speed times elapsed time and marks it GONE once it leaves the play area. draw rotates the image
 * about a pivot near its tail, and getRecPointX/Y give the hit-test point along the shaft.
 */
package com.branerix.df2.sprite;

import com.branerix.df2.Game;
import com.branerix.df2.data.BowData;
import com.branerix.df2.data.Status;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.CoordinateMapper;
import com.branerix.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

 /**
 *@description 普通攻击的箭
 */

public class BasalArrow   {
    /**
     * Speed in game units per second; update scales it by elapsed milliseconds divided by 1000.
     */
    private int ARROW_SPEED   = (int)ScaleFactory.COORD_MAPPER.genGameLengthX(1000);
    private float ARROW_INITIAL_X,ARROW_INITIAL_Y;//初始位置
    private float SCREEN_RIGHT,SCREEN_TOP;//过出屏幕的位置
    private float _x,_y,_rad, _angle;
    private Bitmap _arrowImg; // 图片 
    private int _power; // 力量 
    private int _type; // 种类 
    private int _status; // 状态 
    private float _arrowWidthMid,_arrowHeightMid,ARROW_LENGTH;
    
     public BasalArrow(float ang, int power,int type)   {
         CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
         ARROW_INITIAL_X   = coordMapper.genGameLengthX(10);
         ARROW_INITIAL_Y   = coordMapper.genGameLengthY(240);
         SCREEN_RIGHT  = coordMapper.genGameLengthX(800);
         SCREEN_TOP  = coordMapper.genGameLengthY(480);
         init(ang,power,type);
    }
    
    /**
     * Returns this so a reset arrow can be used straight away in an expression.
     */
    public BasalArrow init(float ang, int power,int type)   {
    	_arrowImg = BowData.getArrowImg(type); // 初始图片
        _x = ARROW_INITIAL_X; _y = ARROW_INITIAL_Y;
        _angle=ang;
        _status=Status.VISITABLE;
        _power = power;
        _type = 2;
        ARROW_LENGTH = _arrowImg.getWidth();
        // The pivot sits 10% along the shaft and at half height, so rotation swings the arrow
        // about a point near its back end.
        _arrowWidthMid = 0.1f*ARROW_LENGTH;
        _arrowHeightMid = _arrowImg.getHeight()*0.5f;
        return this;
    }

    public int getPower()  { 
        return _power; 
    }

    public int getType()  { 
        return _type; 
    }

    // 碰撞检测点位于箭身长度的90%处
    public float getRecPointX()   {
        // _rad is only computed in update, so before the first update these points lie along the
        // positive x direction.
        return (float)(_x + ARROW_LENGTH*Math.cos(_rad)*0.9f);
    }

    public float getRecPointY()   {
        return (float)(_y + ARROW_LENGTH*Math.sin(_rad)*0.9f);
    }

     /**
     *@description 状态：
     *     10 在天空中
     *     11 删除
     */
    public int getStatus()   { return _status; }
    public void setStatusGone() {_status=Status.GONE;}

    public void draw(GL10 gl)   {
    	
    	gl.glPushMatrix();
		// Translate, rotate, then shift by the pivot offset; in this order the pivot lands exactly
		// on (_x, _y) whatever the angle.
		gl.glTranslatef(_x, _y, 0);
    	gl.glRotatef(_angle, 0, 0, 1);
    	gl.glTranslatef(-_arrowWidthMid, -_arrowHeightMid, 0);
    	_arrowImg.draw(gl);
    	gl.glPopMatrix();
    }
    
    public void update(){
    	// Example: at angle 90 the cosine is 0, so only y changes; at 1000 units/s and a 16 ms
    	// frame the arrow moves 16 units.
    	_rad = (float)((_angle*(Math.PI)/180));
    	_x += ARROW_SPEED * Math.cos(_rad)*Game.getLastSpanTime()/1000d;
         _y += ARROW_SPEED * Math.sin(_rad)*Game.getLastSpanTime()/1000d;
         // Only the top, bottom and right bounds end the flight; the left edge is not checked.
         if(_y > SCREEN_TOP || _y < 0 || _x > SCREEN_RIGHT) setStatusGone();
    }

}
