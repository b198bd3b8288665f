/*
 * Holds the placement state shared by drawables: position (x, y, z), an offset pair with width and
 * height fields, scale, rotation in degrees and alpha, plus setters for position and offset. It
 * has no drawing code; subclasses read these public and protected fields directly.
 */
package com.branerix.df2.sprite;

public abstract class AbstractDrawable {
    /**
     * Until setPosition is called, a new drawable sits at (250, 250) at depth 0.
     */
    public float y = 250,x=250,z=0;
    protected  float offsety=0,//设置offset偏移
    offsetx=0,
    width=0,height=0;//记录上下左右偏移的大小数值 
    public float scale=1;//图片大小
    public float degree=0;//旋转角度
    public float alpha = 1;
    
    public void setPosition(float x,float y){
        this.x=x;
        this.y=y;
    }
    public void setPosition(float x,float y,float z){
        this.x=x;
        this.y=y;
        this.z=z;
    }
    public void setOffset(float x,float y){
        offsetx=x;
        offsety=y;
    }
    
    public float getOffsety() {
        return offsety;
    }
    public void setOffsety(float offsety) {
        this.offsety = offsety;
    }
    public float getOffsetx() {
        return offsetx;
    }
    public void setOffsetx(float offsetx) {
        this.offsetx = offsetx;
    }

}
