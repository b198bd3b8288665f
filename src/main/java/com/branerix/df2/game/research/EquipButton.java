/*
 * Draws an equipment slot icon picked from two shared tables, bows and magic, with a lock icon
 * override, an optional scale and a fade-in after each new equip. init must fill the tables before
 * any constructor runs, since the constructors index them directly. equipBow and equipMagic swap
 * the image and start a 500-unit timer that draw counts down by the last frame span, raising alpha
 * from 0 back to 1; the hit rectangle follows position and scale via updateRect.
 */
package com.branerix.df2.game.research;

import android.graphics.RectF;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class EquipButton {
	
	/**
	 * Starting offsets of each element's three levels in magicList, so FIRE+level selects entries
	 * 0–2, ICE 3–5 and LIGHT 6–8.
	 */
	public static final int FIRE = 0;
	public static final int ICE = 3;
	public static final int LIGHT = 6;
	
	/**
	 * Filled by init with 29 entries: index 0 is the normal icon, 1–9, 10–18 and 19–27 the three
	 * numbered series, and 28 the last icon.
	 */
	private static Bitmap[] bowList;
	private static Bitmap[] magicList;
	private static Bitmap _lockedImg;
	
	private GLTextures _textures;
	private Bitmap _bgImg;
	private float _x;
	private float _y;
	private float _scale;
	/**
	 * Fade-in countdown; positive while a newly equipped item is being shown.
	 */
	private int _showTime;
	private boolean _isPressed;
	private boolean _isLocked;
	private RectF _rect;

	public EquipButton(GLTextures textures, int imgID, float x, float y) {
		this(textures, imgID, x, y, true);
	}
	
	/**
	 * isBow picks which table imgID indexes, so imgID must be in range for that table.
	 */
	public EquipButton(GLTextures textures, int imgID, float x, float y, boolean isBow) {
		_textures = textures;
		if(isBow) {
			_bgImg = bowList[imgID];
		}else {
			_bgImg = magicList[imgID];
		}
		_x = Scene.getX(x);
		_y = Scene.getY(y);
		_scale = 1.0f;
		_showTime = 0;
		_isPressed = false;
		_isLocked = false;
		_rect = new RectF();
		updateRect();
	}
	
	public static void init(GLTextures textures) {
		// Order matters: equipBow uses the bow id it is given directly as an index into this
		// array.
		bowList = new Bitmap[] {
				new Bitmap(textures, GLTextures.ICON_NORMAL, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_POW_01, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_POW_02, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_POW_03, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_POW_04, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_POW_05, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_POW_06, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_POW_07, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_POW_08, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_POW_09, ScaleType.FitScreen),
				
				new Bitmap(textures, GLTextures.ICON_AGI_01, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_AGI_02, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_AGI_03, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_AGI_04, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_AGI_05, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_AGI_06, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_AGI_07, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_AGI_08, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_AGI_09, ScaleType.FitScreen),
				
				new Bitmap(textures, GLTextures.ICON_MULTI_01, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_MULTI_02, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_MULTI_03, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_MULTI_04, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_MULTI_05, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_MULTI_06, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_MULTI_07, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_MULTI_08, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_MULTI_09, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_SUPER, ScaleType.FitScreen)
		};

		magicList = new Bitmap[] {
				new Bitmap(textures, GLTextures.ICON_FIRE_01, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_FIRE_02, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_FIRE_03, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_ICE_01, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_ICE_02, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_ICE_03, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_LIGHT_01, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_LIGHT_02, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ICON_LIGHT_03, ScaleType.FitScreen)
		};
		
		_lockedImg = new Bitmap(textures, GLTextures.ICON_LOCK, ScaleType.FitScreen);
	}
	
	public void setLock(boolean isLocked) {
		_isLocked = isLocked;
	}
	
	public void setScale(float scale) {
		_scale = scale;
		updateRect();
	}
	
	public boolean isLocked() {
		return _isLocked;
	}
	
	public boolean isShowEquip() {
		return _showTime > 0;
	}
	
	public void equipMagic(int type, int level) {
		_showTime = 500;
		// Example: type ICE (3) with level 2 gives index 5, the third ice icon. Equipping also
		// clears the lock.
		_bgImg = magicList[type + level];
		_isLocked = false;
	}
	
	public void equipBow(int bowID) {
		_showTime = 500;
		_bgImg = bowList[bowID];
		_isLocked = false;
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
	
	public boolean contains(float x, float y) {
		return _rect.contains(x, y);
	}
	
	private void updateRect() {
		_rect.left = _x;
		// The rect grows from the top-left corner, matching draw, which translates to that corner
		// before scaling; at scale 0.75 a 64-wide icon is hit over 48 units.
		_rect.right = _x + _bgImg.getWidth() * _scale;
		_rect.top = _y;
		_rect.bottom = _y + _bgImg.getHeight() * _scale;
	}
	
	public void draw(GL10 gl) {
		// Alpha is 0 right after an equip (_showTime 500), 0.5 at 250, and 1 once the timer
		// reaches 0.
		float temp = (500 - _showTime) / 500.0f;
		gl.glColor4f(1.0f, 1.0f, 1.0f, temp);
		gl.glPushMatrix();
		gl.glTranslatef(_rect.left, _rect.top, 0);
		gl.glScalef(_scale, _scale, 1);
		if(_isLocked) {
			_lockedImg.draw(gl);
		}else {
			_bgImg.draw(gl);
		}

		gl.glPopMatrix();
		// Restores opaque white so later draws are not faded.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		if(_showTime > 0) {
			// Counted down only after drawing, so the fade advances once per drawn frame by that
			// frame's elapsed time; it can end below zero, which isShowEquip treats as finished.
			_showTime = (int)(_showTime - Game.getLastSpanTime());
		}
	}
}
