/*
 * A tappable tile that draws an achievement logo centred on a shared background panel. Its hit box
 * has the background's size at the scene-mapped position. The pressed flag is only set and cleared
 * by the caller and dims the tile while it is drawn.
 */
package com.branerix.df2.onlinedata;

import android.graphics.RectF;

import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class AchvButton {

	private float _x, _y;
	private int _type;
	private RectF _rect = new RectF();

	private Bitmap _bg;
	private Bitmap _logo;
	private boolean _isPressed;

	public AchvButton(int type, float x, float y) {
		_bg = AchvData.getLogoBG();
		// AchvData.initLogo must run before any button is built, since setRect reads the
		// background's size and the level 0 logo comes from its table.
		_logo = AchvData.getLogo(type, 0);
		_isPressed = false;
		_x = Scene.getX(x);
		_y = Scene.getY(y);
		_type = type;
		setRect();
	}

	public void resetLevel(int level) {
		_logo = AchvData.getLogo(_type, level);
	}

	public boolean contains(float x, float y) {
		return _rect.contains(x, y);
	}

	public boolean isPressed() {
		return _isPressed;
	}
	public void press() {
		_isPressed = true;
	}
	public void release() {
		_isPressed = false;
	}

	private void setRect() {
		_rect.left = _x;
		_rect.right = _x+_bg.getWidth();
		_rect.top = _y;
		_rect.bottom = _y+_bg.getHeight();
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		{
			gl.glTranslatef(_x, _y, 0);
			// Colour is only restored after the logo is drawn, so the 0.7 alpha dims both the
			// background and the logo.
			if (_isPressed) {
				gl.glColor4f(1, 1, 1, 0.7f);
			}
			_bg.draw(gl);
			// Centres the logo: a 60-wide background with a 40-wide logo gives an offset of 10.
			gl.glTranslatef(_bg.getWidth()/2.0f-_logo.getWidth()/2.0f,
					_bg.getHeight()/2.0f-_logo.getHeight()/2.0f, 0);
			_logo.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
		}
		gl.glPopMatrix();
	}

}
