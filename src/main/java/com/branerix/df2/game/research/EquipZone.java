/*
 * Lays out the equipment row, one bow slot and three magic slots at 0.75 scale, and above the
 * pressed magic slot a column of three level choices for that element. reset reloads equipment and
 * unlocks from ItemParam. touch handles only ACTION_DOWN: it toggles a slot, equips and saves a
 * picked level, or passes bow taps to the Research screen. _pressID ties touch and draw together,
 * so the column drawn and tested is always the one for that slot.
 */
package com.branerix.df2.game.research;

import android.view.MotionEvent;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Save;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.game.Research;
import com.branerix.df2.sprite.Scene;

import javax.microedition.khronos.opengles.GL10;

public class EquipZone {

	private EquipButton _bow;
	private EquipButton[] _magic;
	private EquipButton[] _fire;
	private EquipButton[] _ice;
	private EquipButton[] _light;
	/**
	 * Indexed by magic slot: row 0 is fire, 1 ice and 2 light, matching _magic and _pressID.
	 */
	private EquipButton[][] _magicList;
	
	private int _pressID;
	private Research _re;
	
	public EquipZone(GLTextures textures, Research re) {
		_re = re;
		_bow = new EquipButton(textures, 0, 150, 412);
		_magic = new EquipButton[] {
				new EquipButton(textures, EquipButton.FIRE, 215, 412),
				new EquipButton(textures, EquipButton.ICE, 280, 412),
				new EquipButton(textures, EquipButton.LIGHT, 345, 412)
		};
		
		_fire = new EquipButton[] {
				new EquipButton(textures, EquipButton.FIRE + 0, 205, 332, false),
				new EquipButton(textures, EquipButton.FIRE + 1, 205, 247, false),
				new EquipButton(textures, EquipButton.FIRE + 2, 205, 162, false),
		};

		_ice = new EquipButton[] {
				new EquipButton(textures, EquipButton.ICE + 0, 270, 332, false),
				new EquipButton(textures, EquipButton.ICE + 1, 270, 247, false),
				new EquipButton(textures, EquipButton.ICE + 2, 270, 162, false),
		};

		_light = new EquipButton[] {
				new EquipButton(textures, EquipButton.LIGHT + 0, 335, 332, false),
				new EquipButton(textures, EquipButton.LIGHT + 1, 335, 247, false),
				new EquipButton(textures, EquipButton.LIGHT + 2, 335, 162, false),
		};
		
		_magicList = new EquipButton[][] {
				_fire, _ice, _light
		};
		
		_bow.setScale(0.75f);
		for(int i = 0; i < 3; i++) {
			_magic[i].setScale(0.75f);
		}
	}
	
	public void resetMagicLock() {
		for(int i = 0; i < 3; i++) {
			// A level choice unlocks when its ItemParam entry is above zero: entries 15–17 for
			// fire, 18–20 for ice and 21–23 for light, one per level i.
			int temp = ItemParam.getLevel(i + 15);
			if(temp > 0) {
				_fire[i].setLock(false);
			}
			
			temp = ItemParam.getLevel(i + 18);
			if(temp > 0) {
				_ice[i].setLock(false);
			}
			
			temp = ItemParam.getLevel(i + 21);
			if(temp > 0) {
				_light[i].setLock(false);
			}
		}
	}
	
	public void reset() {
		for(int i = 0; i < 3; i++) {
			
			// Everything starts locked and closed; the equipMagic calls below clear the lock on
			// each slot that gets an equipped level, and resetMagicLock reopens the owned level
			// choices.
			_magic[i].setLock(true);
			_magic[i].release();
			
			_fire[i].setLock(true);
			_ice[i].setLock(true);
			_light[i].setLock(true);
		}
		
		_pressID = 0;
		_bow.equipBow(ItemParam.getLevel(ItemParam.BOW_EQUIP));
		int temp = ItemParam.getLevel(ItemParam.MAGIC1_EQUIP);
		_magic[0].equipMagic(EquipButton.FIRE, temp);
		temp = ItemParam.getLevel(ItemParam.MAGIC2_EQUIP);
		// A negative stored level leaves the ice slot showing the lock icon.
		if(temp >= 0) {
			_magic[1].equipMagic(EquipButton.ICE, temp);
		}
		temp = ItemParam.getLevel(ItemParam.MAGIC3_EQUIP);
		if(temp >= 0) {
			_magic[2].equipMagic(EquipButton.LIGHT, temp);
		}
		resetMagicLock();
	}
	
	public void equipBow(int type) {
		_bow.equipBow(type);
	}
	
	public void equipMagic(int type, int level) {
		// type*3 turns slot 0, 1 or 2 into the FIRE, ICE or LIGHT offset.
		_magic[type].equipMagic(type * 3, level);
	}
	
	public boolean touch(MotionEvent ev, float X1, float Y1, float X2, float Y2) {
		if(ev.getAction() == MotionEvent.ACTION_DOWN) {
			for(int i = 0; i < 3; i++) {
				if(_magic[i].contains(X1, Y1)) {
					if(_magic[i].isPressed()) {
						_magic[i].release();	
					}else {
						// Releasing the old slot first keeps at most one slot pressed, so only one
						// column shows.
						_magic[_pressID].release();
						_magic[i].press();
						_pressID = i;
					}
					return true;
				}
			}
			
			if(_bow.contains(X1, Y1)) {
				// Forwards a touch at a fixed scene point to the Research screen instead of the
				// real coordinates.
				_re.touch(ev, Scene.getX(20.0f), Scene.getY(140), 0, 0);
				return true;
			}
			
			if(_magic[_pressID].isPressed()) {
				for(int i = 0; i < 3; i++) {
					if(_magicList[_pressID][i].contains(X1, Y1) && !_magicList[_pressID][i].isLocked()) {
						// equip magic
						_magic[_pressID].equipMagic(_pressID * 3, i);
						_magic[_pressID].release();
						// The picked level is stored under ItemParam entry _pressID + 25 and saved
						// per slot.
						ItemParam.initLevel(_pressID + 25, i);
						// save
						Save.saveData(Save.EQUIPED_MAGIC + _pressID, i);
						Game.sound.playSound(Sounds.BUTTON_CLICK);
						return true;
					}
				}
				
				// A tap anywhere else, or on a locked level, closes the open column and still
				// consumes the touch.
				_magic[_pressID].release();
				return true;
			}
		}
		
		return false;
	}
	
	public void draw(GL10 gl) {
		_bow.draw(gl);
		for(int i = 0; i < 3; i++) {
			_magic[i].draw(gl);
		}
		
		if(_magic[_pressID].isPressed()) {
			for(int i = 0; i < 3; i++) {
				_magicList[_pressID][i].draw(gl);
			}
		}
	}
}
