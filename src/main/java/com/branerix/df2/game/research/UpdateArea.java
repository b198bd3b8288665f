/*
 * Shows the action panel for one selected research item or bow. The panel is either a status text
 * (what is needed to unlock, or max level) or a single button (upgrade, buy or equip) with a cost
 * label. setType must run first: it reads the item or bow state from the ItemZone and sets
 * _showType, _showBtn, _cost and _costType, and it builds the text for the text states. draw
 * renders according to that state. touch passes a release on the shown button back to the
 * ItemZone, with the cost and whether it is paid in coins.
 */
package com.branerix.df2.game.research;

import android.graphics.Color;
import android.view.MotionEvent;

import com.branerix.df2.GLTextures;
import com.branerix.df2.GameActivity;
import com.branerix.df2.Param;
import com.branerix.df2.R;
import com.branerix.df2.data.BowData;
import com.branerix.df2.data.ItemCost;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.sprite.GlButton;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.BitmapTiles;
import com.branerix.game.opengl.GLText;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class UpdateArea {
    /**
     * The order of these states matters: touch treats any value at or above UPGRADE (UPGRADE,
     * EQUIP, BUY) as a state that shows a button.
     */
    private static final int MAX_LEVEL=0, LOCKED=1, UPGRADE=2, EQUIP=3, BUY=4;

    private GlButton _upgradeBtn, _buyBtn, _equipBtn, _showBtn;
    private ItemZone _iz;
    private GLText _text;
    private float _textX, _textY;
    private BitmapTiles _num;
    private Bitmap _coin, _stone, _costType;
    private int _itemType, _cost, _showType;
    private boolean _isBow;

    public UpdateArea(GLTextures rm, ItemZone v){
        _iz=v;

        if(Param.language==1){
            // All three buttons sit at the same spot (619, 25). Only the one held in _showBtn is
            // drawn and hit-tested at a time. Language 1 picks the Korean textures.
            _upgradeBtn=new GlButton(rm, GLTextures.BUTTON_UPGRADE_UP_KR, GLTextures.BUTTON_UPGRADE_DOWN_KR, ScaleType.FitScreen, 619, 25);
            _buyBtn=new GlButton(rm, GLTextures.RESEARCH_BUTTON_BUY_UP_KR, GLTextures.RESEARCH_BUTTON_BUY_DOWN_KR, ScaleType.FitScreen, 619, 25);
            _equipBtn=new GlButton(rm, GLTextures.RESEARCH_BUTTON_EQUIP_UP_KR, GLTextures.RESEARCH_BUTTON_EQUIP_DOWN_KR, ScaleType.FitScreen, 619, 25);
        }else {
            _upgradeBtn=new GlButton(rm, GLTextures.BUTTON_UPGRADE_UP, GLTextures.BUTTON_UPGRADE_DOWN, ScaleType.FitScreen, 619, 25);
            _buyBtn=new GlButton(rm, GLTextures.RESEARCH_BUTTON_BUY_UP, GLTextures.RESEARCH_BUTTON_BUY_DOWN, ScaleType.FitScreen, 619, 25);
            _equipBtn=new GlButton(rm, GLTextures.RESEARCH_BUTTON_EQUIP_UP, GLTextures.RESEARCH_BUTTON_EQUIP_DOWN, ScaleType.FitScreen, 619, 25);
        }

        _text=new GLText(145, 70);
        _text.setAlign(AlignType.CENTER);
        _text.setFontSize(17);
        _text.setShadow(true);
        _textX=Scene.getX(618);
        _textY=Scene.getY(25);

        _coin=new Bitmap(rm, GLTextures.COIN, ScaleType.KeepRatio);
        _stone=new Bitmap(rm, GLTextures.MANA_STONE, ScaleType.KeepRatio);
        _num=new BitmapTiles(rm, GLTextures.Z_NUMBER_LIST, 10);
        // These defaults hold until the first setType call: the upgrade button, paid in coins.
        _costType=_coin;
        _showBtn=_upgradeBtn;
        _showType=UPGRADE;
        _isBow=false;
    }

    /**
     * Returns false only when a down event lands on a visible button. Every other event returns
     * true.
     */
    public boolean touch(MotionEvent event, float Tx, float Ty, float disX, float disY){
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(_showType>=UPGRADE){
                    if(_showBtn.contains(Tx, Ty)){
                        _showBtn.press();
                        return false;
                    }else {
                        // A down event outside the button, or in a text state, ends the switch
                        // without pressing anything.
                        break;
                    }
                }else {
                    break;
                }
            case MotionEvent.ACTION_UP:
                // A release is handled even in LOCKED or MAX_LEVEL, because _showBtn still points
                // at the last button shown. In those states none of the inner branches match, so
                // the release only resets the button.
                if(_showBtn.contains(Tx, Ty)){
                    if(_showType==UPGRADE) {
                        // Comparing references to _coin tells the ItemZone whether the cost is
                        // paid in coins or mana stones.
                        _iz.upgrade(_itemType, _cost, _costType==_coin);
                    }
                    else if(_showType==BUY){
                        _iz.buyBow(_itemType, _cost, _costType==_coin);
                    }else if(_showType==EQUIP){
                        _iz.equipBow(_itemType);
                    }
                }
                // Release runs on every up event, even outside the button, so a button pressed and
                // then dragged off does not stay pressed.
                _showBtn.release();
                break;
        }
        return true;
    }


    private static String getString(int id){
        return GameActivity.getContext().getString(id);
    }
    /**
     * Builds text only for LOCKED and MAX_LEVEL. In any other state the old text is left in place,
     * and draw does not show it.
     */
    private void setText(){
        _text.resetText();
        if(_showType==LOCKED){
            if(_isBow){
                // unlock bow
                int tempLevel;
                // Required player level: a type with type%9==1 needs level 2. Otherwise it is
                // ((type-1)%9)*5. For example, type 4 gives 3*5 = 15, and type 11 gives (10%9)*5 =
                // 5.
                if(_itemType%9==1)
                    tempLevel=2;
                else tempLevel=((_itemType-1)%9)*5;
                _text.setFontColor(Color.WHITE).addText(getString(R.string.word_need)+"\n").
                        setFontColor(Color.RED).addText(getString(R.string.word_level)+" "+tempLevel+"\n");
                // The trailing "To Unlock" line is added only when the language is not 1.
                if(Param.language!=1)_text.setFontColor(Color.WHITE).addText("To Unlock");
            }else {
                _text.setFontColor(Color.WHITE).addText(getString(R.string.word_need)+"\n").setFontColor(Color.RED);
                // An item type with no case here shows only the red "need" header.
                switch (_itemType){
                    case ItemParam.RIVER:
                    case ItemParam.TOWER:
                        _text.addText("\n").addText(getString(R.string.skill_wall_name)+
                                " Lv.3");
                        break;
                    case ItemParam.RIVER_ATK:
                    case ItemParam.RIVER_SLOW:
                        _text.addText("\n").addText(getString(R.string.skill_river_name)+
                                " Lv.1");
                        break;
                    case ItemParam.TOWER_ATK:
                    case ItemParam.TOWER_SPU:
                        _text.addText(getString(R.string.skill_tower_name)+
                                " Lv.1");
                        break;
                    case ItemParam.POWER_SHOT:
                        _text.addText("\n").addText(getString(R.string.skill_str_name)+
                                " Lv.5\n");
                        break;
                    case ItemParam.FATAL_BLOW:
                        _text.addText("\n").addText(getString(R.string.skill_agi_name)+
                                " Lv.5\n");
                        break;
                    case ItemParam.MULTI_ARROW:
                        _text.addText(getString(R.string.skill_ps_name)+
                                " Lv.3\n"+getString(R.string.skill_fb_name)+" Lv.3\n");
                        break;
                    case ItemParam.SENIOR_HUNTER:
                        _text.addText(getString(R.string.skill_ma_name)+
                                " Lv.2");
                        break;
                    case ItemParam.POISON_ARROW:
                        _text.addText(getString(R.string.skill_str_name)+
                                " Lv.10\n"+getString(R.string.skill_agi_name)+
                                " Lv.10\n");
                        break;
                    case ItemParam.FIRE_2:
                        _text.addText(getString(R.string.skill_mr_name)+" Lv.4\n"+ getString(R.string.skill_fire1_name)+" Lv.3");
                        break;
                    case ItemParam.FIRE_3:
                        _text.addText(getString(R.string.skill_mr_name)+" Lv.6\n"+ getString(R.string.skill_fire2_name)+" Lv.3");
                        break;
                    case ItemParam.ICE_1:
                    case ItemParam.LIGHT_1:
                        _text.addText("\n").addText(getString(R.string.skill_mr_name)+" Lv.2");
                        break;
                    case ItemParam.ICE_2:
                        _text.addText(getString(R.string.skill_mr_name)+" Lv.4\n"+ getString(R.string.skill_ice1_name)+" Lv.3");
                        break;
                    case ItemParam.ICE_3:
                        _text.addText(getString(R.string.skill_mr_name)+" Lv.6\n"+ getString(R.string.skill_ice2_name)+" Lv.3");
                        break;
                    case ItemParam.LIGHT_2:
                        _text.addText(getString(R.string.skill_mr_name)+" Lv.4\n"+ getString(R.string.skill_light1_name)+" Lv.3");
                        break;
                    case ItemParam.LIGHT_3:
                        _text.addText(getString(R.string.skill_mr_name)+" Lv.6\n"+ getString(R.string.skill_light2_name)+" Lv.3");
                        break;
                }
            }
        }else if(_showType==MAX_LEVEL){
            _text.setFontColor(Color.RED).addText("\n"+getString(R.string.word_level_max));
        }
    }

    /**
     * For bows, the lock check comes before ownership. For items, max level is checked before
     * locked, so a maxed item never shows as locked. In the text states, _showBtn, _cost and
     * _costType keep their previous values.
     */
    public void setType(int type, boolean isBow){
        _itemType=type;
        _isBow=isBow;
        if(isBow){
            if(_iz.getBow(type).isLock()){
                _showType=LOCKED;
                setText();
            }else if(_iz.getBow(type).isGet()){
                _showBtn=_equipBtn;
                _showType=EQUIP;
            }else {
                _showType=BUY;
                _showBtn=_buyBtn;
                // The number tiles are refreshed here, so upgradeDraw shows the current cost.
                _cost= BowData.getCost(_itemType);
                _num.setNumber(_cost);
                // Bow types below 19 are paid in coins; all others in mana stones.
                _costType=_itemType<19?_coin:_stone;
            }
        }else {
            if(_iz.getItem(type).isMaxLevel()){
                _showType=MAX_LEVEL;
                setText();
            }else if(_iz.getItem(type).isLocked()){
                _showType=LOCKED;
                setText();
            }else {
                _showType=UPGRADE;
                _showBtn=_upgradeBtn;
                _cost= ItemCost.getCost(type);
                _num.setNumber(_cost);
                // ItemCost decides the currency for each item type.
                _costType=ItemCost.isGoldPay(type)?_coin:_stone;
            }
        }
    }

    /**
     * The bow and item branches differ. Bows never show MAX_LEVEL, and items never show BUY or
     * EQUIP.
     */
    public void draw(GL10 gl){
        if(_isBow) {
            if (_showType == LOCKED)
                textDraw(gl);
            if (_showType == BUY)
                upgradeDraw(gl);
            // Equip has no cost, so only its button is drawn.
            if (_showType == EQUIP)
                _equipBtn.draw(gl);
        }else {
            if (_showType == LOCKED || _showType == MAX_LEVEL)
                textDraw(gl);
            if (_showType == UPGRADE)
                upgradeDraw(gl);
        }
    }

    private void textDraw(GL10 gl){
        gl.glPushMatrix();
        // The text is drawn translated to about (618, 25) in scene coordinates.
        gl.glTranslatef(_textX, _textY, 0);
        _text.draw(gl);
        gl.glPopMatrix();
    }

    private void upgradeDraw(GL10 gl){
        _showBtn.draw(gl);
        gl.glPushMatrix();
        // The cost group starts left of x 695, moved back by the icon width plus 0.3 of the number
        // width. This way its left edge shifts with the number of digits.
        gl.glTranslatef(Scene.getX(695)-_num.getWidth()*0.3f-_costType.getWidth(), Scene.getY(62), 0);
        _costType.draw(gl);
        // This translate adds to the previous one inside the same pushed matrix. It places the
        // number 1.1 icon widths right of the icon and 3 units lower, and the following scale
        // draws it at 60% size.
        gl.glTranslatef(_costType.getWidth()*1.1f, Scene.getY(3), 0);
        gl.glScalef(0.6f, 0.6f, 1.0f);
        gl.glColor4f(0.75f, 0.75f, 0.8f, 1.0f);
        _num.draw(gl);
        // The color is not part of the matrix stack, so the pop does not undo it. It is set back
        // to white here so later draws are not tinted grey-blue.
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        gl.glPopMatrix();
    }
}
