/*
 * Shows a millisecond count as minutes, separator, seconds and an optional fraction part, using
 * digit tiles and a separator image. setTime splits the value, and draw moves right by each
 * piece's width after drawing it, inside one pushed matrix.
 */
package com.branerix.game.opengl;

import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class GLTime {
	private int _sec;
	private int _min;
	private int _mSec;
	private int _mSecDigits;
	private Bitmap _separator;
	private BitmapTiles _number;
	
	public GLTime(AbstractGLTextures glTextures, int numberTextureId, int separatorTextureId) {
		_number = new BitmapTiles(glTextures, numberTextureId, 10, 3);
		_separator = new Bitmap(glTextures, separatorTextureId, ScaleType.KeepRatio);
		_mSecDigits = 3;
	}
	
	public void setMSecDigits(int digits) {
		_mSecDigits = digits;
	}
	
	/**
	 * Example: 125432 gives min 2, sec 5 and mSec 432; with 2 digits the fraction becomes 43.
	 * Minutes are not capped.
	 */
	public void setTime(int time) {
		_mSec = time % 1000;
		_sec = (time / 1000) % 60;
		_min = time / (1000 * 60);
		
		for(int temp = 3 - _mSecDigits; temp > 0; --temp) {
			_mSec /= 10;
		}
	}
	
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		
		_number.setMinDigits(2);
		_number.setNumber(_min);
		_number.draw(gl);
		gl.glTranslatef(_number.getWidth(), 0, 0);
		_separator.draw(gl);
		gl.glTranslatef(_separator.getWidth(), 0, 0);
		
		_number.setMinDigits(2);
		_number.setNumber(_sec);
		_number.draw(gl);
		
		// With 0 digits the second separator and the fraction are left out.
		if(_mSecDigits > 0) {
			gl.glTranslatef(_number.getWidth(), 0, 0);
			_separator.draw(gl);
			gl.glTranslatef(_separator.getWidth(), 0, 0);
			_number.setMinDigits(_mSecDigits);
			_number.setNumber(_mSec);
			_number.draw(gl);
		}
		
		gl.glPopMatrix();
	}
}
