/*
 * Shows a player profile screen with name, level, an animated experience bar, stage, win/loss
 * record and achievements, plus buttons to start single play or an online battle. reset() reloads
 * saved stats into Param and rebuilds every text, and it must run before update() and draw()
 * because it sets _expMax, which update() divides by. touch() passes input to Help first, then to
 * the achievement area, then to the buttons and the name field. A name typed in the dialog crosses
 * from the UI thread to the GL thread through two volatile fields and is applied in update().
 */
package com.branerix.df2.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.widget.EditText;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.GameActivity;
import com.branerix.df2.Param;
import com.branerix.df2.R;
import com.branerix.df2.Save;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.XpData;
import com.branerix.df2.onlinedata.AchvArea;
import com.branerix.df2.sprite.GlButton;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.GLText;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class OnlineData extends Scene {

	/**
	 * Fraction of the bar currently drawn; reset() sets it to 0 and update() grows it toward
	 * xp/_expMax, while draw() scales the bar fill by it.
	 */
	private float _showExp;
	private int _expMax;
	/**
	 * These static fields are reassigned by every constructor call, so all instances draw the
	 * objects built most recently.
	 */
	private static GLText _lockTxt;
	private static GLText _IDTxt;
	private String _playerID;
	private static GLText _lvTxt;
	private static GLText _expTxt;
	private static GLText _stageTxt;
	private static GLText _battleTxt;
	private static GLText _battleDataTxt;
	
	private static Bitmap _exPanel;
	private static Bitmap _exPanelBg;
	private static Bitmap _exPiece;
	private static Bitmap _bg;
	
	private static GlButton _singleBtn;
	private static GlButton _battleBtn;

	private MainGame _game;
	private AchvArea _achv;
	private Context _cxt;
	
	private float _panelX;
	private float _panelY;
	
	/**
	 * Param.language 1 selects the _KR background and button textures; both buttons use the same
	 * start textures at different positions.
	 */
	public OnlineData(Context context, GLTextures glt, MainGame g) {
		_game = g;
		_cxt = context;
		_achv = new AchvArea(glt);
		_exPanel = new Bitmap(glt, GLTextures.EX_PANEL, ScaleType.FitScreen);
		_exPanelBg = new Bitmap(glt, GLTextures.EX_PIECE_BG, ScaleType.FitScreen);
		_exPiece = new Bitmap(glt, GLTextures.EX_PIECE, ScaleType.FitScreen);
		if(Param.language == 1) {
			_bg = new Bitmap(glt, GLTextures.Z_ONLINE_DATA_BG_KR, ScaleType.FitScreen);
			_singleBtn = new GlButton(glt, GLTextures.BUTTON_START_UP_KR, GLTextures.BUTTON_START_DOWN_KR, ScaleType.FitScreen, 153.0f, 100.0f);
			_battleBtn = new GlButton(glt, GLTextures.BUTTON_START_UP_KR, GLTextures.BUTTON_START_DOWN_KR, ScaleType.FitScreen, 485.0f, 100.0f);
		} else {
			_bg = new Bitmap(glt, GLTextures.Z_ONLINE_DATA_BG, ScaleType.FitScreen);
			_singleBtn = new GlButton(glt, GLTextures.BUTTON_START_UP, GLTextures.BUTTON_START_DOWN, ScaleType.FitScreen, 153.0f, 100.0f);
			_battleBtn = new GlButton(glt, GLTextures.BUTTON_START_UP, GLTextures.BUTTON_START_DOWN, ScaleType.FitScreen, 485.0f, 100.0f);
		}
		
		// Uses the battle button's 485,100 coordinates so the red unlock notice takes the button's
		// place while the button is hidden.
		_lockTxt = new GLText(162, 60, 485, 100);
		
		// The panel origin is scaled once here; draw() translates to it before drawing the bar
		// pieces.
		_panelX = getX(438.0f);
		_panelY = getY(389.0f);
		
		_IDTxt = new GLText(185, 35, 130, 385);
		_IDTxt.setFontSize(22);
		_IDTxt.setFont(getString(R.string.font1_name));
		_IDTxt.setAlign(AlignType.CENTER);
		_IDTxt.setLineSpace(2);

		_lvTxt = new GLText(105, 30, 325, 387);
		_lvTxt.setFont(getString(R.string.font1_name));
		_lvTxt.setShadowLayer(2f, 1f, 1f, Color.BLACK);
		_lvTxt.setFontSize(22);
		_lvTxt.setAlign(AlignType.CENTER);
		
		_expTxt = new GLText(240, 12, 447, 395);
		_expTxt.setShadow(true);
		_expTxt.setAlign(AlignType.CENTER);
		_expTxt.setFontSize(14);
		_expTxt.setLineSpace(-4);
		
		_lockTxt.setShadow(true).setFontSize(22).setFontColor(Color.RED).setAlign(AlignType.CENTER);
		_lockTxt.addText(getString(R.string.need_unlock));
		
		_stageTxt = new GLText(200, 40, 135, 190);
		_stageTxt.setShadow(true);
		_stageTxt.setAlign(AlignType.CENTER);
		_stageTxt.setFontSize(23);
		
		_battleTxt = new GLText(105, 85, 482, 165);
		_battleTxt.setShadow(true);
		_battleTxt.setFontSize(22).setFontColor(Color.YELLOW);
		_battleTxt.setLineSpace(1);
		_battleTxt.addText(getString(R.string.win_lose_per));
		
		_battleDataTxt = new GLText(100, 85, 575, 165);
		_battleDataTxt.setShadow(true);
		_battleDataTxt.setFontSize(22);
		_battleDataTxt.setLineSpace(1);
	}
	
	private String getString(int id) {
		return GameActivity.getContext().getString(id);
	}
	
	
	/**
	 * Reloads every stat from Save on each entry to the screen, so stats changed in other scenes
	 * show up here, and restarts the bar animation from empty.
	 */
	public void reset() {
		_showExp = 0;
		Param.xp = Save.loadData(Save.XP);
		Param.level = Save.loadData(Save.LEVEL);
		Param.win = Save.loadData(Save.WIN);
		Param.lose = Save.loadData(Save.LOSE);
		Param.stage = Save.loadData(Save.STAGE);
		
		Param.btLevel = Save.loadData(Save.BTL_LEVEL);
		Param.btTime = Save.loadData(Save.BTL_TIME);

		
		_expMax = XpData.getMaxXp(Param.level);
		
		Param.castFire = Save.loadData(Save.FIRE_CAST);
		Param.castIce = Save.loadData(Save.ICE_CAST);
		Param.castLight = Save.loadData(Save.LIGHT_CAST);
		Param.totalKills = Save.loadData(Save.KILLS);
		Param.costCoin = Save.loadData(Save.COST_COIN);
		Param.costStone = Save.loadData(Save.COST_STONE);
		
		
		_achv.reset();
		
		int winper = 0;
		int per1 = 0, per2 = 0;

		// win rate in tenths of a percent, split into whole and decimal digit
		if(Param.win + Param.lose != 0) {
			// Worked example: 7 wins and 3 losses give 7000/10 = 700, shown as "70.0%"; 1 win and
			// 2 losses give 1000/3 = 333, shown as "33.3%" after truncation. With no games, the
			// text stays "0.0%".
			winper = (Param.win * 1000) / (Param.win + Param.lose);
			per2 = winper % 10;
			per1 = winper / 10;
		}
		_playerID = Save.loadName();
		_IDTxt.resetText();
		_IDTxt.addText(_playerID);
		_lvTxt.resetText();
		_lvTxt.addText("Lv. " + Param.level);
		_expTxt.resetText();
		_expTxt.addText(Param.xp + "/" + _expMax);
		_stageTxt.resetText();
		_stageTxt.addText(getString(R.string.word_stage) + "  " + Param.stage);
		_battleDataTxt.resetText();
		_battleDataTxt.addText(Param.win + "\n" + Param.lose + "\n" + per1 + "." + per2 + "%");
		
		// The cover music restarts only when another track is current, so coming back to this
		// screen does not restart it.
		if(Param.CURRENT_MUSIC != Sounds.COVER_BGM) {
			Game.sound.stopAll();
			Param.CURRENT_MUSIC = Sounds.COVER_BGM;
			Game.sound.playSound(Param.CURRENT_MUSIC);
		}
		
		Help.setHelp(Help.WELCOME);
		// The unlock hint is queued from level 2, the same level at which touch() and draw()
		// enable the battle button.
		if(Param.level >=2) {
			Help.setHelp(Help.UNLOCK);
		}
	}

	
	/**
	 * The dialog's click handler sets these on the UI thread and update() reads them on the GL
	 * thread. changedName is written before the flag, so once update() sees the flag, the new name
	 * is visible too.
	 */
	private volatile boolean changeNameFlag = false;
	private volatile String changedName;

	@Override
	public boolean touch(MotionEvent event, float x, float y, float screenX,
			float screenY) {
		
		// When Help or the achievement area takes the event, the buttons are not checked; a false
		// from the achievement area is returned as unhandled.
		if(Help.touch(event, x, y))
			return true;
		if(_achv.touch(event, x, y, screenX, screenY) == false)
			return false;
		// Buttons are only marked pressed on down, and they act on up only if the finger is still
		// inside them.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			if(_singleBtn.contains(x, y)) {
				_singleBtn.press();
			}
			if(_battleBtn.contains(x, y)) {
				_battleBtn.press();
			}
			if(_IDTxt.contains(x, y)) {
				showInputDialog();
			}
		}
		
		if(event.getAction() == MotionEvent.ACTION_UP) {
			if(_singleBtn.contains(x, y) && _singleBtn.isPressed()) {
				_game.setOnlineMode(false);
				Param.isOnlineMode = false;
				// At stage 1 the research scene is initialised and skipped, going straight to the
				// game; later stages open the research scene first.
				if(Param.stage == 1) {
					Game._research.init();
					Game.tranScene(Game.MAIN_GAME, 0);
				} else {
					Game.tranScene(Game.RESEARCH, 0);
				}
			}
			if(_battleBtn.contains(x, y) && _battleBtn.isPressed()) {
				if(Param.level > 1) {
					_game.setOnlineMode(true);
					Param.isOnlineMode = true;
					Game.tranScene(Game.RESEARCH, 0);
				}
			}

			// Both buttons are released on every up event, so a press that slid off a button does
			// not carry over to the next touch.
			_singleBtn.release();
			_battleBtn.release();
		}
		return true;
	}
	
	public void showInputDialog() {
		
		// Caps typed names at Param.ID_MAX_LENGTH characters.
		InputFilter[] fs = new InputFilter[] {new InputFilter.LengthFilter(Param.ID_MAX_LENGTH)};
        
		final EditText et = new EditText(_cxt);
        et.setSingleLine();
        et.setFilters(fs);
        new AlertDialog.Builder(_cxt)
          .setTitle(getString(R.string.input_name_title))
          .setIcon(R.drawable.icon)
          .setView(et)
          .setPositiveButton("Ok",
              new DialogInterface.OnClickListener(){
                  public void onClick(DialogInterface dialog, int which) {
                      String name = et.getEditableText().toString();
                      // the name is applied on the GL thread in update()
                      if(name != null && !name.equals("")) {
                    	  changedName = name;
                    	  changeNameFlag = true;
                      }
                  }
              }).show();
	}
	
	@Override
	public void draw(GL10 gl) {
		_bg.draw(gl);
		_singleBtn.draw(gl);
		if(Param.level > 1) {
			_battleBtn.draw(gl);
		} else {
			_lockTxt.draw(gl);
		}
		
		// The background strip is scaled 62 wide and the fill 62*_showExp, so at _showExp 0.5 the
		// fill covers half of the strip. The frame is drawn last, on top of both.
		gl.glPushMatrix();
		gl.glTranslatef(_panelX, _panelY, 0);
		
		gl.glPushMatrix();
		gl.glTranslatef(getX(4.0f), getY(4.0f), 0);
		gl.glScalef(62, 1, 1);
		_exPanelBg.draw(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef(getX(4.0f), getY(4.0f), 0);
		gl.glScalef(62*_showExp, 1, 1);
		_exPiece.draw(gl);
		gl.glPopMatrix();
		
		_exPanel.draw(gl);

		gl.glPopMatrix();

		_IDTxt.draw(gl);
		_lvTxt.draw(gl);
		_expTxt.draw(gl);
		_stageTxt.draw(gl);
		_battleTxt.draw(gl);
		_battleDataTxt.draw(gl);
		_achv.draw(gl);
		
		
		Help.draw(gl);
		
	}

	@Override
	public void update() {
		// Each frame adds getLastSpanTime()/2000, so a bar going from 0 to 1 takes 2000 span
		// units. For example, xp 50 of 200 targets 0.25, and with a span of 16 the bar reaches it
		// in about 32 frames.
		if(_showExp < 1.0f * Param.xp / _expMax) {
			_showExp += 1.0f * Game.getLastSpanTime() / 2000;
			_expTxt.resetText();
			_expTxt.addText((int)(_expMax * _showExp) + "/" + _expMax);
			// Once the bar reaches its target, the text is reset to the exact xp value, which
			// removes any overshoot from the last step.
			if(_showExp >= 1.0f * Param.xp / _expMax) {
				_expTxt.resetText();
				_expTxt.addText(Param.xp + "/" + _expMax);
			}
		}
		
		// Saving and the text update run here because GL objects are changed only on this thread;
		// the flag is cleared afterwards so the name is applied once.
		if(changeNameFlag) {
			Save.saveName(changedName);
        	  _IDTxt.resetText();
        	  _IDTxt.addText(changedName);
        	  Help.active();
        	  changeNameFlag = false;
		}
			
		Help.update();
	}


}
