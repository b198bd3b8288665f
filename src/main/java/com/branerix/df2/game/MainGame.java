/*
 * Runs one battle: it owns the camera, wall, bow, arrows, monsters, magic, mission, panel and wall
 * defender, and drives their reset, update and draw each frame. reset must be called before a
 * battle; it seeds the three random streams, clears per-battle Param counters, computes
 * achievement bonuses and starts stage music. touch routes input to the help overlay, the
 * game-over screen or the panel, and records an aim point that update turns into bow shots while
 * the touch is held. update also schedules boss music, fades the game-over overlay and moves to
 * the stats scene on defeat or victory. draw renders the world under camera shake, then the boss
 * warning, the panel and the game-over overlay on top.
 */
package com.branerix.df2.game;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Param;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.BowData;
import com.branerix.df2.game.maingame.Arrow;
import com.branerix.df2.game.maingame.Bow;
import com.branerix.df2.game.maingame.Magic;
import com.branerix.df2.game.maingame.Mission;
import com.branerix.df2.game.maingame.Monster;
import com.branerix.df2.game.maingame.Panel;
import com.branerix.df2.game.maingame.Wall;
import com.branerix.df2.game.maingame.WallDefender;
import com.branerix.df2.onlinedata.AchvData;
import com.branerix.df2.report.Report;
import com.branerix.df2.sprite.CriticalEffect;
import com.branerix.df2.sprite.GLCamera;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.scale.ScaleType;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * 游戏主逻辑
 *
 */
public class MainGame extends Scene {
    /**
     * Selectors for getRandom; any other value falls back to Game.Random.
     */
    public static final int FORM = 0;
    public static final int BOSS_1 = 1;
    public static final int BOSS_2 = 2;

    private Random _formR = new Random();
    private Random _boss1R = new Random();
    private Random _boss2R = new Random();

    //成员
    private GLTextures _textures;

    private CriticalEffect _criEffect;
    private GLCamera _camera;
    private Wall _wall;
    private Bow _bow;
    private Monster _monster;
    private Arrow _arrow;
    private Magic _magic;
    private Mission _mission;
    private Panel _panel;
    private WallDefender _wallDefender;

    private BowData _arrowData;

    private Context _context;

    private Handler _handler;

    private float _shotX;
    private float _shotY;

    private boolean _isShooting = false;

    private boolean _isPlaysound = false;

    /**
     * Public flags read by touch, draw and update; _isGameFinish leads to the victory transition
     * once no monsters remain.
     */
    public boolean _isGameOver = false;
    public boolean _isGameFinish = false;

    /**
     * Milliseconds since defeat or since the last monster died after finishing; it paces the
     * game-over fades and the victory delay.
     */
    private int _gameoverTime = 0;


    private boolean _isReplayMode = false;     //是否处于重播模式

    private boolean _showSmallWindow = false; //是否显示小窗口

    private boolean _isOnlineMode = false;     //是否处于联机模式

    //游戏结束面板
    private float _gameoverBgAlpha = 0;
    private float _gameoverWordAlpha = 0;
    private float _tipAlpha = 0;

    //游戏结束面板资源
    private Bitmap gameoverBG;
    private Bitmap gameoverWord;
    private Bitmap gameoverTip;
    private Bitmap warning;  //出现boss

    public MainGame(Game game, Context context, GLTextures textures, Handler handler) {
        _context = context;
        _textures = textures;
        _handler = handler;

        _criEffect = new CriticalEffect();

        //初始化主游戏中各个部件
        //初始化摄像头
        _camera = new GLCamera();
        //初始化箭
        _arrow = new Arrow(this, textures);
        //初始化城墙
        _wall = new Wall(textures, _camera, this);
        //初始化弓
        _bow = new Bow(textures, _arrow, this);
        //初始化怪物
        _monster = new Monster(this, textures, _arrow, _criEffect, _wall);
        //初始化魔法控件
        _magic = new Magic(textures, _monster, _camera, this);
        //初始化任务
        _mission = new Mission(_monster, this);
        //初始化面板
        _panel = new Panel(textures, _magic, this, _wall, _handler);
        //初始化城防系统
        _wallDefender = new WallDefender(textures, _monster, this);

        gameoverBG = new Bitmap(textures, GLTextures.GAMEOVER_BG, ScaleType.FitScreen);
        gameoverWord = new Bitmap(textures, GLTextures.GAMEOVER_WORD, ScaleType.KeepRatio);
        gameoverTip = new Bitmap(textures, GLTextures.GAMEOVER_TIPS, ScaleType.KeepRatio);

        warning = new Bitmap(textures, GLTextures.WARNING, ScaleType.KeepRatio);
    }

    public void setReplayMode(boolean isReplayMode) {
        this._isReplayMode = isReplayMode;
    }

    public void setOnlineMode(boolean isOnlineMode) {
        this._isOnlineMode = isOnlineMode;
    }

    /**
     * True when a live online battle is being recorded rather than replayed.
     */
    public boolean needRec() {
        return (_isOnlineMode && !_isReplayMode);
    }

    public boolean isRep() {
        return (_isOnlineMode && _isReplayMode);
    }

    /**
     * Reads the global Param.isOnlineMode, not this scene's flag. Seeding from the read report
     * makes java.util.Random repeat the recorded sequences, and three separate streams keep draws
     * for one purpose from shifting the others.
     */
    public void randomInit() {
        if (Param.isOnlineMode){
            Param.randomSeed1 = Report.getReadRep().randomSeed1;
            Param.randomSeed2 = Report.getReadRep().randomSeed2;
            Param.randomSeed3 = Report.getReadRep().randomSeed3;

            _formR.setSeed(Param.randomSeed1);
            _boss1R.setSeed(Param.randomSeed2);
            _boss2R.setSeed(Param.randomSeed3);
        }else{
            _formR = new Random();
            _boss1R = new Random();
            _boss2R = new Random();
        }
    }

    public Random getRandom(int type) {
        Random r;

        switch (type) {
            case FORM:
                r = _formR;
                break;
            case BOSS_1:
                r = _boss1R;
                break;
            case BOSS_2:
                r = _boss2R;
                break;
            default:
                r = Game.Random;
                break;
        }

        return r;
    }

    public void reset() {
        randomInit(); //初始化随机数

        Param.singleBattleTime = 0;

        Game.resetGameTime();

        // Recording restarts only when recording, matching needRec.
        if (_isOnlineMode && !_isReplayMode){
            Report.recRepReset();
        }

        _criEffect.reset();
        _camera.reset();
        _arrow.reset();
        _bow.init();
        _panel.buttonInit();
        _wall.reset();
        _magic.reset();
        _monster.reset();
        _mission.reset();
        _wallDefender.reset();

        _isShooting = false;

        _isGameOver = false;
        _isGameFinish = false;

        _gameoverBgAlpha = 0;
        _gameoverWordAlpha = 0;
        _gameoverTime = 0;

        _tipAlpha = 0;

        Param.kills = 0; //清零击杀数
        Param.addManaData = 0;
        Param.time = 0;

        // The report's stored time is multiplied by 1000 before use.
        Param.repTime = Report.getReadRep().time * 1000;


        // Each bonus is the reward for the achievement level reached by a lifetime total, for
        // example gold spent or spells cast.
        Param.extraGold = AchvData.getReward(AchvData.GOLD, AchvData.getLevel(AchvData.GOLD, Param.costCoin));
        Param.extraMana = AchvData.getReward(AchvData.STONE, AchvData.getLevel(AchvData.STONE, Param.costStone));
        Param.extraDmg = AchvData.getReward(AchvData.KILL, AchvData.getLevel(AchvData.KILL, Param.totalKills));
        Param.extraFire = AchvData.getReward(AchvData.FIRE, AchvData.getLevel(AchvData.FIRE, Param.castFire));
        Param.extraIce = AchvData.getReward(AchvData.ICE, AchvData.getLevel(AchvData.ICE, Param.castIce));
        Param.extraLight = AchvData.getReward(AchvData.LIGHT, AchvData.getLevel(AchvData.LIGHT, Param.castLight));

        Param.extraLocalXp = AchvData.getReward(AchvData.STAGE, AchvData.getLevel(AchvData.STAGE, Param.stage));
        Param.extraBattleXp = AchvData.getReward(AchvData.WIN, AchvData.getLevel(AchvData.WIN, Param.win));

        if (Report.hasReport()) {
            _showSmallWindow = true;
        } else {
            _showSmallWindow = false;
        }

        for (int i = 0; i < Param.spellData.length; i++) {
            Param.spellData[i] = 0;
        }

        // Music restarts only when stage music isn't already current; _isPlaysound is cleared so
        // update starts playback 500 ms into the battle.
        if (Param.CURRENT_MUSIC != Sounds.STAGE_BGM) {
            Game.sound.stopAll();
            Param.CURRENT_MUSIC = Sounds.STAGE_BGM;
            Game.sound.resetBackground(Param.CURRENT_MUSIC);
        }
        _isPlaysound = false;
    }

    @Override
    public boolean touch(MotionEvent ev, float X1, float Y1, float X2, float Y2) {
        // On stage 1 the help overlay gets the touch first and can consume it.
        if (Param.stage == 1) //第一关
        {
            if (Help.touch(ev, X1, Y1))
                return true;
        }

        if (_isGameOver) //游戏结束处理事件
        {
            // The defeat screen accepts a tap only after 4000 ms, the time the tip starts showing.
            if (_gameoverTime > 4000 && ev.getAction() == MotionEvent.ACTION_DOWN) //游戏结束时且按下
            {
                _gameoverTime = 400000;  //防止重复触发
                Game.sound.stopAll();
                Param.isWin = false;

                // A report is uploaded only for online battles over 30 s and under 210 s (level
                // below 15) or 330 s; for example, level 10 at 250000 ms uploads nothing.
                if (Param.isOnlineMode && Param.time > 30000){ //战斗时间在范围内才上传
                    if (Param.btLevel < 15){
                        if (Param.time < 210000){
                            Report.uploadReport();
                        }
                    }else{
                        if (Param.time < 330000){
                            Report.uploadReport();
                        }
                    }
                }
                Game.tranScene(Game.STATS, 0);
            }
        } else {
            // Only when the panel's touch returns true does the event drive aiming: down starts
            // shooting at the touch point, move updates it, up stops it.
            if (_panel.touch(ev, X1, Y1, X2, Y2))
            {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        _isShooting = true;
                        _shotX = X1;
                        _shotY = Y1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        _shotX = X1;
                        _shotY = Y1;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        _isShooting = false;
                        break;
                }
            }
        }

        // Every touch is reported as handled.
        return true;
    }

    @Override
    public void draw(GL10 gl) {
        // Camera shake applies only inside this push and pop, so the warning, panel and overlay
        // below stay steady.
        gl.glPushMatrix();

        _camera.drawShake(gl);

        _wall.bgDraw(gl);
        _wallDefender.riverDraw(gl);

        // The small replay window sits between the background and the wall; it is shown only while
        // recording when a report exists.
        if (_showSmallWindow && _isOnlineMode && !_isReplayMode){
            Game.drawSmallWin(gl);
        }

        _wall.draw(gl);
        _monster.draw(gl);
        _arrow.draw(gl);
        _bow.draw(gl);
        _wallDefender.draw(gl);
        _magic.draw(gl);
        _criEffect.draw(gl);

        gl.glPopMatrix();


        // Offline boss stages show a 2-second warning whose window shifts with the stage: for
        // stage 30 it runs from 59000 to 61000 ms; integer division gives stage 10 an offset of
        // 666 ms.
        if ((Param.stage % 10 == 0) && !_isGameOver && !Param.isOnlineMode) {  //boss关卡
            if (Game.getGameTime() > 57000 + (Param.stage * 1000) / 15 && Game.getGameTime() < 59000 + (Param.stage * 1000) / 15) {
                gl.glPushMatrix();

                gl.glTranslatef(getX(400) - warning.getWidth() / 2f, getY(240) - warning.getHeight() / 2f, 0f);
                // temp goes 1 to 0 to 1 each second, so the green and blue channels dip and the
                // warning pulses red at mid-second.
                float temp = (Math.abs((Game.getGameTime()) % 1000 - 500)) / 500f;

                gl.glColor4f(1, temp, temp, 1f);
                warning.draw(gl);
                gl.glColor4f(1, 1, 1, 1f);

                gl.glPopMatrix();
            }
        }

        _panel.draw(gl);
        /*
         * 游戏结束画面
         */
        if (_isGameOver) {
            gl.glColor4f(_gameoverBgAlpha, _gameoverBgAlpha, _gameoverBgAlpha, _gameoverBgAlpha);
            gameoverBG.draw(gl);

            gl.glPushMatrix();
            // The title rises from y 200 to 240 as its alpha goes from 0 to 1.
            gl.glTranslatef(getX(400) - gameoverWord.getWidth() / 2f, getY(200 + 40 * _gameoverWordAlpha) - gameoverWord.getHeight() / 2f, 0);

            gl.glColor4f(_gameoverWordAlpha, _gameoverWordAlpha, _gameoverWordAlpha, _gameoverWordAlpha);
            gameoverWord.draw(gl);

            gl.glColor4f(1, 1, 1, 1);

            gl.glPopMatrix();

            // The tap tip is hidden in replay mode.
            if (_gameoverTime > 4000 && !isRep()) {
                gl.glPushMatrix();

                gl.glTranslatef(getX(400) - gameoverTip.getWidth() / 2f, getY(200) - gameoverTip.getHeight() / 2f, 0f);

                gl.glColor4f(_tipAlpha, _tipAlpha, _tipAlpha, _tipAlpha);
                gameoverTip.draw(gl);

                gl.glColor4f(1, 1, 1, 1);

                gl.glPopMatrix();
            }
        }
    }

    @Override
    public void update() {
        // Stage music starts once, after 500 ms of game time.
        if (Game.getGameTime() > 500 && !_isPlaysound) {
            Game.sound.playSound(Param.CURRENT_MUSIC);
            _isPlaysound = true;
        }

        if (_isOnlineMode && _showSmallWindow && !_isReplayMode){
            Game.replayUpdate();
        }

        //更新单场战斗时间
        if (!_isGameOver || !Game._replayGame._isGameOver){
            // The battle time keeps updating until both this game and the replay game are over.
            Param.singleBattleTime = (int) Game.getGameTime();
        }

        //出现boss的效果
        if (!Param.isOnlineMode) { //在线模式跳过音乐切换
            if (Param.stage % 10 == 0) //每10关boss一次
            {
                // Setting CURRENT_MUSIC to null stops this warning step from repeating and marks
                // the wait for boss music, which starts 3 seconds later and again sets
                // CURRENT_MUSIC so it plays once.
                if (Game.getGameTime() > 57000 + (Param.stage * 1000) / 15 && Param.CURRENT_MUSIC == Sounds.STAGE_BGM) {
                    Game.sound.stopAll();
                    Param.CURRENT_MUSIC = null;
                    Game.sound.playSound(Sounds.WARNING);
                }

                if (Game.getGameTime() > 60000 + (Param.stage * 1000) / 15 && Param.CURRENT_MUSIC == null) {
                    if (!_isGameOver) {
                        Game.sound.stopAll();
                        Param.CURRENT_MUSIC = Sounds.BOSS_BGM;
                        Game.sound.resetBackground(Sounds.BOSS_BGM);
                        Game.sound.playSound(Sounds.BOSS_BGM);
                    }
                }
            }
        }

        if (_isGameOver) {
            _gameoverTime += Game.getLastSpanTime();
            // The cap is checked before recomputing: background alpha is time/5000 until it
            // reaches 0.2, at 1000 ms.
            if (_gameoverBgAlpha >= 0.2f) {
                _gameoverBgAlpha = 0.2f;
            } else {
                _gameoverBgAlpha = _gameoverTime / 5000f;
            }

            if (_gameoverWordAlpha >= 1) {
                _gameoverWordAlpha = 1;
            } else {
                // The title alpha is negative before 1000 ms, so the title stays hidden, then
                // reaches 1 at 2000 ms.
                _gameoverWordAlpha = (_gameoverTime - 1000) / 1000f;
            }

            if (_gameoverTime > 4000) {
                // Triangle wave over each second: at 4250 ms the value is (500 - 250)/500 = 0.5,
                // and at 4500 ms it is 1.
                _tipAlpha = (500 - (Math.abs((_gameoverTime) % 1000 - 500))) / 500f;
            }
        }

        // Victory waits until the monster list is empty, then 1000 ms more; clearing _isGameFinish
        // keeps the transition from repeating.
        if (_isGameFinish && _monster.getMonList().isEmpty()) {
            _gameoverTime += Game.getLastSpanTime();
            if (_gameoverTime > 1000) {

                Game.sound.stopAll();
                Param.isWin = true;

                Game.tranScene(Game.STATS, 0);
                _isGameFinish = false;
            }
        }

        // Component updates run only when the game is not paused and the target scene is still
        // this game; camera and wall keep updating after defeat.
        if (!Game.isPaused()) {
            if (Game.TargetScene == Game.MAIN_GAME) {
                _camera.update();

                if (!_isGameOver) {
                    Help.update();

                    // While help is shown the battle parts are frozen.
                    if (!Help.isShow()) { //说明面板显示时其余部件不更新
                        _monster.update();
                        _mission.update();
                        _arrow.update();
                        _bow.update();
                        _magic.update();
                        _criEffect.update();
                        _panel.update();
                        _wallDefender.update();
                    }
                }
                _wall.update();

                //是否处于射箭状态
                if (_isShooting) {
                    // The bow gets the aim point on every update while a touch is held.
                    _bow.shotArrow(_shotX, _shotY);
                }
            }
        }
    }
}
