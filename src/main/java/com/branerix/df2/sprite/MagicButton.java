/*
 * Extends GlButton into a spell button that shows cooldown progress, a ready glow and a low-mana
 * warning. The caller feeds progress through setCDPercent, which fills a 300-piece Pieslice
 * centred on the button. The first time progress reaches full, it marks the button ready, starts a
 * burst effect and plays a sound. draw() layers the glow and burst behind the base button, then
 * the low-mana overlay and cooldown pie on top, and advances its timers by Game.getLastSpanTime()
 * each frame.
 */
package com.branerix.df2.sprite;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.MagicData;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleFactory;
import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class MagicButton extends GlButton {

	private final int PIECE_NUM = 300;
	/**
	 * Separate from GlButton's private scale; setScale keeps both, and the pie's scale, equal so
	 * the glow and burst grow with the button.
	 */
	private float _scale = 1f;
	private boolean _isMagicReady = false;
	private boolean _isLowMana = false;
	private float _effectTime = 0;
	private Pieslice magicCD;
	private GLTextures _textures;
	private Bitmap lowManaBG;
	private Bitmap lowManaWord;
	private int _type;
	private Bitmap magicFlash;
	private float flashX;
	private float flashY;
	private float _flashAlpha;
	private float _flashTime;
	private float magicCDX;
	private float magicCDY;

	public MagicButton(GLTextures textures, int magicType, ScaleType scaltype
			, float X, float Y) {
		super(textures, MagicData.getButtonImgID(magicType), scaltype, X, Y);
		_textures = textures;
		_type = magicType;
		this.lowManaBG = new Bitmap(_textures,
				GLTextures.MAGIC_BUTTON_LOWMANA_BG, ScaleType.KeepRatio);
		this.lowManaWord = new Bitmap(_textures,
				GLTextures.MAGIC_BUTTON_LOWMANA_WORD, ScaleType.KeepRatio);
		this.magicCD = new Pieslice(textures.getGLTexture(GLTextures.MAGIC_CD),
				40, PIECE_NUM
				);
		magicFlash = new Bitmap(textures,
				GLTextures.MAGIC_BUTTON_FLASH, ScaleType.KeepRatio);
		// Centre of the button image in game coordinates; the glow, burst, low-mana overlay and
		// cooldown pie are all centred here.
		this.flashX = ScaleFactory.COORD_MAPPER.genGameLengthX(X)
				+ this.getImg().getWidth() / 2;
		this.flashY = ScaleFactory.COORD_MAPPER.genGameLengthY(Y)
				+ this.getImg().getHeight() / 2;
		this._flashAlpha = 0f;
		this.magicCDX = flashX;
		this.magicCDY = flashY;

		magicCD.setPosition(magicCDX, magicCDY);
	}

	/**
	 * percent is in thousandths: 1000 or more means ready, and anything lower clears the ready
	 * flag. The ready branch fires only on the transition, so the sound and burst play once per
	 * cooldown.
	 */
	public void setCDPercent(int percent) {
		if (percent >= 1000) {
			percent = 1000;
			if (!this._isMagicReady) {
				this._isMagicReady = true;
				this._effectTime = 1000f;
				Game.sound.playSound(Sounds.MAGIC_READY);
			}
		} else {
			if (percent < 0) {
				percent = 0;
			}
			this._isMagicReady = false;
			// release also resets the scale to 1, so the button cannot stay enlarged while cooling
			// down.
			this.release();
		}
		// Maps thousandths onto pie pieces with integer maths; for example, 500 * 300 / 1000 = 150
		// pieces, half the circle.
		magicCD.setShowParts(percent * PIECE_NUM / 1000);
	}

	public boolean getLowMana() {
		return _isLowMana;
	}

	public void setLowMana(boolean isLow) {
		_isLowMana = isLow;
	}

	/**
	 * 设置大小，同时同步CD扇形的缩放。
	 */
	@Override
	public void setScale(float scaleNum) {
		this._scale = scaleNum;
		magicCD.scale = scaleNum;// 直接更改CD扇形的大小，保持同步。
		super.setScale(scaleNum);
	}

	public void resetMagicType(int type) {
		// Gives the up and down states the same new image and empties the cooldown pie.
		super.setImg(new Bitmap(_textures, MagicData.getButtonImgID(type), ScaleType.KeepRatio));
		this._type = type;
		magicCD.setShowParts(0);
	}

	public int getType() {
		return _type;
	}

	@Override
	public void press() {
		super.press();
		// Enlarges the button to 1.1 while held; release restores 1.
		this.setScale(1.1f);
	}

	@Override
	public void release() {
		super.release();
		this.setScale(1f);
	}

	@Override
	public void draw(GL10 gl) {
		_flashTime += Game.getLastSpanTime();
		// Triangle wave between 0.5 and 1.0 with a period of 1000 time units; for example,
		// _flashTime 0 gives 1.0, 250 gives 0.5 + 250 / 1000 = 0.75, and 500 gives 0.5.
		_flashAlpha = 0.5f + Math.abs(_flashTime % 1000f - 500f) / 1000f;
		gl.glPushMatrix();
		if (_isMagicReady) {
			gl.glPushMatrix();
			gl.glTranslatef(flashX, flashY, 0);
			gl.glScalef(_scale, _scale, 1);
			gl.glTranslatef(-magicFlash.getWidth() / 2,
					-magicFlash.getHeight() / 2, 0);
			gl.glColor4f(this._flashAlpha, this._flashAlpha, _flashAlpha, _flashAlpha);
			magicFlash.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
		}
		// Draws four burst rings, each lagging the previous one by 100 of _effectTime. The first
		// starts at the button scale with alpha (1000 - 500) / 500 = 1. By _effectTime 500 it has
		// grown by 500 / 1200 ≈ 0.42 and its alpha has reached 0. The later rings are floored at
		// scale 1.
		if (_effectTime > 0) {
			{
				float tempScale = (1000f - _effectTime) / 1200f + _scale;
				float tempAlpha = (_effectTime - 500) / 500f;
				magicFlashDraw(gl, tempScale, tempAlpha);
			}
			{
				float tempScale = (900f - _effectTime) / 1200f + _scale;
				if (tempScale < 1) {
					tempScale = 1;
				}
				float tempAlpha = (_effectTime - 400) / 500f;
				magicFlashDraw(gl, tempScale, tempAlpha);
			}
			{
				float tempScale = (800f - _effectTime) / 1200f + _scale;
				if (tempScale < 1) {
					tempScale = 1;
				}
				float tempAlpha = (_effectTime - 300) / 500f;
				magicFlashDraw(gl, tempScale, tempAlpha);
			}
			{
				float tempScale = (700f - _effectTime) / 1200f + _scale;
				if (tempScale < 1) {
					tempScale = 1;
				}
				float tempAlpha = (_effectTime - 200) / 500f;
				magicFlashDraw(gl, tempScale, tempAlpha);
			}
			_effectTime -= Game.getLastSpanTime();
		}

		// Drawn after the glow and burst so those appear behind the button, and before the overlay
		// and pie so those sit on top.
		super.draw(gl);
		if (_isLowMana) {
			gl.glPushMatrix();
			gl.glTranslatef(flashX - lowManaBG.getWidth() / 2, flashY
					- lowManaBG.getHeight() / 2, 0);
			lowManaBG.draw(gl);
			// Pulses from 1 down to 0 and back every 1000 of game time; red stays at 1, so the
			// word shifts between untinted and pure red. For example, game time 1500 gives 0.
			float temp = (float) Math.abs(500 - Game.getGameTime() % 1000)
					/ 500;
			gl.glColor4f(1, temp, temp, 1);
			lowManaWord.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
		}
		magicCD.drawing(gl);
		gl.glPopMatrix();
	}

	private void magicFlashDraw(GL10 gl, float tempScale, float tempAlpha) {
		gl.glPushMatrix();
		gl.glTranslatef(flashX, flashY, 0);
		gl.glScalef(tempScale, tempScale, 1f);
		gl.glTranslatef(-magicFlash.getWidth() / 2,
				-magicFlash.getHeight() / 2, 0);
		// All four channels take tempAlpha, so the flash darkens and fades together; white is
		// restored afterwards so later draws are untinted.
		gl.glColor4f(tempAlpha, tempAlpha, tempAlpha, tempAlpha);
		magicFlash.draw(gl);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}
}
