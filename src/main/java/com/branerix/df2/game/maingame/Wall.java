/*
 * Tracks the wall's life and mana for one match, including replays. reset sets both maximums from
 * wall and mana-research item levels, read from the replay when the game is a replay and from
 * current levels otherwise. beHit and addMana change state between frames, and update applies
 * queued hits once per frame, regenerates mana, records events and ends the game at zero life.
 * Shown values _drawLife and _drawMana trail the real values; draw picks a broken-wall overlay
 * from them. The constructor calls reset, and reset must run again before each new match.
 */
package com.branerix.df2.game.maingame;

import com.branerix.df2.AdController;
import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Param;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.data.SkillData;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.report.Report;
import com.branerix.df2.sprite.GLCamera;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleFactory;
import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Wall {

	/**
	 * Drops to 0.85 on a hit and climbs by span/500 per update, so it returns to 1 after about 75
	 * time units.
	 */
	private float _colorScale = 1.0f;
	private int fullLife;
	private int fullMana;

	private GLTextures _textures;
	private Bitmap _bgF;
	private Bitmap _bg;

	private Bitmap _broke1;
	private Bitmap _broke2;
	private MainGame _game;

	private GLCamera _cam;

	private int _lifeDic;
	private int _manaDic;

	private float _ballX;
	private float _ballY1;
	private float _ballY2;

	private int _lifePoint;
	private int _drawLife;
	private int _manaPoint;
	private int _drawMana;
	private int _hitPoint;
	private int recSingleTime;
	private int _recTime;
	private boolean _isHeavyAttack;
	private boolean _beHit;
	private int _repDamage;
	private int _curDamage;
	private int _dmgTimeFlag;
	private Bitmap manaCost1;
	private int _manaCostTime;

	public Wall(GLTextures textures,GLCamera cam,MainGame game) {
		_game = game;
		_textures = textures;
		_cam = cam;

		_ballX = ScaleFactory.COORD_MAPPER.genGameLengthX(90);
		_ballY1 = ScaleFactory.COORD_MAPPER.genGameLengthY(182);
		_ballY2 = ScaleFactory.COORD_MAPPER.genGameLengthY(262);

		_isHeavyAttack = false;
		_beHit = false;
		_broke1 = new Bitmap(textures, GLTextures.WALL_BROKEN_1, ScaleType.FitScreen);
		_broke2 = new Bitmap(textures, GLTextures.WALL_BROKEN_2, ScaleType.FitScreen);
		_bg = new Bitmap(_textures, GLTextures.BG_LV0, ScaleType.FitScreen);
		manaCost1 = new Bitmap(textures, GLTextures.ZZ_MANA_1, ScaleType.FitScreen);

		reset();
	}

	public void reset() {
		_hitPoint = 0;
		_repDamage = 0;
		_curDamage = 0;
		_dmgTimeFlag = 0;

		int tempLevel;

		// In a replay, SkillData.getValue receives the recorded level minus the current level, so
		// maximums follow the replayed state.
		if (_game.isRep()) {
			int levelFix = Report.getReadRep().itemLv[ItemParam.WALL] - ItemParam.getLevel(ItemParam.WALL);
			fullLife = SkillData.getValue(SkillData.WALL, levelFix);

			levelFix = Report.getReadRep().itemLv[ItemParam.MANA_RESEARCH] - ItemParam.getLevel(ItemParam.MANA_RESEARCH);
			fullMana = SkillData.getValue(SkillData.MANA_BASIC, levelFix);

			tempLevel = Report.getReadRep().itemLv[ItemParam.WALL] / 4;
		} else {
			fullLife = SkillData.getValue(SkillData.WALL);
			fullMana = SkillData.getValue(SkillData.MANA_BASIC);
			tempLevel = ItemParam.getLevel(ItemParam.WALL) / 4;
		}
		
		_lifePoint = fullLife;
		_drawLife = _lifePoint;

		_manaPoint = fullMana;
		_drawMana = _manaPoint;
		_recTime = 0;
		// Integer time units per regenerated mana point, so a full bar refills in about 100000
		// units; fullMana 200 gives 500. fullMana must be above zero.
		recSingleTime = 100000 / fullMana;

		// Wall level / 4, capped at 2, picks one of three foreground backgrounds; level 5 gives 1
		// and level 9 gives 2.
		if (tempLevel > 2) {
			tempLevel = 2;
		}
		_bgF = new Bitmap(_textures, GLTextures.BG_LV1 + tempLevel, ScaleType.FitScreen);
		Param.lifePercent = 100;
	}
	
	public int getFullLife(){
		return fullLife;
	}
	
	public int getFullMana(){
		return fullMana;
	}

	public int getHpPoint() {
		return _drawLife;
	}

	public int getManaPoint() {
		return _drawMana;
	}

	/**
	 * Per-mille of the shown life, e.g. 450 of 1000 gives 450; draw compares it with 300 and 600.
	 */
	public int getHpDrawPercent() {
		return _drawLife * 1000 / fullLife;
	}

	public int getManaDrawPercent() {
		return _drawMana * 1000 / fullMana;
	}

	/**
	 * Compares the real pool, not the animated value.
	 */
	public boolean isFullMana() {
		return _manaPoint == fullMana;
	}

	/**
	 * Takes all or nothing: mana is left unchanged when the cost can't be paid.
	 */
	public boolean costMana(int costPoint) {
		if (_manaPoint < costPoint) {
			return false;
		} else {
			_manaPoint = _manaPoint - costPoint;
			return true;
		}
	}

	/**
	 * Adds 40% of full mana plus Param.extraMana percent, then clamps. For full 100, current 30
	 * and extraMana 10, that gives 30+40+10 = 80. It also starts the 1500-unit indicator.
	 */
	private void addManaAct() {
		_manaCostTime = 1500;

		_manaPoint = (int) (_manaPoint + fullMana * 0.4f);
		_manaPoint += fullMana * Param.extraMana / 100;
		Game.sound.playSound(Sounds.MANA_REC);
		if (_manaPoint > fullMana) {
			_manaPoint = fullMana;
		}
	}

	/**
	 * Needs a stone and non-full mana; the use time is logged when recording so replays call
	 * addManaAct at the same moment.
	 */
	public boolean addMana() {
		if (Param.stone > 0 && _manaPoint < fullMana) {
			Param.stone -= 1;
			Param.costStone++;
			Param.addManaData++;
			if (_game.needRec()) {
				Report.getRecRep().manaRep.in(Game.getGameTime());
			}
			addManaAct();
			return true;

		} else return false;
	}

	/**
	 * Hits add up in _hitPoint until update subtracts them, so several hits in one frame shake the
	 * camera once.
	 */
	private void beHitAct(int hitPoint, boolean isHeavyAttack) {
		_beHit = true;
		_hitPoint += hitPoint;

		_isHeavyAttack = isHeavyAttack;

		_colorScale = 0.85f;
	}

	/**
	 * In a replay, once live damage _curDamage is ahead of recorded _repDamage, hits are cut to
	 * 2/3. Any cut hit below 3 is raised to 3 if more than 300 units passed since the last cut; 4
	 * becomes 2, then 3.
	 */
	public void beHit(int hitPoint, boolean isHeavyAttack) {
		if (_game.isRep()) {
			if (_curDamage > _repDamage) {
				hitPoint = hitPoint * 2 / 3;
				if (hitPoint < 3 && Game.getGameTime() - _dmgTimeFlag > 300) {
					hitPoint = 3;
				}
				_dmgTimeFlag = (int) Game.getGameTime();
			}
			_curDamage += hitPoint;
		}
		beHitAct(hitPoint, isHeavyAttack);
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		// Scales by 3% about the line at half the background height, so the wall grows from that
		// line.
		gl.glTranslatef(0, _bg.getHeight() / 2f, 0);
		gl.glScalef(1.03f, 1.03f, 1f);
		gl.glTranslatef(0, -_bg.getHeight() / 2f, 0);
		_bgF.draw(gl);

		if (getHpDrawPercent() < 300) {
			_broke2.draw(gl);
		} else if (getHpDrawPercent() < 600) {
			_broke1.draw(gl);
		}
		gl.glPopMatrix();

		// The indicator rises from Scene.getY(70) at 1500 to Scene.getY(120) at 0. Alpha goes from
		// 0 to 2.5 at 750 and back, so it fades in and out over 300 units at each end; glColor4f
		// clamps values above 1.
		if (_manaCostTime > 0) {
			_manaCostTime -= Game.getLastSpanTime();
			float tempY = Scene.getY(120 - _manaCostTime / 30);

			float alpha = (750 - Math.abs(_manaCostTime - 750)) / 300f;

			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(10), tempY, 0);
			gl.glColor4f(alpha, alpha, alpha, alpha);
			manaCost1.draw(gl);
			gl.glPopMatrix();
		}
	}

	public void bgDraw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(0, _bg.getHeight() / 2f, 0);
		gl.glScalef(1.03f, 1.03f, 1f);
		gl.glTranslatef(0, -_bg.getHeight() / 2f, 0);
		_bg.draw(gl);
		gl.glPopMatrix();
	}

	public void update() {

		if (!_game._isGameOver) {
			if (_game.isRep()) {
				// Recorded hits add to _repDamage and replay only while that total is ahead of
				// live damage.
				if (Report.getReadRep().wallRep.checkAction(Game.getGameTime())) {
					int damage = Report.getReadRep().wallRep.getDamage();

					_repDamage += damage;
					if (_repDamage > _curDamage) {
						beHit(damage, false);
					}
				}

				if (Report.getReadRep().manaRep.checkAction(Game.getGameTime())) {
					addManaAct();
				}
			}

			_recTime += Game.getLastSpanTime();
			// At most one mana point per frame; the rest carries into the next frame.
			if (_recTime > recSingleTime) {
				_manaPoint++;
				if (_manaPoint > fullMana) {
					_manaPoint = fullMana;
				}
				_recTime -= recSingleTime;
			}

			if (_colorScale < 1) {
				_colorScale += Game.getLastSpanTime() / 500f;
			}

			// Applies all hits queued this frame, records them when recording and updates
			// Param.lifePercent.
			if (_beHit) {
				_lifePoint -= _hitPoint;
				if (_game.needRec()) {
					Report.getRecRep().wallRep.in(Game.getGameTime(), _hitPoint);
				}
				_hitPoint = 0;
				Param.lifePercent = _lifePoint * 100 / fullLife;

				_beHit = false;
				if (_isHeavyAttack) {
					_cam.cameraShake(5);
					Game.sound.playSound(Sounds.DEVIL_FIREBALL_BLAST);
				} else {
					_cam.cameraShake(2);
					Game.sound.playSound(Sounds.WALL_BEHIT);
				}

				// A live game stores the time, shows an ad and plays the game-over sound; a replay
				// stores repTime and zeroes repHp.
				if (_lifePoint <= 0) {// GAME OVER
					_lifePoint = 0;
					Param.lifePercent = 0;
					_game._isGameOver = true;
					if (!_game.isRep()) {
						Param.time = (int) Game.getGameTime();

						Game.getHandler().sendMessage(Game.getHandler().obtainMessage(AdController.SHOW, AdController.TOP_MID, 0));
						Game.sound.stopAll();
						Game.sound.playSound(Sounds.GAME_OVER);
						Param.CURRENT_MUSIC = null;
					} else {
						Param.repTime = (int) Game.getGameTime();
						Param.repHp = 0;
						Param.repHpPercent = 0;

					}
				}
			}
		}

		// Steps toward the real value by sign times (|diff|/10 + 1), e.g. -45 moves by -5. The
		// step never exceeds the gap, so it lands exactly, even after game over.
		if (_lifePoint != _drawLife) {
			int temp = Math.abs(_lifePoint - _drawLife) / (_lifePoint - _drawLife);
			temp *= Math.abs(_lifePoint - _drawLife) / 10 + 1;
			_drawLife += temp;
		}

		if (_drawMana != _manaPoint) {
			int temp = Math.abs(_manaPoint - _drawMana) / (_manaPoint - _drawMana);
			temp *= Math.abs(_manaPoint - _drawMana) / 10 + 1;
			_drawMana += temp;
		}
	}
}
