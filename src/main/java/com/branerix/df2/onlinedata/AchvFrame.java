/*
 * A pop-up panel for one achievement with a logo, a progress bar with count text, a title, a
 * description and a reward line. show() refills all texts for a type, level and amount and marks
 * the panel visible; close() only clears that mark. Each draw() call first moves a fade value
 * toward 1 or 0 by the frame time, and that value drives both opacity and scale, so the panel
 * fades and grows in and fades out. reset() hides it at once with no fade.
 */
package com.branerix.df2.onlinedata;

import android.graphics.Color;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.GLText;
import com.branerix.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class AchvFrame {

	private Bitmap _bg;
	/**
	 * _frameX and _frameY are the screen point where the panel's centre is drawn; the logo and
	 * progress offsets are measured inside the panel.
	 */
	private float _logoX, _logoY, _expX, _expY, _frameX, _frameY;
	private Bitmap _logo;
	/**
	 * Ranges from 0, hidden, to 1, fully shown.
	 */
	private float _showAlpha;
	private boolean _isShow;

	private int _curNum, _maxNum;
	private Bitmap _panelBg, _panelFg, _piece;
	private GLText _expTxt;

	private GLText _titleTxt;
	private GLText _desTxt;
	private GLText _rwdTxt;

	public AchvFrame(GLTextures textures) {
		_bg = new Bitmap(textures, GLTextures.ACHIEVE_PANEL_BG);
		_logoX = Scene.getX(80);
		_logoY = Scene.getY(143);
		_expX = Scene.getX(61);
		_expY = Scene.getY(55);
		_frameX = Scene.getX(400);
		_frameY = Scene.getY(200);
		_panelBg = new Bitmap(textures, GLTextures.ACHIEVE_PIECE_BG);
		_panelFg = new Bitmap(textures, GLTextures.ACHIEVE_PIECE_FRAME);
		_piece = new Bitmap(textures, GLTextures.ACHIEVE_PIECE);
		// The text objects are made once here; show() only clears and refills them.
		_expTxt = new GLText(340, 20);
		_expTxt.setFontSize(18);
		_expTxt.setFontColor(Color.BLACK);
		_expTxt.setAlign(AlignType.CENTER);
		_expTxt.setLineSpace(-4);
		_expTxt.setShadowLayer(3f, 0, 0, Color.WHITE);

		_titleTxt = new GLText(260, 30);
		_titleTxt.setFontColor(Color.YELLOW);
		_titleTxt.setAlign(AlignType.CENTER);
		_titleTxt.setShadowLayer(1f, 2, 2, Color.BLACK);
		_titleTxt.setLineSpace(2);

		_desTxt = new GLText(275, 75);
		_desTxt.setFontSize(18);
		_desTxt.setShadowLayer(1f, 2, 2, Color.BLACK);
		_desTxt.setLineSpace(-2);

		_rwdTxt = new GLText(343, 25);
		_rwdTxt.setFontSize(18);
		_rwdTxt.setShadowLayer(1f, 2, 2, Color.BLACK);

		reset();
	}

	public void reset() {
		_showAlpha = 0;
		_isShow = false;
		_logo = AchvData.getLogo(0, 0);
	}

	public void close() {
		_isShow = false;
	}

	public void show(int type, int level, int amount) {
		_logo = AchvData.getLogo(type, level);

		_curNum = amount;
		_maxNum = AchvData.getMaxAmount(type, level);
		_expTxt.resetText();
		// Amounts above the target fill the bar and read "Max". For example, gold 1200000 at level
		// 3 is capped to 1000000, while exactly 1000000 still reads "1000000/1000000".
		if (_curNum > _maxNum) {
			_curNum = _maxNum;
			_expTxt.addText("Max");
		} else {
			_expTxt.addText(_curNum+"/"+_maxNum);
		}

		_titleTxt.resetText();
		_titleTxt.addText(AchvData.getTitle(type, level));

		_desTxt.resetText();
		AchvData.setDes(_desTxt, type, level);

		_rwdTxt.resetText();
		AchvData.setRwd(_rwdTxt, type, level);

		_isShow = true;
	}

	public void draw(GL10 gl) {
		update();
		if (_showAlpha > 0) {
			gl.glPushMatrix();
			{
				gl.glTranslatef(_frameX, _frameY, 0);
				// Scales from 0.8 at fade 0 up to 1.0 at fade 1, around the panel centre.
				gl.glScalef(0.8f+_showAlpha/5f, 0.8f+_showAlpha/5f, 0);
				gl.glTranslatef(-_bg.getWidth()/2f, -_bg.getHeight()/2f, 0);
				// Colour and alpha fade together, so every part drawn below dims with the panel.
				gl.glColor4f(_showAlpha, _showAlpha, _showAlpha, _showAlpha);
				_bg.draw(gl);
				gl.glPushMatrix();
				{
					gl.glTranslatef(_logoX-_logo.getWidth()/2f, _logoY-_logo.getHeight()/2f, 0);
					_logo.draw(gl);
				}
				gl.glPopMatrix();
				gl.glPushMatrix();
				{ // exp panel
					gl.glTranslatef(_expX, _expY, 0);
					_panelBg.draw(gl);
					gl.glPushMatrix();
					{
						gl.glTranslatef(Scene.getX(1), 0, 0);
						// Stretches the piece by 42.5 times the progress ratio: 100 of 200 gives
						// 21.25, and a full bar gives 42.5.
						float temp = (_curNum*42.5f)/(_maxNum*1f);
						gl.glScalef(temp, 1, 1);
						_piece.draw(gl);
					}
					gl.glPopMatrix();
					// After the pop, this shifts the frame and count text one scene unit left of
					// the background.
					gl.glTranslatef(-Scene.getX(1), 0, 0);
					_panelFg.draw(gl);
					_expTxt.draw(gl);
				}
				gl.glPopMatrix();

				gl.glPushMatrix();
				{ // title
					gl.glTranslatef(Scene.getX(166), Scene.getY(155), 0);
					_titleTxt.draw(gl);
				}
				gl.glPopMatrix();

				gl.glPushMatrix();
				{ // description
					gl.glTranslatef(Scene.getX(166), Scene.getY(80), 0);
					_desTxt.draw(gl);
				}
				gl.glPopMatrix();

				gl.glPushMatrix();
				{ // reward
					gl.glTranslatef(Scene.getX(60), Scene.getY(27), 0);
					_rwdTxt.draw(gl);
				}
				gl.glPopMatrix();

				// Restores opaque white so later drawing is not tinted by the fade.
				gl.glColor4f(1, 1, 1, 1);
			}
			gl.glPopMatrix();
		}
	}

	/**
	 * Each call moves the fade by the last frame span over 100, clamped to 0..1. For example, a
	 * span of 16 adds 0.16, so the fade is full after about 7 frames.
	 */
	private void update() {
		if (_isShow) {
			if (_showAlpha < 1) {
				_showAlpha += Game.getLastSpanTime()/100f;
				if (_showAlpha > 1) {
					_showAlpha = 1;
				}
			}

		} else {
			if (_showAlpha > 0) {
				_showAlpha -= Game.getLastSpanTime()/100f;
				if (_showAlpha < 0) {
					_showAlpha = 0;
				}
			}

		}
	}

}
