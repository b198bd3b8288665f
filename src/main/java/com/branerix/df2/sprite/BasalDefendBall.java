/*
 * Runs a defensive tower: a floating magic ball at one of two fixed heights that fires homing
 * missiles at monsters. Each update animates the ball, drops a dead or removed target, finds the
 * first living monster in range, and counts down the cooldown. When the cooldown runs out, it
 * hands the target to an idle missile from a pool of five. Each CataMissile accelerates toward its
 * target, hits it on arrival, then plays a blast with optional splash damage. The inner classes
 * read the outer fields (_missileX/_missileY, _atk, _targetMons, the blast settings), and the
 * missile and blast images are static, so each new instance replaces them for all instances.
 */
package com.branerix.df2.sprite;

import android.graphics.RectF;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.Sounds;
import com.branerix.df2.data.ItemParam;
import com.branerix.df2.data.MagicData;
import com.branerix.df2.data.SkillData;
import com.branerix.df2.data.Status;
import com.branerix.df2.game.maingame.Monster;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.BitmapSeriesDiff;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

 /**
 *@description 加强防御魔法球
 */
public class BasalDefendBall   {
    /**
     * Ten blast frames; each shows for 50 ms, so a blast lasts 500 ms before its missile slot is
     * freed.
     */
    private final static int[] BLAST_ID ={
            GLTextures.FIRE_BLAST_01,
            GLTextures.FIRE_BLAST_02,
            GLTextures.FIRE_BLAST_03,
            GLTextures.FIRE_BLAST_04,
            GLTextures.FIRE_BLAST_05,
            GLTextures.FIRE_BLAST_06,
            GLTextures.FIRE_BLAST_07,
            GLTextures.FIRE_BLAST_08,
            GLTextures.FIRE_BLAST_09,
            GLTextures.FIRE_BLAST_10
    };
    
    /**
     * NO_1 places the ball at the 444 reference height; any other type uses 182.
     */
    public final static int NO_1=0,NO_2=1;
    
    private float _ballX,_ballY1,_ballY2;
    private float _ballY;
    private float _atkRange;
    private Monster _mons;
    private CataMissile[] _misList;
    private BasalMonster _targetMons;
    private static Bitmap missileIMG;
    private static BitmapSeriesDiff blastIMG ;
    private float _missileX,_missileY;
    private int _blastDamage;
    private float _blastRange;
    private int _atk;
    private int _atkTime,_cooldown;
    private float SPEED_X;
    private RectF _atkZone;
    private MagicBall _MagicBall;
    private boolean _isShot;

    public BasalDefendBall(int type, Monster mons,GLTextures textures)   {
    	_ballX= Scene.getX(90);
        _ballY1= Scene.getY(182);
        _ballY2= Scene.getY(444);
        if(type==NO_1)_ballY=_ballY2;
        else _ballY=_ballY1;
        _MagicBall=new MagicBall();
        // Holds only null slots until reset fills them, which the constructor does at its end.
        _misList=new CataMissile[5];
        _missileX=_ballX;
        SPEED_X=Scene.getX(100);

        _atkZone=new RectF();
        _atkZone.set(Scene.getX(100), Scene.getY(0), Scene.getX(750), Scene.getY(480));

        // Compared against the straight-line distance from the ball's centre.
        _atkRange=Scene.getX(600);
        _mons=mons;
        missileIMG=MagicData.getMagicBall(MagicData.NORMAL,0);
        blastIMG=new BitmapSeriesDiff(textures, BLAST_ID, ScaleType.KeepRatio, AlignType.CENTER,AlignType.CENTER);
        reset();
    }
        
    /**
     * Uses the first idle slot. If all five are busy, nothing fires and the cooldown is not
     * restarted, so the next update tries again. Zeroing the ball's alpha makes it fade back in
     * over about 500 ms.
     */
    private void addMissile(BasalMonster targetMons)    {
        for(int i=0;i<_misList.length;i++)    {
            if(!_misList[i].isShow())    {
                _misList[i].shot(targetMons);
                _atkTime=_cooldown;
                _MagicBall.setAlpha(0);
                break;
            }
        }
    }

    /**
     * Example: with _atk 40 and a TOWER_SPU value of 50, splash damage is 20 within 120 reference
     * units. With the item at level 0, both stay 0 and there is no splash.
     */
    public void reset()    {
        _atkTime=0;
        _cooldown=1500;
        _blastRange=0;_blastDamage=0;
        _atk=SkillData.getValue(SkillData.TOWER_ATK);
		if(ItemParam.getLevel(ItemParam.TOWER_SPU)>0)    {
			_blastRange=120;
			_blastDamage=_atk*SkillData.getValue(SkillData.TOWER_SPU)/100;
		}
        _targetMons=null;
        // Replaces every missile, so any missile still in flight simply disappears.
        for(int i=0;i<_misList.length;i++) _misList[i]=new CataMissile();
        _MagicBall.init(0, 0);
    }

    /**
     * Picks the first living (RUN or ATTACK) monster within range in list order, not the nearest
     * one. It stores that monster in _targetMons as a side effect.
     */
    private boolean isTargetLocked()    {
        float monsterX,monsterY;
        boolean isAlive;
        for(int i=0;i<_mons.getMonList().size();i++)   {
            monsterX = _mons.getMonList().get(i).getX();
            monsterY = _mons.getMonList().get(i).getY();
            int st=_mons.getMonList().get(i).getStatus();
            isAlive=st==Status.RUN||st==Status.ATTACK;
            if(Game.distance(monsterX,monsterY,_ballX,_ballY)<_atkRange && isAlive)    {//过滤死怪物
                _targetMons=_mons.getMonList().get(i);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Missiles are drawn first so the ball appears on top of them.
     */
    public void draw(GL10 gl){
    	for(int i=0;i<_misList.length;i++) _misList[i].draw(gl);
    	gl.glPushMatrix();
    	gl.glTranslatef(_ballX, _ballY, 0);
    	_MagicBall.draw(gl);
    	gl.glPopMatrix();
    }

	public void update() {
        _MagicBall.update();
        // The launch point follows the ball's bobbing y, so shots leave from where the ball
        // currently is.
        _missileX=_ballX;
        _missileY=_ballY+_MagicBall.getY();

        if(_targetMons!=null && (_targetMons.getStatus()==Status.DIE || _targetMons.getStatus()==Status.REMOVE)) _targetMons=null;
        if(_targetMons==null) isTargetLocked();

        // _atkTime may go below zero; a shot fires on the first frame it is at or under 0.
        if(_atkTime>0) _atkTime-=Game.getLastSpanTime();
        else if(_targetMons!=null) addMissile(_targetMons);
        else if(isTargetLocked()) addMissile(_targetMons);

        for(int i=0;i<_misList.length;i++) _misList[i].update();
	}
	    
//---------------------------------------------------------------------------    
    public class CataMissile   {
        private boolean _isShow=false,_isBlast;
        private int _curFrame,_blastTime;
        private float _x,_y,_a,_vx,_vy,_deltaVy;
        private float _targetX,_targetY;
        private BasalMonster _target;
        private float _angle;
        
        public CataMissile(){
        }
        
        /**
         * The start point is copied from the outer launch point at firing time. Acceleration is
         * 2000 reference units per second squared, starting from SPEED_X.
         */
        public void shot(BasalMonster targetMons){
            _x=_missileX;
            _y=_missileY;
            _a=Scene.getX(2000);

            _blastTime=0;
            _target=targetMons;
            _vx=SPEED_X;
            //让炮弹有点弧线
            _deltaVy=(Game.Random.nextInt(2)-0.5f)*Scene.getY(400);
            _isShow=true;
            _isBlast=false;
        }

        public boolean isShow()    { return _isShow;   }

        //爆炸范围内的怪物受到溅射伤害
        private void ballBlast(){
            float monsterX,monsterY;
            boolean isAlive;
            for(int i=0;i<_mons.getMonList().size();i++)   {
                monsterX = _mons.getMonList().get(i).getX();
                monsterY = _mons.getMonList().get(i).getY();
                int st=_mons.getMonList().get(i).getStatus();
                isAlive=st==Status.RUN||st==Status.ATTACK;
                if(Game.distance(monsterX,monsterY,_x,_y)<Scene.getX(_blastRange) && isAlive)    {//过滤死怪物
                    _mons.getMonList().get(i).beHit(_blastDamage,0);
                }
            }
        }
        
        public void draw(GL10 gl){
            if(_isShow){
            	gl.glPushMatrix();
            	gl.glTranslatef(_x, _y, 0);
            	// Without splash, the blast phase is invisible but still runs its 500 ms.
            	if(_isBlast)    {
                    if(_blastRange>0)    {
                        blastIMG.setFrame(_curFrame); 
                        gl.glTranslatef(-blastIMG.getWidth()/2, -blastIMG.getHeight()/2, 0);
                        blastIMG.draw(gl);
                    }
                }else{
                    gl.glTranslatef(-missileIMG.getWidth()/2, -missileIMG.getHeight()/2, 0);
                    missileIMG.draw(gl);
                }
            	gl.glPopMatrix();
            }
        }
        
        public void update(){
            if(_isShow){
                if(_isBlast)    {
                    _blastTime+=Game.getLastSpanTime();
                    // Example: 120 ms gives frame 2; the missile hides once 500 ms have passed.
                    _curFrame=_blastTime/50;
                    if(_blastTime>=BLAST_ID.length*50) _isShow=false;
                }
                else{
                    // Retargets only when the old target's status is DIE and the tower has a
                    // current target.
                    if(_target.getStatus()==Status.DIE && _targetMons!=null) _target=_targetMons;
                    _targetX=_target.getX();
                    _targetY=_target.getY();
                    _vx+=_a*Game.getLastSpanTime()/1000;
                    // Vertical speed is vx times the slope to the target plus the decaying kick.
                    // Example: a target 100 units right and 50 above, with vx 200, gives 100 plus
                    // the kick.
                    _vy=_deltaVy+_vx*(_targetY-_y)/(_targetX-_x);
                    // Each frame removes elapsed/300 of the kick; a 30 ms frame cuts it by 10%.
                    _deltaVy-=_deltaVy*Game.getLastSpanTime()/300;
                    _x+=_vx*Game.getLastSpanTime()/1000;
                    _y+=_vy*Game.getLastSpanTime()/1000;
                    // A hit is judged on x alone: once the missile reaches the target's x, it
                    // snaps onto the target.
                    if(_x >=_targetX){
                        _x=_targetX;_y=_targetY;
                        _target.beHit(_atk,0);
                        Game.sound.playSound(Sounds.BEHIT);
                        _isBlast=true;
                        ballBlast();
                    }
                }
            }
        }
    }
    
    public class MagicBall   {
        private Bitmap _ball,_ring;
        private BitmapSeriesDiff _bg,_star;
        private int _bgFrame,_level;
        private float _bgFixY,_y;
        private float _alpha;
        
        /**
         * Types outside 0..3 keep the previous _bgFixY.
         */
        public void init(int type, int level)    {
    		_level=level;
    		_ball=MagicData.getMagicBall(type,level);
    		_ring=MagicData.getMagicBallRing(type);
    		_bg=MagicData.getMagicBallBg(type);
    		_star=MagicData.getMagicBallStar();
    		_y=0;
    		_alpha=1;
    		_bgFrame=0;
    		switch(type){
    		case 0:	_bgFixY=0.25f;break;
    		case 1:	_bgFixY=0.0f;break;
    		case 2:	_bgFixY=0.2f;break;
    		case 3:	_bgFixY=0.05f;break;
    		}
    	}
        
        public float getY(){return _y;}
        public void setAlpha(float alpha){_alpha=alpha;}
        
        public void draw(GL10 gl){
        	// The ring and star appear only at level 2; reset initialises level 0.
        	if(_level==2){
        		gl.glPushMatrix();
        		gl.glTranslatef(0, -_ring.getHeight()/3, 0);
        		gl.glTranslatef(-_ring.getWidth()/2, -_ring.getHeight()/2, 0);
        		_ring.draw(gl);
        		gl.glPopMatrix();
        	}
        	gl.glPushMatrix();
        	gl.glTranslatef(0, _y, 0);
        	
        	gl.glPushMatrix();
        	// The background is raised by _bgFixY of its height; for example, 0.25 anchors it at a
        	// quarter height below centre instead of half.
        	gl.glTranslatef(-_bg.getWidth()/2, -_bg.getHeight()*(0.5f-_bgFixY), 0);
        	_bg.setFrame(_bgFrame);
        	_bg.draw(gl);
        	gl.glPopMatrix();
        	
        	gl.glPushMatrix();
        	gl.glTranslatef(-_ball.getWidth()/2, -_ball.getHeight()/2, 0);
	        // Alpha tints only the ball; restoring opaque white keeps later draws untinted.
	        gl.glColor4f(1, 1, 1, _alpha);
	        _ball.draw(gl);
	        gl.glColor4f(1, 1, 1, 1);
        	gl.glPopMatrix();
        	
	        if(_level==2){
	        	gl.glPushMatrix();
	        	gl.glTranslatef(-_star.getWidth()/2, -_star.getHeight()/2, 0);
	        	_star.setFrame(_bgFrame);
	        	_star.draw(gl);
	        	gl.glPopMatrix();
	        }
	        
	        gl.glPopMatrix();
        }

    	public void update(){
	        if(_alpha<1) _alpha+=Game.getLastSpanTime()/500f;
	        // The ball bobs on a 1500 ms sine period with an amplitude of one fifteenth of the
	        // ring height, so _ring must be loaded even when it is not drawn.
	        _y=(float) Math.sin(2f*3.14f*Game.getGameTime()/1500f)*_ring.getHeight()/15f;
	        // The background and star advance one frame every 80 ms, cycling through frames 0 to
	        // 9.
	        _bgFrame=(int)(Game.getGameTime()/80%10);
	    }
    }
}
