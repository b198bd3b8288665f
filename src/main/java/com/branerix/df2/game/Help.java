/*
 * Drives a static tutorial overlay as a state machine keyed by helpType. setHelp() starts a
 * sequence only if its saved HELP+type value is still 0. Touches and the back key then step
 * through the pages once the current text reports isEnd(), and the final step saves 1 so that
 * sequence is not shown again. update() schedules the in-battle tips for stage 1 offline play and
 * fades the overlay in and out through showAlpha. draw() uses showAlpha both to tint and to scale
 * the frame. After the fade-out completes, helpType returns to NONE. init() must run before any
 * other call, because every other member uses the objects it creates.
 */
package com.branerix.df2.game;

import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;

import com.branerix.df2.AdController;
import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.GameActivity;
import com.branerix.df2.Param;
import com.branerix.df2.R;
import com.branerix.df2.Save;
import com.branerix.df2.help.HelpTxt;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.GLText;
import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Help {
	public static final int NONE=0;
	public static final int WELCOME=1;
	public static final int TAP_NAME=2;
	public static final int SHOW_EXP=3;
	public static final int SHOW_ACHV=4;
	public static final int SHOW_BTL=5;
	public static final int FIGHT=6;
	public static final int UNLOCK=7;
	public static final int UNLOCK_2=8;
	public static final int UNLOCK_3=9;
	public static final int UNLOCK_4=10;
	public static final int BATTLE_SHOT=11;
	public static final int BATTLE_CAST=12;
	public static final int BATTLE_RECOVER=13;
	public static final int EQUIP_MAGIC_1=14;
	public static final int EQUIP_MAGIC_2=15;
	/**
	 * Current tutorial page; stays at its last value while fading out and becomes NONE only when
	 * showAlpha falls below 0.
	 */
	private static int helpType=NONE;
	
	private static HelpTxt _text1,_text2;
	/**
	 * Game time recorded when a battle tip was scheduled; it is handed to Game.resetGameTime when
	 * that tip is dismissed.
	 */
	private static long timeFlag=0;
	/**
	 * showAlpha runs from 0 (hidden) to 1 (fully shown) and serves as both the colour multiplier
	 * and the frame scale.
	 */
	private static float showAlpha=0,swapAlpha=1;
	private static boolean isShow=false,activeFlag=false;
	private static Bitmap _man;
	private static Bitmap _frame1,_frame2;
	private static Bitmap _bg;
	/**
	 * Indexed by help type constant and cleared in init(), so each battle tip is scheduled at most
	 * once per init() even if setHelp skipped it because it was already saved.
	 */
	private static boolean[] showFlag=new boolean[30];
	private static Handler _handler;
	private static GLText _nameJudgeArea;
	private static Bitmap[] BG;
	private static float f1X,f1Y;
	/**
	 * Horizontal offset applied to the equip-magic background and added to touch x in those hit
	 * tests, keeping both aligned when the underlying view is shifted.
	 */
	public static float fixWidth=0;
	private static RectF _magic1,_magic2;
	public static void init(GLTextures textures,Handler handler){
		_handler=handler;
		_magic1=new RectF(Scene.getX(342),Scene.getY(406),Scene.getX(412),Scene.getY(476));
		_magic2=new RectF(Scene.getX(342),Scene.getY(252),Scene.getX(412),Scene.getY(322));
		_man=new Bitmap(textures, GLTextures.HELP_MAN,ScaleType.KeepRatio);
		_frame1=new Bitmap(textures, GLTextures.HELP_FRAME);
		_frame2=new Bitmap(textures, GLTextures.HELP_BATTLE_FRAME);
		BG=new Bitmap[]{new Bitmap(textures, GLTextures.HELP_0_BLACK),
				new Bitmap(textures, GLTextures.HELP_1_NAME),
				new Bitmap(textures, GLTextures.HELP_2_LEVEL),
				new Bitmap(textures, GLTextures.HELP_3_ACHIEVE),
				new Bitmap(textures, GLTextures.HELP_4_INFOMATION),
				new Bitmap(textures, GLTextures.HELP_5_START),
				new Bitmap(textures, GLTextures.HELP_6_CAST),
				new Bitmap(textures, GLTextures.HELP_7_RECOVER),
				new Bitmap(textures, GLTextures.HELP_8_UNLOCK),
				new Bitmap(textures, GLTextures.HELP_9_MAGIC),
				new Bitmap(textures, GLTextures.HELP_10_MAGIC2)
				};
		_bg=BG[0];
		// Centre of the upper frame: its left edge sits at scaled x 70, its top at scaled y -7,
		// plus half its size, so the later scale grows it from the middle.
		f1X=Scene.getX(70)+_frame1.getWidth()/2f;
		f1Y=Scene.getY(-7)+_frame1.getHeight()/2f;
		_text1=new HelpTxt(520,85);
		_text1.getTxt().setFontSize(24).setShadowLayer(3, 1, 1, 0xff000000).setLineSpace(1);
		_text2=new HelpTxt(325,130);
		// Language 1 gets a smaller font and no extra line spacing in the battle text box.
		if(Param.language==1){
			_text2.getTxt().setFontSize(22).setShadowLayer(3, 1, 1, 0xff000000).setLineSpace(0);
		} else{
			_text2.getTxt().setFontSize(24).setShadowLayer(3, 1, 1, 0xff000000).setLineSpace(1);
		}
		_nameJudgeArea=new GLText(185,35,130,385);
		for(int i=0;i<showFlag.length;i++){
			showFlag[i]=false;
		}
	}
	public static boolean isShow(){
		return isShow;
	}
	/**
	 * External hook for the TAP_NAME page: that page has no touch or back-key transition of its
	 * own, so the tutorial reaches SHOW_EXP only through this call.
	 */
	public static void active(){
		if(isShow){
		switch (helpType) {
		case TAP_NAME:
			helpType=SHOW_EXP;
			_text1.setText(getString(R.string.help_3));
			_bg=BG[2];
			break;

		default:
			break;
		}
		}
	}
	private static String getString(int id){
		return GameActivity.getContext().getString(id);
	}
	/**
	 * Types without a case here, such as TAP_NAME, keep the previous background and text and only
	 * change helpType.
	 */
	public static void setHelp(int type){
		// A non-zero saved value means the sequence was finished before, so nothing happens.
		if(Save.loadData(Save.HELP+type)==0){
			_handler.sendMessage(_handler.obtainMessage(AdController.HIDE,0,0));
			// Restarting at 0 makes every new tip fade and grow in from nothing, even if another
			// tip was still visible.
			showAlpha=0;
			activeFlag=false;
			switch (type) {
			case WELCOME:
				_bg=BG[0];
				_text1.setText(getString(R.string.help_1));
				break;
			case UNLOCK:
				_bg=BG[8];
				_text1.setText(getString(R.string.help_7));
				break;
			case BATTLE_SHOT:
				_bg=BG[0];
				_text2.setText(getString(R.string.help_11));
				break;
			case BATTLE_CAST:
				_bg=BG[6];
				_text2.setText(getString(R.string.help_12));
				break;
			case BATTLE_RECOVER:
				_bg=BG[7];
				_text2.setText(getString(R.string.help_13));
				break;
			case EQUIP_MAGIC_1:
				_bg=BG[9];
				_text1.setText(getString(R.string.help_14));
				break;
			}
			isShow=true;
			helpType=type;
		}
	}
	/**
	 * Advances the same pages as a tap in touch(), but it has no path for TAP_NAME or the
	 * equip-magic pages.
	 */
	public static void backKeyDown(){
		switch (helpType) {
		case WELCOME:
			if(_text1.isEnd()){
				helpType=TAP_NAME;
				_text1.setText(getString(R.string.help_2));
				_bg=BG[1];
			}
			break;
		case SHOW_EXP:
			if(_text1.isEnd()){
				helpType=SHOW_ACHV;
				_text1.setText(getString(R.string.help_4));
				_bg=BG[3];
			}
			break;
		case SHOW_ACHV:
			if(_text1.isEnd()){
				helpType=SHOW_BTL;
				_text1.setText(getString(R.string.help_5));
				_bg=BG[4];
			}
			break;
		case SHOW_BTL:
			if(_text1.isEnd()){
				helpType=FIGHT;
				_text1.setText(getString(R.string.help_6));
				_bg=BG[5];
				// The welcome sequence is marked done on reaching its last page, before the player
				// dismisses it.
				Save.saveData(Save.HELP + WELCOME, 1);
			}
			break;
		case FIGHT:
			if(_text1.isEnd()){
				isShow=false;
			}
			break;
		case UNLOCK:
			if(_text1.isEnd()){
				helpType=UNLOCK_2;
				_text1.setText(getString(R.string.help_8));
			}
			break;
		case UNLOCK_2:
			if(_text1.isEnd()){
				helpType=UNLOCK_3;
				_text1.setText(getString(R.string.help_9));
			}
			break;
		case UNLOCK_3:
			if(_text1.isEnd()){
				helpType=UNLOCK_4;
				_text1.setText(getString(R.string.help_10));
			}
			break;
		case UNLOCK_4:
			if(_text1.isEnd()){
				Save.saveData(Save.HELP + UNLOCK,1);
				isShow=false;
			}
			break;
		case BATTLE_SHOT:
		case BATTLE_CAST:
		case BATTLE_RECOVER:
			// The battle tips use the second text box, so completion is checked on _text2.
			if(_text2.isEnd()){
				Save.saveData(Save.HELP+helpType,1);
				Game.resetGameTime(timeFlag);
				isShow=false;
			}
		default:
			break;
		}
	}
	/**
	 * Every transition waits for the current text's isEnd(), so a tap during typing does nothing;
	 * returns true while the overlay is showing, except where a tap must pass through.
	 */
	public static boolean touch(MotionEvent ev,float x1,float y1){
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			switch (helpType) {
			case WELCOME:
				if(_text1.isEnd()){
					helpType=TAP_NAME;
					_text1.setText(getString(R.string.help_2));
					_bg=BG[1];
				}
				break;
			case TAP_NAME:
				if(_text1.isEnd()){
					// let the tap reach the name area underneath
					if(_nameJudgeArea.contains(x1, y1)){
						return false;
					}
				}
				break;
			case SHOW_EXP:
				if(_text1.isEnd()){
					helpType=SHOW_ACHV;
					_text1.setText(getString(R.string.help_4));
					_bg=BG[3];
				}
				break;
			case SHOW_ACHV:
				if(_text1.isEnd()){
					helpType=SHOW_BTL;
					_text1.setText(getString(R.string.help_5));
					_bg=BG[4];
				}
				break;
			case SHOW_BTL:
				if(_text1.isEnd()){
					helpType=FIGHT;
					_text1.setText(getString(R.string.help_6));
					_bg=BG[5];
					Save.saveData(Save.HELP + WELCOME, 1);
				}
				break;
			case FIGHT:
				if(_text1.isEnd()){
					isShow=false;
				}
				break;
			case UNLOCK:
				if(_text1.isEnd()){
					helpType=UNLOCK_2;
					_text1.setText(getString(R.string.help_8));
				}
				break;
			case UNLOCK_2:
				if(_text1.isEnd()){
					helpType=UNLOCK_3;
					_text1.setText(getString(R.string.help_9));
				}
				break;
			case UNLOCK_3:
				if(_text1.isEnd()){
					helpType=UNLOCK_4;
					_text1.setText(getString(R.string.help_10));
				}
				break;
			case UNLOCK_4:
				if(_text1.isEnd()){
					Save.saveData(Save.HELP + UNLOCK,1);
					isShow=false;
				}
				break;
			case BATTLE_SHOT:
			case BATTLE_CAST:
			case BATTLE_RECOVER:
				if(_text2.isEnd()){
					Save.saveData(Save.HELP+helpType,1);
					Game.resetGameTime(timeFlag);
					isShow=false;
				}
				break;
			case EQUIP_MAGIC_1:
				// The tap must land on the first magic slot, corrected by fixWidth; on a hit the
				// page advances and false is returned so the tap also reaches the view underneath.
				if(_magic1.contains(fixWidth+x1, y1)){
					_bg=BG[10];
					_text1.setText(getString(R.string.help_15));
					helpType=EQUIP_MAGIC_2;
					return false;
				}
				break;
			case EQUIP_MAGIC_2:
				// Finishing this second step saves completion under EQUIP_MAGIC_1, the key setHelp
				// checks for the whole pair.
				if(_magic2.contains(fixWidth+x1, y1)){
					Save.saveData(Save.HELP + EQUIP_MAGIC_1,1);
					isShow=false;
				}
				break;
			default:
				break;
			}
		}
		// Once a tap has closed the overlay, the event is no longer swallowed.
		if(isShow)return true;
		return false;
	}
	/**
	 * Draws nothing for NONE; the three layouts share the same fade, with the guide figure
	 * right-aligned at scaled x 800.
	 */
	public static void draw(GL10 gl){
		switch (helpType) {
		case WELCOME:
		case TAP_NAME:
		case SHOW_EXP:
		case SHOW_ACHV:
		case SHOW_BTL:
		case FIGHT:
		case UNLOCK:
		case UNLOCK_2:
		case UNLOCK_3:
		case UNLOCK_4:
			// Multiplying all four channels by showAlpha fades the background, frame, text and
			// figure together.
			gl.glColor4f(showAlpha, showAlpha, showAlpha, showAlpha);
			_bg.draw(gl);
			gl.glPushMatrix();
			gl.glTranslatef(f1X, f1Y, 0);
				// Scaling around the frame centre: at showAlpha 0.5 the frame and text appear at
				// half size, centred on f1X and f1Y.
				gl.glScalef(showAlpha, showAlpha, 1);
				gl.glPushMatrix();
				gl.glTranslatef(-_frame1.getWidth()/2f, -_frame1.getHeight()/2f, 0);
				_frame1.draw(gl);
				gl.glPopMatrix();
				gl.glPushMatrix();
				// Text starts 307 scaled units left of the frame centre and is centred vertically.
				gl.glTranslatef(-Scene.getX(307), -_text1.getHeight()/2f, 0);
				_text1.draw(gl);
				gl.glPopMatrix();
			gl.glPopMatrix();
			gl.glPushMatrix();
			float manX=Scene.getX(800)-_man.getWidth();
			gl.glTranslatef(manX, 0, 0);
			_man.draw(gl);
			gl.glPopMatrix();
			gl.glColor4f(1, 1, 1, 1);
			break;
		case BATTLE_SHOT:
		case BATTLE_CAST:
		case BATTLE_RECOVER:
			gl.glColor4f(showAlpha, showAlpha, showAlpha, showAlpha);
			_bg.draw(gl);
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(400), Scene.getY(240), 0);
			gl.glScalef(showAlpha, showAlpha, 1);
				gl.glPushMatrix();
				gl.glTranslatef(-_frame2.getWidth()/2f, -_frame2.getHeight()/2f, 0);
				_frame2.draw(gl);
				gl.glPopMatrix();
				gl.glPushMatrix();
				gl.glTranslatef(-_text2.getWidth()/2f, -_text2.getHeight()/2f, 0);
				_text2.draw(gl);
				gl.glPopMatrix();
			gl.glPopMatrix();
			gl.glPushMatrix();
			manX=Scene.getX(800)-_man.getWidth();
			gl.glTranslatef(manX, 0, 0);
			_man.draw(gl);
			gl.glPopMatrix();
			gl.glColor4f(1, 1, 1, 1);
			break;
		case EQUIP_MAGIC_1:
		case EQUIP_MAGIC_2:
			gl.glColor4f(showAlpha, showAlpha, showAlpha, showAlpha);
			gl.glPushMatrix();
			// The background shifts by -fixWidth to match the +fixWidth added to touch x for
			// _magic1 and _magic2.
			gl.glTranslatef(-fixWidth, 0, 0);
			_bg.draw(gl);
			gl.glPopMatrix();
			gl.glPushMatrix();
			gl.glTranslatef(f1X, f1Y, 0);
			gl.glScalef(showAlpha, showAlpha, 1);
			gl.glPushMatrix();
			gl.glTranslatef(-_frame1.getWidth()/2f, -_frame1.getHeight()/2f, 0);
			_frame1.draw(gl);
			gl.glPopMatrix();
			gl.glPushMatrix();
			gl.glTranslatef(-Scene.getX(307), -_text1.getHeight()/2f, 0);
			_text1.draw(gl);
			gl.glPopMatrix();
			gl.glPopMatrix();
			gl.glPushMatrix();
			manX=Scene.getX(800)-_man.getWidth();
			gl.glTranslatef(manX, 0, 0);
			_man.draw(gl);
			gl.glPopMatrix();
			gl.glColor4f(1, 1, 1, 1);
			break;
		default:
			break;
		}
	}
	/**
	 * Must run once per frame: it schedules the battle tips, then moves showAlpha toward the
	 * target set by isShow.
	 */
	public static void update(){
		if(!Param.isOnlineMode &&
				Param.stage==1 &&
				Game.CurrentScene==Game.MAIN_GAME){
			// Battle tips trigger at game times above 2000, 10100 and 15000; only the first
			// ignores whether another tip is showing, and the later ones wait until the screen is
			// clear.
			if(Game.getGameTime()>2000 && !showFlag[BATTLE_SHOT]){
				setHelp(BATTLE_SHOT);
				timeFlag=Game.getGameTime();
				showFlag[BATTLE_SHOT]=true;
			}
			if(Game.getGameTime()>10100 && !showFlag[BATTLE_CAST] && !isShow()){
				setHelp(BATTLE_CAST);
				timeFlag=Game.getGameTime();
				showFlag[BATTLE_CAST]=true;
			}
			if(Game.getGameTime()>15000 && !showFlag[BATTLE_RECOVER] && !isShow()){
				setHelp(BATTLE_RECOVER);
				timeFlag=Game.getGameTime();
				showFlag[BATTLE_RECOVER]=true;
			}
		}
		switch (helpType) {
		case WELCOME:
		case TAP_NAME:
		case SHOW_EXP:
		case SHOW_ACHV:
		case SHOW_BTL:
		case FIGHT:
		case UNLOCK:
		case UNLOCK_2:
		case UNLOCK_3:
		case UNLOCK_4:
		case EQUIP_MAGIC_1:
		case EQUIP_MAGIC_2:
			if(isShow){
				// Fade-in takes 250 units of game time: with a 50-unit frame span showAlpha rises
				// by 0.2 per frame, reaching 1 after five frames, and it is clamped at 1.
				if(showAlpha<1){
				showAlpha+=Game.getLastSpanTime()/250f;
				if(showAlpha>1){
					showAlpha=1;
				}
				}
				else{
					// Text advances only once the fade-in is complete, so typing never starts
					// mid-animation.
					_text1.update();
				}
			}else{
				if(showAlpha>0){
					showAlpha-=Game.getLastSpanTime()/250f;
					// Crossing below zero ends the tip: helpType becomes NONE, so draw() and
					// touch() ignore it from then on.
					if(showAlpha<0){
						showAlpha=0;
						helpType=NONE;
					}
				}
			}
			break;
		case BATTLE_SHOT:
		case BATTLE_CAST:
		case BATTLE_RECOVER:
			if(isShow){
				if(showAlpha<1){
				showAlpha+=Game.getLastSpanTime()/250f;
				if(showAlpha>1){
					showAlpha=1;
				}
				}
				else{
					_text2.update();
				}
			}else{
				if(showAlpha>0){
					showAlpha-=Game.getLastSpanTime()/250f;
					if(showAlpha<0){
						showAlpha=0;
						helpType=NONE;
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
