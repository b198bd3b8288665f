/*
 * Runs the title scene: it builds a language-specific background and four menu buttons plus sound
 * and music toggles, then draws them and handles touches through the Scene callbacks. reset()
 * brings the toggle images in line with the saved Param flags and switches to the cover music.
 * touch() works in two phases. A press records which list button was hit in _pressedID, and the
 * matching release fires that button's action only if the finger is still over it. draw() renders
 * the list buttons inside the static camera and the two toggles after it.
 */
package com.branerix.df2.game;

import android.os.Handler;
import android.view.MotionEvent;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Param;
import com.branerix.df2.Save;
import com.branerix.df2.Sounds;
import com.branerix.df2.sprite.GLCamera;
import com.branerix.df2.sprite.GlButton;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Cover extends Scene{

	public static GLCamera camera;
	private Handler _handler;
	private Game _game;
	private GLTextures _textures;
	private Bitmap _bg;
	private GlButton _startButton;
	private GlButton _honorButton;
	private GlButton _moreButton;
	private GlButton _shareButton;
	private GlButton [] btList;
	/**
	 * Index into btList of the button pressed on the last ACTION_DOWN, or -1 when none is pending;
	 * it links the down and up halves of touch().
	 */
	private int _pressedID=-1;
	/**
	 * Indices into btList, so the array built in the constructor must keep the order start, honor,
	 * more, share for the ACTION_UP switch to fire the right action.
	 */
	private static final int START=0,ACHIEVE=1,MORE=2,SHARE=3;
	private GlButton _soundButton;
	private GlButton _musicButton;
	private boolean _moreHighLight;
	
	/**
	 * Only Param.language 0 and 1 set the background and the start, honor and more buttons; any
	 * other value leaves them null, and btList would then hold nulls.
	 */
	public Cover(Game game, GLTextures textures,Handler handler) 
	{
		_handler=handler;
		_game=game;
		_textures=textures;
		switch (Param.language) {
		case 0:
			_bg=new Bitmap(textures, GLTextures.COVER,ScaleType.FitScreen);
			_startButton=new GlButton(textures, GLTextures.COVER_BUTTON_START_UP,GLTextures.COVER_BUTTON_START_DOWN,ScaleType.FitScreen,654,230);
			_honorButton=new GlButton(textures, GLTextures.COVER_BUTTON_HONOR_UP,GLTextures.COVER_BUTTON_HONOR_DOWN,ScaleType.FitScreen,607,134);
			_moreButton=new GlButton(textures, GLTextures.COVER_BUTTON_MORE_UP,GLTextures.COVER_BUTTON_MORE_DOWN,ScaleType.FitScreen,560,32);
			break;
		case 1:
			_bg=new Bitmap(textures, GLTextures.COVER_KR,ScaleType.FitScreen);
			_startButton=new GlButton(textures, GLTextures.COVER_BUTTON_START_UP_KR,GLTextures.COVER_BUTTON_START_DOWN_KR,ScaleType.FitScreen,654,230);
			_honorButton=new GlButton(textures, GLTextures.COVER_BUTTON_HONOR_UP_KR,GLTextures.COVER_BUTTON_HONOR_DOWN_KR,ScaleType.FitScreen,607,134);
			_moreButton=new GlButton(textures, GLTextures.COVER_BUTTON_MORE_UP_KR,GLTextures.COVER_BUTTON_MORE_DOWN_KR,ScaleType.FitScreen,560,32);
			break;
		}
		_shareButton=new GlButton(textures, GLTextures.COVER_BUTTON_SHARE_UP,GLTextures.COVER_BUTTON_SHARE_DOWN,ScaleType.FitScreen,724,31);
		_soundButton=new GlButton(textures, GLTextures.BUTTON_SOUND_ON,GLTextures.BUTTON_SOUND_OFF,ScaleType.FitScreen,66,156);
		_musicButton=new GlButton(textures, GLTextures.ZZZ_BUTTON_MUSIC_ON,GLTextures.ZZZ_BUTTON_MUSIC_OFF,ScaleType.FitScreen,25,208);
			camera=new GLCamera();
		// btList position doubles as the button ID used by _pressedID and the START..SHARE
		// constants.
		btList=new GlButton[]{_startButton,_honorButton,_moreButton,_shareButton};
	}
	/**
	 * Re-applies persisted audio state each time the scene is entered; a pressed toggle image
	 * means that channel is off.
	 */
	public void reset() 
	{
		Save.loadDeviceID();
		Game.resume();
		if (Param.MUSIC_FLAG) {
			_musicButton.release();
		} else _musicButton.press();
		if (Param.SOUND_EFFECT_FLAG) {
			_soundButton.release();
		} else _soundButton.press();
		// Restarts playback only when another track is current, so coming back to the cover with
		// its music already playing does not restart it.
		if(Param.CURRENT_MUSIC!=Sounds.COVER_BGM){
			Game.sound.stopAll();
			Param.CURRENT_MUSIC=Sounds.COVER_BGM;
			Game.sound.playSound(Param.CURRENT_MUSIC);
		}
	}

	
	@Override
	public void update() {
		camera.update();
	}

	@Override
	public boolean touch(MotionEvent ev,float X1,float Y1, float X2, float Y2) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
    		// Besides the button itself, probes the touch shifted by 20 scaled units, which
    		// accepts touches up to 20 units past the right edge and along the positive y side,
    		// enlarging the hit area of a small icon.
    		if(_musicButton.contains(X1, Y1)
    				||_musicButton.contains(X1-getX(20), Y1-getY(20))
    				||_musicButton.contains(X1, Y1-getY(20))
    				||_musicButton.contains(X1-getX(20), Y1)){
    			Param.MUSIC_FLAG=!Param.MUSIC_FLAG;
    			// Stored inverted: 0 means music on and 1 means off.
    			Save.saveData(Save.MUSIC_FLAG,Param.MUSIC_FLAG?0:1,Save.GLOBAL_DATA);
    			if (Param.MUSIC_FLAG) {
    				Game.sound.playSound(Sounds.COVER_BGM);
    				_musicButton.release();
    			} else {
    				Game.sound.stopAll();
    				_musicButton.press();
    			}
    		}
    		// Same enlarged hit test as the music toggle but with a 40-unit margin and Y1+offset,
    		// so the area grows toward smaller y instead.
    		if(_soundButton.contains(X1, Y1)
    				||_soundButton.contains(X1-getX(40), Y1+getY(40))
    				||_soundButton.contains(X1, Y1+getY(40))
    				||_soundButton.contains(X1-getX(40), Y1)){
    			Param.SOUND_EFFECT_FLAG=!Param.SOUND_EFFECT_FLAG;
    			Save.saveData(Save.SOUND_FLAG,Param.SOUND_EFFECT_FLAG?0:1,Save.GLOBAL_DATA);
    			if (Param.SOUND_EFFECT_FLAG) {
					_soundButton.release();	
					Game.sound.playSound(Sounds.BUTTON_CLICK);
				} else _soundButton.press();
    		}
    		// The toggles do not return early, so the same press still reaches this loop; only the
    		// first list button hit is pressed.
    		for(int i=0;i<btList.length;i++){
    			if(btList[i].contains(X1, Y1)){
    				btList[i].press();
    				_pressedID=i;
    				Game.sound.playSound(Sounds.BUTTON_CLICK);
    				return false;
    			}
    		}
        } 
        else if(ev.getAction() == MotionEvent.ACTION_UP){
        	// The button is released even when the finger slid off it, but its action fires only
        	// if the release point is still inside, so dragging off cancels.
        	if(_pressedID!=-1){
        		btList[_pressedID].release();
        		if(btList[_pressedID].contains(X1, Y1)){
        			switch (_pressedID) {
        			case START:
        				Game.tranScene(Game.ONLINE_DATA, 0);
        				Game.resetGameTime();
        				break;
        			case ACHIEVE:
        				Game.getHandler().sendMessage(Game.getHandler().obtainMessage(Param.SHOW_RATE));
        				break;
        			case MORE:
        				Game.getHandler().sendMessage(Game.getHandler().obtainMessage(Param.MORE_BUTTON));
        				break;
        			case SHARE:
        				Game.getHandler().sendMessage(Game.getHandler().obtainMessage(Param.SHARE_BUTTON));
        				break;
        			}
        		}
        		// Clearing the ID keeps a later stray ACTION_UP from re-triggering the last
        		// button.
        		_pressedID=-1;
        		return false;
        	}
        }
		// Returns false only when a list button was pressed or a pending press was resolved; every
		// other event returns true.
		return true;
	}
	@Override
	public void draw(GL10 gl) {
		camera.draw(gl);
		_bg.draw(gl);
		// Triangle wave over game time with period 800: t%800 of 0 gives alpha 1, 400 gives 0, and
		// 600 gives |200-400|/400 = 0.5.
		float tempAlpha=Math.abs(Game.getGameTime()%800-400)/400f;
		for(int i=0;i<btList.length;i++){
			
			// Only the MORE button (index 2) pulses, and only while Param.isMoreHighLight is set;
			// the colour is reset after each button so the pulse never leaks.
			if(i==2 && Param.isMoreHighLight){
				gl.glColor4f(1, 1, 1, tempAlpha);
			}
			btList[i].draw(gl);
			gl.glColor4f(1, 1, 1, 1);
		}
		// The camera transform is cancelled before the two toggles, so they draw untransformed
		// while the background and list buttons follow the camera.
		camera.drawCancel(gl);
		_soundButton.draw(gl);
		_musicButton.draw(gl);
	}

}
