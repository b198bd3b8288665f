/*
 * Runs the pre-battle research screen. It shows the item and equip zones, four item-type tabs,
 * rolling gold and stone counters, and a continue button that either starts a stage or, in online
 * mode, downloads a report first. init() must run on each entry to reload currency from Save,
 * reset the tabs and zones, and decide whether to show the daily crystal discount picture. touch()
 * passes input through the discount picture, Help, the loading guard, the equip zone and then the
 * item zone. update() eases the counters, fades the connecting overlay and enters the main game
 * once the report download succeeds.
 */
package com.branerix.df2.game;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.branerix.df2.AdController;
import com.branerix.df2.CrystalDiscountManager;
import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.GameActivity;
import com.branerix.df2.Param;
import com.branerix.df2.R;
import com.branerix.df2.Save;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.data.MonsterImgID;
import com.branerix.df2.game.research.EquipZone;
import com.branerix.df2.game.research.ItemZone;
import com.branerix.df2.report.Report;
import com.branerix.df2.sprite.GlButton;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.BitmapSeriesDiff;
import com.branerix.game.opengl.BitmapTiles;
import com.branerix.game.opengl.GLText;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class Research extends Scene {
	private static Bitmap _backGround;
	private GLText _title;
	private static GlButton _bowBtn;
	private static GlButton _defenderBtn;
	private static GlButton _magicBtn;
	private static GlButton _wallBtn;
	private static GlButton _startShowBtn;
	/**
	 * Tab buttons in index order defender 0, magic 1, wall 2, bow 3; _pressedMenu indexes this
	 * array and is static, so every instance shares the selected tab.
	 */
	private static GlButton[] _menuList;
	private static BitmapTiles _num;
	private static RectF _shop;

	/**
	 * Displayed gold and stone values, which update() moves toward Param.gold and Param.stone so
	 * the counters roll instead of jumping.
	 */
	private int _showGold;
	private int _showStone;

	private static int _pressedMenu = 0;
	private EquipZone _equipZone;
	private ItemZone _itemZone;

	private static GlButton _continueBtn;
	private static Bitmap _cnctFrame;
	private GLText _cnctTxt;
	private static Bitmap _cnctBg;
	public static boolean bowFlashFlag = false;
	private BitmapSeriesDiff _cnctBoy;
	/**
	 * Opacity of the connecting overlay, kept in [0,1]; draw() skips the overlay when it is 0.
	 */
	private float _cnctAlpha;
	/**
	 * True after an online report download starts; cleared on success, or by a press once
	 * Report.isLoading is false.
	 */
	private boolean _loading = false;

	private static Bitmap _discountBg;
	private static RectF _discount;
	private static RectF _discountCancel;
	private boolean _isShowDiscountPic = false;

	public Research(GLTextures texture) {
		_backGround = new Bitmap(texture, GLTextures.RESEARCH_BG);
		_cnctFrame = new Bitmap(texture, GLTextures.CONNECT_FRAME);
		_cnctBg = new Bitmap(texture, GLTextures.CONNECT_FRAME_BG);
		_discountBg=new Bitmap(texture,GLTextures.DISCOUNT_BG,ScaleType.KeepRatio);
		_title = new GLText(150, 40, 0, 420);
		_title.setFont(getString(R.string.font1_name)).setAlign(AlignType.CENTER)
				.setFontColor(Color.rgb(239, 155, 2))
				.setShadowLayer(2, 1, 1, Color.BLACK).setFontSize(24);
		_num = new BitmapTiles(texture, GLTextures.Z_NUMBER_LIST, 10);
		_isShowDiscountPic=false;
		_defenderBtn = new GlButton(texture, GLTextures.RESEARCH_BUTTON_DEFENDER_UP, GLTextures.RESEARCH_BUTTON_DEFENDER_DOWN,
				ScaleType.FitScreen, 2, 316);
		_magicBtn = new GlButton(texture, GLTextures.RESEARCH_BUTTON_MAGIC_UP, GLTextures.RESEARCH_BUTTON_MAGIC_DOWN,
				ScaleType.FitScreen, 2, 242);

		_wallBtn = new GlButton(texture, GLTextures.RESEARCH_BUTTON_WALL_UP, GLTextures.RESEARCH_BUTTON_WALL_DOWN,
				ScaleType.FitScreen, 2, 168);
		_bowBtn = new GlButton(texture, GLTextures.RESEARCH_BUTTON_BOW_UP, GLTextures.RESEARCH_BUTTON_BOW_DOWN,
				ScaleType.FitScreen, 2, 94);
		// Language code 1 selects the _KR continue button textures; both variants sit at the same
		// position.
		if (Param.language == 1) {
			_continueBtn = new GlButton(texture, GLTextures.RESEARCH_BUTTON_CONTINUE_UP_KR,
					GLTextures.RESEARCH_BUTTON_CONTINUE_DOWN_KR, ScaleType.FitScreen, 617, 409);

		}else{
			_continueBtn = new GlButton(texture, GLTextures.RESEARCH_BUTTON_CONTINUE_UP,
					GLTextures.RESEARCH_BUTTON_CONTINUE_DOWN, ScaleType.FitScreen, 617, 409);
			
		}
		_menuList = new GlButton[] { _defenderBtn, _magicBtn, _wallBtn, _bowBtn };
		_shop = new RectF(getX(460), getY(415), getX(612), getY(470));
		// Both discount hit areas are offsets from the point (400,480) scaled by getXY, matching
		// where draw() places _discountBg.
		_discount=new RectF(getX(400)-getXY(226),getY(480)-getXY(400),getX(400)+getXY(276),getY(480)-getXY(145));
		_discountCancel=new RectF(getX(400)+getXY(242),getY(480)-getXY(143),getX(400)+getXY(292),getY(480)-getXY(93));
		_equipZone = new EquipZone(texture, this);
		_itemZone = new ItemZone(texture, _equipZone);

		_cnctTxt = new GLText(400, 60);
		_cnctTxt.setFont(getString(R.string.font1_name)).setFontSize(25)
				.setShadowLayer(2, 1, 1, Color.BLACK)
				.setAlign(AlignType.CENTER);
		_cnctBoy = new BitmapSeriesDiff(texture, MonsterImgID.BOXING_BIRD,
				ScaleType.KeepRatio, AlignType.CENTER, AlignType.CENTER);

	}

	/**
	 * Resets the scene on each entry: reloads currency and item levels from Save, rebuilds the
	 * title, selects the defender tab and snaps the counters to the loaded values so they do not
	 * roll.
	 */
	public void init() {
		bowFlashFlag = false;

		Param.gold = Save.loadData(Save.GOLD);
		Param.stone = Save.loadData(Save.STONE);
		ItemParam.loadLevel();
		_loading = false;

		_title.resetText();
		if (Param.isOnlineMode) {

			_title.addText(getString(R.string.word_battle));
		} else {
			_title.addText(getString(R.string.word_stage) + " " + Param.stage);
		}

		_startShowBtn = _continueBtn;
		_startShowBtn.release();
		// Releases whichever tab was pressed before switching back to defender, so only one tab
		// looks pressed.
		_menuList[_pressedMenu].release();
		_pressedMenu = 0;
		_defenderBtn.press();
		_showGold = Param.gold;
		_showStone = Param.stone;
		_itemZone.reset();
		_equipZone.reset();

		_cnctAlpha = 0;

		if (Param.CURRENT_MUSIC != Sounds.COVER_BGM) {
			Game.sound.stopAll();
			Param.CURRENT_MUSIC = Sounds.COVER_BGM;
			Game.sound.playSound(Param.CURRENT_MUSIC);
		}
		// handleMessage is called directly rather than sendMessage, so the sponsor request runs
		// synchronously on this thread.
		Handler _h=Game.getHandler();
		Message msg=_h.obtainMessage(Param.GET_SPONSOR_PAY);
		_h.handleMessage(msg);
		
		// The discount picture needs a loaded picture, an active discount and a stage above 1.
		if(CrystalDiscountManager.pic == null || !CrystalDiscountManager.getInstance().inDiscountTime() || Param.stage<=1)return;

		// the discount picture is shown at most once a day; the stamp is in minutes
		int time=(int) (System.currentTimeMillis()/60000);
		int temp=Save.loadData(Save.SHOW_DISCOUNT_PIC_TIME);

		// Example: a stamp of 1000 with now at 2500 gives 1500 > 1440 minutes, so the picture
		// shows and the stamp becomes 2500; a stamp ahead of now is reset to now without showing.
		if(time-temp>60*24 || temp==0){
			_isShowDiscountPic=true;
			Save.saveData(Save.SHOW_DISCOUNT_PIC_TIME,time);
		}else if(temp>time){
			Save.saveData(Save.SHOW_DISCOUNT_PIC_TIME,time);
		}
	}

	private static String getString(int id) {
		return GameActivity.getContext().getString(id);
	}
	
	@Override
	public void draw(GL10 gl) {
		// Draw order is back to front: background, item zone, tabs, start button, equip zone,
		// counters, title, help, then the overlays.
		_backGround.draw(gl);
		_itemZone.draw(gl);

		_defenderBtn.draw(gl);
		_magicBtn.draw(gl);
		_wallBtn.draw(gl);
		_bowBtn.draw(gl);
		_startShowBtn.draw(gl);
		_equipZone.draw(gl);

		gl.glPushMatrix();
		gl.glTranslatef(getX(460), getY(420), 0);
		// Counters draw at half scale with a dark tint, stone first and gold shifted by getY(50);
		// the tint is reset to white before popping so later draws are unaffected.
		gl.glScalef(0.5f, 0.5f, 1);
		gl.glColor4f(0.0625f, 0.13671875f, 0.2109375f, 1);
		_num.setNumber(_showStone);
		_num.draw(gl);
		gl.glTranslatef(0, getY(50), 0);
		_num.setNumber(_showGold);
		_num.draw(gl);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();

		_title.draw(gl);
		Help.draw(gl);
		if (_cnctAlpha > 0) {
			// The backdrop uses half of _cnctAlpha while the frame scales from 0.8 to 1.0 about
			// (400,240); at alpha 0.5 the scale is 0.9.
			gl.glColor4f(_cnctAlpha * 0.5f, _cnctAlpha * 0.5f,
					_cnctAlpha * 0.5f, _cnctAlpha * 0.5f);
			_cnctBg.draw(gl);
			gl.glPushMatrix();
			gl.glTranslatef(getX(400), getY(240), 0);
			gl.glScalef(_cnctAlpha * 0.2f + 0.8f, _cnctAlpha * 0.2f + 0.8f, 1);
			gl.glTranslatef(-_cnctFrame.getWidth() / 2f,
					-_cnctFrame.getHeight() / 2f, 0);
			gl.glColor4f(_cnctAlpha, _cnctAlpha, _cnctAlpha, _cnctAlpha);
			_cnctFrame.draw(gl);

			gl.glPushMatrix();
			gl.glTranslatef(getX(33), getY(20), 0);
			_cnctTxt.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(getX(172), getY(85), 0);
			_cnctBoy.draw(gl);
			gl.glPopMatrix();

			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();

		}

		if(_isShowDiscountPic){
			GLText temp=CrystalDiscountManager.pic;
			gl.glColor4f(0.6f, 0.6f, 0.6f, 0.6f);
			_cnctBg.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPushMatrix();
			// Centers the discount frame horizontally; the picture is drawn before the frame image
			// so the frame overlays it.
			gl.glTranslatef(getX(400)-_discountBg.getWidth()/2f, getY(481)
					- _discountBg.getHeight(), 0);
			
			gl.glPushMatrix();
			gl.glTranslatef(getXY(82),getXY(30),0);
			temp.draw(gl);
			gl.glPopMatrix();
			
			_discountBg.draw(gl);
			gl.glPopMatrix();
		}
	}

	@Override
	public boolean touch(MotionEvent ev, float pX, float pY, float sX, float sY) {
		
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			// While the discount picture shows, every press is consumed: the cancel area only
			// hides it, and the discount area hides it and opens the shop.
			if(_isShowDiscountPic){
				if(_discountCancel.contains(pX, pY))_isShowDiscountPic=false;
				if(_discount.contains(pX, pY)){
					_isShowDiscountPic=false;
					Game.tranScene(Game.SHOP, 0);
				}
					return true;
			}
			// Any other press asks the activity handler to hide ads.
			Handler _h=Game.getHandler();
			Message msg=_h.obtainMessage(AdController.HIDE);
			_h.sendMessage(msg);
		}

		// Help sees every event before the scene does.
		if (Help.touch(ev, pX, pY))
			return true;
		// While a download runs all input is swallowed; after it ends without success, the next
		// press clears _loading so the overlay fades out, and that press carries on.
		if (_loading) {
			if (Report.isLoading)
				return true;
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				_loading = false;
			}

		}
		if (_equipZone.touch(ev, pX, pY, sX, sY))
			return true;
		// Tabs, shop and start buttons are handled only when _itemZone.touch returns true.
		if (_itemZone.touch(ev, pX, pY, sX, sY)) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				if (_startShowBtn.contains(pX, pY)) {
					_startShowBtn.press();
				}
				if (_shop.contains(pX, pY)) {
					Game.tranScene(Game.SHOP, 0);
				}
				for (int i = 0; i < _menuList.length; i++) {
					if (_menuList[i].contains(pX, pY)) {

						// Tapping the already selected tab does nothing; otherwise the old tab is
						// released, the item zone switches type and the new tab is pressed.
						if (i != _pressedMenu) {
							_menuList[_pressedMenu].release();
							_pressedMenu = i;
							_itemZone.setItemType(_pressedMenu);
							_menuList[_pressedMenu].press();
							break;
						}
					}
				}
			}

			// Start acts only if the press began on it and the release is still over it: online
			// mode starts one download, offline goes straight to the main game. The button is
			// released on every up.
			if (ev.getAction() == MotionEvent.ACTION_UP) {

				if (_startShowBtn.contains(pX, pY)) {
					if (_startShowBtn.isPressed()) {
						if (Param.isOnlineMode) {
							if (!_loading) {
								Report.downloadReport();
								_loading = true;
							}
							
						} else
							Game.tranScene(Game.MAIN_GAME, 0);
					}
				}
				_startShowBtn.release();
			}
		}
		return false;
	}

	@Override
	public void update() {
		// A bow flash request switches to tab 3, the bow tab, once and clears the flag.
		if (bowFlashFlag) {
			_menuList[_pressedMenu].release();
			_pressedMenu = 3;
			_itemZone.setItemType(_pressedMenu);
			_menuList[_pressedMenu].press();
			bowFlashFlag = false;
		}
		// When a download ends, success enters the main game, while failure keeps the overlay up
		// with a failure message.
		if (_loading) {
			if (!Report.isLoading) {
				if (Report.isSuccess) {
					_loading = false;
					Game.tranScene(Game.MAIN_GAME, 0);

				} else {
					_cnctTxt.resetText();
					_cnctTxt.addText("Connection Failed");
				}

			}

		}

		_itemZone.update();
		// Each update moves the counter an eighth of the gap plus one toward the target, with the
		// eighth truncated toward zero: a gap of 100 steps 13 and a gap of 5 steps 1, so it never
		// overshoots and lands exactly. Stone uses a tenth.
		if (_showGold != Param.gold) {
			_showGold = _showGold + (Param.gold - _showGold) / 8
					+ ((Param.gold - _showGold) > 0 ? 1 : -1);

		}
		if (_showStone != Param.stone) {
			_showStone = _showStone + (Param.stone - _showStone) / 10
					+ ((Param.stone - _showStone) > 0 ? 1 : -1);

		}
		// Alpha rises or falls by the last frame span over 200 per update, clamped to [0,1].
		if (_loading) {
			if (_cnctAlpha < 1) {
				_cnctAlpha += Game.getLastSpanTime() / 200f;
				if (_cnctAlpha > 1)
					_cnctAlpha = 1;

			}
		} else {
			if (_cnctAlpha > 0) {
				_cnctAlpha -= Game.getLastSpanTime() / 200f;
				if (_cnctAlpha < 0)
					_cnctAlpha = 0;

			}
		}
		// While loading, the matching text cycles through 0 to 3 dots, changing every 500 time
		// units, and the bird animation cycles 6 frames, one per 100.
		if (Report.isLoading && _cnctAlpha > 0) {
			_cnctTxt.resetText();
			String temp = "";
			switch ((int) (Game.getGameTime() / 500) % 4) {
			case 0:
				temp = "";
				break;
			case 1:
				temp = ".";
				break;
			case 2:
				temp = "..";
				break;
			case 3:
				temp = "...";
				break;
			}

			_cnctTxt.addText(getString(R.string.word_level_Automatching) + temp);
			int index = (int) (Game.getGameTime() / 100 % 6);
			_cnctBoy.setFrame(index);
		}

	}

}
