/*
 * Shows the crystal shop: seven buttons for three gold packs, three stone packs and a free stone
 * offer, plus bonus badges and amounts during a discount. init() picks the product ID set and the
 * rate. A press and release on the same button calls GameActivity.buyItem or the sponsor offer.
 * The static purchaseItem() credits a bought pack, scaling discount packs by the rate, and turns
 * ads off.
 */
package com.branerix.df2.game;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.branerix.api.tracker.EventTrackerPrefs;
import com.branerix.df2.CrystalDiscountManager;
import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.GameActivity;
import com.branerix.df2.Param;
import com.branerix.df2.Save;
import com.branerix.df2.sprite.GlButton;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.GLText;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;
import com.branerix.game.util.EventUtil;
import com.dornelio.IntervalMode;
import com.dornelio.DorneLio;

import javax.microedition.khronos.opengles.GL10;

public class Shop extends Scene {
	private GameActivity _activity;
	private static Bitmap _bg;
	/**
	 * Seven buttons: indices 0 to 5 match MONEY_LV1 to STONE_LV3 and both item ID arrays, and
	 * index 6 is the free stone button.
	 */
	private static GlButton[] _btlist;
	/**
	 * Index of the button pressed on the last down event, or -1 after init.
	 */
	private static int _pressID;
	/**
	 * Extra percentage during a discount, passed to buyItem and used for the bonus labels.
	 */
	private static int _rate;

	/**
	 * Product IDs used for purchases: itemIDs normally, newItemIDs during a discount.
	 */
	private static String[] currentID;
	private boolean _isInDiscount;
	private static Bitmap _offFlag;
	private static GLText _offWord;
	/**
	 * Layout anchors for the discount badges and bonus labels, in base coordinates passed through
	 * getX and getY.
	 */
	private static int _x1, _y, _deltaX, _deltaY;
	private static GLText _offNumber;
	
	
	private static final int MONEY_LV1 = 0;
	private static final int MONEY_LV2 = 1;
	private static final int MONEY_LV3 = 2;
	private static final int STONE_LV1 = 3;
	private static final int STONE_LV2 = 4;
	private static final int STONE_LV3 = 5;
	private static final int FREE_STONE = 6;
	
	
	public static final String itemIDs[] = { "defender1", "defender2",
			"defender3", "defender4", "defender5", "defender6" };
	public static  final String newItemIDs[] = { "newdefender1",
			"newdefender2", "newdefender3", "newdefender4", "newdefender5",
			"newdefender6" };

	public Shop(GameActivity activity,GLTextures texture) {
		
	   _bg=new Bitmap(texture,GLTextures.SHOP_BG,ScaleType.FitScreen);
	   _offFlag=new Bitmap(texture,GLTextures.OFF_FLAG,ScaleType.KeepRatio);
	   _offWord=new GLText(57, 38, ScaleType.KeepRatio);
	   _x1=30;
	   _deltaX=380;
	   _y=70;
	   _deltaY=120;
	   _offNumber=new GLText(90, 25, ScaleType.FitScreen).setFontColor(Color.rgb(160, 0, 0)).setFontSize(21)
	   			.setAlign(AlignType.Left);
		
		_activity = activity;
		_btlist = new GlButton[] {
				new GlButton(texture,GLTextures.SHOP_BT1_UP,GLTextures.SHOP_BT1_DOWN,ScaleType.FitScreen,30,310),
				new GlButton(texture,GLTextures.SHOP_BT2_UP,GLTextures.SHOP_BT2_DOWN,ScaleType.FitScreen,30,190),
				new GlButton(texture,GLTextures.SHOP_BT3_UP,GLTextures.SHOP_BT3_DOWN,ScaleType.FitScreen,30,70),
				new GlButton(texture,GLTextures.SHOP_BT4_UP,GLTextures.SHOP_BT4_DOWN,ScaleType.FitScreen,410,310),
				new GlButton(texture,GLTextures.SHOP_BT5_UP,GLTextures.SHOP_BT5_DOWN,ScaleType.FitScreen,410,190),
				new GlButton(texture,GLTextures.SHOP_BT6_UP,GLTextures.SHOP_BT6_DOWN,ScaleType.FitScreen,410,70),
				new GlButton(texture,GLTextures.SHOP_BTFREE_UP,GLTextures.SHOP_BTFREE_DOWN,ScaleType.FitScreen,600,10)};
		
		 
	}
	/**
	 * Discount state is sampled only here, so it stays fixed until the scene is entered again.
	 */
	public void init() {
		_isInDiscount = CrystalDiscountManager.getInstance().inDiscountTime();
		
		currentID = itemIDs;
		if (_isInDiscount) {

			currentID = newItemIDs;
			_rate = CrystalDiscountManager.getInstance().getDiscountRate();
			_offWord.resetText();
			_offWord.setFontColor(Color.rgb(160, 0, 0)).setFontSize(19).setAlign(AlignType.CENTER).
			setBold(true);
			_offWord.addText(_rate +"%\n");
			_offWord.setFontSize(13).setBold(false);
			_offWord.addText("Extra");
			}
		_pressID = -1;
	
	}
	/**
	 * Draws one badge tilted 10 degrees and centered on the current origin, with the text centered
	 * over the flag.
	 */
	private void drawOffFlag(GL10 gl){
		gl.glPushMatrix();
		gl.glRotatef(10, 0, 0, 1);
		gl.glPushMatrix();
		gl.glTranslatef(-_offFlag.getWidth()/2f, -_offFlag.getHeight()/2f, 0);
		_offFlag.draw(gl);
		gl.glPopMatrix();
		gl.glTranslatef(-_offWord.getWidth()/2f, -_offWord.getHeight()/2f, 0);
		_offWord.draw(gl);
		gl.glPopMatrix();
	}
	@Override
	public void draw(GL10 gl) {
		_bg.draw(gl);
	
		for(int i=0;i < _btlist.length;i++)
			_btlist[i].draw(gl);
		
		if(_isInDiscount){
			gl.glPushMatrix();
			// Badges start at (40,155) and step up the left column by 120 past three button rows,
			// then shift 380 right and step back down the right column.
			gl.glTranslatef(getX(_x1+10), getY(_y+85), 0);
			drawOffFlag(gl);
			gl.glTranslatef(0, getY(_deltaY), 0);
			drawOffFlag(gl);
			gl.glTranslatef(0, getY(_deltaY), 0);
			drawOffFlag(gl);
			
			gl.glTranslatef( getX(_deltaX), 0, 0);
			drawOffFlag(gl);
			gl.glTranslatef(0, -getY(_deltaY), 0);
			drawOffFlag(gl);
			gl.glTranslatef(0, -getY(_deltaY), 0);
			drawOffFlag(gl);
			gl.glPopMatrix();
			gl.glPushMatrix();
			gl.glTranslatef(getX(_x1+230), getY(_y+55), 0);
			_offNumber.resetText();
			// Labels run up the left column as 60000, 25000 and 8000 gold, then down the right as
			// 25, 75 and 270 stone, matching the buttons. With _rate 20 they read +12000, +5000,
			// +1600, +5, +15 and +54, truncated by integer division.
			_offNumber.addText("+"+60000*_rate/100);
			_offNumber.draw(gl);
			gl.glTranslatef(0, getY(_deltaY), 0);
			_offNumber.resetText();
			_offNumber.addText("+"+25000*_rate/100);
			_offNumber.draw(gl);
			gl.glTranslatef(-getX(23), getY(_deltaY), 0);
			_offNumber.resetText();
			_offNumber.addText("+"+8000*_rate/100);
			_offNumber.draw(gl);
			
			gl.glTranslatef(getX(_deltaX-55), 0, 0);
			_offNumber.resetText();
			_offNumber.addText("+"+25*_rate/100);
			_offNumber.draw(gl);
			gl.glTranslatef(0, -getY(_deltaY), 0);
			_offNumber.resetText();
			_offNumber.addText("+"+75*_rate/100);
			_offNumber.draw(gl);
			
			gl.glTranslatef(getX(26), -getY(_deltaY), 0);
			_offNumber.resetText();
			_offNumber.addText("+"+270*_rate/100);
			_offNumber.draw(gl);
			gl.glPopMatrix();
			
		}

	}

	@Override
	public boolean touch(MotionEvent ev, float pX, float pY, float sX, float sY) {
		
		// Returns true for every event, so the shop consumes all touches.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			for (int i = 0; i < _btlist.length; i++) {
				if (_btlist[i].contains(pX, pY)) {
					_pressID = i;
					_btlist[i].press();
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			// A purchase fires only if the release lands on the button that was pressed; that
			// button is released either way.
			if (_pressID > -1) {
				if (_btlist[_pressID].contains(pX, pY))
				{
					if(_pressID == Shop.FREE_STONE)
					{
						// The free stone button runs the sponsor offer synchronously through
						// handleMessage.
						Handler _h=Game.getHandler();
						Message msg=_h.obtainMessage(Param.SHOW_SPONSOR_PAY);
						_h.handleMessage(msg);
					}
					else
					{
						_activity.buyItem(currentID[_pressID],_rate);
						
					}
				}
					_btlist[_pressID].release();
			}
			break;
		}
		return true;
	}

	
	@Override
	public void update() {
		
	}
	

	/**
	 * Credits a completed purchase: it logs a charge event, then maps the product code to a gold
	 * or stone amount.
	 */
	public static void purchaseItem(int _rate,String code) {
		int money = 0;
		int stone = 0;
		
		EventUtil.logEvent(EventTrackerPrefs.getReferrerString(GameActivity.getContext())+"_Charge",
		code, 0);

		// Base codes give fixed amounts and ignore _rate.
		if (code.equals(itemIDs[MONEY_LV1]))
			money = 8000;
		else if (code.equals(itemIDs[MONEY_LV2]))
			money = 25000;
		else if (code.equals(itemIDs[MONEY_LV3]))
			money = 60000;
		else if (code.equals(itemIDs[STONE_LV1]))
			stone = 25;
		else if (code.equals(itemIDs[STONE_LV2]))
			stone = 75;
		else if (code.equals(itemIDs[STONE_LV3]))
			stone = 270;

		// Discount codes scale by (rate+100)/100 in integer math: rate 20 on newdefender3 gives
		// 60000*120/100 = 72000 gold, and rate 10 on newdefender4 gives 110*25/100 = 27 stone. An
		// unknown code leaves both amounts at 0.
		if (code.equals(newItemIDs[MONEY_LV1]))
			money = (_rate+100)*8000/100;
		else if (code.equals(newItemIDs[MONEY_LV2]))
			money = (_rate+100)*25000/100;
		else if (code.equals(newItemIDs[MONEY_LV3]))
			money = 60000*(_rate+100)/100;
		else if (code.equals(newItemIDs[STONE_LV1]))
			stone = (_rate+100)*25/100;
		else if (code.equals(newItemIDs[STONE_LV2]))
			stone = (_rate+100)*75/100;
		else if (code.equals(newItemIDs[STONE_LV3]))
			stone = (_rate+100)*270/100;
		
		// Every call, even with an unknown code, saves the ad flag, turns ads off and sets the
		// purchased interval mode.
		Save.saveData("isShowAd", 1,3);
		Param.isShowAd = false;
		DorneLio.setIntervalMode(IntervalMode.Purchased);
		if (money > 0) {
			// Each amount is added both to the live value and to the stored value read back from
			// Save.
			Param.gold += money;
			Save.saveData("gold", Save.loadData("gold") + money);

		}
		if (stone > 0) {
			Param.stone += stone;
			Save.saveData("magicStone", Save.loadData("magicStone") + stone);
		}
	}
	

}
