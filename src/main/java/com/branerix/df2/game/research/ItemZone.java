/*
 * Runs the scrolling research panel: it holds one button per skill and one per bow, shows one
 * category at a time, and turns taps into selection, purchase, upgrade and equip actions. Touch
 * drags move a horizontal offset, update keeps it gliding with decaying speed, and draw shifts the
 * visible buttons by the same offset so hit tests and drawing agree. Every selection goes through
 * setTargetId, which points the Description and UpdateArea at the chosen id. Buying and upgrading
 * take gold or stone from Param, save the result through Save, then rerun the unlock rules. A
 * category change asked for with setItemType only takes effect at the start of the next draw.
 */
package com.branerix.df2.game.research;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Param;
import com.branerix.df2.Save;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.BowData;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.game.Help;
import com.branerix.df2.game.Research;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class ItemZone {
	public final static int DEFENDER=0;
	public final static int MAGIC=1;
	public final static int WALL=2;
	public final static int BOW=3;
	
	/**
	 * Bow index layout: 0 is the starting bow, 1 to 9 the POW row, 10 to 18 the AGI row, 19 to 27
	 * the MUL row, and 28 the last bow; BOW_SIZE is the total of 29 slots.
	 */
	private final static int NORMAL=0;
	private final static int POW=1;
	private final static int AGI=10;
	private final static int MUL=19;
	private final static int BOW_SIZE=29;
	private final static int FINAL=28;
	/**
	 * Top-left corner of the scrolling list in screen pixels; list coordinates are measured from
	 * here.
	 */
	private static float ORIGIN_X;
	private static float ORIGIN_Y;
	
	/**
	 * These static fields are shared by every instance and replaced each time the constructor
	 * runs.
	 */
	private static Bitmap itemCover;
	private static Bitmap defenderLine;
	private static Bitmap magicLine;
	private static Bitmap wallLine;
	private static Bitmap[] showLine;
	/**
	 * Offsets of the connector-line image per category, indexed by DEFENDER, MAGIC and WALL like
	 * showLine.
	 */
	private float[] _lineX;
	private float[] _lineY;
	
	private static RectF itemZone;
	/**
	 * Filled by the constructor with 24 buttons keyed by ItemParam ids; reset and draw index into
	 * it without null checks.
	 */
	private static ResearchButton[] _itemList=new ResearchButton[24];
	private static BowButton[] _bowList=new BowButton[BOW_SIZE];
	
	private EquipZone _eqZone;
	private Description _des;
	private UpdateArea _upArea;
	
	/**
	 * _pasX and _pasTime hold the previous touch sample, so each move event yields a distance and
	 * a time span.
	 */
	private float _curX,_pasX;
	private long _curTime,_pasTime;
	/**
	 * Pixels per second; a positive value raises _showX, which slides the content to the left.
	 */
	private float _moveSpeed;//每秒移动多少
	private boolean _moveFlag;
	
	/**
	 * Clamp range for _showX, set per category.
	 */
	private float _showXmin,_showXmax;
	/**
	 * Current scroll offset in pixels, added to touch x and subtracted in draw.
	 */
	private float _showX;
	/**
	 * Inclusive id range of the buttons drawn and hit-tested for the current category.
	 */
	private int _showStartID,_showEndID;
	/**
	 * Selected skill id and selected bow id are kept apart so switching categories can release
	 * each one.
	 */
	private int _pressID,_bowPressID;
	/**
	 * _targetType is the requested category; _itemType is the one in effect, and draw copies the
	 * first into the second.
	 */
	private int _targetType;
	private int _itemType;
	
	/**
	 * Button positions are given in design pixels and scaled through Scene.getX and Scene.getY
	 * inside each button.
	 */
	public ItemZone(GLTextures glt,EquipZone eqz){
		ORIGIN_X=Scene.getX(80);
		ORIGIN_Y=Scene.getY(100);
		_eqZone=eqz;
		_des=new Description(this);
		_upArea=new UpdateArea(glt,this);
		itemCover=new Bitmap(glt,GLTextures.EQUIP_COVER_BG);
		defenderLine=new Bitmap(glt,GLTextures.RESEARCH_DEFENDER_LINE);
		magicLine=new Bitmap(glt,GLTextures.RESEARCH_MAGIC_LINE);
		wallLine=new Bitmap(glt,GLTextures.RESEARCH_WALL_LINE);
		showLine=new Bitmap[]{defenderLine,magicLine,wallLine};
		_lineX=new float[]{Scene.getX(242),Scene.getX(242),Scene.getX(242)};
		_lineY=new float[]{Scene.getY(56),Scene.getY(54),Scene.getY(36)};
		itemZone=new RectF(Scene.getX(80),Scene.getY(100),Scene.getX(800),Scene.getY(400));
		
		_itemList[ItemParam.STR]=new ResearchButton(glt,GLTextures.LOGO_STRENGTH,30,175,205);	
		_itemList[ItemParam.AGI]=new ResearchButton(glt,GLTextures.LOGO_AGILITY,30,65,30);	
		_itemList[ItemParam.POWER_SHOT]=new ResearchButton(glt,GLTextures.LOGO_POWER_SHOT,300,210,9);
		_itemList[ItemParam.POISON_ARROW]=new ResearchButton(glt,GLTextures.LOGO_POISONED_ARROW,300,120,9);
		_itemList[ItemParam.FATAL_BLOW]=new ResearchButton(glt,GLTextures.LOGO_FATAL_BLOW,300,30,15);
		_itemList[ItemParam.MULTI_ARROW]=new ResearchButton(glt,GLTextures.LOGO_MULTIPLE_ARROWS,570,120,30);
		_itemList[ItemParam.SENIOR_HUNTER]=new ResearchButton(glt,GLTextures.LOGO_SENIOR_HUNTER,840,120,9);
		
		_itemList[ItemParam.MANA_RESEARCH]=new ResearchButton(glt,GLTextures.LOGO_MANA_RESEARCH,30,120,30);
		_itemList[ItemParam.FIRE_1]=new ResearchButton(glt,GLTextures.LOGO_FIRE_1,300,30,9);
		_itemList[ItemParam.ICE_1]=new ResearchButton(glt,GLTextures.LOGO_ICE_1,300,120,9);
		_itemList[ItemParam.LIGHT_1]=new ResearchButton(glt,GLTextures.LOGO_LIGHT_1,300,210,9);
		_itemList[ItemParam.FIRE_2]=new ResearchButton(glt,GLTextures.LOGO_FIRE_2,570,30,9);
		_itemList[ItemParam.ICE_2]=new ResearchButton(glt,GLTextures.LOGO_ICE_2,570,120,9);
		_itemList[ItemParam.LIGHT_2]=new ResearchButton(glt,GLTextures.LOGO_LIGHT_2,570,210,9);
		_itemList[ItemParam.FIRE_3]=new ResearchButton(glt,GLTextures.LOGO_FIRE_3,840,30,30);
		_itemList[ItemParam.ICE_3]=new ResearchButton(glt,GLTextures.LOGO_ICE_3,840,120,30);
		_itemList[ItemParam.LIGHT_3]=new ResearchButton(glt,GLTextures.LOGO_LIGHT_3,840,210,30);
		
		_itemList[ItemParam.WALL]=new ResearchButton(glt,GLTextures.LOGO_CITY_WALL,30,120,23);	
		_itemList[ItemParam.TOWER]=new ResearchButton(glt,GLTextures.LOGO_MAGIC_TOWER,300,185,2);
		_itemList[ItemParam.RIVER]=new ResearchButton(glt,GLTextures.LOGO_LAVA_MOAT,300,55,3);
		_itemList[ItemParam.TOWER_ATK]=new ResearchButton(glt,GLTextures.LOGO_MAGIC_POWER,570,228,99);
		_itemList[ItemParam.TOWER_SPU]=new ResearchButton(glt,GLTextures.LOGO_SPLASH,570,156,20);
		_itemList[ItemParam.RIVER_ATK]=new ResearchButton(glt,GLTextures.LOGO_BURN,570,84,99);
		_itemList[ItemParam.RIVER_SLOW]=new ResearchButton(glt,GLTextures.LOGO_ENTANGLING_LAVA,570,12,20);
		
		_bowList[0]=new BowButton(glt,GLTextures.ICON_NORMAL,30,110);
		
		_bowList[10]=new BowButton(glt,GLTextures.ICON_AGI_01,140,110);
		_bowList[11]=new BowButton(glt,GLTextures.ICON_AGI_02,250,110);
		_bowList[12]=new BowButton(glt,GLTextures.ICON_AGI_03,360,110);
		_bowList[13]=new BowButton(glt,GLTextures.ICON_AGI_04,470,110);
		_bowList[14]=new BowButton(glt,GLTextures.ICON_AGI_05,580,110);
		_bowList[15]=new BowButton(glt,GLTextures.ICON_AGI_06,690,110);
		_bowList[16]=new BowButton(glt,GLTextures.ICON_AGI_07,800,110);
		_bowList[17]=new BowButton(glt,GLTextures.ICON_AGI_08,910,110);
		_bowList[18]=new BowButton(glt,GLTextures.ICON_AGI_09,1020,110);
		
		_bowList[1]=new BowButton(glt,GLTextures.ICON_POW_01,140,205);
		_bowList[2]=new BowButton(glt,GLTextures.ICON_POW_02,250,205);
		_bowList[3]=new BowButton(glt,GLTextures.ICON_POW_03,360,205);
		_bowList[4]=new BowButton(glt,GLTextures.ICON_POW_04,470,205);
		_bowList[5]=new BowButton(glt,GLTextures.ICON_POW_05,580,205);
		_bowList[6]=new BowButton(glt,GLTextures.ICON_POW_06,690,205);
		_bowList[7]=new BowButton(glt,GLTextures.ICON_POW_07,800,205);
		_bowList[8]=new BowButton(glt,GLTextures.ICON_POW_08,910,205);
		_bowList[9]=new BowButton(glt,GLTextures.ICON_POW_09,1020,205);
		
		_bowList[19]=new BowButton(glt,GLTextures.ICON_MULTI_01,140,15);
		_bowList[20]=new BowButton(glt,GLTextures.ICON_MULTI_02,250,15);
		_bowList[21]=new BowButton(glt,GLTextures.ICON_MULTI_03,360,15);
		_bowList[22]=new BowButton(glt,GLTextures.ICON_MULTI_04,470,15);
		_bowList[23]=new BowButton(glt,GLTextures.ICON_MULTI_05,580,15);
		_bowList[24]=new BowButton(glt,GLTextures.ICON_MULTI_06,690,15);
		_bowList[25]=new BowButton(glt,GLTextures.ICON_MULTI_07,800,15);
		_bowList[26]=new BowButton(glt,GLTextures.ICON_MULTI_08,910,15);
		_bowList[27]=new BowButton(glt,GLTextures.ICON_MULTI_09,1020,15);
		
		_bowList[28]=new BowButton(glt,GLTextures.ICON_SUPER,1140,110);
		
		// _itemType still holds its default of 0 (DEFENDER) here, so this selects STR as a skill
		// and not as a bow.
		setTargetId(ItemParam.STR);
	}
	
	public ResearchButton getItem(int id){
	    return _itemList[id];
	}
	
	public int getAddLevel(int id){
	    return _itemList[id].getAddLevel();
	}
	
	public BowButton getBow(int id){
	    return _bowList[id];
	}
	
	/**
	 * 备装一把弓
	 * @param level
	 */
	public void equipBow(int level){
		// Saves the choice, tells ItemParam and the equip zone, then shows the bow's bonuses as
		// added levels on five skill buttons.
		Save.saveData(Save.EQUIPED_BOW,level);
		ItemParam.initLevel(ItemParam.BOW_EQUIP,level);
		_eqZone.equipBow(level);
		_itemList[ItemParam.STR].setAddLevel(BowData.getAbility(level,BowData.STR));
    	_itemList[ItemParam.AGI].setAddLevel(BowData.getAbility(level,BowData.AGI));
    	_itemList[ItemParam.POWER_SHOT].setAddLevel(BowData.getAbility(level,BowData.PS));
    	_itemList[ItemParam.FATAL_BLOW].setAddLevel(BowData.getAbility(level,BowData.FB));
    	_itemList[ItemParam.MULTI_ARROW].setAddLevel(BowData.getAbility(level,BowData.MA));
	    Game.sound.playSound(Sounds.BUTTON_CLICK);
	}
	/**
	 * 购买一把弓
	 * @param level
	 * @param cost
	 */
	public void buyBow(int level,int cost,boolean isGold){
		// With enough gold or stone the bow is marked owned, saved, paid for and equipped at once;
		// without enough, the shop scene opens instead.
		if(isGold){
			if(Param.gold>=cost){
				_bowList[level].setGet(true);
				Game.sound.playSound(Sounds.BUTTON_UPGRADE);
				Save.saveData(Save.BOW_GET+level,1);	
				costAct(cost, true);
				equipBow(level);
			}
			else{
			    Game.tranScene(Game.SHOP,0);
			}
		}
		else{
			if(Param.stone>=cost){
				_bowList[level].setGet(true);
				Game.sound.playSound(Sounds.BUTTON_UPGRADE);
				Save.saveData(Save.BOW_GET+level,1);	
				costAct(cost, false);
				equipBow(level);
			}
			else{
			    Game.tranScene(Game.SHOP,0);
			}
		}
		// This runs in both outcomes, so the upgrade area is pointed at the bow even when the
		// purchase did not happen.
		_upArea.setType(level, true);
	}
	
	/**
	 * Gold spending is also added to the running Param.costCoin total; stone spending is not
	 * tracked that way.
	 */
	private void costAct(int cost,boolean isGold){
	    if(isGold){
	        Param.gold-=cost;
	        Param.costCoin+=cost;
	        int gold=Param.gold;
	        Save.saveData(Save.GOLD,gold);
	        Save.saveData(Save.COST_COIN,Param.costCoin);
	    }
	    else{
	        Param.stone-=cost;
	        int stone=Param.stone;
	        Save.saveData(Save.STONE,stone);
	    }
	}
	
	/**
	 * 升级
	 * @param type
	 * @param cost
	 */
	public void upgrade(int type,int cost,boolean isGold){
	    // While the button's 500 ms upgrade fade is still running, further upgrades are ignored,
	    // so quick repeated taps cannot pay twice.
	    if(_itemList[type].isShowUpgrade())
	        return;
	    if(isGold){
	        if(Param.gold<cost){
                Game.tranScene(Game.SHOP,0);
                return;
            }
	        // The button level and the ItemParam level are raised separately and must stay in
	        // step, since reset later copies ItemParam levels back into the buttons.
	        _itemList[type].upgrade();
            ItemParam.initLevel(type,ItemParam.getLevel(type)+1);
            Game.sound.playSound(Sounds.BUTTON_UPGRADE);
            Save.saveData(Save.SKILL_LEVEL+type,ItemParam.getLevel(type));
            costAct(cost,true);
	    }
	    else{
	        if(Param.stone<cost){
                Game.tranScene(Game.SHOP,0);
                return;
            }
	        _itemList[type].upgrade();
            ItemParam.initLevel(type,ItemParam.getLevel(type)+1);
            Game.sound.playSound(Sounds.BUTTON_UPGRADE);
            Save.saveData(Save.SKILL_LEVEL+type,ItemParam.getLevel(type));
            costAct(cost,false);
	    }
	    //首次升级时显示帮助
        if((type==ItemParam.ICE_2||
                type==ItemParam.FIRE_2||type==ItemParam.LIGHT_2)&&
                _itemList[type].getLevel()==1){
            // The help offset scales with the distance from LIGHT_2; for LIGHT_2 itself it is 0.
            Help.fixWidth=Scene.getX(65)*(ItemParam.LIGHT_2-type)/3f;
            Help.setHelp(Help.EQUIP_MAGIC_1);
        }
        //首次学会时自动装备魔法
        if(type==ItemParam.ICE_1&&_itemList[type].getLevel()==1){
        	// Learning ICE_1 fills magic slot 1, and LIGHT_1 below fills slot 2, with the entry at
        	// index 0.
        	_eqZone.equipMagic(1,0);
        	Save.saveData(Save.EQUIPED_MAGIC + 1,0);
            ItemParam.initLevel(ItemParam.MAGIC2_EQUIP,0);
        }
        //首次学会时自动装备魔法
        if(type==ItemParam.LIGHT_1&&_itemList[type].getLevel()==1){
        	_eqZone.equipMagic(2,0);
        	Save.saveData(Save.EQUIPED_MAGIC + 2,0);
            ItemParam.initLevel(ItemParam.MAGIC3_EQUIP,0);
        }
        
        // Unlock rules are rerun after every paid upgrade because the new level may meet another
        // skill's prerequisite.
        _eqZone.resetMagicLock();
        unlockCheck();
        
	    // Reselecting the same id makes the description and upgrade area show the new level.
	    setTargetId(type);
	}
	
	/**
	 * 设置更改时的类型
	 * @param type
	 */
	public void setItemType(int type){
		// Only records the request; draw applies it through setItemTypeInDraw.
		_targetType=type;
	}
	/**
	 * Clears the scroll, stops any glide, releases both selections, then selects the first button
	 * of the category, or the equipped bow for BOW. _itemType is set first because setTargetId
	 * uses it to choose between skill and bow.
	 */
	private void setItemTypeInDraw(int type){
	    _itemType=type;
	    _showX=0;
	    _itemList[_pressID].release();
	    _bowList[_bowPressID].release();
	    _moveSpeed=0;
		switch(_itemType){
		case DEFENDER:
			 _showStartID=ItemParam.STR;
			 _showEndID=ItemParam.POISON_ARROW;
			 _showXmin=0;
			 _showXmax=Scene.getX(450);
			 setTargetId(_showStartID);
			 _itemList[_pressID].press();
			 break;
		case MAGIC:
			 _showStartID=ItemParam.MANA_RESEARCH;
			 _showEndID=ItemParam.LIGHT_3;
			 _showXmin=0;
			 _showXmax=Scene.getX(450);
			 setTargetId(_showStartID);
			 _itemList[_pressID].press();
			 break;
		case WALL:
			 _showStartID=ItemParam.WALL;
			 _showEndID=ItemParam.TOWER_SPU;
			 _showXmin=0;
			 _showXmax=Scene.getX(180);
			 setTargetId(_showStartID);
			 _itemList[_pressID].press();
			 break;
		case BOW:
			 _showStartID=NORMAL;
			 _showEndID=FINAL;
			 _showXmin=0;
			 _showXmax=Scene.getX(550);
			 setTargetId(ItemParam.getLevel(ItemParam.BOW_EQUIP));
			 _bowList[_bowPressID].press();
			 break;
		}
	}
	
	/*------------------------------------action-----------------------------------*/
	
	public boolean touch(MotionEvent event,float x1,float y1,float x2,float y2){//真实坐标
		if(!_upArea.touch(event, x1, y1, x2, y2))
			return false;
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// Only a press inside the list rectangle starts a drag; the sample is set at this
			// point so the first move measures from the press.
			if(itemZone.contains(x1,y1)){
				_moveFlag=true;
				_curX=x1;
				_pasX=x1;
				_pasTime=System.currentTimeMillis();
				
				if(_itemType==BOW){
				    for(int i=_showStartID;i<=_showEndID;i++){
				        // Screen to list coordinates: with ORIGIN_X 80, _showX 100 and a touch at
				        // x 200, the list x is 220, the inverse of the translation used in draw.
				        if(_bowList[i].contains(x1+_showX-ORIGIN_X,y1-ORIGIN_Y)){
				            _bowList[_bowPressID].release();
				            setTargetId(i);
				            _bowList[i].press();
				            return false;
				        }
				    }
				}
				else{
    				for(int i=_showStartID;i<=_showEndID;i++){
    				    if(_itemList[i].contains(x1+_showX-ORIGIN_X,y1-ORIGIN_Y)){
    				        _itemList[_pressID].release();
    				        setTargetId(i);
    				        _itemList[i].press();
    				        return false;
    				    }
    				}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if(_moveFlag){
				_curTime=System.currentTimeMillis();
				// A finger that rested over 300 ms before lifting leaves no glide speed.
				if(_curTime-_pasTime>300)
					_moveSpeed=0;//结束
				_moveFlag=false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(_moveFlag){
				_curX=x1;
				_curTime=System.currentTimeMillis();
				// Dragging left gives a positive difference and raises _showX, so the content
				// follows the finger.
				addShowX(_pasX-_curX);
				// The guard skips a zero time span; a 30 px move in 20 ms gives 1500 px per
				// second.
				if(_curTime-_pasTime>0)
				    _moveSpeed=(_pasX-_curX)*1000f/(_curTime-_pasTime);
				_pasTime=_curTime;
				_pasX=_curX;
				return false;
			}
			break;
		}
		return true;
	}
	
	/**
	 * 设置被选中的ID
	 * @param id
	 */
	private void setTargetId(int id){
		// Routes the id to the bow or the skill selection based on the category now in effect.
		if(_itemType==BOW){
		    _bowPressID=id;
		    _des.setDesType(id,true);
		    _upArea.setType(id,true);
		}
		else{
		    _pressID=id;
		    _des.setDesType(id,false);
		    _upArea.setType(id,false);
		}
	}
	
	/**
	 * 重置当前状态
	 */
	public void reset(){
	    // Copies saved levels into the buttons and locks every button at level 0; unlockCheck then
	    // unlocks those whose prerequisites are met.
	    for(int i=0;i<_itemList.length;i++){
	        _itemList[i].setLevel(ItemParam.getLevel(i));
	        if(_itemList[i].getLevel()<=0)
	            _itemList[i].setLock(true);
	    }
	    bowReset();
	    unlockCheck();
	    equipBow(ItemParam.getLevel(ItemParam.BOW_EQUIP));
	    // Setting both the request and the current type to DEFENDER keeps the next draw from
	    // switching categories again.
	    setItemType(DEFENDER);
	    setItemTypeInDraw(DEFENDER);
	}
	
	/*---------------------Update！！！！！！！！-------------------------*/
	
	private void addShowX(float num){
		// Keeps the offset between _showXmin and _showXmax.
		_showX+=num;
		if(_showX<_showXmin)
			_showX=_showXmin;
		if(_showX>_showXmax)
			_showX=_showXmax;
	}
	/**
	 * 更新游戏锁定
	 */
	private void bowReset(){
		// Bows 1 to 27 start locked; 0 and 28 are never locked here. Level 2 unlocks the first bow
		// of each row, and row position k needs level 5k, so at level 15 the POW row is open up to
		// index 4.
		for(int i=0;i<_bowList.length;i++){
			if(Save.loadData(Save.BOW_GET+i)==1)
				_bowList[i].setGet(true);
			if(i>NORMAL&&i<FINAL){
				_bowList[i].setLock(true);
			}
		}
		if(Param.level>=2){
			_bowList[POW].setLock(false);
			_bowList[AGI].setLock(false);
			_bowList[MUL].setLock(false);
		}
		for(int i=1;i<9;i++){
			if(Param.level>=i*5){
				_bowList[i+POW].setLock(false);
				_bowList[i+AGI].setLock(false);
				_bowList[i+MUL].setLock(false);
			}
		}
		// At level 2 or a multiple of 5 not above 40, the BOW_LOCK save key lets the flash flag
		// fire only once per level.
		if(Param.level<=40){
			if(Param.level==2||Param.level%5==0){
		    	if(Save.loadData(Save.BOW_LOCK+Param.level)==0){
		    		Research.bowFlashFlag=true;
		    		Save.saveData(Save.BOW_LOCK+Param.level,1);
		    	}
		    }
		}
	}
	/**
	 * 当增加一个技能时，检查解锁其他消息
	 */
	private void unlockCheck(){
	    // Only ever unlocks, and the rules read levels, not lock states, so their order does not
	    // change the result.
	    if(_itemList[ItemParam.STR].getLevel()>=5)
	        _itemList[ItemParam.POWER_SHOT].setLock(false);
	    if(_itemList[ItemParam.AGI].getLevel()>=5)
          _itemList[ItemParam.FATAL_BLOW].setLock(false);
	    if(_itemList[ItemParam.STR].getLevel()>=10&&_itemList[ItemParam.AGI].getLevel()>=10)
            _itemList[ItemParam.POISON_ARROW].setLock(false);
	    if(_itemList[ItemParam.POWER_SHOT].getLevel()>=3&&_itemList[ItemParam.FATAL_BLOW].getLevel()>=3)
            _itemList[ItemParam.MULTI_ARROW].setLock(false);
	    if(_itemList[ItemParam.MULTI_ARROW].getLevel()>=2)
            _itemList[ItemParam.SENIOR_HUNTER].setLock(false);
	    if(_itemList[ItemParam.MANA_RESEARCH].getLevel()>=6){
	        if(_itemList[ItemParam.FIRE_2].getLevel()>=3)
	            _itemList[ItemParam.FIRE_3].setLock(false);
	        if(_itemList[ItemParam.ICE_2].getLevel()>=3)
	            _itemList[ItemParam.ICE_3].setLock(false);
	        if(_itemList[ItemParam.LIGHT_2].getLevel()>=3)
	            _itemList[ItemParam.LIGHT_3].setLock(false);
	    }
	    if(_itemList[ItemParam.MANA_RESEARCH].getLevel()>=4){
            if(_itemList[ItemParam.FIRE_1].getLevel()>=3)
                _itemList[ItemParam.FIRE_2].setLock(false);
            if(_itemList[ItemParam.ICE_1].getLevel()>=3)
                _itemList[ItemParam.ICE_2].setLock(false);
            if(_itemList[ItemParam.LIGHT_1].getLevel()>=3)
                _itemList[ItemParam.LIGHT_2].setLock(false);
	    }
	    if(_itemList[ItemParam.MANA_RESEARCH].getLevel()>=2){
            _itemList[ItemParam.ICE_1].setLock(false);
            _itemList[ItemParam.LIGHT_1].setLock(false);
        }
	    if(_itemList[ItemParam.WALL].getLevel()>=3){
            _itemList[ItemParam.TOWER].setLock(false);
            _itemList[ItemParam.RIVER].setLock(false);
        }
	    if(_itemList[ItemParam.TOWER].getLevel()>=1){
            _itemList[ItemParam.TOWER_ATK].setLock(false);
            _itemList[ItemParam.TOWER_SPU].setLock(false);
        }
	    if(_itemList[ItemParam.RIVER].getLevel()>=1){
            _itemList[ItemParam.RIVER_ATK].setLock(false);
            _itemList[ItemParam.RIVER_SLOW].setLock(false);
        }
	}
	/*---------------------drawdrawdraw！！！！！！！！-------------------------*/
	
	public void draw(GL10 g){
		// Applying the pending category here keeps the change in step with rendering.
		if(_targetType!=_itemType){
			setItemTypeInDraw(_targetType);
		}
		
		g.glPushMatrix();
		// List content is shifted by the origin minus the scroll offset, the inverse of the
		// mapping in touch.
		g.glTranslatef(ORIGIN_X-_showX, ORIGIN_Y, 0);
		switch(_itemType){
		case DEFENDER:
		case MAGIC:
		case WALL:
		    for(int i=_showStartID;i<=_showEndID;i++)
	    		_itemList[i].draw(g);
		    // The line offset adds onto the list translation, so the line scrolls with the
		    // buttons.
		    g.glTranslatef(_lineX[_itemType], _lineY[_itemType], 0);
	    	showLine[_itemType].draw(g);
			break;
		case BOW:
		    for(int i=_showStartID;i<=_showEndID;i++)
	    		_bowList[i].draw(g);
		    break;
		}
		
		g.glPopMatrix();
		
		// Cover, description and upgrade area are drawn after the matrix is restored, so they stay
		// fixed on screen and on top.
		itemCover.draw(g);
		_des.draw(g);
		_upArea.draw(g);
	}
	
	public void update(){
		if(!_moveFlag&&_moveSpeed!=0){//松手后按惯性减速滑动
		    // Slows the glide by 1500 px per second each second, toward zero from either side: at
		    // 1500 px/s and a 16 ms frame, speed drops to 1476 and the offset moves about 23.6 px.
		    _moveSpeed-=Math.abs(_moveSpeed)/_moveSpeed*1500*Game.getLastSpanTime()/1000f;
			addShowX(_moveSpeed*Game.getLastSpanTime()/1000f);
			if(Math.abs(_moveSpeed)<100)
				_moveSpeed=0;//结束
		}
		Help.update();
	}
	
}
