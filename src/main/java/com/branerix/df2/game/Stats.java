/*
 * Shows the end-of-battle results screen. reset() works out the gold, stone and XP rewards from
 * the finished battle, adds them to Param, applies level-ups and saves progress, then fills every
 * text field. draw() renders one of two layouts, picked by Param.isOnlineMode, using the _bg and
 * _fg bitmaps that reset() chose. The online layout shows both names and times, a win stamp and a
 * report button; the local layout shows bonus, life, kill and XP rows plus a win or lose banner.
 * update() counts the displayed XP up toward the real value and plays the result sound once, and
 * touch() leaves the scene only after that count has ended.
 */
package com.branerix.df2.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.MotionEvent;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.GameActivity;
import com.branerix.df2.Param;
import com.branerix.df2.R;
import com.branerix.df2.Save;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.data.SkillData;
import com.branerix.df2.data.XpData;
import com.branerix.df2.report.Report;
import com.branerix.df2.sprite.GlButton;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.GLText;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;
import com.branerix.game.util.EventUtil;

import javax.microedition.khronos.opengles.GL10;

public class Stats extends Scene{
	private GLText _name1Txt, _name2Txt,_time1Txt,_time2Txt,_getXpTxt,_stoneTxt,_lvTxt, _xpTxt;
	private GLText _goldTxt, _lifeTxt, _killTxt;
	private Bitmap bgLocal, fgLose, fgWin, bgOnline,_bonusBG,_lifeBG,_killBG,_xpBG, _fg, _bg,_xpPanel,_xpPiece,_exPanelBg,pressContinue,_winLogo;
	private boolean  _musicFlag, _isWin, countFlag,pressFlag;	
	/**
	 * _showXp, _showMaxXp and _showLevel hold the pre-battle values that update() animates; after
	 * reset() finishes, _xp holds the XP still left to count and _step is how much is counted per
	 * update.
	 */
	private int _stoneBonus,_goldBonus,_xp,_battleLevel,_showXp,_showMaxXp,_showLevel,_time,_time1,_time2,_step,_xpAchv,_xpSkill;
	private float _lvAlpha;
	private String _name1,_name2;
	private GlButton reportCheater;
	private boolean rateFlag;
	/**
	 * Param.language 1 selects the _KR bitmap variants for the banners, row labels and online
	 * background; every other bitmap and text box is shared by both languages.
	 */
	public Stats(GLTextures textures) {
		reportCheater = new GlButton(textures, GLTextures.BUTTON_REPORT_UP, GLTextures.BUTTON_REPORT_DOWN, ScaleType.FitScreen, 635, 340);
		bgLocal = new Bitmap(textures, GLTextures.STATS_LOCAL_BG);
		if(Param.language == 1)
		{
			fgWin = new Bitmap(textures, GLTextures.STATS_WIN_FG_KR);
			fgLose = new Bitmap(textures, GLTextures.STATS_FAILED_FG_KR);
			_bonusBG = new Bitmap(textures, GLTextures.STATS_PIECE_BONUS_KR);
			_lifeBG = new Bitmap(textures, GLTextures.STATS_PIECE_LIFE_KR);
			_killBG = new Bitmap(textures, GLTextures.STATS_PIECE_KILLS_KR);
			bgOnline = new Bitmap(textures, GLTextures.STATS_ONLINE_BG_KR);
		}else
		{
			fgWin = new Bitmap(textures, GLTextures.STATS_WIN_FG);
			fgLose = new Bitmap(textures, GLTextures.STATS_FAILED_FG);
			_bonusBG = new Bitmap(textures, GLTextures.STATS_PIECE_BONUS);
			_lifeBG = new Bitmap(textures, GLTextures.STATS_PIECE_LIFE);
			_killBG = new Bitmap(textures, GLTextures.STATS_PIECE_KILLS);
			bgOnline = new Bitmap(textures, GLTextures.STATS_ONLINE_BG);
		}
		_xpPanel = new Bitmap(textures, GLTextures.EX_PANEL);
		_xpPiece = new Bitmap(textures, GLTextures.EX_PIECE);
		_exPanelBg = new Bitmap(textures, GLTextures.EX_PIECE_BG);
		pressContinue = new Bitmap(textures, GLTextures.GAMEOVER_TIPS);
		_xpBG = new Bitmap(textures, GLTextures.STATS_PIECE_XP);
		_winLogo = new Bitmap(textures, GLTextures.STATS_WIN_STAMP);
		_name1Txt = new GLText(185,35, 184,345);
		_name2Txt = new GLText(185,35, 432,345);
		_name1Txt.setFontColor(Color.rgb(24, 44, 60)).setAlign(AlignType.CENTER).setFontSize(24).setShowLine(1);
		_name2Txt.setFontColor(Color.rgb(24, 44, 60)).setAlign(AlignType.CENTER).setFontSize(24).setShowLine(1);
		
		_time1Txt = new GLText(150,60, 202,265);
		_time2Txt = new GLText(150,60, 450,265);
		_time1Txt.setAlign(AlignType.CENTER).setFontSize(38);
		_time2Txt.setAlign(AlignType.CENTER).setFontSize(38);
		
		_lvTxt = new GLText(185, 30);
		_lvTxt.setFontColor(Color.rgb(24, 44, 60)).setFontSize(25).setAlign(AlignType.Right);
		
		_xpTxt = new GLText(160, 20);
		_xpTxt.setFontSize(15).setAlign(AlignType.CENTER);
		_xpTxt.setShadowLayer(1, 1, 1, 0xff000000);
		
		_getXpTxt = new GLText(250, 26);
		_getXpTxt.setFontSize(22);
		_getXpTxt.setShadowLayer(2, 1, 1, 0xff000000);
		
		_goldTxt = new GLText(78, 26);
		_goldTxt.setFontSize(22);
		_goldTxt.setShadowLayer(2, 1, 1, 0xff000000);
		
		_killTxt = new GLText(78, 26);
		_killTxt.setFontSize(22);
		_killTxt.setShadowLayer(2, 1, 1, 0xff000000);
		
		_lifeTxt = new GLText(78, 26);
		_lifeTxt.setFontSize(22);
		_lifeTxt.setShadowLayer(2, 1, 1, 0xff000000);
		
		_stoneTxt = new GLText(60, 26);
		_stoneTxt.setFontSize(22);
		_stoneTxt.setShadowLayer(2, 1, 1, 0xff000000);
	}
	
	public void reset()
	{
		reportCheater.setVisitable(true);
		rateFlag =false;
		_time = 0;
		_isWin = Param.isWin;
		_xpAchv = 0;
		_xpSkill = 0;
		pressFlag = false;
		if (Param.isOnlineMode) 
		{
			// The battle level is read before the possible increment below, so this battle's
			// reward uses the level it was fought at.
			_battleLevel = Param.btLevel;			
			// Param.time and Param.repTime are in milliseconds; integer division turns them into
			// whole seconds.
			_time1 = Param.time/1000;
			_time2 = Param.repTime/1000;
			_name1 = Save.loadName();
			_name2 = Report.getReadRep().name;
			// Surviving 180 s or more below level 15 raises the battle level by one (capped at 15)
			// and clears the best time; otherwise a longer survival only becomes the new best
			// time.
			if(_time1 >= 180 && Param.btLevel < 15)
			{
				Param.btLevel++;
				Save.saveData(Save.BTL_LEVEL, Param.btLevel);
				Param.btTime = 0;
				Save.saveData(Save.BTL_TIME, 0);
			}else if (_time1 > Param.btTime) 
			{
				Param.btTime = _time1;
				Save.saveData(Save.BTL_TIME, Param.btTime);
			}
			_bg = bgOnline;
			// A tie counts as a win, because equal times satisfy the >= test.
			_isWin = (_time1>=_time2);
			if(_isWin) 
			{
				Param.win ++;
				Save.saveData(Save.WIN, Param.win);
			}else
			{
				Param.lose ++;
				Save.saveData(Save.LOSE, Param.lose);
			}
			if (_isWin) 
			{
				// The multiplication is integer arithmetic before the float division. Example:
				// level 3, 120 s, 10 kills gives gold (int)(72000/180.0+10) = 410 and XP
				// (int)(18000/180.0+5) = 105.
				_goldBonus = (int) (_battleLevel*200*_time1/180.0f+Param.kills);
				_stoneBonus = 1;
				_xp = (int) (_battleLevel*50*_time1/180.0f+Param.kills/2);
			}else
			{
				_goldBonus = Param.kills;
				_stoneBonus = 0;
				_xp = (int) (_battleLevel*16*_time1/180.0f+Param.kills/2);
			}	
			if (Param.extraBattleXp > 0) {
				// The +1 keeps the bonus at least 1 whenever the percentage is positive: 105 XP at
				// 10% gives (int)10.5+1 = 11.
				_xpAchv = (int) (_xp*Param.extraBattleXp/100.0f)+1;
			}
			_name1Txt.resetText();
			_name1Txt.addText(_name1);
			_name2Txt.resetText();
			_name2Txt.addText(_name2);
		}else
		{
			_bg = bgLocal;
			if (_isWin) {
				_fg = fgWin;
				// Every tenth stage pays more. Stage 20 with 8 kills gives 398 gold, 3 stones and
				// 64 XP; stage 7 with 8 kills gives 107 gold, 2 stones and 31 XP.
				if (Param.stage%10 == 0) 
				{
					_goldBonus =Param.stage*17+50 + Param.kills;
					_stoneBonus = 3;
					_xp = Param.stage*2 + 20+Param.kills/2;			
				}else
				{
					_goldBonus =Param.stage*7+50 + Param.kills;
					_stoneBonus = 2;
					_xp = Param.stage + 20+Param.kills/2;
				}
				// The stage advances only after the rewards are computed, so they are based on the
				// stage just cleared.
				Param.stage++;
				Save.saveData(Save.STAGE, Param.stage);
			}else
			{
				_fg = fgLose;
				_goldBonus = Param.kills;
				_stoneBonus = 0;
				_xp = Param.kills/2;
			}
			if (Param.extraLocalXp > 0) {
				_xpAchv = (int) (_xp*Param.extraLocalXp/100.0f)+1;
			}
		}
		if (ItemParam.getLevel(ItemParam.SENIOR_HUNTER) > 0) {
			// The skill bonus is based on the base _xp only and excludes _xpAchv.
			_xpSkill = (int) (_xp * SkillData.getValue(SkillData.SENIOR_HUNTER)/100.0f) + 1;
		}
		Param.gold += _goldBonus;
		Param.stone +=_stoneBonus;
		// These values are captured before the XP is added, so the bar can animate from the
		// player's old XP and level.
		_showXp = Param.xp;
		_showMaxXp = XpData.getMaxXp(Param.level);
		_showLevel = Param.level;
		Param.xp += _xp + _xpAchv + _xpSkill;
		// The loop handles several level-ups at once. With max 100, 90 held and 130 gained, 220
		// becomes 120 at the next level; if that level's max is 110, it becomes 10 one level
		// higher. The loop ends only if getMaxXp returns positive values.
		while (Param.xp>=XpData.getMaxXp(Param.level)) {
			Param.xp -= XpData.getMaxXp(Param.level);
			Param.level++;
			EventUtil.logEvent("Player_Level", "Lv_"+Param.level, 0);
		}
		Save.pauseSaveData();
		
		Save.saveData(Save.LEVEL, Param.level);
		Save.saveData(Save.XP, Param.xp);
		
		_time1Txt.resetText();
		// Seconds are shown as m:ss, padding values under 10, so 125 shows as "2:05".
		_time1Txt.addText(_time1/60+":"+ (_time1%60 > 9 ? _time1%60 : "0"+_time1%60));
		_time2Txt.resetText();
		
		// An opponent time longer than Param.singleBattleTime in seconds is shown as ??:?? instead
		// of a number.
		if(Param.singleBattleTime/1000 < _time2)
		{
			_time2Txt.addText("??:??");
		}else
		{
			_time2Txt.addText(_time2/60+":"+(_time2%60 > 9 ? _time2%60 : "0"+_time2%60));
		}
		
		
		_lvTxt.resetText();
		if (Param.isOnlineMode) 
		{
			// Online uses the default font with no shadow. Local uses font1 with a white shadow
			// and also fills the life and kill texts, which only the local layout draws.
			_lvTxt.setFont(getString(R.string.font_default_name)).setShadow(false);
		}else
		{
			_lvTxt.setFont(getString(R.string.font1_name)).setShadowLayer(3, 1, 1, 0xffffffff);
			_lifeTxt.resetText();
			_lifeTxt.addText(Param.lifePercent+"%");
			_killTxt.resetText();
			_killTxt.addText(Param.kills+" ");
		}
		_lvTxt.addText(getString(R.string.word_level)+" "+_showLevel);
		_xpTxt.resetText();
		_xpTxt.addText(_showXp+"/"+_showMaxXp);
				
		_getXpTxt.resetText();
		_getXpTxt.addText(""+_xp + (_xpAchv==0?"": " +"+_xpAchv) + (_xpSkill==0?"": " +"+_xpSkill));
		_stoneTxt.resetText();
		_stoneTxt.addText(""+_stoneBonus);
		_goldTxt.resetText();
		_goldTxt.addText(""+_goldBonus);
		_musicFlag = true;
		Param.CURRENT_MUSIC = null;
		// _xp now holds the total gain. _step divides it into about 50 updates with a minimum of
		// 1, so a total of 105 gives a step of 2 and takes about 53 updates.
		_xp = _xp + _xpAchv+_xpSkill;
		_step = _xp/50 >0 ?_xp/50:1;
		countFlag = true;
		_lvAlpha = 1;
		Game.stagePassDataSend();
	}
	
	private static String getString(int id)
	{
		return GameActivity.getContext().getString(id);
	}
	
	/**
	 * Asks for confirmation. On Ok it sends the report and hides the button; reset() makes the
	 * button visible again for the next results screen.
	 */
	private void showReportDialog() {
		new AlertDialog.Builder(GameActivity.getContext())  
		.setTitle("Are you sure to report?")
		.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {  
					@Override
					public void onClick(DialogInterface dialog, int which) {  
						Report.reportCheater();
						reportCheater.setVisitable(false);
					}  
				}).setNegativeButton("Cancel",null).show();  
	}

	@Override
	public void draw(GL10 gl) {
		_bg.draw(gl);
		if (Param.isOnlineMode) 
		{
			_name1Txt.draw(gl);
			_name2Txt.draw(gl);
			_time1Txt.draw(gl);
			_time2Txt.draw(gl);
			// Each push/pop pair keeps a translation local to a single element, so the positions
			// do not add up.
			gl.glPushMatrix();
			gl.glTranslatef(getX(105), getY(188), 0);			
			gl.glColor4f(1, 1, 1, _lvAlpha);
			_lvTxt.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(getX(325), getY(150), 0);
			_getXpTxt.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(getX(348), getY(107), 0);
			_goldTxt.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(getX(458), getY(107), 0);
			_stoneTxt.draw(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			
			// XP bar: the background is stretched 62 times wide and the fill 62*_showXp/_showMaxXp
			// wide, both inset 4,4 inside the panel. At 50/100 the fill is 31 units wide.
			gl.glTranslatef(getX(295), getY(190), 0);
			gl.glPushMatrix();
			gl.glTranslatef(getX(4), getY(4), 0);
			gl.glPushMatrix();

			gl.glScalef(62, 1, 1);
			_exPanelBg.draw(gl);
			gl.glPopMatrix();

			gl.glScalef(62f*_showXp/(_showMaxXp*1.0f), 1, 1);
			_xpPiece.draw(gl);
			gl.glPopMatrix();
			_xpPanel.draw(gl);

			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(getX(340), getY(193), 0);
			_xpTxt.draw(gl);
			gl.glPopMatrix();

			
			gl.glPushMatrix();
			float yy = getY(410);
			float xx;
			if (_isWin) {
				xx = getX(275);
			}else
			{
				xx = getX(525);
			}
			// The stamp is centered over the winner's column: x 275 for the player, 525 for the
			// opponent.
			gl.glTranslatef(xx - _winLogo.getWidth()/2.0f,yy - _winLogo.getHeight()/2.0f, 0);
			_winLogo.draw(gl);
			gl.glPopMatrix();
			
			reportCheater.draw(gl);
		}else
		{
			gl.glPushMatrix();
			// The whole local layout is shifted 50 units right inside this outer push/pop.
			gl.glTranslatef(getX(50), 0, 0);
				gl.glPushMatrix();
				
				gl.glTranslatef(getX(162), getY(90), 0);
				_bonusBG.draw(gl);
				gl.glPopMatrix();
	
				gl.glPushMatrix();
				gl.glTranslatef(getX(162), getY(147), 0);
				_lifeBG.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(getX(162), getY(194), 0);
				_killBG.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(getX(162), getY(243), 0);
				_xpBG.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				
				gl.glTranslatef(getX(285), getY(290), 0);
				gl.glPushMatrix();
				gl.glTranslatef(getX(4), getY(4), 0);
				gl.glPushMatrix();

				gl.glScalef(62, 1, 1);
				_exPanelBg.draw(gl);
				gl.glPopMatrix();

				gl.glScalef(62f*_showXp/(_showMaxXp*1.0f), 1, 1);
				_xpPiece.draw(gl);
				gl.glPopMatrix();
				_xpPanel.draw(gl);

				gl.glPopMatrix();

			
				gl.glPushMatrix();		
				gl.glTranslatef(getX(87), getY(290), 0);
				gl.glColor4f(1, 1, 1, _lvAlpha);	
				_lvTxt.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(getX(335), getY(95), 0);
				_goldTxt.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(getX(465), getY(95), 0);
				_stoneTxt.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(getX(314), getY(150), 0);
				_lifeTxt.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(getX(314), getY(200), 0);
				_killTxt.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				
				gl.glTranslatef(getX(314), getY(249), 0);
				_getXpTxt.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(getX(336), getY(291), 0);
				_xpTxt.draw(gl);
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				
				// _fg is the win or lose banner chosen in reset(), centered at 350,365.
				gl.glTranslatef(getX(350)-_fg.getWidth()/2.0f,getY(365) - _fg.getHeight()/2.0f, 0);
				_fg.draw(gl);
				gl.glPopMatrix();
			gl.glPopMatrix();
		}
		// The continue prompt appears only after the XP count ends.
		if (!countFlag) 
		{		
			gl.glPushMatrix();
			gl.glTranslatef(getX(400)-pressContinue.getWidth()/2.0f, getY(4), 0);
			// This brightness is a triangle wave with a 1000 ms period: game time %1000 of 0 gives
			// 1, 500 gives 0, and 750 gives 0.5.
			float tempAlpha = Math.abs(Game.getGameTime()%1000-500)/500f;
			gl.glColor4f(tempAlpha, tempAlpha, tempAlpha, tempAlpha);
			pressContinue.draw(gl);
			gl.glPopMatrix();
		}
		gl.glColor4f(1, 1, 1, 1);
	}
	

	@Override
	public boolean touch(MotionEvent ev,float X1,float Y1,float X2,float Y2) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN ) 
		{
			// A press on the report button is only tracked in online mode. Any other press after
			// the first 1000 ms sets pressFlag, which starts the XP count without waiting 4000 ms.
			if (Param.isOnlineMode && reportCheater.contains(X1, Y1)) 
			{
				reportCheater.press();
			}else if(_time > 1000)
			{
				pressFlag = true;
			}
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) 
		{
			if (Param.isOnlineMode && reportCheater.isPressed()) 
			{
				// The report dialog opens only if the release is still inside the button that was
				// pressed.
				if(reportCheater.contains(X1, Y1))showReportDialog();
			}else if(!countFlag)
			{
				// Leaving is allowed only after counting ends. Above level 1, with the Help.UNLOCK
				// save value still 0, the player goes to ONLINE_DATA; otherwise to RESEARCH.
				if (Param.level > 1 && Save.loadData(Save.HELP + Help.UNLOCK) == 0) 
				{
					Game.tranScene(Game.ONLINE_DATA, 0);
				}else
				{
					Game.tranScene(Game.RESEARCH, 0);
				}
			}
			// The button is released on every up event, so a press that drifted off it does not
			// stay pressed.
			reportCheater.release();
		}
		// The method always returns false, whichever branch ran.
		return false;
	}

	@Override
	public void update() {
		// _time counts the milliseconds since reset() and sets when counting, skipping and the
		// recommend message can happen.
		_time += Game.getLastSpanTime();
		// rateFlag makes sure the SHOW_RECOMMEND message is sent only once per results screen,
		// after 500 ms.
		if (_time > 500 && !rateFlag) {
			rateFlag = true;
			Game.getHandler().sendMessage(Game.getHandler().obtainMessage(Param.SHOW_RECOMMEND));
		}
		// Counting starts after 4000 ms or a press. Each update moves _step XP from _xp to
		// _showXp, and the last update moves the remainder and clears countFlag.
		if ((_time > 4000 || pressFlag) && countFlag) 
		{
			Game.sound.playSound(Sounds.EXP_COUNT);
			if (_xp>_step) 
			{
				_xp-= _step;
				_showXp += _step;
				
			}else
			{
				_showXp+= _xp;
				_xp = 0;
				Game.sound.stopBackground(Sounds.EXP_COUNT);
				countFlag = false;
			}
			
			// At most one displayed level-up is rolled per update. The level text is refreshed and
			// faded to 0.3 alpha.
			if (_showXp>=XpData.getMaxXp(_showLevel)) {
				_showXp -=XpData.getMaxXp(_showLevel);
				_showLevel++;
				Game.sound.playSound(Sounds.LEVEL_UP);
				_showMaxXp = XpData.getMaxXp(_showLevel);
				_lvTxt.resetText();
				_lvTxt.addText(getString(R.string.word_level)+" "+_showLevel);
				_lvAlpha = 0.3f;//增加透明度效果
			}
			_xpTxt.resetText();
			_xpTxt.addText(_showXp+"/"+_showMaxXp);
			
		}
		
		// The alpha climbs back by elapsed milliseconds / 1000, so it returns from 0.3 to 1 in
		// about 0.7 s.
		if (_lvAlpha<1) {
			_lvAlpha += Game.getLastSpanTime()/1000.0f;
		}
		
		// The result sound plays once, only after the scene transition is over, so any earlier
		// sound is stopped first.
		if (_musicFlag && Game.TargetScene == Game.CurrentScene) 
		{
			Game.sound.stopAll();
			if (_isWin) {
				Game.sound.playSound(Sounds.GAME_COMP);
			}else
			{
				Game.sound.playSound(Sounds.GAME_OVER);
			}
			_musicFlag = false;
		}
	}

}
