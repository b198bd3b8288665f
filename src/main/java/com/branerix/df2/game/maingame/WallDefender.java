/*
 * Runs the wall's extra defenses: two BasalDefendBall instances and a BasalRiver, all aimed at the
 * given Monster. Each is active only when its item level allows it: TOWER above 0 enables the
 * first ball, above 1 the second, and RIVER above 0 enables the river. Levels come from the replay
 * being read when the game is a replay, otherwise from ItemParam. reset, update and the two draw
 * methods repeat the same gate, with the river drawn apart from the balls so callers can place it
 * in a separate layer.
 */
package com.branerix.df2.game.maingame;

import com.branerix.df2.GLTextures;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.report.Report;
import com.branerix.df2.sprite.BasalDefendBall;
import com.branerix.df2.sprite.BasalRiver;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class WallDefender {
	private BasalDefendBall _cata1;
	private BasalDefendBall _cata2;

	private BasalRiver _river;
	private MainGame _game;

	/**
	 * Static river textures, replaced on every construction, so they hold the bitmaps made by the
	 * latest instance.
	 */
	public static Bitmap WALLRIVER_LV1;
	public static Bitmap WALLRIVER_LV2;
	public static Bitmap WALLRIVER_LV3;
	public static Bitmap WALLRIVER_LV1A;
	public static Bitmap WALLRIVER_LV2A;
	public static Bitmap WALLRIVER_LV3A;

	public WallDefender(GLTextures textures, Monster monster,MainGame game) {
		_game = game;

		WALLRIVER_LV1 = new Bitmap(textures, GLTextures.RIVER_LV1, ScaleType.FitScreen);
		WALLRIVER_LV2 = new Bitmap(textures, GLTextures.RIVER_LV2, ScaleType.FitScreen);
		WALLRIVER_LV3 = new Bitmap(textures, GLTextures.RIVER_LV3, ScaleType.FitScreen);
		WALLRIVER_LV1A = new Bitmap(textures, GLTextures.RIVER_LV1A, ScaleType.FitScreen);
		WALLRIVER_LV2A = new Bitmap(textures, GLTextures.RIVER_LV2A, ScaleType.FitScreen);
		WALLRIVER_LV3A = new Bitmap(textures, GLTextures.RIVER_LV3A, ScaleType.FitScreen);

		_cata1 = new BasalDefendBall(1, monster, textures);
		_cata2 = new BasalDefendBall(0, monster, textures);
		_river = new BasalRiver(monster,game);

	}

	/**
	 * Resets only the defenses the current levels enable; disabled ones keep whatever state they
	 * had.
	 */
	public void reset() {
		if (_game.isRep()) {
			if (Report.getReadRep().itemLv[ItemParam.TOWER] > 0) {
				_cata1.reset();
			}
			if (Report.getReadRep().itemLv[ItemParam.TOWER] > 1) {
				_cata2.reset();
			}
			if (Report.getReadRep().itemLv[ItemParam.RIVER] > 0) {
				_river.reset();
			}
		} else {
			if (ItemParam.getLevel(ItemParam.TOWER) > 0) {
				_cata1.reset();
			}
			if (ItemParam.getLevel(ItemParam.TOWER) > 1) {
				_cata2.reset();
			}
			if (ItemParam.getLevel(ItemParam.RIVER) > 0) {
				_river.reset();
			}
		}
	}
	/**
	 * Draws only the river, so the caller chooses when it is drawn relative to draw.
	 */
	public void riverDraw(GL10 gl) {
		if (_game.isRep()) {
			if (Report.getReadRep().itemLv[ItemParam.RIVER] > 0) {
				_river.draw(gl);
			}
		} else {
			if (ItemParam.getLevel(ItemParam.RIVER) > 0) {
				_river.draw(gl);
			}
		}
	}
	/**
	 * Draws only the defend balls; the river is left to riverDraw.
	 */
	public void draw(GL10 gl) {
		if (_game.isRep()) {
			if (Report.getReadRep().itemLv[ItemParam.TOWER] > 0) {
				_cata1.draw(gl);
			}
			if (Report.getReadRep().itemLv[ItemParam.TOWER] > 1) {
				_cata2.draw(gl);
			}
		} else {
			if (ItemParam.getLevel(ItemParam.TOWER) > 0) {
				_cata1.draw(gl);
			}
			if (ItemParam.getLevel(ItemParam.TOWER) > 1) {
				_cata2.draw(gl);
			}
		}
	}

	/**
	 * Uses the same level gates as reset, so a defense that is never reset is never updated
	 * either.
	 */
	public void update() {
		if (_game.isRep()) {
			if (Report.getReadRep().itemLv[ItemParam.TOWER] > 0) {
				_cata1.update();
			}
			if (Report.getReadRep().itemLv[ItemParam.TOWER] > 1) {
				_cata2.update();
			}
			if (Report.getReadRep().itemLv[ItemParam.RIVER] > 0) {
				_river.update();
			}
		} else {
			if (ItemParam.getLevel(ItemParam.TOWER) > 0) {
				_cata1.update();
			}
			if (ItemParam.getLevel(ItemParam.TOWER) > 1) {
				_cata2.update();
			}
			if (ItemParam.getLevel(ItemParam.RIVER) > 0) {
				_river.update();
			}
		}
	}

}
