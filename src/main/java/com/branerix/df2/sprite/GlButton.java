/*
 * Draws a clickable image button and tracks whether it is held down. Each constructor maps the
 * given position through ScaleFactory.COORD_MAPPER and builds a hit rectangle from the up image's
 * size in updateRect. press, release and setPressable then change which of the up, down or unable
 * bitmaps draw() renders. contains tests touches against that rectangle, and a hidden button
 * neither registers hits, changes state nor draws.
 */
package com.branerix.df2.sprite;

import android.graphics.RectF;

import com.branerix.df2.GLTextures;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleFactory;
import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class GlButton {
	private Bitmap _upImg;
	private Bitmap _downImg;
	private Bitmap _unableImg;
	private Bitmap _currentImg;
	private float _x;
	private float _y;
	private float _width;
	private float _height;
	private float _scale;
	private boolean _isPressed = false;
	private boolean _isVisitable = true;
	private boolean _isPressable = true;
	/**
	 * Hit area in game coordinates, rebuilt by updateRect whenever the position changes; width and
	 * height are fixed at construction, so setImg and setScale leave it unchanged.
	 */
	private RectF _rect = new RectF();

	public GlButton(GLTextures textures, int imgID, ScaleType scaletype, float X,
			float Y) {
		this(textures, imgID, imgID, scaletype, X, Y);
	}

	public GlButton(GLTextures textures, int upImgID, int downImgID,
			ScaleType scaltype, float X, float Y) {
		// The up image also serves as the unable image, but as a separate Bitmap object, so the
		// identity check in setPressable can still tell them apart.
		this(textures, upImgID, downImgID, upImgID, scaltype, X, Y);
	}

	public GlButton(int X, int Y, Bitmap bitmap) {
		_x = ScaleFactory.COORD_MAPPER.genGameLengthX(X);
		_y = ScaleFactory.COORD_MAPPER.genGameLengthY(Y);
		_width = bitmap.getWidth();
		_height = bitmap.getHeight();
		updateRect();
	}

	public GlButton(GLTextures textures, int upImgID, int downImgID,
			int unableImgID, ScaleType scaltype, float X, float Y) {
		_upImg = new Bitmap(textures, upImgID, scaltype);
		_downImg = new Bitmap(textures, downImgID, scaltype);
		_unableImg = new Bitmap(textures, unableImgID, scaltype);
		_currentImg = _upImg;
		_x = ScaleFactory.COORD_MAPPER.genGameLengthX(X);
		_y = ScaleFactory.COORD_MAPPER.genGameLengthY(Y);
		_width = _upImg.getWidth();
		_height = _upImg.getHeight();
		_scale = 1;
		updateRect();
	}

	public void setPressable(boolean isPressable) {
		_isPressable = isPressable;
		// Re-enabling swaps back to the up image only when the unable image is current; press and
		// release are ignored while disabled, so they cannot replace it.
		if (!_isPressable)
			_currentImg = _unableImg;
		else if (_currentImg == _unableImg) {
			_currentImg = _upImg;
		}
	}

	public Bitmap getImg() {
		return _currentImg;
	}

	public void setImg(Bitmap bitmap) {
		_currentImg = bitmap;
		_upImg = bitmap;
		_downImg = bitmap;
	}

	public void setImg(Bitmap upImg, Bitmap downImg) {
		_upImg = upImg;
		_downImg = downImg;
		_currentImg = upImg;
	}

	private void updateRect() {
		_rect.left = _x;
		_rect.right = _x + _width;
		_rect.top = _y;
		_rect.bottom = _y + _height;
	}

	public void setXY(float X, float Y) {
		_x = ScaleFactory.COORD_MAPPER.genGameLengthX(X);
		_y = ScaleFactory.COORD_MAPPER.genGameLengthY(Y);
		updateRect();
	}

	public void setY(float Y) {
		_y = ScaleFactory.COORD_MAPPER.genGameLengthY(Y);
		updateRect();
	}

	public void setVisitable(boolean visitable) {
		_isVisitable = visitable;
	}

	public boolean contains(float X, float Y) {
		if (!_isVisitable)
			return false;
		return _rect.contains(X, Y);
	}

	public void press() {
		// Ignored while disabled or hidden, which keeps the unable image on screen and leaves
		// _isPressed as it was.
		if (!this._isPressable || !this._isVisitable)
			return;
		_isPressed = true;
		_currentImg = _downImg;
	}

	public void release() {
		if (!this._isPressable || !this._isVisitable)
			return;
		_isPressed = false;
		_currentImg = _upImg;
	}

	public boolean isPressed() {
		return _isPressed;
	}

	public void setScale(float scale) {
		this._scale = scale;
	}

	public void draw(GL10 gl) {
		if (!_isVisitable) {
			return;
		}
		gl.glPushMatrix();
		// Translating to the image centre, scaling, then translating back makes the image grow
		// about its centre. For example, width 100 at x 0 with scale 1.1 spans -5 to 105, wider
		// than the unscaled hit rectangle.
		gl.glTranslatef((_x + _currentImg.getWidth() / 2),
				(_y + _currentImg.getHeight() / 2), 0);
		gl.glScalef(_scale, _scale, 1);
		gl.glTranslatef(-_currentImg.getWidth() / 2,
				-_currentImg.getHeight() / 2, 0);
		_currentImg.draw(gl);
		gl.glPopMatrix();
	}
}
