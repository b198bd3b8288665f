/*
 * Shows one selectable icon at a fixed scene position. It is dimmed until marked as obtained,
 * replaced by a lock icon while locked, and given a selection overlay while pressed; callers set
 * these flags, and contains() tests touches against the icon's unscaled bounds.
 */
package com.branerix.df2.game.research;

import android.graphics.RectF;

import com.branerix.df2.GLTextures;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class BowButton {
	
	/**
	 * Shared by every instance and loaded once, from the textures passed to the first constructor
	 * call.
	 */
	private static Bitmap _selectImg;
	private static Bitmap _lockedImg;
	
	private Bitmap _bgImg;
	private float _x;
	private float _y;
	private boolean _isSelect;
	private boolean _isLocked;
	private boolean _isGet;
	/**
	 * Hit area in scene coordinates, sized to the background image.
	 */
	private RectF _rect;

	public BowButton(GLTextures textures, int bgImgID, float x, float y) {
		if(_selectImg == null) {
			_selectImg = new Bitmap(textures, GLTextures.ICON_SELECT);
			_lockedImg = new Bitmap(textures, GLTextures.ICON_LOCK);
		}
		
		_bgImg = new Bitmap(textures, bgImgID);
		_x = Scene.getX(x);
		_y = Scene.getY(y);
		_isSelect = false;
		_isLocked = false;
		_isGet = false;
		_rect = new RectF();
		_rect.left = _x;
		_rect.right = _x + _bgImg.getWidth();
		_rect.top = _y;
		_rect.bottom = _y + _bgImg.getHeight();
	}
	
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);
		
		if(_isLocked) {
			_lockedImg.draw(gl);
		}else {
			if(!_isGet) {
				// A half-intensity tint dims an item not yet obtained; the reset to white after
				// the draw keeps later draws from inheriting it.
				gl.glColor4f(0.5f, 0.5f, 0.5f, 1.0f);
			}

			_bgImg.draw(gl);
			
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
		
		if(_isSelect) {
			_selectImg.draw(gl);
		}
		
		gl.glPopMatrix();
	}
	
	public boolean contains(float x, float y) {
		return _rect.contains(x, y);
	}
	
	public void press() {
		_isSelect = true;
	}
	
	public void release() {
		_isSelect = false;
	}
	
	public void setGet(boolean isGet) {
		_isGet = isGet;
	}
	
	public void setLock(boolean isLock) {
		_isLocked = isLock;
	}
	
	public boolean isPressed() {
		return _isSelect;
	}
	
	public boolean isGet() {
		return _isGet;
	}
	
	public boolean isLock() {
		return _isLocked;
	}
}
