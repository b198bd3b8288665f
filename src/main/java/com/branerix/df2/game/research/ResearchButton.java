/*
 * Draws one research skill button at a fixed scaled position, showing its level, a green added
 * level, a lock overlay and a selection frame. Calling upgrade raises the level and starts a 500
 * ms fade-in that draw counts down each frame and that isShowUpgrade reports. The hit rectangle is
 * sized once, from the image given to the constructor.
 */
package com.branerix.df2.game.research;

import android.graphics.RectF;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.BitmapTiles;
import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class ResearchButton{

    /**
     * Shared by all buttons and created again by each constructor.
     */
    private static Bitmap _selectImg;
    private static Bitmap _lockedImg;
    private static Bitmap _wordADD;
    private static BitmapTiles _nums;
    
    private GLTextures _textures;
    
    private Bitmap _bgImg;
    
    private int _maxLevel;
    private boolean _isLocked;
    private boolean _isSelect;
    
    private int _level,_addLevel;
    /**
     * Milliseconds left in the upgrade fade; any value of 0 or below means no fade is running.
     */
    private int _showTime;
    
    private float _x,_y;
    private RectF _rect;
    
    public ResearchButton(GLTextures glt,int bgImgID,float x,float y,int maxLevel){
        _textures=glt;
        _bgImg=new Bitmap(glt,bgImgID,ScaleType.FitScreen);
    	_selectImg=new Bitmap(glt,GLTextures.LOGO_SELECT,ScaleType.FitScreen);
        _lockedImg=new Bitmap(glt,GLTextures.LOGO_LOCKED,ScaleType.FitScreen);
    	_nums=new BitmapTiles(glt,GLTextures.Z_NUMBER_LIST_LEVEL,10);
    	_wordADD=new Bitmap(glt,GLTextures.WORD_ADD,ScaleType.FitScreen);
        _maxLevel=maxLevel;
    	_x=Scene.getX(x);
        _y=Scene.getY(y);
        _level=0;
        _addLevel=0;
        _showTime=0;
        _isSelect=false;
        _isLocked=false;
        _rect=new RectF();
        updateRect();
    }
    
    public boolean isMaxLevel(){
        return _level>=_maxLevel;
    }
    
    public void setAddLevel(int i){
        _addLevel=i;
    }
    
    public void setLevel(int i){
    	_level=i;
    }
    
    public void setLock(boolean b){
    	_isLocked=b;
    }
    
    public int getLevel(){
    	return _level;
    }
    
    public int getAddLevel(){
        return _addLevel;
    }
    
    public boolean isShowUpgrade(){
        return _showTime>0;
    }
    
    public void upgrade(){
        setLevel(_level+1);
        _showTime=500;
    }
    
    public void setBgImg(int bgImgID){
        _bgImg=new Bitmap(_textures,bgImgID,ScaleType.FitScreen);
    }
    
    public RectF getRect(){
        return _rect;
    }
    
    public void press(){
    	_isSelect=true;
    }
    
    public void release(){
    	_isSelect=false;
    }
    
    public boolean contains(float x,float y){
    	return _rect.contains(x,y);
    }
    
    public boolean isLocked(){
    	return _isLocked;
    }
    
    private void updateRect(){
        _rect.left=_x;
        _rect.right=_x+_bgImg.getWidth();
        _rect.top=_y;
        _rect.bottom=_y+_bgImg.getHeight();
    }
    
    public void draw(GL10 g){
        
        // The alpha rises as the fade runs: 500 gives 0, 250 gives 0.5, 0 gives full opacity.
        float alpha=(500-_showTime)/500.0f;
        
        g.glColor4f(1,1,1,alpha);
        
        g.glPushMatrix();
        g.glTranslatef(_rect.left, _rect.top, 0);
        _bgImg.draw(g);
        if(_level>0){
	        g.glPushMatrix();
	        // The number's right edge sits at 58 design pixels: the matrix moves there, then back
	        // by the number's width.
	        g.glTranslatef(Scene.getX(58),Scene.getY(7),0);
	        _nums.setNumber(_level);
	        g.glTranslatef(-_nums.getWidth(),0,0);
	        _nums.draw(g);
	        g.glPopMatrix();
        }
        if(_addLevel>0){
            g.glPushMatrix();
            g.glTranslatef(Scene.getX(58),Scene.getY(42),0);
            _nums.setNumber(_addLevel);
            g.glTranslatef(-_nums.getWidth(),0,0);
            // The added level is drawn in green, and white is restored afterwards so later drawing
            // is not tinted.
            g.glColor4f(0,1,0,1);
            _nums.draw(g);
            g.glColor4f(1,1,1,1);
            g.glPopMatrix();
        }
        if(_isLocked){
            _lockedImg.draw(g);
        }
        if(_isSelect){
        	_selectImg.draw(g);
        }
        g.glPopMatrix();
        
        g.glColor4f(1,1,1,1);
        
        // The countdown uses the last frame's duration, so the fade lasts about 500 ms whatever
        // the frame rate.
        if(_showTime>0)
            _showTime-=Game.getLastSpanTime();
    
    }
}
