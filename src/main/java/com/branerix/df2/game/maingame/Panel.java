/*
 * Runs the in-game heads-up panel: three magic slot buttons with cooldown and low-mana states,
 * gold and stone counters, health and mana bars, a stage intro banner and a pause menu. buttonInit
 * must run before a round to build the per-slot power, duration and mana cost tables and assign
 * each slot its magic type. After that, update advances cooldowns, low-mana flags and the
 * time-progress value each frame, and in replays it casts recorded spells. touch turns presses
 * into aiming, casting, mana top-ups, pausing and pause-menu actions, and draw renders it all from
 * the shared state. Online mode draws two-sided bars whose right half reads the Param.rep* values.
 */
package com.branerix.df2.game.maingame;

import android.os.Handler;
import android.view.MotionEvent;

import com.branerix.df2.AdController;
import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Param;
import com.branerix.df2.Save;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.data.MagicData;
import com.branerix.df2.game.Help;
import com.branerix.df2.game.MainGame;
import com.branerix.df2.report.Report;
import com.branerix.df2.sprite.GlButton;
import com.branerix.df2.sprite.MagicButton;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.BitmapTiles;
import com.branerix.game.opengl.GLText;
import com.branerix.game.opengl.scale.ScaleFactory;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class Panel {
	
	//**************************buttons************************
	
	
	private int[] TotalCD = new int[3];
	/**
	 * Cooldown time collected per slot. update adds frame time to it, and castAct sets it back to
	 * 0. A slot can start aiming only once this reaches its TotalCD entry.
	 */
	private int[] _cd = new int[3];
	/**
	 * Indexed [slot][item level]. buttonInit fills this as the MagicData base value plus the
	 * per-level growth times the level.
	 */
	private int[][] _power = new int[3][3];
	/**
	 * Integer division by 1000 in buttonInit truncates, so a computed 2500 is stored as 2.
	 */
	private int[][] _speTime =  new int[3][3];
	private int[][] _manaCost =  new int[3][3];
	
	private Magic _magic;
	private Wall _wall;
	/**
	 * Index of the magic slot currently being aimed, or NO_KEY when no slot is aimed. While it is
	 * set, touch consumes every event.
	 */
	private int _pressedKey;
	/**
	 * Index into _sysBtnList of the pause-menu button held down, or NO_KEY.
	 */
	private int _pressedSys;
	private boolean _isSpelling;
	private MainGame _game;
	/**
	 * Per-mille progress that update computes in offline mode and draw uses to place the monster
	 * logo.
	 */
	private int temp = 0;
	/**
	 * Both fields are static so the static pauseGame can reach them. Every Panel instance shares
	 * them.
	 */
	private static Handler _handler;
	/**
	 * Online-mode pause flag. It shows the pause menu and blocks panel input, but it never calls
	 * Game.pause.
	 */
	private static boolean _fakePause;
	
	
	//*****************************images**************************
	private Bitmap swordLogo;
	private Bitmap monsterLogo;
	private float swordLogoX;
	private float swordLogoY;
	private float monsterLogoX;
	private float monsterLogoY;
	/**
	 * Scaled by temp in draw. At temp 1000 the monster logo is shifted 0.8 sword-logo widths from
	 * its base offset.
	 */
	private float progressRateFitWidth;
	
	private Bitmap stageTitle;
	private Bitmap stageTitleBattle;
	private Bitmap stageTitleBlack;
	private BitmapTiles nums;
	
	
	private BitmapTiles nums2;
	private Bitmap bloodPanelBattle;
	private GlButton PauseButton;
	private GlButton homeButtonBattle;
	private GlButton playedPauseButton;
	private Bitmap bloodPanelBgBattle;
	private Bitmap bloodPanel;
	private Bitmap bloodPanelBg;
	private Bitmap bloodPiece;
	private Bitmap magicPiece;
	private Bitmap clock;
	private MagicButton magic1Button;
	private MagicButton magic2Button;
	private MagicButton magic3Button;
	private MagicButton[] magicButtonList;
	private Bitmap stone;
	private Bitmap coin;
	private Bitmap stage;
	
	
	private float bloodPanelX;
	private float bloodPanelY;
	
	private float bloodPieceX;
	private float bloodPieceY;	
	private float magicPieceX;
	private float magicPieceY;
	
	private float bloodRateFitScale;
	private float magicRateFitScale;
	
	
	/**
	 * Sentinel value. It lies outside the 0..2 index range of both the magic list and the system
	 * button list.
	 */
	private static final int NO_KEY = 20;
	private Bitmap pauseBG;
	/**
	 * These values match the order of _sysBtnList built in the constructor: home, resume, retry.
	 */
	private static final int HOME = 0;
	private static final int RESUME = 1;
	private static final int Retry = 2;
	
	
	private GlButton homeButton;
	private GlButton resumeButton;
	private GlButton retryButton;
	private GlButton addButton;
	private GlButton[] _sysBtnList;
	
	private GLText name1;
	private GLText name2;
	private GLText time;
	
	
	/**
	 * Loads every texture and button and fixes their positions once. The magic types and per-level
	 * tables stay empty until buttonInit.
	 */
	public Panel(GLTextures glTextures, Magic magic, MainGame game, Wall wall, Handler handler) {
		
		_handler = handler;
		_game = game;
		_magic = magic;
		_wall = wall;
		
		
		swordLogo = new Bitmap(glTextures, GLTextures.SWORD_LOGO, ScaleType.KeepRatio);
		monsterLogo = new Bitmap(glTextures, GLTextures.MONSTER_LOGO, ScaleType.KeepRatio);
		// Puts the sword logo in the top-right corner, 5% of its width in from the right edge and
		// 20% of its height down from the top.
		swordLogoX = Scene.getX(800f) - (1+0.05f)*swordLogo.getWidth();
		swordLogoY = Scene.getY(480f) - (1+0.2f)*swordLogo.getHeight();
		monsterLogoX = (-0.03f)*swordLogo.getWidth();
		monsterLogoY = (-0.1f)*swordLogo.getHeight();
		progressRateFitWidth = (0.0008f)*swordLogo.getWidth();
		stageTitle = new Bitmap(glTextures, GLTextures.STAGE_TITLE, ScaleType.FitScreen);
		
		stageTitleBattle = new Bitmap(glTextures, GLTextures.STAGE_TITLE_BATTLE, ScaleType.FitScreen);
		stageTitleBlack = new Bitmap(glTextures, GLTextures.ZZZZ_STAGE_TITLE_BLACK, ScaleType.FitScreen);
		
		nums = new BitmapTiles(glTextures, GLTextures.Z_NUMBER_LIST, 10);
		nums2 = new BitmapTiles(glTextures, GLTextures.Z_NUMBER_LIST2, 10);
		
		bloodPanelBattle = new Bitmap(glTextures, GLTextures.BLOOD_PANEL_BATTLE, ScaleType.KeepRatio);
		PauseButton = new GlButton(glTextures, GLTextures.PAUSE_BUTTON, ScaleType.KeepRatio,
				20, 420);
		homeButtonBattle = new GlButton(glTextures, GLTextures.BUTTON_BATTLE_HOME, ScaleType.KeepRatio,
				20, 420);
		
		// Default pause button. buttonInit switches it to the battle home button in online mode.
		playedPauseButton = PauseButton;
		bloodPanelBgBattle = new Bitmap(glTextures, GLTextures.BLOOD_PANEL_BG, ScaleType.KeepRatio);
		bloodPanel = new Bitmap(glTextures, GLTextures.BLOOD_PANEL, ScaleType.KeepRatio);
		bloodPanelBg = new Bitmap(glTextures, GLTextures.Z_BLOOD_PANEL_BG, ScaleType.KeepRatio);
		bloodPiece = new Bitmap(glTextures, GLTextures.BLOOD_PANEL_RED, ScaleType.KeepRatio);
		magicPiece = new Bitmap(glTextures, GLTextures.BLOOD_PANEL_BLUE, ScaleType.KeepRatio);
		clock = new Bitmap(glTextures, GLTextures.TIME_FLAG, ScaleType.KeepRatio);
		magic1Button = new MagicButton(glTextures, 0, ScaleType.KeepRatio, 500, 0);
		magic2Button = new MagicButton(glTextures, 0, ScaleType.KeepRatio, 600, 0);
		magic3Button = new MagicButton(glTextures, 0, ScaleType.KeepRatio, 700, 0);
		magicButtonList = new MagicButton[]{magic1Button, magic2Button, magic3Button};
		
		stone = new Bitmap(glTextures, GLTextures.MANA_STONE, ScaleType.KeepRatio);
		coin = new Bitmap(glTextures, GLTextures.COIN, ScaleType.KeepRatio);
		if(Param.language == 1)
			stage = new Bitmap(glTextures, GLTextures.SMALL_STAGE_KR, ScaleType.KeepRatio);
		else
			stage = new Bitmap(glTextures, GLTextures.SMALL_STAGE, ScaleType.KeepRatio);
		bloodPanelX = ScaleFactory.COORD_MAPPER.genGameLengthX(3f);
		bloodPanelY = 0;
		// The bar pieces sit at fractions of the blood panel size, so they follow the panel's
		// scaled dimensions.
		bloodPieceX =  0.26f*bloodPanel.getWidth(); 
		bloodPieceY =  0.4f*bloodPanel.getHeight();
		magicPieceX =  0.24f*bloodPanel.getWidth();
		magicPieceY =  0.22f*bloodPanel.getHeight();
		// Per-unit widening of the offline bars. draw adds these multiplied by the wall's draw
		// percent to a base scale of 0.4 (health) or 0.39 (mana).
		bloodRateFitScale = 0.043f;
		magicRateFitScale = 0.04f;
		
		pauseBG = new Bitmap(glTextures, GLTextures.PAUSE_BG, ScaleType.FitScreen);

		homeButton = new GlButton(glTextures, GLTextures.BUTTON_HOME_UP, GLTextures.BUTTON_HOME_DOWN, 
				ScaleType.KeepRatio, 238, 200);
		
		resumeButton = new GlButton(glTextures, GLTextures.BUTTON_RESUME_UP, GLTextures.BUTTON_RESUME_DOWN, 
				ScaleType.KeepRatio, 480, 200);
		retryButton = new GlButton(glTextures, GLTextures.BUTTON_RETRY_UP, GLTextures.BUTTON_RETRY_DOWN, 
				ScaleType.KeepRatio, 359, 200);
		// The same texture serves as both the up and down image, so this button has no pressed
		// look.
		addButton = new GlButton(glTextures, GLTextures.BUTTON_ADDMANA, GLTextures.BUTTON_ADDMANA, ScaleType.KeepRatio, 0, 0);
			
		// The array order must stay in step with the HOME, RESUME and Retry constants used in
		// touch.
		_sysBtnList = new GlButton[]{homeButton, resumeButton, retryButton };
		name1 = new GLText(99, 16, ScaleType.KeepRatio);
		name2 = new GLText(99, 16, ScaleType.KeepRatio);
		time = new GLText(120,28);
		name1.setFont("ants.TTF").setFontSize(15).setAlign(AlignType.CENTER).setLineSpace(-2);	
		name2.setFont("ants.TTF").setFontSize(15).setAlign(AlignType.CENTER).setLineSpace(-2);
		time.setFontSize(22);
	}
	
	/**
	 * Builds each slot's stats for the current round, from the replay's recorded item levels
	 * during playback or from the live ItemParam levels otherwise.
	 */
	public void buttonInit(){
		// Clears all three types first. A slot with no chosen magic stays type 0, and touch and
		// update skip type-0 slots.
		magic1Button.resetMagicType(0);
		magic2Button.resetMagicType(0);
		magic3Button.resetMagicType(0);
		// Any online pause left over from the previous round is cleared here.
		_fakePause = false;
		if(Param.isOnlineMode){
			playedPauseButton = homeButtonBattle;
		}else{
			playedPauseButton = PauseButton;
		}
		for(int i=0; i<3; i++){
			for(int j=0; j<3; j++){
				int tempLevel;
				if(_game.isRep())
					tempLevel = Report.getReadRep().itemLv[i*3+15+j];
				else
					tempLevel = ItemParam.getLevel(i*3+15+j);
				// Slot i at level j maps to item level index i*3+15+j and magic data index
				// i*3+1+j. For example, slot 1 at level 2 reads item 20 and magic 6.
				_power[i][j] = MagicData.getMagicData(i*3+1+j).power[0]+MagicData.getMagicData(i*3+1+j).power[1]*tempLevel;
				_speTime[i][j] = (MagicData.getMagicData(i*3+1+j).speTime[0]+MagicData.getMagicData(i*3+1+j).speTime[1]*tempLevel)/1000;
				_manaCost[i][j] = MagicData.getMagicData(i*3+1+j).manaCost[0]+MagicData.getMagicData(i*3+1+j).manaCost[1]*tempLevel;
			}
			int tempLevel;
			if(_game.isRep())
				tempLevel = Report.getReadRep().itemLv[i+25];
			else
				tempLevel = ItemParam.getLevel(i+25);
			// Item i+25 holds the level chosen for slot i, and -1 means the slot is empty. Level 1
			// in slot 2 gives magic type 2*3+1+1 = 8.
			if(tempLevel!=-1){
				magicButtonList[i].resetMagicType(i*3+1+tempLevel);
				TotalCD[i] = 10000;   // 魔法CD
				// Starting at 0 means a newly equipped slot begins its round fully on cooldown.
				_cd[i] = 0;
			}
			
		}
		_pressedKey = NO_KEY;
		_pressedSys = NO_KEY;
		_isSpelling = false;
		fullHP = _wall.getFullLife();
		fullMana = _wall.getFullMana();
		
		// Only live online play shows the player's saved name and the opponent name from the
		// loaded report. A null opponent name is shown as a single space.
		if(Param.isOnlineMode && !_game.isRep()){
			name1.resetText();
			name1.addText(Save.loadName());
			name2.resetText();
			String temp = Report.getReadRep().name;
			if(temp==null)temp = " ";
			name2.addText(temp);
		}
	}
	
	/**
	 * Returns false when the panel consumed the event and true when it did not. While the game
	 * runs, the checks go in order: pause button, add-mana button, then magic buttons on press,
	 * followed by aiming. In the pause menu every event is consumed.
	 */
	public boolean touch(MotionEvent event, float x, float y, float dX, float dY){
		
		// Live input applies only when the game is not paused and, in online mode, no fake pause
		// is active. Otherwise control passes to the pause-menu branch.
		if(!Game.isPaused()&&(!Param.isOnlineMode||!_fakePause)){
			if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN ){
				
				
				if(playedPauseButton.contains(x, y)){
					pauseGame();
					return false;
				}
				
				if(addButton.contains(x, y)){
					// A successful top-up consumes the touch. A failed one returns true and passes
					// it on.
					return !_wall.addMana();
				}
				
					for(int i=0; i<magicButtonList.length; i++){
						if(magicButtonList[i].contains(x, y))
						{
							// Aiming starts only if the slot holds a magic, its cooldown is
							// complete and it is not flagged low on mana.
							if( (magicButtonList[i].getType() != 0) && (_cd[i]>=TotalCD[i]) && (!magicButtonList[i].getLowMana())            )
							{
								_pressedKey = i;
								magicButtonList[i].press();
								// Shows the spell's range at the finger. Aiming then continues
								// through MOVE events until UP.
								_magic.showMagicRange(x, y, MagicData.getMagicData(magicButtonList[i].getType()).range);
								return false;
								
							}
						}
					}
		
			
			}
			// A second finger going down can still pause or add mana, using the second pointer's
			// coordinates.
			if(event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN ){
				if(playedPauseButton.contains(dX, dY)){
					pauseGame();
					return false;
				}
				if(addButton.contains(dX, dY)){
					return !_wall.addMana();
				}
			}
			
			if(_pressedKey != NO_KEY){
				if(event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// keep the range position at x >= 150
					if(x>=ScaleFactory.COORD_MAPPER.genGameLengthX(150))
						_magic.updateMagicRange(x, y);	
					else
						_magic.updateMagicRange(ScaleFactory.COORD_MAPPER.genGameLengthX(150), y);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{
					// Releasing over the same button cancels the spell. Releasing anywhere else
					// tries to cast there.
					if( magicButtonList[_pressedKey].contains(x,y) ){
						_magic.cancelMagic();
					}
					else{
						// Mana is deducted before the cast. If costMana fails, the range preview
						// is cancelled and nothing is cast.
						if(_wall.costMana(_manaCost[_pressedKey][ItemParam.getLevel(_pressedKey+25)]))
						{
							// When recording, stores the game time, release point and slot so
							// update can replay the cast at the same moment.
							if(_game.needRec())
								Report.getRecRep().magicRep.in(Game.getGameTime(), x, y, _pressedKey);
							castAct(_pressedKey);
						}
						else
							_magic.cancelMagic();
					}
					// The button is released and the aim cleared whether the spell was cast or
					// cancelled.
					magicButtonList[_pressedKey].release();
					_pressedKey = NO_KEY;
				}
				return false;
			}
			return true;
		}else{
			// Menu buttons act on release, not on press. A press only remembers which button was
			// hit.
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				for(int i=0; i<_sysBtnList.length; i++){
					if(_sysBtnList[i].contains(x, y)){
						_pressedSys = i;
						_sysBtnList[i].press();
						return false;
					}
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP &&  _pressedSys != NO_KEY){
				_sysBtnList[_pressedSys].release();
				// The action runs only if the finger is lifted inside the button it pressed.
				// Sliding off cancels the action.
				if(_sysBtnList[_pressedSys].contains(x,y) ){
					// The ad shown by pauseGame is hidden before any menu action runs.
					_handler.sendMessage(_handler.obtainMessage(AdController.HIDE, 0, 0));
					switch(_pressedSys){
					case HOME:
						// Leaving to the cover screen from an online match adds one to the saved
						// loss count.
						Save.pauseSaveData();
						if(Param.isOnlineMode){
							Param.lose += 1;
							Save.saveData(Save.LOSE,Param.lose);
							
						}
						Game.resume();
						Game.tranScene(Game.COVER, 1);
						break;
					case RESUME:
						Game.resume();
						// Clears the online fake pause and restarts the current music, which
						// offline pausing had stopped.
						_fakePause = false;
						Game.sound.playSound(Param.CURRENT_MUSIC);
						break;
					case Retry:
						Game.retryAct();
						break;
					}
				}
				_pressedSys = NO_KEY;
			}
			return false;
		}
	}
	
	
		
	/**
	 * Casts with the stats for the slot's live item level and restarts its cooldown from 0.
	 */
	private void castAct(int pressKey) {
		_magic.castMagic(magicButtonList[pressKey].getType(), _power[pressKey][ItemParam.getLevel(pressKey+25)], _speTime[pressKey][ItemParam.getLevel(pressKey+25)]);
		_cd[pressKey] = 0;
	}
	
	/**
	 * Both modes show an ad. Offline mode truly pauses the game and stops all sounds. Online mode
	 * only sets _fakePause, so the game keeps running behind the menu.
	 */
	public static void pauseGame() {
		if(Param.isOnlineMode){
			_fakePause = true;
			_handler.sendMessage(_handler.obtainMessage(AdController.SHOW, AdController.DOWN_MID, 0));
		}else{
			_handler.sendMessage(_handler.obtainMessage(AdController.SHOW, AdController.DOWN_MID, 0));
			Game.pause();
			Game.sound.stopAll();
		}
	}
	
	/**
	 * Layers the HUD in order: live-only buttons and counters, then the mode-specific bars, then
	 * help, then either the pause button or the pause menu.
	 */
	public void draw(GL10 gl){
		
		if(!_game.isRep()){
			magic1Button.draw(gl);
			magic2Button.draw(gl);
			magic3Button.draw(gl);
			// The banner opens and closes vertically over the first 2000 ms. temp = 1000-|1000-t|
			// is capped at 300. At t=150 the scale is 0.5, from 300 to 1700 ms it is 1, and at
			// t=1900 it is about 0.33.
			if(Game.getGameTime() < 2000 && !_game.isRep()){
				gl.glPushMatrix();
				gl.glTranslatef(0, Scene.getY(240), 0);
				long temp = 1000-Math.abs(1000 - Game.getGameTime());
				if(temp > 300)temp = 300;
				gl.glScalef(1, (temp)/300.0f, 1);
				Bitmap tempTitle;
				if(Param.isOnlineMode)
					tempTitle = stageTitleBattle;
				else
					tempTitle = stageTitle;
				
				gl.glPushMatrix();
				// Moves the banner down by half its height so it stays centred on the translation
				// to y 240.
				gl.glTranslatef(0, -tempTitle.getHeight()/2, 0);
				stageTitleBlack.draw(gl);
				tempTitle.draw(gl);
				gl.glPopMatrix();
				if(!Param.isOnlineMode){
					gl.glPushMatrix();
					gl.glTranslatef(Scene.getX(430), Scene.getY(3), 0);		
					
					// The stage number is drawn on the banner only offline. The online banner has
					// no number.
					nums2.setNumber(Param.stage);
					gl.glScalef(1, 1, 1);
					
					gl.glTranslatef(0, -nums2.getHeight()/2, 0);
					nums2.draw(gl);
					gl.glPopMatrix();
				}
				
				
				
				
				gl.glPopMatrix();
			}
	
			// Gold counter. The shared nums tiles are set to a new value before each draw because
			// one object draws every number.
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(130), Scene.getY(440), 0);
			coin.draw(gl);
			gl.glTranslatef(coin.getWidth()*1.5f, Scene.getY(3), 0);
			nums.setNumber(Param.gold);
			gl.glScalef(0.6f, 0.6f, 1);
			nums.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(280), Scene.getY(440), 0);
			gl.glScalef(0.9f, 0.9f, 1);
			stone.draw(gl);
			gl.glTranslatef(stone.getWidth()*1.4f, Scene.getY(3), 0);
			nums.setNumber(Param.stone);
			gl.glScalef(0.68f, 0.68f, 1);
			nums.draw(gl);
			gl.glPopMatrix();
		}

		
		if(Param.isOnlineMode){
			if(!_game.isRep()){
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getX(385), Scene.getY(440), 0);
				clock.draw(gl);
				gl.glTranslatef(clock.getWidth()*1.2f, 0, 0);
				int temp1, temp2;
				// Converts singleBattleTime into minutes and zero-padded seconds. For example,
				// 65000 gives "1:05".
				temp1 = Param.singleBattleTime/60000;
				temp2 = Param.singleBattleTime/1000%60;
				time.resetText();
				time.addText(temp1+":"+((temp2>9)?temp2:("0"+temp2)));
				time.draw(gl);
				gl.glPopMatrix();
				gl.glPushMatrix();
				// One background piece is stretched 84 times horizontally to span the width of
				// both players' bars.
				gl.glTranslatef(Scene.getXY(90), 0, 0);
				gl.glScalef(84, 1, 1);
				bloodPanelBgBattle.draw(gl);
				gl.glPopMatrix();
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(219f), Scene.getXY(4f), 0);
				// The negative x scale mirrors the player's bars, so they grow leftward from 219
				// while the opponent's grow rightward from 294.
				gl.glScalef(-32*_wall.getHpDrawPercent()/1000.0f, 1, 1);
				bloodPiece.draw(gl);
				gl.glPopMatrix();
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(223f), Scene.getXY(21f), 0);
				gl.glScalef(-25*_wall.getManaDrawPercent()/1000.0f, 1, 1);
				magicPiece.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(289), Scene.getXY(21), 0);
				// The opponent's bars and numbers come from the Param.rep* fields that update
				// writes during a replay.
				gl.glScalef(25*Param.repMpPercent/1000.0f, 1, 1);
				magicPiece.draw(gl);
				gl.glPopMatrix();
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(294f), Scene.getXY(4f), 0);
				gl.glScalef(32*Param.repHpPercent/1000.0f, 1, 1);
				bloodPiece.draw(gl);
				gl.glPopMatrix();
				bloodPanelBattle.draw(gl);
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(139), Scene.getY(0), 0);
				nums.setNumber(_wall.getHpPoint());
				gl.glScalef(0.45f, 0.45f, 1);
				nums.draw(gl);
				gl.glPopMatrix();
				
				
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(164), Scene.getY(19), 0);
				nums.setNumber(_wall.getManaPoint());
				gl.glScalef(0.4f, 0.4f, 1);
				nums.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(350), Scene.getY(0), 0);
				nums.setNumber(Param.repHp);
				gl.glScalef(0.45f, 0.45f, 1);
				nums.draw(gl);
				gl.glPopMatrix();
				
				
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(324), Scene.getY(19), 0);
				nums.setNumber(Param.repMp);
				gl.glScalef(0.4f, 0.4f, 1);
				nums.draw(gl);
				gl.glPopMatrix();
				if(!_wall.isFullMana() && Param.stone > 0){
					// The brightness and alpha pulse once per second between 0.5 and 1. When
					// t%1000 = 500 the button is at its dimmest, and at 0 it is full.
					float temp = Math.abs(500 - ((Game.getGameTime()%1000)))/(float)(1000);
					gl.glColor4f(0.5f+temp, 0.5f+temp, 0.5f+temp, 0.5f+temp);
					gl.glPushMatrix();
					gl.glTranslatef(Scene.getXY(0), Scene.getXY(-9)
							, 0);
					addButton.draw(gl);
					gl.glColor4f(1,1,1,1);
					gl.glPopMatrix();
				}
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(76), Scene.getXY(35), 0);
				name1.draw(gl);
				gl.glPopMatrix();
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(338), Scene.getXY(35), 0);
				name2.draw(gl);
				gl.glPopMatrix();
			}
		}else{
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(385), Scene.getY(437), 0);
			stage.draw(gl);				
			gl.glTranslatef(stage.getWidth()*1.05f, Scene.getY(6), 0);
			nums.setNumber(Param.stage);
			gl.glScalef(0.6f, 0.6f, 1);
			nums.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			// Everything down to the matching pop is scaled 1.15 together, so the bar pieces keep
			// their places inside the frame.
			gl.glTranslatef(bloodPanelX, bloodPanelY, 0);
			gl.glScalef(1.15f, 1.15f, 1);
			
			gl.glPushMatrix();					
			gl.glTranslatef(magicPieceX, magicPieceY, 0);
			gl.glPushMatrix();
			gl.glScalef(160, 1, 1);
			bloodPanelBg.draw(gl);
			gl.glPopMatrix();
			// The mana bar width grows linearly with the wall's draw percent on top of a 0.39
			// base.
			gl.glScalef(0.39f+(magicRateFitScale)*_wall.getManaDrawPercent(), 1, 1);
			
			magicPiece.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(bloodPieceX, bloodPieceY, 0);
			gl.glPushMatrix();
			gl.glScalef(175, 1, 1);
			// Below 300 the health bar flashes. The brightness moves between 0.3 and 1.0 over a
			// 700 ms cycle. The tint stays on for the bar as well, until it is reset after
			// bloodPiece.
			if(_wall.getHpDrawPercent() < 300){
				float temp = Math.abs(350 - ((Game.getGameTime()%700)))/500.0f+0.3f;
				gl.glColor4f(temp, temp, temp, 1);
			}
			bloodPanelBg.draw(gl);
			gl.glPopMatrix();
			gl.glScalef(0.4f+(bloodRateFitScale)*_wall.getHpDrawPercent(), 1, 1);
			bloodPiece.draw(gl);
			gl.glColor4f(1,1,1,1);
			gl.glPopMatrix();
			bloodPanel.draw(gl);
			
			gl.glPopMatrix();
			
			
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(160), Scene.getY(25), 0);
			nums.setNumber(_wall.getHpPoint());
			gl.glScalef(0.5f, 0.5f, 1);
			// Moves left by the number's own width so that its right edge lines up with the anchor
			// point.
			gl.glTranslatef(-nums.getWidth(), 0, 0);
			
			nums.draw(gl);
			gl.glPopMatrix();
			
			
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(140), Scene.getY(7), 0);
			nums.setNumber(_wall.getManaPoint());
			gl.glScalef(0.45f, 0.45f, 1);
			gl.glTranslatef(-nums.getWidth(), 0, 0);
			nums.draw(gl);
			gl.glPopMatrix();
			if(!_wall.isFullMana() && Param.stone > 0){
				float temp = Math.abs(500 - ((Game.getGameTime()%1000)))/(float)(1000);
				gl.glColor4f(0.5f+temp, 0.5f+temp, 0.5f+temp, 0.5f+temp);
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getXY(8), Scene.getXY(8)
						, 0);
				
				addButton.draw(gl);
				gl.glColor4f(1,1,1,1);
				gl.glPopMatrix();
			}
				gl.glPushMatrix();
				gl.glTranslatef(swordLogoX, swordLogoY, 0);
				swordLogo.draw(gl);
				// As temp falls from 1000 toward 0 while time runs out, the monster logo slides
				// back toward its base offset.
				gl.glTranslatef(monsterLogoX+progressRateFitWidth*temp, monsterLogoY, 0);
				monsterLogo.draw(gl);
				gl.glPopMatrix();
		}
		Help.draw(gl);
		if(!_game.isRep()){
			// Replays show neither the pause button nor the menu. Otherwise the menu appears
			// during a real pause or an online fake pause.
			if(!Game.isPaused()&&(!Param.isOnlineMode||!_fakePause)){
				playedPauseButton.draw(gl);
			}else{
				
				gl.glPushMatrix();
				pauseBG.draw(gl);
				resumeButton.draw(gl);
				retryButton.draw(gl);
				homeButton.draw(gl);
				gl.glPopMatrix();
				
			}
		}
		
		
	}
	
	private int fullHP;
	private int fullMana;
	
	/**
	 * Runs every frame. During a replay it fires any recorded cast that is due. In all modes it
	 * then refreshes the low-mana flags and advances the cooldowns.
	 */
	public void update(){
		int i;
		if(_game.isRep()){
			// The cast uses the recorded slot, position and item level, and it still needs enough
			// mana, just like a live cast.
			if(Report.getReadRep().magicRep.checkAction(Game.getGameTime())){
				int key = Report.getReadRep().magicRep.getType();
				int tempLevel = Report.getReadRep().itemLv[key+25];
				if(_wall.costMana(_manaCost[key][tempLevel])){
					_magic.showMagicRange(Report.getReadRep().magicRep.getX(), Report.getReadRep().magicRep.getY(),
					MagicData.getMagicData(magicButtonList[key].getType()).range);
					_magic.castMagic(magicButtonList[key].getType(), 
					_power[key][tempLevel], _speTime[key][tempLevel], 
					Report.getReadRep().magicRep.getX(),Report.getReadRep().magicRep.getY());
					_cd[key] = 0;
					
				}
			}
			// Copies the wall's values into Param for draw to show as the opponent's side.
			Param.repHpPercent = _wall.getHpDrawPercent();
			Param.repMpPercent = _wall.getManaDrawPercent();
			Param.repHp = _wall.getHpPoint();
			Param.repMp = _wall.getManaPoint();
		}
		if(!Param.isOnlineMode){
			// Progress in thousandths: totalTime is in seconds and game time in ms, so their ratio
			// is the elapsed per mille; 1000 minus it, clamped at 0 once time runs out.
			temp = (int)(Game.getGameTime()*1.0f/Mission.totalTime);
			temp = 1000-temp;
			if(temp<0)
				temp = 0;
		}
		
		// Compares current mana with the cost at the slot's level. Empty slots keep their previous
		// flag.
		for(i=0; i<3; i++){
			if(magicButtonList[i].getType() != 0){
				int tempCost;
				if(_game.isRep())
					tempCost = _manaCost[i][Report.getReadRep().itemLv[i+25]];
				else
					tempCost = _manaCost[i][ItemParam.getLevel(i+25)];
				if(_wall.getManaPoint() < tempCost){
					magicButtonList[i].setLowMana(true);
				}else{
					magicButtonList[i].setLowMana(false);
				}
			}
		}
		// The cooldown shown is in per mille of TotalCD. With TotalCD 10000, after 2500 has been
		// added the button shows 250. Once the cooldown is full, accumulation stops.
		for(i=0; i<magicButtonList.length; i++){
			if(magicButtonList[i].getType() != 0 && _cd[i] < TotalCD[i]){	
				_cd[i] += Game.getLastSpanTime();
				magicButtonList[i].setCDPercent(_cd[i]*1000/TotalCD[i]);
			}
		}
		
	}
	

	
}
