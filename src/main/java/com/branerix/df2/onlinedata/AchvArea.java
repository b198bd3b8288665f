/*
 * Runs a row of eight achievement buttons and one detail frame. reset() reads eight counters from
 * Param and gives each button the logo for the level its counter reaches; touch() reacts to a
 * finger press by selecting a button and opening the frame for it, or by clearing the selection
 * and closing the frame. touch needs reset to have run first, because _amountList is only filled
 * there.
 */
package com.branerix.df2.onlinedata;

import android.view.MotionEvent;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Param;

import javax.microedition.khronos.opengles.GL10;

public class AchvArea {

	private AchvButton[] _buttonList;
	private AchvFrame _frame;
	private int _pressID;
	private int[] _amountList;

	public AchvArea(GLTextures textures) {
		// Array index i is also the achievement type passed to AchvData, so button positions, from
		// x 123 to 613 in steps of 70, follow the type order.
		_buttonList = new AchvButton[] {
				new AchvButton(0, 123, 311),
				new AchvButton(1, 193, 311),
				new AchvButton(2, 263, 311),
				new AchvButton(3, 333, 311),
				new AchvButton(4, 403, 311),
				new AchvButton(5, 473, 311),
				new AchvButton(6, 543, 311),
				new AchvButton(7, 613, 311),
		};
		_frame = new AchvFrame(textures);
	}

	public void reset() {
		// The order must match AchvData's type constants, GOLD through LIGHT, because
		// _amountList[i] is read as the amount for type i.
		_amountList = new int[] { Param.costCoin, 
				Param.costStone, Param.totalKills, Param.stage, Param.win,
				Param.castFire, Param.castIce, Param.castLight
		};
		for (int i=0; i < _buttonList.length; i++) {
			_buttonList[i].release();
			_buttonList[i].resetLevel(AchvData.getLevel(i, _amountList[i]));
		}
		_pressID = 0;
		_frame.reset();
	}

	/**
	 * Returns false when a press selected a button or cleared the selection, and true for every
	 * other case, including any action other than ACTION_DOWN.
	 */
	public boolean touch(MotionEvent event, float x, float y, float dx, float dy) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (int i=0; i < _buttonList.length; i++) {
				if (_buttonList[i].contains(x, y)) {
					// Tapping the button that is already pressed skips this branch, so the check
					// below releases it and closes the frame; a second tap therefore toggles the
					// frame off.
					if ((i != _pressID) || (!_buttonList[_pressID].isPressed())) {
						_buttonList[_pressID].release();
						_pressID = i;
						_buttonList[_pressID].press();
						_frame.show(i, AchvData.getLevel(i, _amountList[i]), _amountList[i]);
						return false;
					}
				}
			}
			// Reached when the press hit no new button: an open selection is cleared, and a press
			// with nothing selected passes through.
			if (_buttonList[_pressID].isPressed()) {
				_buttonList[_pressID].release();
				_frame.close();
				return false;
			}
		}
		return true;
	}

	public void draw(GL10 gl) {
		for (int i=0; i < _buttonList.length; i++) {
			_buttonList[i].draw(gl);
		}
		_frame.draw(gl);
	}

}
